/*
 * Called back when a NotificationDialog reports a result; it carries no value and only asks the
 * held NotificationsF to run its update method.
 */
package taltelin.mpress;

import taltelin.mpress.helpers.NotificationDialog;

public final class NotificationsResultListener implements NotificationDialog.NotifResult {
  private final NotificationsF notificationsF;

  public NotificationsResultListener(NotificationsF notificationsF) {
    this.notificationsF = notificationsF;
  }

  @Override
  public final void resultant() {
    this.notificationsF.update();
  }
}
