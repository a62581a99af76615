package taltelin.mpress.classes;

import android.app.Activity;

/* compiled from: lambda */
public final /* synthetic */ class NorificationsSetterScheduleRunnable implements Runnable {
    /**
     * The int is copied at creation, so it does not track later changes to the caller's variable.
     */
    private final /* synthetic */ Activity f$0;
    private final /* synthetic */ int f$1;

    public /* synthetic */ NorificationsSetterScheduleRunnable(Activity activity, int i) {
        this.f$0 = activity;
        this.f$1 = i;
    }

    @Override
    public final void run() {
        // Forwards the activity, then the captured int.
        NorificationsSetter._lambda$setNotification$0(this.f$0, this.f$1);
    }
}
