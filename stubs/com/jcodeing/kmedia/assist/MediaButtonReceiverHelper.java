// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.assist;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.view.KeyEvent;

import com.jcodeing.kmedia.IPlayer;

/**
 * Receives the media buttons (headset, Bluetooth) through an active MediaSession. Each key event
 * goes to the OnMediaButtonEventListener; keys it leaves unhandled work the player from
 * PlayerAskFor (play, pause, play/pause, next).
 */
public class MediaButtonReceiverHelper {

    public interface PlayerAskFor {
        IPlayer player();
    }

    public interface OnMediaButtonEventListener {
        boolean onMediaButtonEvent(KeyEvent event);
    }

    private static MediaButtonReceiverHelper instance;

    private MediaSession session;
    private PlayerAskFor playerAskFor;
    private OnMediaButtonEventListener listener;

    public static synchronized MediaButtonReceiverHelper i() {
        if (instance == null) {
            instance = new MediaButtonReceiverHelper();
        }
        return instance;
    }

    public void setPlayerAskFor(PlayerAskFor playerAskFor) {
        this.playerAskFor = playerAskFor;
    }

    public void setOnMediaButtonEventListener(OnMediaButtonEventListener listener) {
        this.listener = listener;
    }

    /** true: this app alone receives the media buttons from now on; false: it stops. */
    public void setDefaultMediaButtonReceiverToSole(Context context, boolean sole) {
        if (sole) {
            if (session == null) {
                session = new MediaSession(context.getApplicationContext(), "kmedia");
                session.setCallback(new MediaSession.Callback() {
                    @Override
                    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                        KeyEvent event = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                        return event != null && handle(event);
                    }
                });
            }
            session.setActive(true);
        } else if (session != null) {
            session.setActive(false);
            session.release();
            session = null;
        }
    }

    private boolean handle(KeyEvent event) {
        if (listener != null && listener.onMediaButtonEvent(event)) {
            return true;
        }
        IPlayer player = playerAskFor != null ? playerAskFor.player() : null;
        if (player == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.start();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.pause();
                return true;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                return player.getMediaQueue() != null && player.getMediaQueue().skipToNext();
            default:
                return false;
        }
    }
}
