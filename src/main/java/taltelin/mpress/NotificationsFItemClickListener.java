/*
 * Adapts AdapterView item clicks to NotificationsF.onNotificationClick, handing over all four
 * arguments unchanged: the list, the row view, its position and its row id.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

public final class NotificationsFItemClickListener implements AdapterView.OnItemClickListener {
    private final NotificationsF notificationsF;

    public NotificationsFItemClickListener(NotificationsF notificationsF) {
        this.notificationsF = notificationsF;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.notificationsF.onNotificationClick(adapterView, view, position, id);
    }
}
