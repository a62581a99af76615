package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Passes the dialog's integer result straight to the fragment handler without checking or changing
 * it.
 */
public final class FirstStart2ResultListener3 implements DialogL.Resultant {
    private final FirstStart2 firstStart;

    public FirstStart2ResultListener3(FirstStart2 firstStart) {
        this.firstStart = firstStart;
    }

    @Override
    public final void result(int result) {
        firstStart._lambda$null$3$FirstStart2(result);
    }
}
