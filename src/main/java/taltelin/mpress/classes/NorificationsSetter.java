package taltelin.mpress.classes;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;

import taltelin.mpress.helpers.Reciever;

/**
 * Turns the reminders of table tnotif into repeating alarms for helpers.Reciever. A daily reminder
 * (repeatType 1) has one alarm, a weekday reminder (repeatType 2) one weekly alarm per chosen day.
 * Each alarm's request code, action and notification id is 10000 + nid * 10 + slot (slot 0..6 =
 * Monday..Sunday, 7 = daily), clear of AutoNotify's 8989..8991.
 */
public class NorificationsSetter {
    private static final int DAILY = 7;

    public static void setNotification(Activity a, int nid) {
        // Posted to the main looper, so scheduling runs after the current main-thread work, not
        // inside this call.
        new Handler(Looper.getMainLooper()).post(new NorificationsSetterScheduleRunnable(a, nid));
    }

    public static void deleteNotification(Activity a, int nid) {
        AlarmManager am = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notificationManager = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // All eight slots are cancelled whatever the repeat type. A reminder switched between
        // daily and weekdays therefore keeps no stale alarm.
        for (int i = 0; i <= DAILY; i++) {
            if (am != null) am.cancel(getAlarmIntent(a, nid, i));
            if (notificationManager != null) notificationManager.cancel(getCode(nid, i));
        }
    }

    public static void updateAllNotifications(Activity a) {
        new Handler(Looper.getMainLooper()).post(new NorificationsSetterRescheduleAllRunnable(a));
    }

    static void scheduleNotification(Activity a, int nid) {
        NotificationClass nc = new NotificationClass(a, nid);
        AlarmManager am = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        if (am == null) return;
        if (nc.repeatType == 2) {
            for (int i = 0; i < 7; i++) {
                // Index 0 is Monday, so i maps to Calendar.MONDAY (2) .. Calendar.SUNDAY (1).
                if (nc.dof.get(i)) am.setRepeating(AlarmManager.RTC_WAKEUP, getNextTime(nc.time, (i + 1) % 7 + 1),
                        AlarmManager.INTERVAL_DAY * 7, getAlarmIntent(a, nid, i));
            }
        } else {
            // Day of week 0 lets getNextTime pick today or tomorrow.
            am.setRepeating(AlarmManager.RTC_WAKEUP, getNextTime(nc.time, 0),
                    AlarmManager.INTERVAL_DAY, getAlarmIntent(a, nid, DAILY));
        }
    }

    static void rescheduleAllNotifications(Activity a) {
        for (int nid : NotificationClass.getNotif(a)) {
            // Deleting first matters: a weekday that was unchecked would otherwise keep firing.
            deleteNotification(a, nid);
            scheduleNotification(a, nid);
        }
    }

    private static int getCode(int nid, int slot) {
        // Example: nid 3 on Wednesday (slot 2) gives 10032, and its daily slot gives 10037. Slots
        // stay below 10, so different nids never share a code.
        return 10000 + nid * 10 + slot;
    }

    private static PendingIntent getAlarmIntent(Context context, int nid, int slot) {
        int code = getCode(nid, slot);
        Intent intent = new Intent(context, Reciever.class);
        // Extras are ignored when PendingIntents are matched. The action and request code carry
        // the code, so cancel() rebuilds the same intent to find the alarm.
        intent.setAction(String.valueOf(code));
        intent.putExtra("extra", code);
        return PendingIntent.getBroadcast(context, code, intent, 0);
    }

    /**
     * The first moment after now at the reminder's hour and minute, on the given Calendar
     * day of week (0 = any day).
     */
    private static long getNextTime(Calendar time, int dayOfWeek) {
        Calendar now = Calendar.getInstance();
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time equal to now counts as passed. The loop adds at most seven days.
        while (!next.after(now) || (dayOfWeek != 0 && next.get(Calendar.DAY_OF_WEEK) != dayOfWeek)) {
            next.add(Calendar.DATE, 1);
        }
        return next.getTimeInMillis();
    }
}
