/*
 * Runnable that calls NorificationsSetter.rescheduleAllNotifications with the Activity captured at
 * construction each time run() is invoked.
 */
package taltelin.mpress.classes;

import android.app.Activity;

public final class NorificationsSetterRescheduleAllRunnable implements Runnable {
    private final Activity activity;

    public NorificationsSetterRescheduleAllRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NorificationsSetter.rescheduleAllNotifications(this.activity);
    }
}
