/*
 * Wraps the kmedia player view in a RelativeLayout for simple video playback. Each constructor
 * builds the player and control layer first, then registers a player listener that forwards
 * completion to an optional OnVideoPlayListener. The play and pause buttons swap visibility with
 * each other and call the listener before and after changing the player state. setVideoPath reuses
 * the loaded source when the URL is unchanged, and release pauses the player and view before
 * shutting both down.
 */
package com.pelrolio.app.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelrolio.app.R;
import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

public class CustomVideoSimple extends RelativeLayout {
    private Player videoPlayer;
    private PlayerView parentView;
    private ControlLayerView portCtrlLayer;
    private ImageView videoPlay;
    private ImageView videoPause;
    /**
     * Optional: every call site checks it for null, so it may be left unset.
     */
    private OnVideoPlayListener listener;
    /**
     * Last URL passed to setVideoPath; null until the first call.
     */
    private String currentUrl;

    /**
     * Creates the player, like the two-argument constructor.
     */
    public CustomVideoSimple(Context context) {
        super(context);
        initPlayer();
        // initClick adds a listener to videoPlayer, which initPlayer creates, so this order is
        // required; swapped, it would run on a null player.
        initClick();
    }

    public CustomVideoSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
        initClick();
    }

    private void initClick() {
        // Only onCompletion acts; the other callbacks are empty and return false where a boolean
        // is needed.
        videoPlayer.addListener(new IPlayer.Listener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            }

            @Override
            public void onBufferingUpdate(int percent) {

            }

            @Override
            public int onCompletion() {
                if(listener != null){
                    listener.onComplete();
                }
                return 0;
            }

            @Override
            public void onPrepared() {

            }

            @Override
            public boolean onInfo(int what, int extra) {
                return false;
            }

            @Override
            public boolean onError(int what, int extra, Exception exception) {
                return false;
            }

            @Override
            public void onSeekComplete() {

            }

            @Override
            public boolean onPlayProgress(long curPosition, long totalPosition) {
                return false;
            }

            @Override
            public void onStateChanged(int state) {

            }

            @Override
            public boolean onAudioFocusChange(int focusChange) {
                return false;
            }

            @Override
            public void onAdded() {

            }

            @Override
            public boolean onIntent(Intent intent) {
                return false;
            }

            @Override
            public void onRemoved() {

            }

            @Override
            public void onPositionUnitProgress(long millis, int type, int enable) {

            }

            @Override
            public void onABProgress(long pos, long total, int index) {

            }

            @Override
            public void onNotificationRequired(int state) {

            }
        });
    }

    /**
     * Creates the player, like the two-argument constructor.
     */
    public CustomVideoSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer();
        initClick();
    }

    private void initPlayer() {
        // Inflated with no parent, so the XML root's layout params are dropped and addView gives
        // it default ones.
        parentView = (PlayerView) LayoutInflater.from(getContext()).inflate(R.layout.custom_video_simple, null);
        addView(parentView);
        videoPlayer = new Player(getContext()).init(new ExoMediaPlayer(getContext()));
        parentView.setPlayer(videoPlayer);
        parentView.getControlGroup().setUseGestureDetector(false, null);
        portCtrlLayer = parentView.findViewById(R.id.k_ctrl_layer_port);
        // The middle part is removed from the portrait control layer first; the lookup below may
        // then find no view, and any exception it throws is printed instead of stopping
        // construction.
        portCtrlLayer.removePart(R.id.k_ctrl_layer_part_middle);
        try {
            LinearLayout part = parentView.findViewById(R.id.k_ctrl_layer_part_middle);
            part.setVisibility(GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        videoPlay = parentView.findViewById(R.id.k_play);
        videoPause = parentView.findViewById(R.id.k_pause);
        // The listener hooks wrap the state change: onPlayPre sees the player before play(), and
        // onPlayAfter runs after the buttons have swapped, when only the pause button is visible.
        videoPlay.setOnClickListener((v) -> {
            if(null != listener) {
                listener.onPlayPre(videoPlayer);
            }
            videoPlayer.play();
            videoPlay.setVisibility(GONE);
            videoPause.setVisibility(VISIBLE);
            if(null != listener) {
                listener.onPlayAfter(videoPlayer);
            }
        });
        // Mirrors the play handler: pauses, then shows play and hides pause, with the listener
        // hooks around it.
        videoPause.setOnClickListener((v) -> {
            if(null != listener) {
                listener.onPausePre(videoPlayer);
            }
            videoPlayer.pause();
            videoPlay.setVisibility(VISIBLE);
            videoPause.setVisibility(GONE);
            if(null != listener) {
                listener.onPauseAfter(videoPlayer);
            }
        });
    }

    /**
     * A repeated URL resumes the loaded media with start(); a new one is stored and parsed into a
     * Uri for play. Example: setVideoPath("a") loads and plays a, a second setVideoPath("a") only
     * calls start, and setVideoPath("b") loads b. TextUtils.equals treats two nulls as equal.
     */
    public void setVideoPath(String videoPath) {
        if(TextUtils.equals(currentUrl, videoPath)){
            videoPlayer.start();
        }else {
            currentUrl = videoPath;
            videoPlayer.play(Uri.parse(videoPath));
        }
    }

    public void seekTo(long position){
        videoPlayer.seekTo(position);
    }

    public void play(){
        videoPlayer.play();
    }

    public void pause(){
        videoPlayer.pause();
    }

    public void stop(){
        videoPlayer.stop();
    }

    public boolean isPlaying(){
        return videoPlayer.isPlaying();
    }

    /**
     * Does nothing if either the player or the view is missing. Otherwise it pauses first, lets
     * the view pause, shuts the player down, then finishes the view.
     */
    public void release(){
        if(null != videoPlayer && null != parentView){
            videoPlayer.pause();
            parentView.onPause();
            videoPlayer.shutdown();
            parentView.finish();
        }
    }

    public void setOnVideoPlayListener(OnVideoPlayListener listener){
        this.listener = listener;
    }

    /**
     * Abstract with empty bodies, so a subclass overrides only the hooks it needs.
     */
    public static abstract class OnVideoPlayListener {
        public void onComplete(){}
        public void onPlayPre(Player player){}
        public void onPausePre(Player player){}
        public void onPlayAfter(Player player){}
        public void onPauseAfter(Player player){}
    }

}
