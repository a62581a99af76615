/*
 * Sends a dialog button click, with the dialog and the button id, to onDeleteConfirmed on the
 * SortTrainActivity given at construction.
 */
package taltelin.mpress;

import android.content.DialogInterface;

public final class SortTrainActivityDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final SortTrainActivity activity;

    public SortTrainActivityDeleteConfirmListener(SortTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.onDeleteConfirmed(dialog, which);
    }
}
