/*
 * On each click hands its five stored references and the clicked view to
 * DialogSetTrain.onComplexRestTimePlusClick; the listener itself changes nothing.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainComplexRestTimePlusClickListener implements View.OnClickListener {
    private final int[] newTimes;
    private final TextView restTimeText;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;

    public DialogSetTrainComplexRestTimePlusClickListener(int[] newTimes, TextView restTimeText, TextView lengthText, Activity activity, ArrayList activityIds) {
        this.newTimes = newTimes;
        this.restTimeText = restTimeText;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
    }

    @Override
    public final void onClick(View view) {
        // Here restTimeText comes second, right after newTimes, while the minus counterpart passes
        // it last; each call follows its own target's parameter list.
        DialogSetTrain.onComplexRestTimePlusClick(this.newTimes, this.restTimeText, this.lengthText, this.activity, this.activityIds, view);
    }
}
