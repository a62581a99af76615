package taltelin.mpress;

import taltelin.mpress.classes.DialogSetTime;

public final class PreferenceFSetTimeResultListener12 implements DialogSetTime.DialogSetTimeResult {
    private final PreferenceF preferenceF;

    public PreferenceFSetTimeResultListener12(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    /**
     * Forwards both values the time dialog reports, the integer and the flag, to the settings
     * handler.
     */
    @Override
    public final void result(int i, boolean z) {
        this.preferenceF._lambda$null$12$PreferenceF(i, z);
    }
}
