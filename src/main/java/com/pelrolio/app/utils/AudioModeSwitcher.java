/*
 * Switches call audio between the earpiece and the loudspeaker. A double-checked singleton wraps
 * the system AudioManager, which the constructor stores in a static field. Each switch method
 * changes the speakerphone flag and the audio mode only when the current state differs from the
 * target.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音频模式（扬声器，听筒）切换
 */
public class AudioModeSwitcher {
    private static AudioManager mAudioManager;

    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully built instance.
     */
    private static volatile AudioModeSwitcher audioModeSwitcher;

    /**
     * The null check is on audioModeSwitcher. After release() clears both fields, the next call builds
     * a new instance with the new context.
     */
    public static AudioModeSwitcher getInstance(Context mContext) {
        if (audioModeSwitcher == null) {
            synchronized (AudioModeSwitcher.class) {
                if (audioModeSwitcher == null) {
                    audioModeSwitcher = new AudioModeSwitcher(mContext);
                }
            }
        }
        return audioModeSwitcher;
    }

    private AudioModeSwitcher(Context mContext) {
        // The Context of the call that creates the instance supplies the AudioManager; later
        // getInstance calls ignore their Context while an instance exists.
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

    }

    /**
     * 切换至听筒模式
     */
    public void switchToEarpiece() {
        if (mAudioManager != null) {
            if (isLoudspeaker()) {

                mAudioManager.setSpeakerphoneOn(false);
                // Earpiece routing pairs speaker off with MODE_IN_COMMUNICATION, while loudspeaker
                // routing uses MODE_NORMAL.
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        }
    }

    /**
     * 切换至扬声器模式
     */
    public void switchToLoudspeaker() {
        if (mAudioManager != null) {
            if (!isLoudspeaker()) {
                mAudioManager.setSpeakerphoneOn(true);
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
            }
        }
    }

    /**
     * 是否是扬声器模式
     */
    public boolean isLoudspeaker() {
        // Unlike the switch methods, this reads mAudioManager without a null check, so it must not
        // be called after release().
        return mAudioManager.isSpeakerphoneOn();
    }

    /**
     * Clean
     */
    public void release() {
        if (mAudioManager != null) {
            mAudioManager = null;
        }
        if (audioModeSwitcher != null) {
            audioModeSwitcher = null;
        }
    }
}
