/*
 * Relays the time and isSetAll flag that DialogSetTime reports through its result callback to
 * PreferenceF.onWorkTimeSet, unchanged and in the same order.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogSetTime;

public final class PreferenceFWorkTimeResultListener implements DialogSetTime.DialogSetTimeResult {
    private final PreferenceF preferenceF;

    public PreferenceFWorkTimeResultListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final void result(int time, boolean isSetAll) {
        this.preferenceF.onWorkTimeSet(time, isSetAll);
    }
}
