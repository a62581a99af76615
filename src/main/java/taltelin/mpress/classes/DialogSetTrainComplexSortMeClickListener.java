/*
 * Calls DialogSetTrain.onComplexSortMeClick with the stored activity and sortMe image and the
 * clicked view whenever its view is clicked.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public final class DialogSetTrainComplexSortMeClickListener implements View.OnClickListener {
    private final Activity activity;
    /**
     * Kept for the listener's whole life; it cannot be replaced after construction.
     */
    private final ImageView sortMe;

    public DialogSetTrainComplexSortMeClickListener(Activity activity, ImageView sortMe) {
        this.activity = activity;
        this.sortMe = sortMe;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTrain.onComplexSortMeClick(this.activity, this.sortMe, view);
    }
}
