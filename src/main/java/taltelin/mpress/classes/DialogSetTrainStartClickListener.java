/*
 * Holds six references, among them a Dialog, and on each click forwards them with the clicked view
 * to DialogSetTrain.onStartClick.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public final class DialogSetTrainStartClickListener implements View.OnClickListener {
    private final Activity activity;
    private final ArrayList activityIds;
    private final int[] newTimes;
    private final ImageView sortMe;
    private final ImageView razminka;
    private final Dialog dialog;

    public DialogSetTrainStartClickListener(Activity activity, ArrayList activityIds, int[] newTimes, ImageView sortMe, ImageView razminka, Dialog dialog) {
        this.activity = activity;
        this.activityIds = activityIds;
        this.newTimes = newTimes;
        this.sortMe = sortMe;
        this.razminka = razminka;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Same order as the complex start listener without complexId: activity and activityIds
        // first, then newTimes, the two images, the dialog and the view.
        DialogSetTrain.onStartClick(this.activity, this.activityIds, this.newTimes, this.sortMe, this.razminka, this.dialog, view);
    }
}
