package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Dialog button listener bound to one training screen, forwarding the dialog and the pressed
 * button id.
 */
public final class TrainingBackSaveClickListener implements DialogInterface.OnClickListener {
    private final Training f$0;

    public TrainingBackSaveClickListener(Training training) {
        this.f$0 = training;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.f$0._lambda$onBackPressed$1$Training(dialog, which);
    }
}
