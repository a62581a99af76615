/*
 * Dialog button handler that sends every click to the static SortTrainActivity.onDeleteCancelled;
 * having no fields, the one INSTANCE can serve every dialog.
 */
package taltelin.mpress;

import android.content.DialogInterface;

public final class SortTrainActivityDeleteCancelListener implements DialogInterface.OnClickListener {
    public static final SortTrainActivityDeleteCancelListener INSTANCE = new SortTrainActivityDeleteCancelListener();

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private SortTrainActivityDeleteCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SortTrainActivity.onDeleteCancelled(dialog, which);
    }
}
