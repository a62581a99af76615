/*
 * Bridges a click to DialogSetTrain.onComplexWorkTimePlusClick, handing over six references fixed
 * at construction plus the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainComplexWorkTimePlusClickListener implements View.OnClickListener {
    /**
     * Only the reference is stored, so element changes made by the handler persist across clicks
     * and reach any other holder of this array.
     */
    private final int[] newTimes;
    private final TextView workTimeText;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;
    private final TextView caloriesText;

    public DialogSetTrainComplexWorkTimePlusClickListener(int[] newTimes, TextView workTimeText, TextView lengthText, Activity activity, ArrayList activityIds, TextView caloriesText) {
        this.newTimes = newTimes;
        this.workTimeText = workTimeText;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
        this.caloriesText = caloriesText;
    }

    @Override
    public final void onClick(View view) {
        // Same argument order as DialogSetTrainComplexWorkTimeMinusClickListener uses.
        DialogSetTrain.onComplexWorkTimePlusClick(this.newTimes, this.workTimeText, this.lengthText, this.activity, this.activityIds, this.caloriesText, view);
    }
}
