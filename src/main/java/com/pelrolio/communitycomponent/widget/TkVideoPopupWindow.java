/*
 * Shows a video player in a full-screen popup window, with a close button, 15-second skip buttons,
 * and vertical drags that change screen brightness on the left and media volume on the right. The
 * constructor inflates the layout, builds the player and wires its controls, then makes that
 * layout the popup's content. Callers start playback with setVideoUrl, can pause it with
 * pauseVideo, and end it with releaseVideo, which shuts the player down. onActivityResume and
 * onActivityPause switch a lazily created wake-lock helper on and off.
 */
package com.pelrolio.communitycomponent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;

public class TkVideoPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View mPopView;
    private ImageView ivClose;
    private PlayerView playerView;
    private Player player;
    private FontTextView tvTitle;
    private String videoUrl;
    private ControlGroupView ctrlGroup;
    /**
     * Stays null until the first onActivityResume or onActivityPause call creates it through
     * powerMgrHelper().
     */
    private PowerMgrHelper powerMgrHelper;

    public TkVideoPopupWindow(Context context) {
        super(context);
        mContext = context;
        // init must come first, because setPopupWindow installs mPopView as the content and
        // mPopView is only inflated in init.
        init();
        setPopupWindow();
    }

    private void init() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.tk_popupwindow_video, null);
        ivClose = mPopView.findViewById(R.id.iv_close);
        // initPlayer looks up its views inside mPopView, so it must run after the inflate above.
        initPlayer();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing does not touch the player; pausing and releasing stay with pauseVideo
                // and releaseVideo.
                dismiss();
            }
        });
    }

    public void setVideoUrl(String url) {
        // The URL is kept and playback of the parsed Uri starts at once.
        videoUrl = url;
        if (player != null) {
            player.play(Uri.parse(url));
        }
    }

    public void pauseVideo() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    /**
     * Tears down in order: pause if playing, detach the listener so no further callbacks arrive,
     * shut the player down, then let the view finish.
     */
    public void releaseVideo() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.removeListener(playerListener);
            player.shutdown();
            playerView.finish();
        }
    }


    /**
     * Each callback only defers to the base PlayerListener; it is added at the end of initPlayer
     * and removed in releaseVideo.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long curtime, long duration) {
            return super.onPlayProgress(curtime, duration);
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            return super.onError(what, extra, e);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_fast_15_ver) {//快进
            // Both skip buttons act only while the video is playing and move by 15,000 ms.
            if (player == null || !player.isPlaying()) {
                return;
            }
            long fastPadding = player.getCurrentPosition() + 15 * 1000;
            // Seeks only when the target is before the end: at 50 s of a 60 s clip the target
            // 65,000 ms is not below 60,000, so the press is ignored rather than clamped.
            if (fastPadding < player.getDuration()) {
                player.seekTo(fastPadding);
            }
        } else if (id == R.id.iv_back_15_ver) {//快退
            if (player == null || !player.isPlaying()) {
                return;
            }
            long backPadding = player.getCurrentPosition() - 15 * 1000;
            // The target must be strictly positive: at exactly 15 s it is 0 and nothing happens,
            // and at 10 s the target -5,000 ms is ignored.
            if (backPadding > 0) {
                player.seekTo(backPadding);
            }
        }
    }

    private void initPlayer() {
        playerView = (PlayerView) mPopView.findViewById(R.id.k_player_view);
        //标题
        tvTitle = (FontTextView) mPopView.findViewById(R.id.tk_part_title);
        ImageView ivLeft = (ImageView) mPopView.findViewById(R.id.iv_back_15_ver);
        ImageView ivRight = (ImageView) mPopView.findViewById(R.id.iv_fast_15_ver);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        //动态调整播放器视图效果的例子
        playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext), (int) (ScreenUtil.getScreenWidth(mContext) * 0.563)));
        player = new Player(mContext);
        // Play progress is reported every 100 ms.
        player.init(new ExoMediaPlayer(mContext)).setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(player);

        ctrlGroup = (ControlGroupView) mPopView.findViewById(R.id.k_ctrl_group);
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            // Set by either drag, so that the finger-up handler knows a tip is showing and must
            // hide it.
            boolean isAdjustsShowTipsView;
            // -1 means the maximum volume has not been read yet; it is fetched once, on the first
            // right-side drag.
            private int vMax = -1;
            // Last whole volume step reached in this drag, so the volume changes only when the
            // step changes; reset to 0 on finger up.
            private int lastValidIncrementalPartTag;

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent curEvent, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // Fraction of the control group's height between e2 and the current event; its
                // sign picks the up or down icon, and zero changes brightness but shows no tip.
                float percent = (curEvent.getY() - e2.getY()) / ctrlGroup.getHeight();
                // Brightness is applied to the window of the activity found from the popup's
                // context.
                float brightness = BrightnessHelper.setBrightness(ActivityUtils.getActivityByContext(mContext).getWindow(), percent, true);
                if (percent < 0)
                    ctrlGroup.showTipsView(true, (Math.round(brightness * 100)) + "%", R.drawable.tk_media_ic_brightness_down);
                else if (percent > 0)
                    ctrlGroup.showTipsView(true, (Math.round(brightness * 100)) + "%", R.drawable.tk_media_ic_brightness_up);
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent curEvent, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;

                if (vMax == -1)
                    vMax = AudioMgrHelper.i().getMaxVolume();

                // Scales the drag from e1 to e2 into volume steps and truncates: with height 1000,
                // maximum 15 and a 200-pixel drag up, 0.2 × 15 gives step 3.
                int incrementalPart = (int) (((e1.getY() - e2.getY()) / ctrlGroup.getHeight()) * vMax);
                if (incrementalPart == lastValidIncrementalPartTag)
                    return true;
                lastValidIncrementalPartTag = incrementalPart;

                // 方向反转
                if ((((curEvent.getY() - e2.getY()) < 0) && incrementalPart > 0) || (((curEvent.getY() - e2.getY()) > 0) && incrementalPart < 0))
                    incrementalPart = -incrementalPart;

                // Only the sign of the step is used, so each new step moves the volume by exactly
                // one unit.
                int currVol = AudioMgrHelper.i().setVolume(incrementalPart > 0 ? 1 : -1, 0, true);

                // The percentage uses integer division: volume 7 of 15 gives 700 / 15 = 46, shown
                // as "46%".
                if (currVol == 0)
                    ctrlGroup.showTipsView(true, (Math.round((currVol * 100) / vMax)) + "%", R.drawable.k_ic_volume_mute);
                else if (incrementalPart <= 0)
                    ctrlGroup.showTipsView(true, (Math.round((currVol * 100) / vMax)) + "%", R.drawable.k_ic_volume_down);
                else
                    ctrlGroup.showTipsView(true, (Math.round((currVol * 100) / vMax)) + "%", R.drawable.k_ic_volume_up);

                return true;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // On finger up after an adjustment the tip is hidden and the step tracker reset so
                // the next drag starts from zero; false is returned in every case.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isAdjustsShowTipsView) {
                        isAdjustsShowTipsView = false;
                        ctrlGroup.showTipsView(false, null, -1);
                        lastValidIncrementalPartTag = 0;
                    }
                }
                return false;
            }
        });
        // Starts on the control layer whose id is k_ctrl_layer_port.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The shutter view shows a bundled default picture, with a placeholder while loading, an
        // error image on failure, center crop and a cross-fade.
        Glide.with(mContext)
                .load(R.mipmap.tk_media_vidio_default_picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into((ImageView) playerView.getShutterView());

        player.addListener(playerListener);

        playerView.setOrientationHelper(ActivityUtils.getActivityByContext(mContext), 0);
    }


    public void onActivityResume() {
        // Turns the helper's stay-awake state on; the first call here or in onActivityPause also
        // creates the wake lock.
        powerMgrHelper().stayAwake(true);
    }

    public void onActivityPause() {
        // Turns the stay-awake state off again.
        powerMgrHelper().stayAwake(false);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        setContentView(mPopView);// 设置View
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的高
        setFocusable(true);// 设置弹出窗口可获取焦点
        // Alpha 0, so the background is fully transparent and only the layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private PowerMgrHelper powerMgrHelper() {
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) mContext.getSystemService(Context.POWER_SERVICE));
            // FULL_WAKE_LOCK keeps the screen at full brightness, and ON_AFTER_RELEASE resets the
            // user-activity timer on release so the screen stays on a little longer.
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

}
