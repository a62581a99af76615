package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Forwards the dialog and the pressed button code, which the platform passes as the second
 * argument.
 */
public final class PreferenceFClearDeleteClickListener implements DialogInterface.OnClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFClearDeleteClickListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No button filtering happens here. The fragment must check which itself.
        this.preferenceF.onClearDeleteClick(dialog, which);
    }
}
