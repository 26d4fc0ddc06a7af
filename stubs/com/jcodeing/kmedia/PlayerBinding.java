// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;
import com.jcodeing.kmedia.definition.IPositionUnitList;
import com.jcodeing.kmedia.service.PlayerService;

import java.util.ArrayList;
import java.util.List;

/**
 * The player of a bound PlayerService, used as a local player. Until the service is bound the
 * calls do nothing (queries answer "nothing loaded"); listeners added before are kept and added
 * on binding.
 */
public class PlayerBinding extends APlayerBinding implements IPlayer {

    private final List<Listener> pendingListeners = new ArrayList<>();

    public PlayerBinding(Context context, Class<? extends PlayerService> serviceClass,
            BindPlayer bindPlayer, BindingListener bindingListener) {
        super(context, serviceClass, bindPlayer, bindingListener);
    }

    @Override
    protected void onPlayerBound(IPlayer player) {
        if (player != null) {
            for (Listener listener : pendingListeners) {
                player.addListener(listener);
            }
        }
        pendingListeners.clear();
    }

    @Override
    public boolean play(Uri uri) {
        IPlayer p = getPlayer();
        return p != null && p.play(uri);
    }

    @Override
    public boolean play(IMediaItem mediaItem) {
        IPlayer p = getPlayer();
        return p != null && p.play(mediaItem);
    }

    @Override
    public void play() {
        IPlayer p = getPlayer();
        if (p != null) {
            p.play();
        }
    }

    @Override
    public void start() {
        IPlayer p = getPlayer();
        if (p != null) {
            p.start();
        }
    }

    @Override
    public boolean pause() {
        IPlayer p = getPlayer();
        return p != null && p.pause();
    }

    @Override
    public void stop() {
        IPlayer p = getPlayer();
        if (p != null) {
            p.stop();
        }
    }

    @Override
    public boolean prepare(Uri uri) {
        IPlayer p = getPlayer();
        return p != null && p.prepare(uri);
    }

    @Override
    public void release() {
        IPlayer p = getPlayer();
        if (p != null) {
            p.release();
        }
    }

    /** Shuts the service's player down and unbinds. */
    @Override
    public void shutdown() {
        IPlayer p = getPlayer();
        if (p != null) {
            p.shutdown();
        }
        unbind();
    }

    @Override
    public void seekTo(long ms) {
        IPlayer p = getPlayer();
        if (p != null) {
            p.seekTo(ms);
        }
    }

    @Override
    public boolean isPlaying() {
        IPlayer p = getPlayer();
        return p != null && p.isPlaying();
    }

    @Override
    public boolean isPlayable() {
        IPlayer p = getPlayer();
        return p != null && p.isPlayable();
    }

    @Override
    public long getCurrentPosition() {
        IPlayer p = getPlayer();
        return p != null ? p.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        IPlayer p = getPlayer();
        return p != null ? p.getDuration() : 0;
    }

    @Override
    public int getPlaybackState() {
        IPlayer p = getPlayer();
        return p != null ? p.getPlaybackState() : STATE_IDLE;
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        IPlayer p = getPlayer();
        return p != null && p.setPlaybackSpeed(speed);
    }

    @Override
    public float getPlaybackSpeed() {
        IPlayer p = getPlayer();
        return p != null ? p.getPlaybackSpeed() : 1f;
    }

    @Override
    public void addListener(Listener listener) {
        IPlayer p = getPlayer();
        if (p != null) {
            p.addListener(listener);
        } else if (listener != null && !pendingListeners.contains(listener)) {
            pendingListeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        pendingListeners.remove(listener);
        IPlayer p = getPlayer();
        if (p != null) {
            p.removeListener(listener);
        }
    }

    @Override
    public void setPositionUnitList(IPositionUnitList positionUnitList) {
        IPlayer p = getPlayer();
        if (p != null) {
            p.setPositionUnitList(positionUnitList);
        }
    }

    @Override
    public void setUpdatePlayProgressDelayMs(long delayMs) {
        IPlayer p = getPlayer();
        if (p != null) {
            p.setUpdatePlayProgressDelayMs(delayMs);
        }
    }

    /** The service player's queue, or null until bound. */
    @Override
    public IMediaQueue getMediaQueue() {
        IPlayer p = getPlayer();
        return p != null ? p.getMediaQueue() : null;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        IPlayer p = getPlayer();
        if (p != null) {
            p.setDisplay(holder);
        }
    }
}
