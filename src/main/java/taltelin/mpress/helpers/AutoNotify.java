/*
 * Schedules three one-off reminder broadcasts to Reciever, after cancelling any earlier alarms
 * with the same ids and dismissing any notifications already shown for them. The constructor does
 * all the work, and setNotify is a shortcut to it. Each id is used as the request code, the intent
 * action and the "extra" value, so Reciever posts its notification under the same id that
 * deleteSingleAlarm later cancels.
 */
package taltelin.mpress.helpers;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AutoNotify {
    private Context context;
    public static void setNotify(Context context){
        new AutoNotify(context);
    }
    public AutoNotify(Context context){
        this.context = context;
        // Clearing first means that each call leaves exactly the three fresh alarms and removes
        // any reminder still on screen.
        deleteSingleAlarm(8989);
        deleteSingleAlarm(8990);
        deleteSingleAlarm(8991);
        Calendar time = Utils.getCalendarTime("");
        time.set(Calendar.HOUR_OF_DAY, 20);
        time.set(Calendar.MINUTE, 1);
        // The date additions add up: the alarms fall 3, 7 and 14 days after the base day, each at
        // 20:01.
        time.add(Calendar.DATE, 3);
        setAlarm(8989, time.getTimeInMillis());
        time.add(Calendar.DATE, 4);
        setAlarm(8990, time.getTimeInMillis());
        time.add(Calendar.DATE, 7);
        setAlarm(8991, time.getTimeInMillis());
    }
    /**
     * The intent must match setAlarm's intent in component, action and request code, or cancel
     * finds nothing to remove.
     */
    private void deleteSingleAlarm(int id){
        Intent intent = new Intent(context, Reciever.class);
        // The same action as setAlarm's, so the intent matches the scheduled one.
        intent.setAction(String.valueOf(id));
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context,
                id, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(alarmIntent);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager!=null){
            notificationManager.cancel(id);
        }
    }
    private void setAlarm(int id, long timeL){
        AlarmManager am=( AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context,Reciever.class);
        intent.setAction(String.valueOf(id));
        // Reciever reads this value as both the notification id and its activity request code.
        intent.putExtra("extra", id);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, id, intent, 0);
        if (am != null) {
            am.set(AlarmManager.RTC_WAKEUP,timeL, alarmIntent);
        }
    }
}
