package taltelin.mpress.classes;

import android.app.Activity;

/* compiled from: lambda */
public final /* synthetic */ class NorificationsSetterRescheduleAllRunnable implements Runnable {
    /**
     * Captures the activity so this task can be run later, outside the call that created it.
     */
    private final /* synthetic */ Activity f$0;

    public /* synthetic */ NorificationsSetterRescheduleAllRunnable(Activity activity) {
        this.f$0 = activity;
    }

    @Override
    public final void run() {
        // The activity is held until this task runs or is dropped.
        NorificationsSetter._lambda$updateAllNotifications$1(this.f$0);
    }
}
