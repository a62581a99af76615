/*
 * Calls DialogSetTrain.onSortMeClick with the activity and sortMe image held since construction
 * and the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public final class DialogSetTrainSortMeClickListener implements View.OnClickListener {
    private final Activity activity;
    /**
     * Final, so the target image cannot change after construction.
     */
    private final ImageView sortMe;

    public DialogSetTrainSortMeClickListener(Activity activity, ImageView sortMe) {
        this.activity = activity;
        this.sortMe = sortMe;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTrain.onSortMeClick(this.activity, this.sortMe, view);
    }
}
