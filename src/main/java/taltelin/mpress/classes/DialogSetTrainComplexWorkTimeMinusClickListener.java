/*
 * Stores the int array, three TextViews, the activity and the id list, and on each click forwards
 * them with the clicked view to DialogSetTrain.onComplexWorkTimeMinusClick.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainComplexWorkTimeMinusClickListener implements View.OnClickListener {
    private final int[] newTimes;
    private final TextView workTimeText;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;
    /**
     * Passed last before the view; the three TextViews share a type, so their order is not
     * compiler-checked.
     */
    private final TextView caloriesText;

    public DialogSetTrainComplexWorkTimeMinusClickListener(int[] newTimes, TextView workTimeText, TextView lengthText, Activity activity, ArrayList activityIds, TextView caloriesText) {
        this.newTimes = newTimes;
        this.workTimeText = workTimeText;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
        this.caloriesText = caloriesText;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTrain.onComplexWorkTimeMinusClick(this.newTimes, this.workTimeText, this.lengthText, this.activity, this.activityIds, this.caloriesText, view);
    }
}
