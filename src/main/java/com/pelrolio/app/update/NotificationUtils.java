/*
 * Posts progress-bar notifications. Each public show method gets a builder from
 * getNotificationBuilder, which on API 26+ registers the channel for the given id and sets
 * auto-cancel, title, text and the small icon. The show method then adds the progress bar,
 * alert-once, no defaults and the current time, and posts the result under manageId through the
 * cached NotificationManager.
 */
package com.pelrolio.app.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.pelrolio.app.R;

public class NotificationUtils {

    private static NotificationManager manager;

    /**
     * Looks the manager up only on the first call; later calls return the cached instance whatever
     * Context they pass.
     */
    private static NotificationManager getManager(Context context) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static Notification.Builder getNotificationBuilder(Context context, String title, String content, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Light, vibration, sound and bypass settings only apply when this channel id is first
            // created, because registering an id that already exists does not reset them.
            NotificationChannel mChannel = new NotificationChannel(channelId, "demofk",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.canBypassDnd();//可否绕过，请勿打扰模式
            mChannel.enableLights(true);//闪光
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mChannel.setLightColor(Color.RED);
            mChannel.canShowBadge();
            mChannel.enableVibration(true);
            // A null sound keeps the channel silent while it still vibrates with the pattern
            // below.
            mChannel.setSound(null, null);
            mChannel.getGroup();
            mChannel.setBypassDnd(true);
            // The first value is the delay before vibrating and the rest alternate on and off in
            // milliseconds: wait 100, vibrate 100, pause 200.
            mChannel.setVibrationPattern(new long[]{100, 100, 200});
            mChannel.shouldShowLights();
            getManager(context).createNotificationChannel(mChannel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Setting the channel id sends the notification through the channel registered above.
            return new Notification.Builder(context)
                    .setAutoCancel(true)
                    .setChannelId(channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_default_icon);
        } else {
            return new Notification.Builder(context)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_default_icon);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void showNotification(Context context, String title, String content, int manageId, String channelId, int progress, int maxProgress) {
        Notification.Builder builder = getNotificationBuilder(context, title, content, channelId);
        // Together with setDefaults(0), this stops later progress updates under the same manageId
        // from sounding or vibrating again.
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(0);
        // Determinate bar: progress 30 with maxProgress 100 draws a bar that is 30% full.
        builder.setProgress(maxProgress, progress, false);
        builder.setWhen(System.currentTimeMillis());
        // Posting again with the same manageId replaces the shown notification, so successive
        // calls move a single bar.
        getManager(context).notify(manageId, builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void showNotificationIntent(Context context, String title, String content, int manageId, String channelId, int progress, int maxProgress, PendingIntent pendingIntent) {
        Notification.Builder builder = getNotificationBuilder(context, title, content, channelId);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(0);
        builder.setProgress(maxProgress, progress, false);
        builder.setWhen(System.currentTimeMillis());
        // Tapping fires pendingIntent, and the builder's auto-cancel then dismisses the
        // notification.
        builder.setContentIntent(pendingIntent);
        getManager(context).notify(manageId, builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void cancleNotification(int manageId) {
    }


}
