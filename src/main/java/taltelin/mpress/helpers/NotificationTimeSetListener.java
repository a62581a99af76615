package taltelin.mpress.helpers;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import taltelin.mpress.classes.NotificationClass;

/**
 * Relays a picked time to NotificationDialog together with the notification and dialog captured at
 * construction.
 */
public final class NotificationTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    private final NotificationClass notificationClass;
    private final Dialog dialog;

    public NotificationTimeSetListener(NotificationClass notificationClass, Dialog dialog) {
        this.notificationClass = notificationClass;
        this.dialog = dialog;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        NotificationDialog._lambda$null$3(this.notificationClass, this.dialog, timePicker, i, i2);
    }
}
