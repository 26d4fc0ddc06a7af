/*
 * Shows a full-screen, transparent popup that plays one media URL through a KMedia Player backed
 * by ExoMediaPlayer, with a close button, 15-second skip buttons and vertical drags that change
 * screen brightness on the left and volume on the right. The constructor inflates the layout,
 * wires the player and controls, then configures the window, so every view field is set before any
 * public method runs. play() either pauses the current URL or switches to another, and stores it
 * in mediaUrl, which isMp3() reads when the player reports completion, to decide whether to notify
 * the OnCompletionListener. The host calls onActivityResume and onActivityPause to hold or drop a
 * wake lock, and releaseVideo to shut the player down.
 */
package com.pelrolio.communitycomponent.widget;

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

public class ZxVideoPopupWindow extends PopupWindow implements View.OnClickListener {
    private View mPopView;
    private Context mContext;
    private OnCompletionListener onCompletionListener;
    private ImageView ivClose;
    private FrameLayout playerParent;
    private PowerMgrHelper powerMgrHelper;
    private ControlGroupView ctrlGroup;
    private PlayerView playerView;
    private Player player;
    /**
     * URL from the last play() call; compared to decide between pausing and switching, and checked
     * for an mp3 suffix on completion.
     */
    private String mediaUrl;
    private FontTextView tvTitle;

    public ZxVideoPopupWindow(Context context) {
        super(context);
        mContext = context;
        init();
        // Runs after init() because setContentView needs the inflated mPopView.
        setPopupWindow();
    }

    private void init() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.tk_zx_popupwindow_video, null);
        ivClose = mPopView.findViewById(R.id.iv_close);
        playerParent = mPopView.findViewById(R.id.player_parent);
        // Needs mPopView already inflated, since initPlayer looks up all its views in it.
        initPlayer();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * While the same URL is playing this pauses it; while another URL is playing it switches; when
     * nothing is playing it starts url, which also resumes a paused one. E.g. play("a.mp4") twice
     * pauses a.mp4, and a third call starts it again. mediaUrl is updated in every case.
     */
    public void play(String url) {
        if (null != player) {
            if (player.isPlaying()) {
                if (TextUtils.equals(mediaUrl, url)) {
                    player.pause();
                } else {
                    player.play(Uri.parse(url));
                    // A switch to a non-mp3 URL notifies the listener at once, while mp3
                    // completion is reported later through playerListener.
                    if (!url.endsWith("mp3") && null != onCompletionListener) {
                        onCompletionListener.onCompletion();
                    }
                }
            } else {
                player.play(Uri.parse(url));
            }
        }
        mediaUrl = url;
    }

    /**
     * Does nothing when already paused or stopped.
     */
    public void pause() {
        if (null != player && player.isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return null != player && player.isPlaying();
    }

    /**
     * Case-sensitive suffix test on the stored URL: "song.mp3" gives true, "song.MP3" false, and
     * null or empty gives false.
     */
    private boolean isMp3() {
        return !TextUtils.isEmpty(mediaUrl) && mediaUrl.endsWith("mp3");
    }

    public void releaseVideo() {
        if (null != player) {
            if(player.isPlaying()){
                player.pause();
            }
            // The listener is removed before shutdown, so no later completion callback reaches
            // onCompletionListener.
            player.removeListener(playerListener);
            player.shutdown();
            playerView.finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_fast_15_ver) {
            if (null != player && player.isPlaying()) {
                // Skips ahead only while playing and only if the target is before the end: at
                // 50000 ms of a 60000 ms clip, 65000 is past the end and nothing happens.
                long seekPos = player.getCurrentPosition() + 15000;
                if (seekPos < player.getDuration()) {
                    player.seekTo(seekPos);
                }
            }
        } else if (id == R.id.iv_back_15_ver) {
            if (null != player && player.isPlaying()) {
                long seekPos = player.getCurrentPosition() - 15000;
                // Within the first 15 s the target is not above zero, so nothing happens instead
                // of seeking to the start; at 10000 ms, -5000 is ignored.
                if (seekPos > 0) {
                    player.seekTo(seekPos);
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
        // Progress callbacks come every 100 ms.
        player.init(new ExoMediaPlayer(mContext)).setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(player);

        ctrlGroup = mPopView.findViewById(R.id.k_ctrl_group);
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            // Maximum volume, read once on the first right-side drag; -1 means not read yet.
            private int vMax = -1;
            // Step count of the last volume change in the current drag; reset to 0 when the finger
            // lifts.
            private int lastValidIncrementalPartTag;
            boolean isAdjustsShowTipsView;

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                // On finger lift, hides any brightness or volume tip and resets the step count;
                // returns false so the event is not consumed.
                if (ev.getAction() == MotionEvent.ACTION_UP && isAdjustsShowTipsView) {
                    isAdjustsShowTipsView = false;
                    ctrlGroup.showTipsView(false, null, -1);
                    lastValidIncrementalPartTag = 0;
                }
                return false;
            }

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent down, MotionEvent event, MotionEvent current, float distanceX, float distanceY) {
                this.isAdjustsShowTipsView = true;
                // Vertical movement as a fraction of the control height, e.g. 200 px on an 800 px
                // control gives 0.25; its sign picks the icon, and a value of 0 shows no tip.
                float y = (current.getY() - event.getY()) / ctrlGroup.getHeight();
                float brightness = BrightnessHelper.setBrightness(ActivityUtils.getActivityByContext(mContext).getWindow(), y, true);
                if (y < 0) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100) + "%", R.drawable.tk_media_ic_brightness_down);
                } else if (y > 0) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100) + "%", R.drawable.tk_media_ic_brightness_up);
                }
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent down, MotionEvent event, MotionEvent current, float distanceX, float distanceY) {
                this.isAdjustsShowTipsView = true;
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }
                // Total drag turned into volume steps and truncated: on a 1000 px control with
                // vMax 15, a 200 px drag gives 3. Only a change in that count moves the volume,
                // one step at a time.
                int y = (int) ((down.getY() - event.getY()) / ctrlGroup.getHeight() * vMax);
                if (y != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = y;
                    // flip the step when the latest movement runs against the total offset
                    if ((current.getY() - event.getY() < 0 && y > 0) || (current.getY() - event.getY() > 0 && y < 0)) {
                        y = -y;
                    }
                    int volume = AudioMgrHelper.i().setVolume(y > 0 ? 1 : -1, 0, true);
                    // Percent uses integer division, e.g. volume 7 of 15 shows 46%; the mute icon
                    // shows at zero, otherwise the icon follows the step direction.
                    if (volume == 0) {
                        ctrlGroup.showTipsView(true, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_mute);
                    } else if (y <= 0) {
                        ctrlGroup.showTipsView(true, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_down);
                    } else {
                        ctrlGroup.showTipsView(true, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_up);
                    }
                }
                return true;
            }
        });
        // Starts on the portrait control layer.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Fills the shutter view with a default picture; the cast expects that view to be an
        // ImageView.
        Glide.with(mContext).load(R.mipmap.tk_media_vidio_default_picture).transition(DrawableTransitionOptions.withCrossFade()).apply(requestOptions).into((ImageView) playerView.getShutterView());

        // playerListener is a field initializer, so it is already set when the constructor reaches
        // this point.
        player.addListener(playerListener);
        playerView.setOrientationHelper(ActivityUtils.getActivityByContext(mContext), 0);
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        // Height is 0.563 of the screen width, e.g. 1080 px wide gives 608 px; the surface below
        // gets the same size.
        int height = (int) (screenWidth * 0.563);
        LinearLayout.LayoutParams viewGroupParams = new LinearLayout.LayoutParams(screenWidth, height);
        playerParent.setLayoutParams(viewGroupParams);
        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(screenWidth, height);
        playerView.getSurfaceView().setLayoutParams(viewParams);
    }

    public void onActivityResume() {
        // The wake lock helper is created on first use, by whichever of these two calls comes
        // first.
        powerMgrHelper().stayAwake(true);
    }

    public void onActivityPause() {
        powerMgrHelper().stayAwake(false);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(mPopView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置高
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        // 设置pop透明效果
        this.setBackgroundDrawable(dw);
    }

    /**
     * Only onCompletion adds behaviour; the other overrides pass straight to the base listener.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long position, long duration) {
            return super.onPlayProgress(position, duration);
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public int onCompletion() {
            // Completion is forwarded only for mp3 URLs, since video URLs are reported when play()
            // switches.
            if (isMp3() && null != onCompletionListener) {
                onCompletionListener.onCompletion();
            }
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception ex) {
            return super.onError(what, extra, ex);
        }
    };

    private PowerMgrHelper powerMgrHelper() {
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper(((PowerManager) mContext.getSystemService(Context.POWER_SERVICE)));
            // Keeps the screen fully on while held.
            powerMgrHelper.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.FULL_WAKE_LOCK, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    /**
     * May be null; every call site checks before notifying.
     */
    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

}
