// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers; plays through
// android.media.MediaPlayer.
package com.jcodeing.kmedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.view.SurfaceHolder;

/** The media engine on Android's MediaPlayer. */
public class AndroidMediaPlayer implements IMediaPlayer {

    private MediaPlayer mediaPlayer;
    private Listener listener;
    private int state = IPlayer.STATE_IDLE;
    private boolean prepared;
    private float speed = 1f;
    private SurfaceHolder display;

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onStateChanged(newState);
            }
        }
    }

    @Override
    public void prepare(Context context, Uri uri) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                applySpeed();
                setState(IPlayer.STATE_READY);
                if (listener != null) {
                    listener.onPrepared();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                setState(IPlayer.STATE_ENDED);
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                if (listener != null) {
                    listener.onBufferingUpdate(percent);
                }
            });
            mediaPlayer.setOnSeekCompleteListener(mp -> {
                if (listener != null) {
                    listener.onSeekComplete();
                }
            });
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                if (listener != null) {
                    listener.onVideoSizeChanged(width, height, 0, 1f);
                }
            });
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setState(IPlayer.STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setState(IPlayer.STATE_READY);
                }
                if (listener != null) {
                    listener.onInfo(what, extra);
                }
                return true;
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                prepared = false;
                setState(IPlayer.STATE_IDLE);
                if (listener != null) {
                    listener.onError(what, extra, new Exception("MediaPlayer error " + what + "/" + extra));
                }
                return true;
            });
        } else {
            mediaPlayer.reset();
        }
        prepared = false;
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setDisplay(display);
            mediaPlayer.prepareAsync();
            setState(IPlayer.STATE_BUFFERING);
        } catch (Exception e) {
            setState(IPlayer.STATE_IDLE);
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, e);
            }
        }
    }

    @Override
    public void start() {
        if (prepared) {
            if (state == IPlayer.STATE_ENDED) {
                state = IPlayer.STATE_READY;
            }
            mediaPlayer.start();
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }
    }

    @Override
    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        prepared = false;
        setState(IPlayer.STATE_IDLE);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        setState(IPlayer.STATE_IDLE);
    }

    @Override
    public void seekTo(long ms) {
        if (prepared) {
            mediaPlayer.seekTo((int) Math.min(ms, Integer.MAX_VALUE));
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        this.speed = speed;
        applySpeed();
        return true;
    }

    private void applySpeed() {
        if (prepared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean playing = mediaPlayer.isPlaying();
            PlaybackParams params = mediaPlayer.getPlaybackParams().setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
            if (!playing && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public float getPlaybackSpeed() {
        return speed;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }
}
