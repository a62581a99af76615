package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Ends the workout and saves what was done when the back dialog's save button is tapped; before the
 * countdown has ended it only closes the screen.
 */
public final class TrainingBackSaveClickListener implements DialogInterface.OnClickListener {
    private final Training training;

    public TrainingBackSaveClickListener(Training training) {
        this.training = training;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Bound to one Training, so saving acts on that workout's progress and screen.
        this.training.onBackSaveClick(dialog, which);
    }
}
