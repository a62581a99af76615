/*
 * Runnable that calls NorificationsSetter.scheduleNotification for one notification id and
 * Activity, both captured at construction.
 */
package taltelin.mpress.classes;

import android.app.Activity;

public final class NorificationsSetterScheduleRunnable implements Runnable {
    private final Activity activity;
    /**
     * Stored as a plain int, so every run of this instance uses the same id.
     */
    private final int nid;

    public NorificationsSetterScheduleRunnable(Activity activity, int nid) {
        this.activity = activity;
        this.nid = nid;
    }

    @Override
    public final void run() {
        NorificationsSetter.scheduleNotification(this.activity, this.nid);
    }
}
