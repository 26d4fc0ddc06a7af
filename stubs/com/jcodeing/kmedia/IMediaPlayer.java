// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

/** A media engine under {@link Player}: AndroidMediaPlayer or ExoMediaPlayer. */
public interface IMediaPlayer {

    /** Engine events, reported on the main thread. */
    interface Listener {
        void onPrepared();

        void onBufferingUpdate(int percent);

        void onSeekComplete();

        void onCompletion();

        void onInfo(int what, int extra);

        void onError(int what, int extra, Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onStateChanged(int playbackState);
    }

    void setListener(Listener listener);

    /** Loads the uri; onPrepared follows when it can play. */
    void prepare(Context context, Uri uri);

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long ms);

    boolean isPlaying();

    long getCurrentPosition();

    /** The duration, or -1 while unknown. */
    long getDuration();

    int getPlaybackState();

    boolean setPlaybackSpeed(float speed);

    float getPlaybackSpeed();

    void setDisplay(SurfaceHolder holder);
}
