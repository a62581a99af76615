package taltelin.mpress;

import android.view.View;

/**
 * View click listener that forwards each click and its view to the training screen it was created
 * with.
 */
public final class TrainingDoneNextClickListener implements View.OnClickListener {
    private final Training f$0;

    public TrainingDoneNextClickListener(Training training) {
        this.f$0 = training;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$finishDIalog$0$Training(view);
    }
}
