/*
 * Forwards the every-day option's click to NotificationDialog.onEveryDayClick, with the
 * notification and dialog stored when the listener was created.
 */
package taltelin.mpress.helpers;

import android.app.Dialog;
import android.view.View;

import taltelin.mpress.classes.NotificationClass;

public final class NotificationDialogEveryDayClickListener implements View.OnClickListener {
    private final NotificationClass notificationClass;
    private final Dialog dialog;

    public NotificationDialogEveryDayClickListener(NotificationClass notificationClass, Dialog dialog) {
        this.notificationClass = notificationClass;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog.onEveryDayClick(this.notificationClass, this.dialog, view);
    }
}
