/*
 * Forwards each click to DialogSetTrain.onRazminkaLabelClick with the activity and razminka image
 * given at construction and the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public final class DialogSetTrainRazminkaLabelClickListener implements View.OnClickListener {
    private final Activity activity;
    private final ImageView razminka;

    public DialogSetTrainRazminkaLabelClickListener(Activity activity, ImageView razminka) {
        this.activity = activity;
        this.razminka = razminka;
    }

    @Override
    public final void onClick(View view) {
        // razminka and the clicked view arrive as separate arguments and may differ.
        DialogSetTrain.onRazminkaLabelClick(this.activity, this.razminka, view);
    }
}
