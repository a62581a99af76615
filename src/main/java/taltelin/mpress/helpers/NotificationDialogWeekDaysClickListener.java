/*
 * Forwards a click on the week-days option to NotificationDialog.onWeekDaysClick, with the
 * notification and dialog captured at construction.
 */
package taltelin.mpress.helpers;

import android.app.Dialog;
import android.view.View;

import taltelin.mpress.classes.NotificationClass;

public final class NotificationDialogWeekDaysClickListener implements View.OnClickListener {
    private final NotificationClass notificationClass;
    private final Dialog dialog;

    public NotificationDialogWeekDaysClickListener(NotificationClass notificationClass, Dialog dialog) {
        this.notificationClass = notificationClass;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog.onWeekDaysClick(this.notificationClass, this.dialog, view);
    }
}
