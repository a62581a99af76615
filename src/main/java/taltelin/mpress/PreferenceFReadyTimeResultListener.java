/*
 * Relays the time and isSetAll flag that DialogSetTime reports through its result callback to
 * PreferenceF.onReadyTimeSet, unchanged and in the same order.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogSetTime;

public final class PreferenceFReadyTimeResultListener implements DialogSetTime.DialogSetTimeResult {
    private final PreferenceF preferenceF;

    public PreferenceFReadyTimeResultListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final void result(int time, boolean isSetAll) {
        this.preferenceF.onReadyTimeSet(time, isSetAll);
    }
}
