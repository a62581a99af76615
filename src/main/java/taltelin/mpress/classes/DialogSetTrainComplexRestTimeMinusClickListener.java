/*
 * Forwards each click to DialogSetTrain.onComplexRestTimeMinusClick with the int array,
 * lengthText, activity, id list and restTimeText captured when it was built.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainComplexRestTimeMinusClickListener implements View.OnClickListener {
    private final int[] newTimes;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;
    private final TextView restTimeText;

    public DialogSetTrainComplexRestTimeMinusClickListener(int[] newTimes, TextView lengthText, Activity activity, ArrayList activityIds, TextView restTimeText) {
        this.newTimes = newTimes;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
        this.restTimeText = restTimeText;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the complex rest-time plus listener, restTimeText is passed last here, after
        // activityIds; the order must follow this target's own signature.
        DialogSetTrain.onComplexRestTimeMinusClick(this.newTimes, this.lengthText, this.activity, this.activityIds, this.restTimeText, view);
    }
}
