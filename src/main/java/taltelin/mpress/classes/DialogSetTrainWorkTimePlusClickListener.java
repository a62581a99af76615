/*
 * Bridges a view click to DialogSetTrain.onWorkTimePlusClick, passing six references fixed at
 * construction and the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainWorkTimePlusClickListener implements View.OnClickListener {
    private final int[] newTimes;
    private final TextView workTimeText;
    private final TextView lengthText;
    private final Activity activity;
    /**
     * Raw ArrayList, passed by reference; the compiler does not check what it holds.
     */
    private final ArrayList activityIds;
    private final TextView caloriesText;

    public DialogSetTrainWorkTimePlusClickListener(int[] newTimes, TextView workTimeText, TextView lengthText, Activity activity, ArrayList activityIds, TextView caloriesText) {
        this.newTimes = newTimes;
        this.workTimeText = workTimeText;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
        this.caloriesText = caloriesText;
    }

    @Override
    public final void onClick(View view) {
        // Argument order matches the constructor's: newTimes, then workTimeText, lengthText,
        // activity, activityIds, caloriesText.
        DialogSetTrain.onWorkTimePlusClick(this.newTimes, this.workTimeText, this.lengthText, this.activity, this.activityIds, this.caloriesText, view);
    }
}
