package taltelin.mpress;

import taltelin.mpress.classes.DialogSetTime;

public final class PreferenceFSetTimeResultListener8 implements DialogSetTime.DialogSetTimeResult {
    private final PreferenceF preferenceF;

    public PreferenceFSetTimeResultListener8(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    /**
     * Forwards both values the time dialog reports, the integer and the flag, unchanged.
     */
    @Override
    public final void result(int i, boolean z) {
        this.preferenceF._lambda$null$8$PreferenceF(i, z);
    }
}
