/*
 * Defers a call to Money2's _lambda$onBillingError$0$Money2 with an error code fixed at
 * construction, until whatever holds this Runnable calls run.
 */
package taltelin.mpress;

public final class Money2ErrorRunnable implements Runnable {
    private final int errorCode;
    private final Money2 money2;

    public Money2ErrorRunnable(Money2 money2, int i) {
        this.money2 = money2;
        this.errorCode = i;
    }

    @Override
    public final void run() {
        this.money2._lambda$onBillingError$0$Money2(this.errorCode);
    }
}
