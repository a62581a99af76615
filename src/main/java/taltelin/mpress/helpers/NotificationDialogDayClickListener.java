/*
 * Forwards a day view's click to NotificationDialog.onDayClick, along with the TextView, Activity,
 * notification and index fixed at construction. This lets each day view carry its own index
 * through one shared handler.
 */
package taltelin.mpress.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import taltelin.mpress.classes.NotificationClass;

public final class NotificationDialogDayClickListener implements View.OnClickListener {
    private final TextView textView;
    private final Activity activity;
    private final NotificationClass notificationClass;
    private final int index;

    public NotificationDialogDayClickListener(TextView textView, Activity activity, NotificationClass notificationClass, int index) {
        this.textView = textView;
        this.activity = activity;
        this.notificationClass = notificationClass;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog.onDayClick(this.textView, this.activity, this.notificationClass, this.index, view);
    }
}
