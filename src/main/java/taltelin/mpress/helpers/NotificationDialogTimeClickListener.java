/*
 * Forwards a click on the time control to NotificationDialog.onTimeClick, passing the activity,
 * notification and dialog captured at construction plus the clicked view.
 */
package taltelin.mpress.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import taltelin.mpress.classes.NotificationClass;

public final class NotificationDialogTimeClickListener implements View.OnClickListener {
    private final Activity activity;
    private final NotificationClass notificationClass;
    private final Dialog dialog;

    public NotificationDialogTimeClickListener(Activity activity, NotificationClass notificationClass, Dialog dialog) {
        this.activity = activity;
        this.notificationClass = notificationClass;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog.onTimeClick(this.activity, this.notificationClass, this.dialog, view);
    }
}
