/*
 * Hosts a full-screen media player popup built on KMedia's Player with an ExoMediaPlayer engine.
 * It is set up once in the constructor. `play` toggles or switches the source, the two skip
 * buttons seek 15 seconds, and vertical swipes adjust screen brightness on the left side and
 * volume on the right. `mediaUrl` is shared between `play` and the completion callback: completion
 * is reported to `OnCompletionListener` only for urls ending in "mp3", and also at once when a
 * playing item is replaced by a non-mp3 url. The host activity must call
 * `onActivityResume`/`onActivityPause` to hold or drop a screen wake lock, and `releaseVideo` when
 * done to stop playback and free the player.
 */
package com.pelrolio.minecomponent.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;

public class ZxVideoPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mPopView;
    private ImageView ivClose;

    private PowerMgrHelper powerMgrHelper;
    private Player player;
    private PlayerView playerView;
    private FrameLayout playerParent;
    private ControlGroupView ctrlGroup;
    private FontTextView tvTitle;

    private String mediaUrl;
    private OnCompletionListener onCompletionListener;

    /**
     * Every callback except onCompletion only delegates to the base class. onCompletion reads the
     * last url passed to play to decide whether to notify.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long currentPos, long totalDuration) {
            return super.onPlayProgress(currentPos, totalDuration);
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public int onCompletion() {
            if (isMp3() && onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }

            return super.onCompletion();
        }

        @Override
        public boolean onError(int framework_err, int impl_err, Exception e) {
            return super.onError(framework_err, impl_err, e);
        }
    };

    public ZxVideoPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        init();
        setPopupWindow();
    }

    private void init() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.mine_zx_popupwindow_video, null);
        ivClose = mPopView.findViewById(R.id.iv_close);
        playerParent = mPopView.findViewById(R.id.player_parent);

        initPlayer();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 播放指定地址，正在播放同一地址时暂停
     */
    public void play(String url) {
        // Examples: play("a.mp4") while idle starts it; calling it again while it plays pauses; a
        // third call, now not playing, hands the same uri to player.play again. A different url
        // while playing replaces the source.
        if (player != null) {
            if (player.isPlaying()) {
                if (TextUtils.equals(mediaUrl, url)) {
                    player.pause();
                } else {
                    player.play(Uri.parse(url));
                    if (!url.endsWith("mp3")) {
                        // Switching to a non-mp3 URL while something plays notifies the listener,
                        // if one is set, immediately.
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion();
                        }
                    }
                }
            } else {
                player.play(Uri.parse(url));
            }
        }

        // Updated even when player is null, so isMp3 always reflects the latest requested url.
        mediaUrl = url;
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }


    private boolean isMp3() {
        // The suffix check is case-sensitive, and a null or empty url counts as not mp3.
        return !TextUtils.isEmpty(mediaUrl) && mediaUrl.endsWith("mp3");
    }

    public void releaseVideo() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            // The listener is removed before shutdown, so no completion callbacks arrive while the
            // player is being torn down.
            player.removeListener(playerListener);
            player.shutdown();
            playerView.finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Seeks only while playing, and only if the target stays inside the media. Example: at 50
        // s of a 60 s clip, forward skip goes to 65 s, which is past the 60 s duration, so nothing
        // happens.
        if (id == R.id.iv_fast_15_ver) {
            if (player != null && player.isPlaying()) {
                long fastTimer = player.getCurrentPosition() + 15 * 1000;
                if (fastTimer < player.getDuration()) {
                    player.seekTo(fastTimer);
                }
            }
        } else if (id == R.id.iv_back_15_ver) {
            if (player != null && player.isPlaying()) {
                // A target of 0 or less is skipped, not clamped. At 10 s, backTimer = -5000, so
                // the position stays at 10 s.
                long backTimer = player.getCurrentPosition() - 15 * 1000;
                if (backTimer > 0) {
                    player.seekTo(backTimer);
                }
            }
        }
    }


    private void initPlayer() {
        playerView = mPopView.findViewById(R.id.k_player_view);
        tvTitle = mPopView.findViewById(R.id.tk_part_title);

        ImageView ivBack15 = mPopView.findViewById(R.id.iv_back_15_ver);
        ImageView ivFast15 = mPopView.findViewById(R.id.iv_fast_15_ver);

        ivBack15.setOnClickListener(this);
        ivFast15.setOnClickListener(this);

        player = new Player(mContext);
        // Progress callbacks are requested every 100 ms.
        player.init(new ExoMediaPlayer(mContext)).setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(player);
        ctrlGroup = mPopView.findViewById(R.id.k_ctrl_group);
        // Gesture callbacks below only adjust the system brightness and volume. onTouchEvent
        // returns false so other touch handling still sees the events.
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            boolean isAdjustsShowTipsView;
            private int vMax = -1;
            @Override
            public boolean onTouchEvent(MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // When the finger lifts, a tip shown by either swipe is hidden and the
                        // volume step count is cleared, so the next swipe starts from zero.
                        if (isAdjustsShowTipsView) {
                            ctrlGroup.showTipsView(false, null, -1);
                            isAdjustsShowTipsView = false;
                        }
                        lastValidIncrementalPartTag = 0;
                        break;
                }
                return false;
            }

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent firstEvent, MotionEvent lastEvent, MotionEvent currentEvent, float distX, float distY) {
                isAdjustsShowTipsView = true;
                // The change is the fraction of the control height moved since the previous event.
                // A zero change still marks the tip as shown but draws no new tip.
                float halfScreen = currentEvent.getY() - lastEvent.getY();
                float totalHeight = ctrlGroup.getHeight();
                float newBrightness = halfScreen / totalHeight;
                float newBrightnessValue = BrightnessHelper.setBrightness(
                        ActivityUtils.getActivityByContext(mContext).getWindow(),
                        newBrightness, true);

                if (newBrightness < 0) {
                    ctrlGroup.showTipsView(true, Math.round(100 * newBrightnessValue) + "%", R.drawable.mine_media_ic_brightness_down);
                } else if (newBrightness > 0) {
                    ctrlGroup.showTipsView(true, Math.round(100 * newBrightnessValue) + "%", R.drawable.mine_media_ic_brightness_up);
                }

                return true;
            }

            private int lastValidIncrementalPartTag;

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent firstEvent, MotionEvent lastEvent, MotionEvent currentEvent, float distX, float distY) {
                isAdjustsShowTipsView = true;
                // The maximum volume is read lazily on the first right-side swipe, then cached.
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }
                // Distance is measured from the first event of the swipe, so the step count grows
                // as the finger travels. Example: height 1000, vMax 15, 200 px up gives 0.2 × 15 =
                // 3.
                float halfScreen = firstEvent.getY() - lastEvent.getY();
                float totalHeight = ctrlGroup.getHeight();
                float appointValue = halfScreen / totalHeight;
                int incrementalPartTag = (int) (appointValue * vMax);

                // Volume changes only when the step count changes. The stored count is reset when
                // the finger lifts.
                if (incrementalPartTag != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = incrementalPartTag;

                    // When the latest movement and the step count have opposite signs, the count
                    // is negated. It is then reduced to a single step, so any count that is not
                    // positive, including zero, becomes -1.
                    if (((currentEvent.getY() - lastEvent.getY()) < 0 && incrementalPartTag > 0) ||
                            ((currentEvent.getY() - lastEvent.getY()) > 0 && incrementalPartTag < 0)) {
                        incrementalPartTag = -incrementalPartTag;
                    }

                    incrementalPartTag = incrementalPartTag > 0 ? 1 : -1;

                    int newVolume = AudioMgrHelper.i().setVolume(incrementalPartTag, 0, true);

                    // The tip shows the resulting volume as a percentage of vMax. Example: volume
                    // 6 of 15 gives 100 × 6 / 15 = 40%.
                    if (newVolume == 0) {
                        ctrlGroup.showTipsView(true, Math.round(100 * newVolume/vMax) + "%", R.drawable.k_ic_volume_mute);
                    } else if (incrementalPartTag < 0) {
                        ctrlGroup.showTipsView(true, Math.round(100 * newVolume/vMax) + "%", R.drawable.k_ic_volume_down);
                    } else {
                        ctrlGroup.showTipsView(true, Math.round(100 * newVolume/vMax) + "%", R.drawable.k_ic_volume_up);
                    }
                }

                return true;
            }

        });
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A failure loading the shutter placeholder image is printed and does not stop player
        // setup.
        try {
            Glide.with(mContext)
                    .load(R.mipmap.tk_media_vidio_default_picture)//加载图片
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(((ImageView) playerView.getShutterView()));
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        player.addListener(playerListener);
        playerView.setOrientationHelper(ActivityUtils.getActivityByContext(mContext), 0);

        // The player area is screen-wide with a height of 0.563 × width, roughly 16:9. Example:
        // 1080 px wide gives 608 px high.
        int widthPixels = ScreenUtil.getScreenWidth(mContext);
        int heightPixels = (int) (widthPixels * 0.563);
        playerParent.setLayoutParams(new LinearLayout.LayoutParams(widthPixels, heightPixels));
        playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(widthPixels, heightPixels));
    }

    public void onActivityResume() {
        // Holds the wake lock while the activity is in front; onActivityPause releases it.
        powerMgrHelper().stayAwake(true);
    }

    public void onActivityPause() {
        powerMgrHelper().stayAwake(false);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the window and is focusable, so the popup, not the activity, receives key input
        // while shown.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
    }


    private PowerMgrHelper powerMgrHelper() {
        // Created lazily on the first resume or pause call, with a full wake lock that also turns
        // the screen on when it is released.
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) mContext.getSystemService(Context.POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                    PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public interface OnCompletionListener {
        void onCompletion();
    }
}
