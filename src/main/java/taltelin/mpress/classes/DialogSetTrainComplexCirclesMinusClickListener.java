/*
 * Click handler for DialogSetTrain.onComplexCirclesMinusClick: it captures the int array, three
 * TextViews, the activity and the id list once, then forwards them unchanged with each clicked
 * view.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainComplexCirclesMinusClickListener implements View.OnClickListener {
    private final int[] newTimes;
    private final TextView lengthText;
    private final Activity activity;
    /**
     * Raw ArrayList, so the compiler does not check its element type; the same list object is
     * passed on every click.
     */
    private final ArrayList activityIds;
    private final TextView caloriesText;
    private final TextView circlesText;

    public DialogSetTrainComplexCirclesMinusClickListener(int[] newTimes, TextView lengthText, Activity activity, ArrayList activityIds, TextView caloriesText, TextView circlesText) {
        this.newTimes = newTimes;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
        this.caloriesText = caloriesText;
        this.circlesText = circlesText;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTrain.onComplexCirclesMinusClick(this.newTimes, this.lengthText, this.activity, this.activityIds, this.caloriesText, this.circlesText, view);
    }
}
