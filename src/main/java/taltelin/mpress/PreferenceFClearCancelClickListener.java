package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance is reused; the private constructor keeps it the only one.
 */
public final class PreferenceFClearCancelClickListener implements DialogInterface.OnClickListener {
    public static final PreferenceFClearCancelClickListener INSTANCE = new PreferenceFClearCancelClickListener();

    private PreferenceFClearCancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The handler is static, so this listener holds no fragment and can be shared.
        PreferenceF.onClearCancelClick(dialog, which);
    }
}
