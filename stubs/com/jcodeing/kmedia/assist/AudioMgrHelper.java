// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.assist;

import android.content.Context;
import android.media.AudioManager;

import com.jcodeing.kmedia.Player;

/** The media (music stream) volume, through AudioManager. */
public class AudioMgrHelper {

    private static AudioMgrHelper instance;

    private final AudioManager audioManager;

    private AudioMgrHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** The helper for the application context of the players made so far. */
    public static synchronized AudioMgrHelper i() {
        if (instance == null) {
            Context context = Player.getAppContext();
            if (context == null) {
                throw new IllegalStateException("AudioMgrHelper needs a Player to have been made first");
            }
            instance = new AudioMgrHelper(context);
        }
        return instance;
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * With incremental true, moves the volume by value steps (negative lowers it); otherwise sets
     * it to value. flags are AudioManager's (0: no UI). Returns the volume afterwards.
     */
    public int setVolume(int value, int flags, boolean incremental) {
        int target = incremental ? getVolume() + value : value;
        target = Math.max(0, Math.min(getMaxVolume(), target));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, target, flags);
        return getVolume();
    }
}
