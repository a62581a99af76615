/*
 * Turns the argument-free result callback of DialogUnits into a call to PreferenceF.onUnitsChanged
 * on the instance held since construction.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogUnits;

public final class PreferenceFUnitsResultListener implements DialogUnits.DialogUnitsResult {
    private final PreferenceF preferenceF;

    public PreferenceFUnitsResultListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final void result() {
        this.preferenceF.onUnitsChanged();
    }
}
