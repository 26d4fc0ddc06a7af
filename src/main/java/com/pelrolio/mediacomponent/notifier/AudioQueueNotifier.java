/*
 * Supplies the notifier hooks for the audio queue: createNotification returns null for any media
 * item, and updateNotification does nothing for either flag value.
 */
package com.pelrolio.mediacomponent.notifier;

import android.app.Notification;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.worker.ANotifier;

public class AudioQueueNotifier extends ANotifier {

    @Override
    protected Notification createNotification(IMediaItem metedata) {
        return null;
    }

    @Override
    protected void updateNotification(boolean isMeta) {

    }
}
