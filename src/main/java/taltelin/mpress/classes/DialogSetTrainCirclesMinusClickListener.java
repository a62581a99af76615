/*
 * Click handler that passes every captured value to the static DialogSetTrain.onCirclesMinusClick,
 * in the order the constructor received them, then the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainCirclesMinusClickListener implements View.OnClickListener {
    /**
     * The array reference is kept, not copied, so changes to its elements made by other code
     * holding the same array are seen on the next click.
     */
    private final int[] newTimes;
    private final TextView lengthText;
    private final Activity activity;
    /**
     * Kept as a raw ArrayList, so the element type is not checked here and the list goes on to
     * onCirclesMinusClick as it is.
     */
    private final ArrayList activityIds;
    private final TextView caloriesText;
    private final TextView circlesText;

    public DialogSetTrainCirclesMinusClickListener(int[] newTimes, TextView lengthText, Activity activity, ArrayList activityIds, TextView caloriesText, TextView circlesText) {
        this.newTimes = newTimes;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
        this.caloriesText = caloriesText;
        this.circlesText = circlesText;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTrain.onCirclesMinusClick(this.newTimes, this.lengthText, this.activity, this.activityIds, this.caloriesText, this.circlesText, view);
    }
}
