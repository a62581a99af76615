/*
 * On each click, calls DialogSetTrain.onComplexRazminkaLabelClick with the activity and razminka
 * image captured at construction and the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public final class DialogSetTrainComplexRazminkaLabelClickListener implements View.OnClickListener {
    private final Activity activity;
    private final ImageView razminka;

    public DialogSetTrainComplexRazminkaLabelClickListener(Activity activity, ImageView razminka) {
        this.activity = activity;
        this.razminka = razminka;
    }

    @Override
    public final void onClick(View view) {
        // Both the stored razminka and the clicked view reach the handler; they need not be the
        // same view.
        DialogSetTrain.onComplexRazminkaLabelClick(this.activity, this.razminka, view);
    }
}
