/*
 * Hands a delete click to NotificationDialog.onDeleteClick, together with the notification, the
 * NotifResult callback and the dialog captured at construction. It keeps no other state and does
 * nothing beyond that call.
 */
package taltelin.mpress.helpers;

import android.app.Dialog;
import android.view.View;

import taltelin.mpress.classes.NotificationClass;

public final class NotificationDialogDeleteClickListener implements View.OnClickListener {
    private final NotificationClass notificationClass;
    private final NotificationDialog.NotifResult notifResult;
    private final Dialog dialog;

    public NotificationDialogDeleteClickListener(NotificationClass notificationClass, NotificationDialog.NotifResult notifResult, Dialog dialog) {
        this.notificationClass = notificationClass;
        this.notifResult = notifResult;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog.onDeleteClick(this.notificationClass, this.notifResult, this.dialog, view);
    }
}
