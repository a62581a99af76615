/*
 * Passes the stored activity and razminka image, plus the clicked view, to
 * DialogSetTrain.onComplexRazminkaClick on each click.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public final class DialogSetTrainComplexRazminkaClickListener implements View.OnClickListener {
    private final Activity activity;
    /**
     * Final, so the listener always targets the image it was built with.
     */
    private final ImageView razminka;

    public DialogSetTrainComplexRazminkaClickListener(Activity activity, ImageView razminka) {
        this.activity = activity;
        this.razminka = razminka;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTrain.onComplexRazminkaClick(this.activity, this.razminka, view);
    }
}
