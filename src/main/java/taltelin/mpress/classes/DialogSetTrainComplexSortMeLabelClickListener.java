/*
 * Forwards each click, with the activity and sortMe image held since construction, to
 * DialogSetTrain.onComplexSortMeLabelClick.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public final class DialogSetTrainComplexSortMeLabelClickListener implements View.OnClickListener {
    private final Activity activity;
    private final ImageView sortMe;

    public DialogSetTrainComplexSortMeLabelClickListener(Activity activity, ImageView sortMe) {
        this.activity = activity;
        this.sortMe = sortMe;
    }

    @Override
    public final void onClick(View view) {
        // The handler gets sortMe in addition to the clicked view, which need not be the same
        // object.
        DialogSetTrain.onComplexSortMeLabelClick(this.activity, this.sortMe, view);
    }
}
