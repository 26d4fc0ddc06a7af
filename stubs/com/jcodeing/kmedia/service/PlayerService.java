// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.worker.ANotifier;

/**
 * Keeps a player alive in the background (started and bound by PlayerBinding). With a notifier
 * set, it shows the notifier's notification while media plays. Intents with ACTION_PLAY_PAUSE,
 * ACTION_NEXT or ACTION_STOP (the notification's buttons) control the player.
 */
public class PlayerService extends Service {

    public static final String ACTION_PLAY_PAUSE = "com.jcodeing.kmedia.action.PLAY_PAUSE";
    public static final String ACTION_NEXT = "com.jcodeing.kmedia.action.NEXT";
    public static final String ACTION_STOP = "com.jcodeing.kmedia.action.STOP";

    protected IPlayer mPlayer;
    protected ANotifier notifier;

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (mPlayer != null && action != null) {
            if (ACTION_PLAY_PAUSE.equals(action)) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.play();
                }
            } else if (ACTION_NEXT.equals(action)) {
                mPlayer.getMediaQueue().skipToNext();
            } else if (ACTION_STOP.equals(action)) {
                mPlayer.pause();
                if (notifier != null) {
                    notifier.stopNotification();
                }
            }
        }
        return START_NOT_STICKY;
    }

    public IPlayer getPlayer() {
        return mPlayer;
    }

    public void setPlayer(IPlayer player) {
        if (mPlayer != null) {
            mPlayer.removeListener(notificationListener);
        }
        mPlayer = player;
        if (player != null) {
            player.addListener(notificationListener);
        }
    }

    public ANotifier getNotifier() {
        return notifier;
    }

    public void setNotifier(ANotifier notifier) {
        if (this.notifier != null) {
            this.notifier.stopNotification();
        }
        this.notifier = notifier;
        if (notifier != null) {
            notifier.init(this);
        }
    }

    private final PlayerListener notificationListener = new PlayerListener() {
        @Override
        public void onNotificationRequired(int playbackState) {
            if (notifier != null && mPlayer != null) {
                notifier.onPlayerStateChanged(mPlayer.getMediaQueue().getCurrentMediaItem());
            }
        }
    };

    @Override
    public void onDestroy() {
        if (notifier != null) {
            notifier.stopNotification();
        }
        if (mPlayer != null) {
            mPlayer.removeListener(notificationListener);
            mPlayer.shutdown();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
