/*
 * Acts as the TimePickerDialog callback: when a time is confirmed, it passes the picker, hourOfDay
 * (0 to 23) and minute on to NotificationDialog.onTimeSet with the stored notification and dialog.
 */
package taltelin.mpress.helpers;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import taltelin.mpress.classes.NotificationClass;

public final class NotificationDialogTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    private final NotificationClass notificationClass;
    private final Dialog dialog;

    public NotificationDialogTimeSetListener(NotificationClass notificationClass, Dialog dialog) {
        this.notificationClass = notificationClass;
        this.dialog = dialog;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        NotificationDialog.onTimeSet(this.notificationClass, this.dialog, timePicker, hourOfDay, minute);
    }
}
