/*
 * Captures seven references, including a complex id and a Dialog, and on each click passes them
 * with the clicked view to DialogSetTrain.onComplexStartClick, the only call it makes.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public final class DialogSetTrainComplexStartClickListener implements View.OnClickListener {
    private final Activity activity;
    private final ArrayList activityIds;
    private final int[] newTimes;
    private final ImageView sortMe;
    private final ImageView razminka;
    /**
     * Boxed Integer, so it can hold null; it is forwarded as is, with no unboxing in this class.
     */
    private final Integer complexId;
    private final Dialog dialog;

    public DialogSetTrainComplexStartClickListener(Activity activity, ArrayList activityIds, int[] newTimes, ImageView sortMe, ImageView razminka, Integer complexId, Dialog dialog) {
        this.activity = activity;
        this.activityIds = activityIds;
        this.newTimes = newTimes;
        this.sortMe = sortMe;
        this.razminka = razminka;
        this.complexId = complexId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Order differs from the time listeners: activity and activityIds come first, then
        // newTimes.
        DialogSetTrain.onComplexStartClick(this.activity, this.activityIds, this.newTimes, this.sortMe, this.razminka, this.complexId, this.dialog, view);
    }
}
