/*
 * Hands five references captured at construction, plus the clicked view, to
 * DialogSetTrain.onReadyTimePlusClick whenever its view is clicked.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainReadyTimePlusClickListener implements View.OnClickListener {
    /**
     * Not copied, so the handler works on the caller's array and its changes outlive this click.
     */
    private final int[] newTimes;
    private final TextView readyTimeText;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;

    public DialogSetTrainReadyTimePlusClickListener(int[] newTimes, TextView readyTimeText, TextView lengthText, Activity activity, ArrayList activityIds) {
        this.newTimes = newTimes;
        this.readyTimeText = readyTimeText;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
    }

    @Override
    public final void onClick(View view) {
        // Two TextView arguments in a row; swapping them would still compile.
        DialogSetTrain.onReadyTimePlusClick(this.newTimes, this.readyTimeText, this.lengthText, this.activity, this.activityIds, view);
    }
}
