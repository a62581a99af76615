package taltelin.mpress.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import taltelin.mpress.classes.NotificationClass;

/**
 * Binds one text view, its activity, the notification and an index so the click handler knows
 * which entry was tapped.
 */
public final class TextViewNotificationOnClickListener implements View.OnClickListener {
    private final TextView textView;
    private final Activity activity;
    private final NotificationClass notificationClass;
    private final int index;

    public TextViewNotificationOnClickListener(TextView textView, Activity activity, NotificationClass notificationClass, int i) {
        this.textView = textView;
        this.activity = activity;
        this.notificationClass = notificationClass;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog._lambda$init$2(this.textView, this.activity, this.notificationClass, this.index, view);
    }
}
