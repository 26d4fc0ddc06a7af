/*
 * Player service that routes headset and media buttons to its player. On create it makes itself
 * the sole media-button receiver and lets the button helper reach mPlayer. It also sends hook and
 * play/pause key events through a multi-click detector, where one click toggles playback and more
 * clicks skip to the next queue item. On destroy it gives up the sole-receiver role.
 */
package com.pelrolio.library.media;

import android.view.KeyEvent;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.assist.KeyXClickHelper;
import com.jcodeing.kmedia.assist.MediaButtonReceiverHelper;
import com.jcodeing.kmedia.service.PlayerService;

public class AudioQueuePlayerService extends PlayerService {

    @Override
    public void onCreate() {
        super.onCreate();

        // make this service the sole receiver of media button events
        MediaButtonReceiverHelper.i().setDefaultMediaButtonReceiverToSole(this, true);
        // Hands out mPlayer through a callback rather than a fixed reference, so each call reads
        // the field's current value.
        MediaButtonReceiverHelper.i().setPlayerAskFor(new MediaButtonReceiverHelper.PlayerAskFor() {
            @Override
            public IPlayer player() {
                return mPlayer;
            }

        });

        // single click: play/pause, multiple clicks: next

        KeyXClickHelper.i().setOnXClickCallback(new KeyXClickHelper.OnXClickCallback() {
            @Override
            public void onXClick(int state, int count, KeyEvent event) {
                if (count == 1) {
                    // A single click pauses while playing and starts only if the player reports
                    // itself playable. Otherwise the click has no effect.
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                    } else if (mPlayer.isPlayable()) {
                        mPlayer.start();
                    }
                } else {
                    // Any count other than one, such as a double or triple click, skips to the
                    // next queue item.
                    mPlayer.getMediaQueue().skipToNext();
                }
            }
        });
        MediaButtonReceiverHelper.i().setOnMediaButtonEventListener(new MediaButtonReceiverHelper.OnMediaButtonEventListener() {
            @Override
            public boolean onMediaButtonEvent(KeyEvent event) {
                int code = event.getKeyCode();
                // Only hook and play/pause keys are claimed by returning true. Other key codes
                // return false.
                if (code == KeyEvent.KEYCODE_HEADSETHOOK
                        || code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    KeyXClickHelper.i().xClick(event);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the sole-receiver setting made in onCreate.
        MediaButtonReceiverHelper.i().setDefaultMediaButtonReceiverToSole(this, false);
    }


}
