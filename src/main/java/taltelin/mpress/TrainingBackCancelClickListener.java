package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Stateless dialog button listener; a single shared instance is reused because nothing is
 * captured, and the handler is static.
 */
public final class TrainingBackCancelClickListener implements DialogInterface.OnClickListener {
    public static final TrainingBackCancelClickListener INSTANCE = new TrainingBackCancelClickListener();

    private TrainingBackCancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Training._lambda$onBackPressed$2(dialog, which);
    }
}
