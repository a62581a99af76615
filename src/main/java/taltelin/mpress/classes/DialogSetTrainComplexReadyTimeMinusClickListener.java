/*
 * Holds the int array, two TextViews, the activity and the id list, and on each click forwards
 * them with the clicked view to DialogSetTrain.onComplexReadyTimeMinusClick.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogSetTrainComplexReadyTimeMinusClickListener implements View.OnClickListener {
    /**
     * Stored as given, never copied, so any change the handler makes to its elements stays for
     * later clicks.
     */
    private final int[] newTimes;
    private final TextView readyTimeText;
    private final TextView lengthText;
    private final Activity activity;
    private final ArrayList activityIds;

    public DialogSetTrainComplexReadyTimeMinusClickListener(int[] newTimes, TextView readyTimeText, TextView lengthText, Activity activity, ArrayList activityIds) {
        this.newTimes = newTimes;
        this.readyTimeText = readyTimeText;
        this.lengthText = lengthText;
        this.activity = activity;
        this.activityIds = activityIds;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTrain.onComplexReadyTimeMinusClick(this.newTimes, this.readyTimeText, this.lengthText, this.activity, this.activityIds, view);
    }
}
