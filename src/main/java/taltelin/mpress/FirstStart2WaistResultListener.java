/*
 * Receives the integer result that a DialogL delivers through its Resultant callback and passes it
 * unchanged to FirstStart2.onWaistSelected on the instance held since construction.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

public final class FirstStart2WaistResultListener implements DialogL.Resultant {
    private final FirstStart2 firstStart;

    public FirstStart2WaistResultListener(FirstStart2 firstStart) {
        this.firstStart = firstStart;
    }

    @Override
    public final void result(int result) {
        firstStart.onWaistSelected(result);
    }
}
