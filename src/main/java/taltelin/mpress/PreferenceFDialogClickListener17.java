package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Forwards the dialog and the pressed button code, which the platform passes as the second
 * argument.
 */
public final class PreferenceFDialogClickListener17 implements DialogInterface.OnClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFDialogClickListener17(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.preferenceF._lambda$null$17$PreferenceF(dialogInterface, i);
    }
}
