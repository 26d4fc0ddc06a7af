/*
 * Keeps one shared audio player for the process. getVoicePlayer lazily creates a PlayerBinding to
 * AudioQueuePlayerService whose player is a Player over an ExoMediaPlayer, and relays the
 * binding's callbacks to a VoicePlayerListener. The singleton from getInsatance holds no state;
 * the binding lives in a static field, so both paths share it.
 */
package com.pelrolio.library.utils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.pelrolio.library.media.AudioQueuePlayerService;
import com.jcodeing.kmedia.APlayerBinding;
import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerBinding;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.service.PlayerService;

/**
 * 语音音频播放单例模式
 */

public class MyVoicePlayer {

    private MyVoicePlayer() {
    }

    /**
     * Null until the first getVoicePlayer call; after that it is returned to every caller.
     */
    private static IPlayer playerVoice;

    private static class SingletonHolder {
        private static final MyVoicePlayer instance = new MyVoicePlayer();
    }

    public static final MyVoicePlayer getInsatance() {
        // The holder class is loaded on the first call, so the instance is created lazily and only
        // once.
        return SingletonHolder.instance;
    }

    public static IPlayer getVoicePlayer(final Context mContext, final VoicePlayerListener voicePlayerListener) {
        // Built only on the first call. Later calls return the same binding and ignore their
        // context and listener. The static field keeps the first caller's listener and only the
        // application context, not the caller's own context.
        if (playerVoice == null) {
            final Context appContext = mContext.getApplicationContext();
            playerVoice = new PlayerBinding(appContext, AudioQueuePlayerService.class, new APlayerBinding.BindPlayer() {
                @Override
                public IPlayer onBindPlayer() {
                    // Supplies the bound player; each call builds a new Player and ExoMediaPlayer
                    // on the application context.
                    return new Player(appContext).init(new ExoMediaPlayer(appContext));
                }
            }, new APlayerBinding.BindingListener() {
                @Override
                public void onFirstBinding(PlayerService playerService) {
                    voicePlayerListener.firstBind();
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onBindingFinish() {
                    voicePlayerListener.bindFinished();
                }
            });
        }
        return playerVoice;
    }

    public interface VoicePlayerListener {
        void firstBind();

        void bindFinished();
    }
}
