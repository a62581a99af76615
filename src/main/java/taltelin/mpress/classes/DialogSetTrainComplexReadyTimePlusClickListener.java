/*
 * One-line bridge from a view click to DialogSetTrain.onComplexReadyTimePlusClick, passing five
 * references fixed at construction and the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainComplexReadyTimePlusClickListener implements View.OnClickListener {
    private final int[] newTimes;
    private final TextView readyTimeText;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;

    public DialogSetTrainComplexReadyTimePlusClickListener(int[] newTimes, TextView readyTimeText, TextView lengthText, Activity activity, ArrayList activityIds) {
        this.newTimes = newTimes;
        this.readyTimeText = readyTimeText;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
    }

    @Override
    public final void onClick(View view) {
        // readyTimeText comes before lengthText here, matching the constructor; both are TextView,
        // so swapping them would still compile.
        DialogSetTrain.onComplexReadyTimePlusClick(this.newTimes, this.readyTimeText, this.lengthText, this.activity, this.activityIds, view);
    }
}
