package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Closes the back dialog and keeps the workout going when its cancel button is tapped.
 */
public final class TrainingBackCancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every back dialog; the private constructor
     * keeps it the only one.
     */
    public static final TrainingBackCancelClickListener INSTANCE = new TrainingBackCancelClickListener();

    private TrainingBackCancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Training.onBackCancelClick(dialog, which);
    }
}
