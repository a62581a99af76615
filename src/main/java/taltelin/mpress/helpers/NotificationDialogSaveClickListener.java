/*
 * Forwards a save click to NotificationDialog.onSaveClick. It passes the notification, dialog,
 * activity and NotifResult callback held since construction, in the same order the constructor
 * received them, followed by the clicked view.
 */
package taltelin.mpress.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import taltelin.mpress.classes.NotificationClass;

public final class NotificationDialogSaveClickListener implements View.OnClickListener {
    private final NotificationClass notificationClass;
    private final Dialog dialog;
    private final Activity activity;
    private final NotificationDialog.NotifResult notifResult;

    public NotificationDialogSaveClickListener(NotificationClass notificationClass, Dialog dialog, Activity activity, NotificationDialog.NotifResult notifResult) {
        this.notificationClass = notificationClass;
        this.dialog = dialog;
        this.activity = activity;
        this.notifResult = notifResult;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog.onSaveClick(this.notificationClass, this.dialog, this.activity, this.notifResult, view);
    }
}
