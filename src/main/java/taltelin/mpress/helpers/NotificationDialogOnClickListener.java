package taltelin.mpress.helpers;

import android.app.Dialog;
import android.view.View;

import taltelin.mpress.classes.NotificationClass;

/**
 * Forwards a click to NotificationDialog with the captured notification and dialog, in that order.
 */
public final class NotificationDialogOnClickListener implements View.OnClickListener {
    private final NotificationClass notificationClass;
    private final Dialog dialog;

    public NotificationDialogOnClickListener(NotificationClass notificationClass, Dialog dialog) {
        this.notificationClass = notificationClass;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog._lambda$init$0(this.notificationClass, this.dialog, view);
    }
}
