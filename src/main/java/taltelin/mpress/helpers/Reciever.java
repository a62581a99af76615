/*
 * Posts the reminder notification when an alarm set by AutoNotify fires. The alarm's "extra" id
 * serves as both the activity request code and the notification id, so each alarm gets its own
 * notification that AutoNotify can cancel by id. On Android O and later it creates the channel
 * first and attaches the builder to it.
 */
package taltelin.mpress.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import taltelin.mpress.MainActivity;
import taltelin.mpress.R;

public class Reciever extends BroadcastReceiver {
    public static final String NOTIFICATION_CHANNEL_ID = "45651";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaults to 0 when the extra is missing, so all such broadcasts share notification id 0.
        int extra = intent.getIntExtra("extra", 0);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // Tapping the notification opens MainActivity, and a distinct request code per alarm keeps
        // the pending intents separate.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                context,
                extra,
                notificationIntent,
                0);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.app_name);
            // Creating a channel that already exists does not duplicate it, so doing this on every
            // broadcast is harmless.
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    name,NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            if(notificationManager!=null) notificationManager.createNotificationChannel(mChannel);
        }
        Notification.Builder mNotifyBuilder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.notif_icon) // notification icon
                .setContentTitle(context.getString(R.string.rec_title)) // title for notification
                .setContentText(context.getString(R.string.rec_summary) + " \uD83D\uDE00");// message for notification
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mNotifyBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        mNotifyBuilder.setContentIntent(resultPendingIntent);
        mNotifyBuilder.setDefaults(Notification.DEFAULT_SOUND); //Playing default sound with notification
        // setAutoCancel removes the notification once it is tapped, and the default sound plays
        // when it is posted.
        mNotifyBuilder.setAutoCancel(true); // clear notification after click
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.notify(extra,mNotifyBuilder.build()); //Publish the notification
        }
    }
}
