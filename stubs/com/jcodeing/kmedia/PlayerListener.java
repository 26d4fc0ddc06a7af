// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia;

import android.content.Intent;

/** A {@link IPlayer.Listener} that does nothing; override what is needed. */
public class PlayerListener implements IPlayer.Listener {

    @Override
    public void onPrepared() {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public int onCompletion() {
        return 0;
    }

    @Override
    public boolean onInfo(int what, int extra) {
        return false;
    }

    @Override
    public boolean onError(int what, int extra, Exception e) {
        return false;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public boolean onPlayProgress(long position, long duration) {
        return false;
    }

    @Override
    public void onPositionUnitProgress(long position, int posUnitIndex, int posUnitState) {
    }

    @Override
    public void onABProgress(long position, long duration, int abState) {
    }

    @Override
    public void onStateChanged(int playbackState) {
    }

    @Override
    public boolean onAudioFocusChange(int focusChange) {
        return false;
    }

    @Override
    public void onNotificationRequired(int playbackState) {
    }

    @Override
    public boolean onIntent(Intent intent) {
        return false;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRemoved() {
    }
}
