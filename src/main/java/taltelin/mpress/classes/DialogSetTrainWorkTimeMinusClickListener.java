/*
 * Captures the int array, workTimeText, lengthText, the activity, the id list and caloriesText,
 * and passes them with the clicked view to DialogSetTrain.onWorkTimeMinusClick on each click.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainWorkTimeMinusClickListener implements View.OnClickListener {
    /**
     * The same array object reaches the handler every time, so its changes carry over between
     * clicks.
     */
    private final int[] newTimes;
    private final TextView workTimeText;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;
    private final TextView caloriesText;

    public DialogSetTrainWorkTimeMinusClickListener(int[] newTimes, TextView workTimeText, TextView lengthText, Activity activity, ArrayList activityIds, TextView caloriesText) {
        this.newTimes = newTimes;
        this.workTimeText = workTimeText;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
        this.caloriesText = caloriesText;
    }

    @Override
    public final void onClick(View view) {
        // Three TextViews in a row; their order is not compiler-checked.
        DialogSetTrain.onWorkTimeMinusClick(this.newTimes, this.workTimeText, this.lengthText, this.activity, this.activityIds, this.caloriesText, view);
    }
}
