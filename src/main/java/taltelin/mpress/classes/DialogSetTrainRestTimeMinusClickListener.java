/*
 * On each click calls DialogSetTrain.onRestTimeMinusClick with the int array, lengthText,
 * activity, id list and restTimeText held since construction, plus the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainRestTimeMinusClickListener implements View.OnClickListener {
    private final int[] newTimes;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;
    private final TextView restTimeText;

    public DialogSetTrainRestTimeMinusClickListener(int[] newTimes, TextView lengthText, Activity activity, ArrayList activityIds, TextView restTimeText) {
        this.newTimes = newTimes;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
        this.restTimeText = restTimeText;
    }

    @Override
    public final void onClick(View view) {
        // restTimeText goes last here but second in the rest-time plus listener; each call must
        // follow its own target's parameters.
        DialogSetTrain.onRestTimeMinusClick(this.newTimes, this.lengthText, this.activity, this.activityIds, this.restTimeText, view);
    }
}
