/*
 * Builds and refreshes the player's media notification on top of ANotifier. createNotification
 * makes a new builder and stores it in the field, and updateNotification and the icon callback
 * reuse that builder, so createNotification must run first. The large icon comes from the shared
 * BitmapCache. A cache hit posts the notification at once. A miss starts an asynchronous fetch
 * that posts again only if the current item still has the same icon URI. The content intent
 * carries the item's extras, if it has any.
 */
package com.pelrolio.library.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.worker.ANotifier;

/**
 * 音频播放队列通知栏
 */
public class AudioQueueNotifier extends ANotifier {

    /**
     * Shared by createNotification, updateNotification and the fetch callback; null until
     * createNotification has run.
     */
    private NotificationCompat.Builder builder;

    @Override
    protected Notification createNotification(IMediaItem info) {
        builder = createSimpleMediaNotificationBuilder(info);
        updateNotificationIcon(info.getIconUri().toString(), info.getTitle().toString());
        Bundle bundle = info.getExtras();
        Intent intent = new Intent();
        // Extras are copied only when the item has them; otherwise the activity intent is sent
        // empty.
        if(bundle!=null) {
            intent.putExtras(bundle);
        }

        /**
         * add pending intent
         */
        PendingIntent pendingIntent =PendingIntent.getActivity(playerService, REQUEST_CODE,intent,Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentIntent(pendingIntent);

        return builder.build();
    }

    @Override
    public void updateNotification(boolean rebuild) {
        // Actions are re-added on every update; only a rebuild also refreshes the item info, the
        // icon and the content intent.
        addSimpleMediaAction(builder);
        if (rebuild) {
            setSimpleMediaInfo(builder,mediaItem);
            if (mediaItem.getIconUri() != null) updateNotificationIcon(mediaItem.getIconUri().toString(), mediaItem.getTitle().toString());
            /**
             * add pending intent
             */
            Bundle bundle = mediaItem.getExtras();
            Intent intent = new Intent();
            if(bundle!=null){
                intent.putExtras(bundle);
            }
            // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code, so
            // the new item's extras take effect.
            PendingIntent pendingIntent = PendingIntent.getActivity(playerService, REQUEST_CODE,intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pendingIntent);
        }
        // The result is kept in the inherited notification field as well as being returned to the
        // caller.
        notification = builder.build();
    }

    /**
     * 更新通知栏icon
     */
    public void updateNotificationIcon(final String key, final String title) {
        BitmapCache bitmapCache =  BitmapCache.getInstance();
        /**
         * 设置大图标
         */
        if (bitmapCache.getBigImage(key) != null ) {
            //如果内存中已有该bitmap, 直接显示
            builder.setLargeIcon(bitmapCache.getBigImage(key));
            builder.setContentTitle(title);
            // Cache hit: the icon and title are applied and the notification is posted right away.
            helper.notify(NOTIFICATION_ID, notification = builder.build());
        } else {
            // Cache miss: the bitmap arrives later through the listener, after this method has
            // returned.
            bitmapCache.fetch(key, new BitmapCache.FetchListener() {
                @Override
                public void onFetched(String url, Bitmap bigImage, Bitmap smallImage) {
                    // Guards against a late result: if the item changed or lost its icon while the
                    // fetch ran, the bitmap is dropped.
                    if (mediaItem == null || mediaItem.getIconUri() == null || !mediaItem.getIconUri().toString().equals(url)) {
                        return; //如果当前歌曲已经变了, 图片也就没用了
                    }
                    builder.setLargeIcon(bigImage);
                    helper.notify(NOTIFICATION_ID, notification = builder.build());
                }
            });
        }
    }
}
