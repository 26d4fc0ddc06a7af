/*
 * Runs the audio queue player as a service that handles media-button input. On creation it makes
 * its receiver the sole long-lived media-button listener and answers player requests with its own
 * player. It also turns headset-hook and play/pause presses into click counts that drive playback.
 * On destruction it gives up that sole-receiver setting.
 */
package com.pelrolio.mediacomponent.notifier;

import android.view.KeyEvent;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.assist.KeyXClickHelper;
import com.jcodeing.kmedia.assist.MediaButtonReceiverHelper;
import com.jcodeing.kmedia.service.PlayerService;

public class AudioQueuePlayerService extends PlayerService {

    @Override
    public void onCreate() {
        super.onCreate();
        /* 设置MediaButtonReceiver为唯一长期监听 */
        MediaButtonReceiverHelper.i().setDefaultMediaButtonReceiverToSole(this, true);

        /* 获取Player */
        MediaButtonReceiverHelper.i().setPlayerAskFor(new MediaButtonReceiverHelper.PlayerAskFor() {

            @Override
            public IPlayer player() {
                // mPlayer is read at the moment the helper asks, so the helper gets whatever
                // player the service holds at that time.
                return mPlayer;
            }
        });

        /* 单击播放/暂停，多击下一个 */
        KeyXClickHelper.i().setOnXClickCallback(new KeyXClickHelper.OnXClickCallback() {

            @Override
            public void onXClick(int arg0, int xClick, KeyEvent event) {
                // A single press toggles playback. Any other count skips to the next queue item;
                // for example, two quick presses give xClick 2.
                if (xClick == 1) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                    } else if (mPlayer.isPlayable()) {
                        mPlayer.start();
                    }
                } else {
                    mPlayer.getMediaQueue().skipToNext();
                }
            }
        });

        /* MediaButtonReceiver接收回来的Media事件 */
        MediaButtonReceiverHelper.i().setOnMediaButtonEventListener(new MediaButtonReceiverHelper.OnMediaButtonEventListener() {

            @Override
            public boolean onMediaButtonEvent(KeyEvent event) {
                // Key codes other than the two listed keep this false, so the event is reported as
                // not handled.
                boolean booled = false;
                int keycode = event.getKeyCode();
                switch (keycode) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        /* 回调给KeyXClickHelper，决定单双击 */
                        KeyXClickHelper.i().xClick(event);
                        booled = true;
                        break;
                }
                return booled;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the sole-receiver setting made in onCreate, passing false where onCreate passed
        // true.
        MediaButtonReceiverHelper.i().setDefaultMediaButtonReceiverToSole(this, false);
    }
}
