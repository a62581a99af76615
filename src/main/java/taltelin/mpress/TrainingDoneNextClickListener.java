package taltelin.mpress;

import android.view.View;

/**
 * Closes the finished-workout dialog and the training screen when its next button is tapped.
 */
public final class TrainingDoneNextClickListener implements View.OnClickListener {
    private final Training training;

    public TrainingDoneNextClickListener(Training training) {
        this.training = training;
    }

    @Override
    public final void onClick(View view) {
        // Bound to one Training, so closing acts on the screen that built the dialog.
        this.training.onDoneNextClick(view);
    }
}
