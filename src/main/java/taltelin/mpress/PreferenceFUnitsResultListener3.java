package taltelin.mpress;

import taltelin.mpress.classes.DialogUnits;

/**
 * The units dialog reports completion with no value, so the handler must read any change itself.
 */
public final class PreferenceFUnitsResultListener3 implements DialogUnits.DialogUnitsResult {
    private final PreferenceF preferenceF;

    public PreferenceFUnitsResultListener3(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final void result() {
        this.preferenceF._lambda$null$3$PreferenceF();
    }
}
