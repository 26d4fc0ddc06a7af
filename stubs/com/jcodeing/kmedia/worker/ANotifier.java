// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.worker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.service.PlayerService;

/**
 * The player service's notification. Subclasses build it in {@link #createNotification} (null:
 * no notification) and refresh {@link #notification} in {@link #updateNotification}; the
 * service keeps itself in the foreground with it while media plays.
 */
public abstract class ANotifier {

    public static final int NOTIFICATION_ID = 0x6b6d;
    protected static final int REQUEST_CODE = 100;
    private static final String CHANNEL_ID = "kmedia_playback";

    protected PlayerService playerService;
    protected NotificationManagerCompat helper;
    protected IMediaItem mediaItem;
    protected Notification notification;
    private boolean foreground;

    public void init(PlayerService service) {
        playerService = service;
        helper = NotificationManagerCompat.from(service);
    }

    protected abstract Notification createNotification(IMediaItem mediaItem);

    /** Refreshes {@link #notification}; isMeta is true when the media item changed. */
    protected abstract void updateNotification(boolean isMeta);

    /** Called by the service when the player's state changes. */
    public void onPlayerStateChanged(IMediaItem currentItem) {
        if (playerService == null || currentItem == null) {
            return;
        }
        IPlayer player = playerService.getPlayer();
        if (notification == null || mediaItem == null) {
            mediaItem = currentItem;
            notification = createNotification(currentItem);
        } else {
            boolean isMeta = currentItem != mediaItem;
            mediaItem = currentItem;
            updateNotification(isMeta);
        }
        if (notification == null) {
            return;
        }
        if (player != null && player.isPlaying() && !foreground) {
            playerService.startForeground(NOTIFICATION_ID, notification);
            foreground = true;
        } else {
            helper.notify(NOTIFICATION_ID, notification);
        }
    }

    public void stopNotification() {
        if (playerService != null) {
            playerService.stopForeground(true);
            helper.cancel(NOTIFICATION_ID);
        }
        foreground = false;
        notification = null;
    }

    /** A builder with the item's title and description, on the playback channel. */
    protected NotificationCompat.Builder createSimpleMediaNotificationBuilder(IMediaItem item) {
        Context context = playerService;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Playback",
                        NotificationManager.IMPORTANCE_LOW));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true);
        setSimpleMediaInfo(builder, item);
        addSimpleMediaAction(builder);
        return builder;
    }

    protected void setSimpleMediaInfo(NotificationCompat.Builder builder, IMediaItem item) {
        if (item != null) {
            builder.setContentTitle(item.getTitle()).setContentText(item.getDescription());
        }
    }

    /** Play/pause (by the current state), next and stop buttons. */
    protected void addSimpleMediaAction(NotificationCompat.Builder builder) {
        IPlayer player = playerService.getPlayer();
        boolean playing = player != null && player.isPlaying();
        builder.clearActions();
        builder.addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                playing ? "Pause" : "Play", serviceIntent(PlayerService.ACTION_PLAY_PAUSE, 1));
        builder.addAction(android.R.drawable.ic_media_next, "Next", serviceIntent(PlayerService.ACTION_NEXT, 2));
        builder.setDeleteIntent(serviceIntent(PlayerService.ACTION_STOP, 3));
    }

    private PendingIntent serviceIntent(String action, int requestCode) {
        Intent intent = new Intent(playerService, playerService.getClass()).setAction(action);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        return PendingIntent.getService(playerService, REQUEST_CODE + requestCode, intent, flags);
    }
}
