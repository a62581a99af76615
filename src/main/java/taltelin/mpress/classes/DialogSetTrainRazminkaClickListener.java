/*
 * On each click passes the stored activity and razminka image, with the clicked view, to
 * DialogSetTrain.onRazminkaClick.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public final class DialogSetTrainRazminkaClickListener implements View.OnClickListener {
    private final Activity activity;
    /**
     * Final, so every click goes to the same image given at construction.
     */
    private final ImageView razminka;

    public DialogSetTrainRazminkaClickListener(Activity activity, ImageView razminka) {
        this.activity = activity;
        this.razminka = razminka;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTrain.onRazminkaClick(this.activity, this.razminka, view);
    }
}
