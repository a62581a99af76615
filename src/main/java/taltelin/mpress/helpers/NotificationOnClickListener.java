package taltelin.mpress.helpers;

import android.app.Dialog;
import android.view.View;

import taltelin.mpress.classes.NotificationClass;

/**
 * Forwards a click to NotificationDialog with the notification and dialog it captured.
 */
public final class NotificationOnClickListener implements View.OnClickListener {
    private final NotificationClass notificationClass;
    private final Dialog dialog;

    public NotificationOnClickListener(NotificationClass notificationClass, Dialog dialog) {
        this.notificationClass = notificationClass;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog._lambda$init$1(this.notificationClass, this.dialog, view);
    }
}
