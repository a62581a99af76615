/*
 * Relays the time and isSetAll flag that DialogSetTime reports through its result callback to
 * PreferenceF.onRestTimeSet, unchanged and in the same order.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogSetTime;

public final class PreferenceFRestTimeResultListener implements DialogSetTime.DialogSetTimeResult {
    private final PreferenceF preferenceF;

    public PreferenceFRestTimeResultListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final void result(int time, boolean isSetAll) {
        this.preferenceF.onRestTimeSet(time, isSetAll);
    }
}
