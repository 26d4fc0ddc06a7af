// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers; plays through
// ExoPlayer 2.14 (exoplayer-core).
package com.jcodeing.kmedia.exo;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;
import com.jcodeing.kmedia.IMediaPlayer;

/** The media engine on ExoPlayer's SimpleExoPlayer, made on the first prepare. */
public class ExoMediaPlayer implements IMediaPlayer {

    private final Context context;
    private SimpleExoPlayer exoPlayer;
    private Listener listener;
    private boolean preparedReported;
    private float speed = 1f;
    private SurfaceHolder display;

    public ExoMediaPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private final Player.Listener exoListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (listener == null) {
                return;
            }
            if (state == Player.STATE_READY && !preparedReported) {
                preparedReported = true;
                listener.onPrepared();
            }
            listener.onBufferingUpdate(exoPlayer != null ? exoPlayer.getBufferedPercentage() : 0);
            listener.onStateChanged(state);
            if (state == Player.STATE_ENDED) {
                listener.onCompletion();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (listener != null && exoPlayer != null) {
                listener.onStateChanged(exoPlayer.getPlaybackState());
            }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            if (listener != null && reason == Player.DISCONTINUITY_REASON_SEEK) {
                listener.onSeekComplete();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (listener != null) {
                listener.onError(error.type, 0, error);
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            if (listener != null) {
                listener.onVideoSizeChanged(videoSize.width, videoSize.height,
                        videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
            }
        }
    };

    @Override
    public void prepare(Context context, Uri uri) {
        if (exoPlayer == null) {
            exoPlayer = new SimpleExoPlayer.Builder(this.context).build();
            exoPlayer.addListener(exoListener);
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
            if (display != null) {
                exoPlayer.setVideoSurfaceHolder(display);
            }
        }
        preparedReported = false;
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.setMediaItem(MediaItem.fromUri(uri));
        exoPlayer.prepare();
    }

    @Override
    public void start() {
        if (exoPlayer != null) {
            if (exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                exoPlayer.seekTo(0);
            }
            exoPlayer.play();
        }
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        preparedReported = false;
    }

    @Override
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.removeListener(exoListener);
            exoPlayer.release();
            exoPlayer = null;
        }
        preparedReported = false;
    }

    @Override
    public void seekTo(long ms) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(ms);
        }
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        long duration = exoPlayer != null ? exoPlayer.getDuration() : C.TIME_UNSET;
        return duration == C.TIME_UNSET ? -1 : duration;
    }

    @Override
    public int getPlaybackState() {
        return exoPlayer != null ? exoPlayer.getPlaybackState() : Player.STATE_IDLE;
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        this.speed = speed;
        if (exoPlayer != null) {
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
        return true;
    }

    @Override
    public float getPlaybackSpeed() {
        return speed;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (exoPlayer != null) {
            if (holder != null) {
                exoPlayer.setVideoSurfaceHolder(holder);
            } else {
                exoPlayer.clearVideoSurface();
            }
        }
    }
}
