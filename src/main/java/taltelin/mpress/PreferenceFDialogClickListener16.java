package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance is reused; the private constructor keeps it the only one.
 */
public final class PreferenceFDialogClickListener16 implements DialogInterface.OnClickListener {
    public static final PreferenceFDialogClickListener16 INSTANCE = new PreferenceFDialogClickListener16();

    private PreferenceFDialogClickListener16() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreferenceF._lambda$null$16(dialogInterface, i);
    }
}
