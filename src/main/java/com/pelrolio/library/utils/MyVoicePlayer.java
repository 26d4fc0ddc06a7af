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

    private static IPlayer playerVoice;

    /**
     * The holder class is initialised on the first getInsatance call, so the instance is created
     * lazily and only once.
     */
    private static class SingletonHolder {
        private static final MyVoicePlayer instance = new MyVoicePlayer();
    }

    public static final MyVoicePlayer getInsatance() {
        return SingletonHolder.instance;
    }

    public static IPlayer getVoicePlayer(final Context mContext, final VoicePlayerListener voicePlayerListener) {
        // Built only on the first call. Later calls return the same binding and ignore their
        // context and listener. The first caller's context and listener stay referenced by the
        // static field.
        if (playerVoice == null) {
            playerVoice = new PlayerBinding(mContext, AudioQueuePlayerService.class, new APlayerBinding.BindPlayer() {
                @Override
                public IPlayer onBindPlayer() {
                    // The ExoMediaPlayer-backed Player is created when the service binding asks
                    // for it, not when getVoicePlayer returns.
                    return new Player(mContext).init(new ExoMediaPlayer(mContext));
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
