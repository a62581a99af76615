/*
 * Stand-in for the app store's billing service, which cannot be had here. It always answers unpaid:
 * a purchase fails with ERROR_NOT_PAID and a restore finds nothing owned. Only a test's own call to
 * setPaidForTest makes it answer paid; the app never calls that.
 */
package billing;

import android.app.Activity;

public class BillingService {
    public static final int ERROR_NOT_PAID = 1;
    public static final int ERROR_NOTHING_OWNED = 2;

    public interface Listener {
        void onPurchased();
        void onBillingError(int code, Throwable error);
    }

    private static boolean paid = false;

    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    private final Listener listener;

    public BillingService(Listener listener) {
        this.listener = listener;
    }

    public void purchase(Activity activity, String productId) {
        if (paid) listener.onPurchased();
        else listener.onBillingError(ERROR_NOT_PAID, null);
    }

    public void restore(String productId) {
        if (paid) listener.onPurchased();
        else listener.onBillingError(ERROR_NOTHING_OWNED, null);
    }
}
