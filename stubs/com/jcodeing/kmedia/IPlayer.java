// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia;

import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;
import com.jcodeing.kmedia.definition.IPositionUnitList;

/** A media player: what the screens and the player service drive. */
public interface IPlayer {

    /** Playback states, as ExoPlayer numbers them. */
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Everything a player reports; all calls come on the main thread. */
    interface Listener {
        void onPrepared();

        void onBufferingUpdate(int percent);

        void onSeekComplete();

        /** Playback reached the end. The return value is not used by the player. */
        int onCompletion();

        boolean onInfo(int what, int extra);

        /** Return true when the error was handled. */
        boolean onError(int what, int extra, Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        /** Every {@link #setUpdatePlayProgressDelayMs} while playing. */
        boolean onPlayProgress(long position, long duration);

        /** Playback entered position unit posUnitIndex (posUnitState 1) or left it (0). */
        void onPositionUnitProgress(long position, int posUnitIndex, int posUnitState);

        void onABProgress(long position, long duration, int abState);

        void onStateChanged(int playbackState);

        boolean onAudioFocusChange(int focusChange);

        /** The notification should be shown or updated for this playback state. */
        void onNotificationRequired(int playbackState);

        boolean onIntent(Intent intent);

        /** The listener was added to a player. */
        void onAdded();

        /** The listener was removed from a player. */
        void onRemoved();
    }

    /** Plays the uri from its start. */
    boolean play(Uri uri);

    /** Plays the item (its media uri). */
    boolean play(IMediaItem mediaItem);

    /** Resumes, or replays what ended; with nothing loaded, plays the current queue item. */
    void play();

    /** Starts or resumes what is loaded. */
    void start();

    /** Pauses; false when nothing is loaded to pause. */
    boolean pause();

    void stop();

    /** Loads the uri without starting it; play() or start() plays it. */
    boolean prepare(Uri uri);

    /** Frees the media engine; the player can be given new media afterwards. */
    void release();

    /** Releases everything and stops reporting; the player is not used afterwards. */
    void shutdown();

    void seekTo(long ms);

    boolean isPlaying();

    /** True when media is loaded and can be started. */
    boolean isPlayable();

    long getCurrentPosition();

    long getDuration();

    int getPlaybackState();

    boolean setPlaybackSpeed(float speed);

    float getPlaybackSpeed();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setPositionUnitList(IPositionUnitList positionUnitList);

    void setUpdatePlayProgressDelayMs(long delayMs);

    IMediaQueue getMediaQueue();

    /** Where video is drawn; null detaches it. */
    void setDisplay(SurfaceHolder holder);
}
