// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;
import com.jcodeing.kmedia.definition.IPositionUnitList;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player the screens use: {@code new Player(context).init(new ExoMediaPlayer(context))}. It
 * plays through the engine given to init, reports to its listeners on the main thread (progress
 * every {@link #setUpdatePlayProgressDelayMs} while playing) and holds a media queue.
 */
public class Player implements IPlayer {

    private static Context appContext;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final MediaQueue mediaQueue = new MediaQueue(this);
    private IMediaPlayer engine;
    private Uri currentUri;
    private boolean prepared;
    private boolean playWhenPrepared;
    private long pendingSeekMs = -1;
    private long progressDelayMs = 1000;
    private boolean progressPosted;
    private IPositionUnitList positionUnitList;
    private int positionUnitIndex = -1;
    private SurfaceHolder display;
    private boolean shutdown;

    public Player(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appContext = this.context;
    }

    /** The application context of the last player made (the assist helpers use it). */
    public static Context getAppContext() {
        return appContext;
    }

    public Player init(IMediaPlayer mediaPlayer) {
        if (engine != null && engine != mediaPlayer) {
            engine.release();
        }
        engine = mediaPlayer;
        engine.setListener(engineListener);
        return this;
    }

    private IMediaPlayer engine() {
        if (engine == null) {
            throw new IllegalStateException("Player.init(mediaPlayer) was not called");
        }
        return engine;
    }

    @Override
    public boolean play(Uri uri) {
        if (!prepare(uri)) {
            return false;
        }
        playWhenPrepared = true;
        return true;
    }

    @Override
    public boolean play(IMediaItem mediaItem) {
        if (mediaItem == null) {
            return false;
        }
        mediaQueue.setCurrent(mediaItem);
        return play(mediaItem.getMediaUri());
    }

    @Override
    public void play() {
        if (currentUri == null) {
            if (!mediaQueue.isEmpty()) {
                mediaQueue.skipToIndex(Math.max(mediaQueue.getCurrentIndex(), 0));
            }
            return;
        }
        if (prepared && engine().getPlaybackState() == STATE_ENDED) {
            engine.seekTo(0);
        }
        if (!prepared && engine().getPlaybackState() == STATE_IDLE) {
            play(currentUri);
            return;
        }
        start();
    }

    @Override
    public void start() {
        if (prepared) {
            engine().start();
            updateProgressLoop();
        } else {
            playWhenPrepared = true;
        }
    }

    @Override
    public boolean pause() {
        playWhenPrepared = false;
        if (engine != null) {
            engine.pause();
            return true;
        }
        return false;
    }

    @Override
    public void stop() {
        playWhenPrepared = false;
        prepared = false;
        if (engine != null) {
            engine.stop();
        }
    }

    @Override
    public boolean prepare(Uri uri) {
        if (uri == null || shutdown) {
            return false;
        }
        currentUri = uri;
        prepared = false;
        playWhenPrepared = false;
        pendingSeekMs = -1;
        positionUnitIndex = -1;
        engine().prepare(context, uri);
        engine.setDisplay(display);
        return true;
    }

    @Override
    public void release() {
        prepared = false;
        playWhenPrepared = false;
        handler.removeCallbacks(progressTask);
        progressPosted = false;
        if (engine != null) {
            engine.release();
        }
    }

    @Override
    public void shutdown() {
        release();
        shutdown = true;
        for (Listener listener : listeners) {
            listeners.remove(listener);
            listener.onRemoved();
        }
    }

    @Override
    public void seekTo(long ms) {
        if (prepared) {
            engine().seekTo(Math.max(0, ms));
        } else {
            pendingSeekMs = Math.max(0, ms);
        }
    }

    @Override
    public boolean isPlaying() {
        return engine != null && engine.isPlaying();
    }

    @Override
    public boolean isPlayable() {
        return prepared && engine != null && engine.getPlaybackState() != STATE_IDLE;
    }

    @Override
    public long getCurrentPosition() {
        return engine != null ? Math.max(0, engine.getCurrentPosition()) : 0;
    }

    @Override
    public long getDuration() {
        return engine != null ? Math.max(0, engine.getDuration()) : 0;
    }

    @Override
    public int getPlaybackState() {
        return engine != null ? engine.getPlaybackState() : STATE_IDLE;
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        return speed > 0 && engine().setPlaybackSpeed(speed);
    }

    @Override
    public float getPlaybackSpeed() {
        return engine != null ? engine.getPlaybackSpeed() : 1f;
    }

    @Override
    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            listener.onAdded();
        }
    }

    @Override
    public void removeListener(Listener listener) {
        if (listeners.remove(listener)) {
            listener.onRemoved();
        }
    }

    @Override
    public void setPositionUnitList(IPositionUnitList positionUnitList) {
        this.positionUnitList = positionUnitList;
        positionUnitIndex = -1;
    }

    @Override
    public void setUpdatePlayProgressDelayMs(long delayMs) {
        progressDelayMs = Math.max(16, delayMs);
    }

    @Override
    public IMediaQueue getMediaQueue() {
        return mediaQueue;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (engine != null) {
            engine.setDisplay(holder);
        }
    }

    private void updateProgressLoop() {
        if (!progressPosted && !shutdown && isPlaying()) {
            progressPosted = true;
            handler.postDelayed(progressTask, progressDelayMs);
        }
    }

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            progressPosted = false;
            if (!isPlaying()) {
                return;
            }
            long position = getCurrentPosition();
            long duration = getDuration();
            for (Listener listener : listeners) {
                listener.onPlayProgress(position, duration);
            }
            updatePositionUnit(position);
            updateProgressLoop();
        }
    };

    /** Reports leaving the old position unit and entering the one that holds the position. */
    private void updatePositionUnit(long position) {
        IPositionUnitList units = positionUnitList;
        if (units == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < units.positionUnitSize(); i++) {
            if (position >= units.getStartPosition(i) && position < units.getEndPosition(i)) {
                index = i;
                break;
            }
        }
        if (index == positionUnitIndex) {
            return;
        }
        int old = positionUnitIndex;
        positionUnitIndex = index;
        for (Listener listener : listeners) {
            if (old != -1) {
                listener.onPositionUnitProgress(position, old, 0);
            }
            if (index != -1) {
                listener.onPositionUnitProgress(position, index, 1);
            }
        }
    }

    private final IMediaPlayer.Listener engineListener = new IMediaPlayer.Listener() {
        @Override
        public void onPrepared() {
            prepared = true;
            if (pendingSeekMs >= 0) {
                engine.seekTo(pendingSeekMs);
                pendingSeekMs = -1;
            }
            for (Listener listener : listeners) {
                listener.onPrepared();
            }
            if (playWhenPrepared) {
                engine.start();
            }
            updateProgressLoop();
        }

        @Override
        public void onBufferingUpdate(int percent) {
            for (Listener listener : listeners) {
                listener.onBufferingUpdate(percent);
            }
        }

        @Override
        public void onSeekComplete() {
            for (Listener listener : listeners) {
                listener.onSeekComplete();
            }
        }

        @Override
        public void onCompletion() {
            for (Listener listener : listeners) {
                listener.onCompletion();
            }
            if (mediaQueue.getAutoSkipMode() == IMediaQueue.AUTO_SKIP_MODE_NEXT) {
                mediaQueue.skipToNext();
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            for (Listener listener : listeners) {
                listener.onInfo(what, extra);
            }
        }

        @Override
        public void onError(int what, int extra, Exception e) {
            for (Listener listener : listeners) {
                listener.onError(what, extra, e);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            for (Listener listener : listeners) {
                listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }

        @Override
        public void onStateChanged(int playbackState) {
            for (Listener listener : listeners) {
                listener.onStateChanged(playbackState);
                listener.onNotificationRequired(playbackState);
            }
            updateProgressLoop();
        }
    };
}
