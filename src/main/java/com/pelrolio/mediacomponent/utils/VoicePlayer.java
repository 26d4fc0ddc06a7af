/*
 * Keeps a lazily created singleton and a lazily created static audio player. The player is a
 * PlayerBinding to AudioQueuePlayerService that builds an ExoMediaPlayer-backed Player when
 * binding needs one.
 */
package com.pelrolio.mediacomponent.utils;

import android.content.Context;

import com.pelrolio.app.db.SearchRepository;
import com.pelrolio.mediacomponent.notifier.AudioQueuePlayerService;
import com.jcodeing.kmedia.APlayerBinding;
import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerBinding;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.service.PlayerService;

public class VoicePlayer {
    private static VoicePlayer instance;
    private static IPlayer player;
    public static VoicePlayer getInstance(){
        if (instance == null){
            // Double-checked creation locked on SearchRepository.class, so only one instance is
            // built when several threads call at once.
            synchronized (SearchRepository.class){
                if (instance == null){
                    instance = new VoicePlayer();
                }
            }
        }
        return instance;
    }
    private static IPlayer getVoicePlayer(final Context context){
        // The player is built once. Later calls return it and ignore their Context, so the first
        // Context passed stays held in the static field.
        if (player == null){
            player = new PlayerBinding(context,AudioQueuePlayerService.class,
                    new APlayerBinding.BindPlayer() {
                @Override
                public IPlayer onBindPlayer() {
                    // Factory used by the binding to create the real player around ExoMediaPlayer.
                    return new Player(context).init(new ExoMediaPlayer(context));
                }
            }, new APlayerBinding.BindingListener() {
                    @Override
                    public void onFirstBinding(PlayerService service) {

                    }

                    @Override
                    public void onBindingFinish() {

                    }
                 });
        }
        return player;
    }

}
