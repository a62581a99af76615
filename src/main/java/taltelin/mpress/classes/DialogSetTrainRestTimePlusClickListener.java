/*
 * Forwards each click to DialogSetTrain.onRestTimePlusClick with its five stored references and
 * the clicked view; it does nothing else.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainRestTimePlusClickListener implements View.OnClickListener {
    /**
     * Shared by reference with the caller; the listener never copies or resets it.
     */
    private final int[] newTimes;
    private final TextView restTimeText;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;

    public DialogSetTrainRestTimePlusClickListener(int[] newTimes, TextView restTimeText, TextView lengthText, Activity activity, ArrayList activityIds) {
        this.newTimes = newTimes;
        this.restTimeText = restTimeText;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
    }

    @Override
    public final void onClick(View view) {
        // restTimeText comes second here, ahead of lengthText; both are TextView, so a misordering
        // would still compile.
        DialogSetTrain.onRestTimePlusClick(this.newTimes, this.restTimeText, this.lengthText, this.activity, this.activityIds, view);
    }
}
