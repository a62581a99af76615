/*
 * Stores six references at construction and, on each click, passes them with the clicked view to
 * the static DialogSetTrain.onCirclesPlusClick, which holds all the logic.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainCirclesPlusClickListener implements View.OnClickListener {
    /**
     * Only the reference is kept, so writes to this array by the handler are seen by anyone else
     * holding the same array.
     */
    private final int[] newTimes;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;
    private final TextView caloriesText;
    private final TextView circlesText;

    public DialogSetTrainCirclesPlusClickListener(int[] newTimes, TextView lengthText, Activity activity, ArrayList activityIds, TextView caloriesText, TextView circlesText) {
        this.newTimes = newTimes;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
        this.caloriesText = caloriesText;
        this.circlesText = circlesText;
    }

    @Override
    public final void onClick(View view) {
        // The three TextView arguments share one type, so a swapped order would still compile.
        DialogSetTrain.onCirclesPlusClick(this.newTimes, this.lengthText, this.activity, this.activityIds, this.caloriesText, this.circlesText, view);
    }
}
