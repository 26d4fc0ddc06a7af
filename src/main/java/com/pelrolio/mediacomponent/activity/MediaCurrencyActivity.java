/*
 * Plays a video from routed launch parameters and, when an audio address is also supplied, lets
 * the user switch between the video and an audio-only view at the same position. playType selects
 * the extra behaviour: type 1 stores progress in a local history, while type 2 stores replay
 * progress, loads and posts timestamped notes, periodically reports learning time and can move
 * playback into a floating overlay window. A single Player instance is shared by every path; its
 * listener saves progress on each tick, and every mode switch reloads its source and then seeks
 * after a delay. Entering the overlay detaches the player view (or an inflated audio panel) into
 * the WindowManager and finishes the activity while playback continues, and the overlay's controls
 * either tear everything down through exit or relaunch this activity through revert with the same
 * parameters.
 */
package com.pelrolio.mediacomponent.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.db.MediaRePlayViewModel;
import com.pelrolio.app.entity.MediaPlayerStatusEntity;
import com.pelrolio.app.entity.live.ReplayEntity;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LastLearnUtil;
import com.pelrolio.app.utils.LearnTimeFeeUtils;
import com.pelrolio.app.utils.LearnTimeUnPostUtils;
import com.pelrolio.app.utils.MediaTimeProgress;
import com.pelrolio.app.widgets.ContainsEmojiEditText;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.TimerTaskUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.ctrllayer.MyLandCtrlLayer;
import com.pelrolio.mediacomponent.entity.MediaNoteListEntity;
import com.pelrolio.mediacomponent.utils.MediaPlayerUtil;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.utils.TimeProgress;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用播放器路由
 */
@RouteNode(path = "/MediaCurrencyPlayer", desc = "通用视频播放器")
public class MediaCurrencyActivity extends BaseShareActivity implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, MyLandCtrlLayer.NoteListener {
    /**
     * The routed fields are filled from Intent extras by the generated injector; for the primitive
     * fields the initial values below are the defaults used when an extra is missing.
     */
    @Autowired
    String path;//播放地址
    @Autowired
    String name;//视频名称
    @Autowired
    String videoId;//视频id
    /**
     * Only the values 1 and 2 enable specific behaviour; any other value hides the floating-window
     * buttons and skips history saving and learning-time reporting.
     */
    @Autowired
    int playType;//视频播放类型  1 免费视频  2 收费视频
    @Autowired
    boolean isOnLine = true;//是否是在线阅读  true为在线地址(默认)，false为本地缓存地址
    /**
     * Milliseconds. Values under 2000 are replaced by the stored history position in initConfig,
     * and takePlayerToSeek only jumps when the value is above 2000.
     */
    @Autowired
    int recordPosition = 0;//播放记录
    @Autowired
    String roomId;//收费直播所需要的参数
    @Autowired
    String audioPath;//语音播放地址
    @Autowired
    String lastLearnJson;//继续学习需要的json文件
    @Autowired
    String lawId;//视频法律id
    @Autowired
    boolean showAsk;//是否显示提问按钮

    private PlayerView playerView;
    private Player player;
    private ControlGroupView ctrlGroup;
    private FrameLayout playerParent;
    private MyLandCtrlLayer horPlayerView;
    private ImageView ivSetting;
    private ImageView ivSettingHor;
    private LinearLayout llInput;
    private TextView tvSpeed75;
    private TextView tvSpeed100;
    private TextView tvSpeed125;
    private TextView tvSpeed150;
    private TextView tvSpeed175;
    private TextView tvSpeed200;
    private TextView titleHorizontal;
    private TextView titleLine;
    private TextView tvNote;
    private TextView tvAsk;
    private TextView tvInputCancel;
    private TextView tvInputSubmit;
    private ContainsEmojiEditText etInput;
    private TextView tvCutVoiceHor;
    private TextView tvCutVoice;

    /**
     * Switched by cutVideoOrVoice; it decides whether progress ticks update the audio views, which
     * view the floating window hosts and how the overlay is sized.
     */
    private boolean isVideo = true;//是否是视频文件
    /**
     * Kept separately from the player so the chosen rate can be reapplied after each source
     * switch, since a freshly loaded source starts at its own rate.
     */
    private float defaultSpeed = 1.0f;

    // 收费视频记录
    private MediaRePlayViewModel feeViewModel;
    // 免费视频记录
    private MediaHistoryViewModel freeViewModel;
    /**
     * postLearnTime reports the whole seconds elapsed since this moment and then resets it, so
     * each interval is counted only once.
     */
    private long startTime;//上次提交学习记录的时间
    /**
     * Read from preferences in initConfig; it selects orientation-helper mode 1 (on) or 2 (off)
     * wherever the helper is restored.
     */
    private boolean isAutoRotate;
    private boolean isDefaultWindowStyle;
    /**
     * Persisted under "auto_pip" by the switch; when it is false, leaving a playing fee video
     * exits instead of opening the overlay.
     */
    private boolean isAutoPip;
    private Switch switchAutoPip;
    /**
     * 音频专用变量
     */
    private FrameLayout voiceRoot;
    /**
     * These audio views are bound only when audioPath is non-empty; otherwise they stay null.
     */
    private ImageView voicePlay;
    private ImageView voicePause;
    private TextView voicePosition;
    private TextView voiceDuration;
    private SeekBar voicePregress;
    private ProgressBar voiceBuffer;
    private FontTextView tvTitleVoice;
    private ImageView voiceCover;
    /**
     * Position captured just before a source switch and sought to 1500 ms after the new source
     * starts.
     */
    private long positionOnCut;//切换时候的进度
    /**
     * Created only in initVoice when audioPath is present; startRotation returns early while it is
     * null.
     */
    private ObjectAnimator animator;

    /**
     * 视频悬浮窗
     */
    private ImageView ivClosePip;
    private ImageView ivFullScreenPip;
    private FrameLayout flPlayPause;
    private ImageView ivPlayPip;
    private ImageView ivPausePip;
    // 音频悬浮窗
    private ImageView ivPlayPipVoice;
    private ImageView ivPausePipVoice;
    private TextView tvTitlePipVoice;
    private TextView tvProgressPipVoice;
    private TextView tvDurationPipVoice;
    private ImageView ivPip;
    private ImageView ivPipHor;
    /**
     * Shared by initFloatView, the overlay close buttons and FloatViewMoveListener, which all add,
     * update or remove the same floating view.
     */
    private WindowManager mWindowManager;
    /**
     * Mutated in place by FloatViewMoveListener on every drag step and passed back to
     * updateViewLayout.
     */
    private WindowManager.LayoutParams mFloatParams;
    /**
     * Request code for an explicit overlay request from the floating-window button;
     * onActivityResult acts only on this code.
     */
    public static final int FLOATING_REQUEST = 1008;
    /**
     * Request code for the one-time overlay permission prompt shown at start-up.
     */
    public static final int FLOATING_REQUEST_START = 1009;
    //是否是悬浮模式
    private boolean isPIP;
    private View voicePipView;

    /**
     * Registered on the player at the end of initMediaPlayer and removed in exit; it drives
     * history saving, audio UI updates and learning-time reporting on completion.
     */
    private PlayerListener playerListener = new PlayerListener() {

        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            try {
                if (player != null && player.isPlaying()) {
                    // Free videos go to the history view model and fee videos to the replay view
                    // model; for other playType values nothing is saved.
                    if (playType == 1) {
                        saveMediaHistory(currentPosition);
                    } else if (playType == 2) {
                        saveFeeMediaHistory(currentPosition);
                    }
                    //音频时候纪录播放进度
                    if (!isVideo) {
                        voicePosition.setText(TimeProgress.stringForTime(currentPosition));
                        voiceDuration.setText(TimeProgress.stringForTime(duration));
                        // The position is scaled into the seek bar's own range;
                        // onStopTrackingTouch performs the inverse mapping.
                        final int position = TimeProgress.progressValue(currentPosition, duration, voicePregress.getMax());
                        voicePregress.setProgress(position);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return super.onPlayProgress(currentPosition, duration);
        }


        @Override
        public void onStateChanged(int state) {
            if (!isVideo) {
                // The buffering spinner is shown only for state 2 and hidden for every other state
                // reported by the player.
                voiceBuffer.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public int onCompletion() {
            // Finishing a fee video reports the remaining learning time before playback stops
            // advancing.
            postLearnTime();
            if (!isVideo) {
                // Stops the cover rotation and shows the play icon again in audio mode.
                startRotation(false);
            }

            return super.onCompletion();
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            // Every playback error produces the same toast and then defers to the default
            // handling.
            showToast("加载失败");
            return super.onError(what, extra, e);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The secure flag is added before super.onCreate so the window already carries it when
        // content is set; the platform then keeps this screen out of screenshots and non-secure
        // displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean setNavigationBarBlack() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_currency_video;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The order of the calls matters: initView binds views that initConfig changes, initConfig
        // creates the view models that playerListener writes to, and play needs the player created
        // by initMediaPlayer.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_212121));
        initView();
        initConfig();
        setLayoutParmas(false);
        initVoice();
        initMediaPlayer();
        play();
        // Both permission-related calls run after playback has started, so any prompt they show
        // appears over a playing video.
        getPipPermission();
        requestBackendPer();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_212121));
        textViewTitle.setTextColor(getResources().getColor(R.color.white));
        leftBtn.setColorFilter(getResources().getColor(com.pelrolio.app.R.color.white));
        leftBtn.setOnClickListener(this);
        playerView = findViewById(R.id.k_player_view);
        playerParent = findViewById(R.id.player_parent);
        horPlayerView = findViewById(R.id.k_ctrl_layer_land);
        // The landscape control layer is configured with the 360 flag before any other layer
        // setup.
        horPlayerView.setIs360(true);
        titleHorizontal = findViewById(R.id.part_top_tv);
        titleLine = findViewById(R.id.part_top_tv_line);
        ivSetting = findViewById(R.id.player_more);
        tvSpeed75 = findViewById(R.id.speed_75_hor);
        tvSpeed100 = findViewById(R.id.speed_100_hor);
        tvSpeed125 = findViewById(R.id.speed_125_hor);
        tvSpeed150 = findViewById(R.id.speed_150_hor);
        tvSpeed175 = findViewById(R.id.speed_175_hor);
        tvSpeed200 = findViewById(R.id.speed_200_hor);
        ivSetting.setOnClickListener(this);
        tvSpeed75.setOnClickListener(this);
        tvSpeed100.setOnClickListener(this);
        tvSpeed125.setOnClickListener(this);
        tvSpeed150.setOnClickListener(this);
        tvSpeed175.setOnClickListener(this);
        tvSpeed200.setOnClickListener(this);
        //初始化竖屏时候布局
        ImageView ivBack15Ver = findViewById(R.id.iv_back_15_ver);
        ImageView ivFaste15Ver = findViewById(R.id.iv_fast_15_ver);
        //初始化横屏时候的布局
        ImageView ivBack15Hor = findViewById(R.id.iv_back_15_hor);
        ImageView ivFaste15Hor = findViewById(R.id.iv_fast_15_hor);
        ivBack15Ver.setOnClickListener(this);
        ivFaste15Ver.setOnClickListener(this);
        ivBack15Hor.setOnClickListener(this);
        ivFaste15Hor.setOnClickListener(this);
        ivPip = findViewById(R.id.iv_small_window);
        ivPipHor = findViewById(R.id.iv_small_window_hor);

        // Falls back to the title "详情" when the name is empty, while the landscape titles fall
        // back to an empty string.
        setTitle(StrUtil.isEmptyResultString(name, "详情"));
        horPlayerView.setVideoName(StrUtil.isEmptyResultString(name, ""));
        titleHorizontal.setText(StrUtil.isEmptyResultString(name, ""));
        titleLine.setText(StrUtil.isEmptyResultString(name, ""));
    }

    //配置信息
    private void initConfig() {
        // Each preference defaults to true when it has never been stored.
        isDefaultWindowStyle = (boolean) SharePreferencesUtil.getPreferences
                ("is_default_window_style", true, mContext);
        isAutoRotate = (boolean) SharePreferencesUtil.getPreferences("auto_rotate", true, mContext);
        isAutoPip = (boolean) SharePreferencesUtil.getPreferences("auto_pip", true, mContext);
        //隐藏一些不需要的按钮
        findViewById(R.id.media_share_hor).setVisibility(View.GONE);
        findViewById(R.id.iv_next).setVisibility(View.GONE);
        findViewById(R.id.media_select_class_num_tv).setVisibility(View.GONE);
        findViewById(R.id.iv_media_share_ver).setVisibility(View.GONE);
        ivSettingHor = findViewById(R.id.iv_setting);
        // A caller-supplied position of 2000 ms or more wins; a smaller one is replaced by
        // whatever the history lookup reports, which takePlayerToSeek reads 1500 ms after play
        // starts.
        if (playType == 1) {
            freeViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);
            if (recordPosition < 2000) {
                MediaPlayerUtil.getFreeHistoryPosition(freeViewModel, videoId, isOnLine, new MediaPlayerUtil.HistoryPositionListener() {
                    @Override
                    public void getHistoryPosition(long position) {
                        recordPosition = (int) position;
                    }
                });
            }
            // Free videos get no landscape settings button and no floating-window entry points.
            ivSettingHor.setVisibility(View.GONE);
            ivPip.setVisibility(View.GONE);
            ivPipHor.setVisibility(View.GONE);
        } else if (playType == 2) {
            ivPip.setVisibility(View.VISIBLE);
            ivPipHor.setVisibility(View.VISIBLE);
            ivPip.setOnClickListener(this);
            ivPipHor.setOnClickListener(this);
            tvNote = findViewById(R.id.tv_note_hor);
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setOnClickListener(this);
            tvAsk = findViewById(R.id.tv_ask_hor);
            if (showAsk) {
                tvAsk.setVisibility(View.VISIBLE);
                tvAsk.setOnClickListener(this);
            }
            horPlayerView.setOnNoteDeleteListener(this);
            //初始化笔记view
            llInput = findViewById(R.id.ll_input);
            etInput = findViewById(R.id.et_input);
            tvInputCancel = findViewById(R.id.tv_input_cancel);
            tvInputSubmit = findViewById(R.id.tv_input_submit);
            tvInputCancel.setOnClickListener(this);
            tvInputSubmit.setOnClickListener(this);
            // Starts the first learning-time interval; postLearnTime measures only from here, and
            // only for fee videos.
            startTime = System.currentTimeMillis();
            feeViewModel = ViewModelProviders.of(this).get(MediaRePlayViewModel.class);
            if (recordPosition < 2000) {
                MediaPlayerUtil.getFeeHistoryPosition(feeViewModel, videoId, new MediaPlayerUtil.HistoryPositionListener() {
                    @Override
                    public void getHistoryPosition(long position) {
                        recordPosition = (int) position;
                    }
                });
            }
            initNoteData();
            // Starts the shared timer whose callback reports learning time. exit cancels it, and
            // onDestroy cancels it only when the activity is not being replaced by the overlay.
            TimerTaskUtil.start(300, new TimerTaskUtil.TaskListener() {
                @Override
                public void onTaskFinish() {
                    postLearnTime();
                }
            });
            //视频悬浮窗设置
            initVideoPipControl();
            initVoicePip();
            switchAutoPip = findViewById(R.id.sc_auto_pip);
            switchAutoPip.setChecked(isAutoPip);
            // The choice is persisted immediately, so it also applies to later launches.
            switchAutoPip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isAutoPip = isChecked;
                    SharePreferencesUtil.putPreferences("auto_pip", isAutoPip, mContext);
                }
            });
        } else {
            ivPip.setVisibility(View.GONE);
            ivPipHor.setVisibility(View.GONE);
        }

        // Mode 1 is used with auto-rotation and mode 2 without it; showSettingDialog and
        // cutVideoOrVoice switch to mode 0 and restore the same choice afterwards.
        if (isAutoRotate) {
            playerView.setOrientationHelper(this, 1);
        } else {
            playerView.setOrientationHelper(this, 2);
        }

    }

    /**
     * 设置不同的布局宽度和高度
     *
     * @param isHor
     */
    private void setLayoutParmas(boolean isHor) {
        // Recomputed on every orientation change because the display size swaps between portrait
        // and landscape.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the real size includes system bar areas; older versions report
            // only the usable size.
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        int width = point.x;
        int height = point.y;
        // In landscape with the default window style, the parent fills the screen and the surface
        // is sized by aspect ratio.
        if (isHor) {
            if (isDefaultWindowStyle) {
                playerParent.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                // This is integer division: 2340/1080 gives 2, which takes the wide-screen branch,
                // while 1920/1080 gives 1, which keeps the full-size branch.
                if (width / height >= 1.97f) {
                    if (TextUtils.equals(DeviceUtils.getManufacturer(), "Xiaomi")) {
                        // The navigation bar height is removed from the height only on the one
                        // manufacturer matched above, and only when that height is positive.
                        if (getVirtualBarHeigh(mContext) > 0) {
                            height = height - getVirtualBarHeigh(mContext);
                            String str = "setLayoutParmas: " + getVirtualBarHeigh(mContext);
                        }
                    }

                    // The width 1.778 × height gives a 16:9 box. For example, a height of 1080
                    // yields 1920, and with width 2340 and statusBarHeight 60 the left margin is
                    // (2340 − 1920.24 − 60)/2 = 179.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (height * 1.778), height);
                    int margin = (int) (width - height * 1.778 - statusBarHeight) / 2;
                    // A negative margin, which occurs when the 16:9 box is wider than the screen,
                    // is clamped to 0.
                    layoutParams.leftMargin = margin < 0 ? 0 : margin;
                    playerView.getSurfaceView().setLayoutParams(layoutParams);
                    horPlayerView.setLayoutParams(layoutParams);
                } else {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                    playerView.getSurfaceView().setLayoutParams(layoutParams);
                    horPlayerView.setLayoutParams(layoutParams);
                }

            } else {
                // The non-default style fills the parent with MATCH_PARENT (-1) in both
                // directions.
                LinearLayout.LayoutParams viewpagerParams = new LinearLayout.LayoutParams(-1, -1);
                playerParent.setLayoutParams(viewpagerParams);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                playerView.getSurfaceView().setLayoutParams(layoutParams);
                horPlayerView.setLayoutParams(layoutParams);
            }
        } else {
            // Portrait uses a 16:9 box across the full width: a width of 1080 gives a height of
            // (int)(1080 × 0.563) = 608.
            LinearLayout.LayoutParams viewpagerParams = new LinearLayout.LayoutParams
                    (width, (int) (width * 0.563));
            playerParent.setLayoutParams(viewpagerParams);
            // Integer division again: 2340/1080 gives 2, so tall screens get a fixed 16:9 surface,
            // while others get MATCH_PARENT width and WRAP_CONTENT height (-1, -2).
            if (height / width >= 1.97f) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                        (width, (int) (width * 0.563));
                playerView.getSurfaceView().setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                        (-1, -2);
                playerView.getSurfaceView().setLayoutParams(layoutParams);
            }
        }
    }

    // 初始化播放层
    private void initMediaPlayer() {
        // The player and its engine use the application context, so playback can continue after
        // the activity finishes and its view is moved into the overlay.
        player = new Player(getApplicationContext());
        player.init(new ExoMediaPlayer(getApplicationContext()))
                //进度回调间隔 100（毫秒）
                .setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(player);
        ctrlGroup = findViewById(R.id.k_ctrl_group);
        // 手势调节亮度和音量
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {

            // Remembers the last whole volume step reached during the current drag, so each new
            // step changes the volume only once.
            private int lastValidIncrementalPartTag;
            // -1 means the maximum volume has not been read yet; it is fetched once on the first
            // volume gesture.
            private int vMax = -1;
            boolean isAdjustsShowTipsView;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                //手指抬起
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isAdjustsShowTipsView) {
                        ctrlGroup.showTipsView(false, null, -1);
                        this.lastValidIncrementalPartTag = 0;
                        isAdjustsShowTipsView = false;
                    }
                }
                return false;
            }

            //亮度调节
            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent e3, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // The vertical distance between e3 and e2 as a fraction of the control height; its
                // sign chooses the brightness icon, and a zero value updates no tip.
                float incremental = (e3.getY() - e2.getY()) / ctrlGroup.getHeight();
                float alpha = BrightnessHelper.setBrightness(getWindow(), incremental, true);
                if (incremental < 0.0F) {
                    // The returned brightness is shown as a percentage, e.g. 0.456 displays "46%".
                    ctrlGroup.showTipsView(true, Math.round(alpha * 100) + "%", R.drawable.media_ic_brightness_down);
                } else if (incremental > 0.0F) {
                    ctrlGroup.showTipsView(true, Math.round(alpha * 100) + "%", R.drawable.media_ic_brightness_up);
                }

                return true;
            }

            //音量调节
            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent e3, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                if (this.vMax == -1) {
                    this.vMax = AudioMgrHelper.i().getMaxVolume();
                }

                // The drag length from e1 to e2 is converted into whole volume steps. For example,
                // with vMax 15 and height 600, a 90 px drag gives (90/600)×15 = 2.
                int incrementalPart = (int) ((e1.getY() - e2.getY()) / ctrlGroup.getHeight() * this.vMax);
                if (incrementalPart != this.lastValidIncrementalPartTag) {
                    this.lastValidIncrementalPartTag = incrementalPart;
                    // The sign is flipped when the latest movement (e3 relative to e2) runs
                    // against the total drag, so reversing the finger mid-gesture reverses the
                    // volume direction.
                    if ((e3.getY() - e2.getY() < 0.0F && incrementalPart > 0) || (e3.getY() - e2.getY() > 0.0F && incrementalPart < 0)) {
                        incrementalPart = -incrementalPart;
                    }
                    // Each step change moves the volume by exactly one unit up or down, whatever
                    // the size of incrementalPart.
                    int volume = AudioMgrHelper.i().setVolume(incrementalPart > 0 ? 1 : -1, 0, true);
                    // Integer arithmetic: a volume of 7 with vMax 15 gives 700/15 = 46, shown as
                    // "46%".
                    int progress = Math.round(volume * 100 / this.vMax);

                    if (volume == 0) {
                        ctrlGroup.showTipsView(true, progress + "%", R.drawable.k_ic_volume_mute);
                    } else if (incrementalPart <= 0) {
                        ctrlGroup.showTipsView(true, progress + "%", R.drawable.k_ic_volume_down);
                    } else {
                        ctrlGroup.showTipsView(true, progress + "%", R.drawable.k_ic_volume_up);
                    }
                }

                return true;
            }

        });

        // Playback starts with the portrait control layer active.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The shutter shows a default image until play hides it; if play returns early, the image
        // stays visible.
        Glide.with(this)
                .load(R.drawable.media_vidio_default_picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into((ImageView) playerView.getShutterView());
        // The listener is attached only after the player and views are ready, since its callbacks
        // touch both.
        player.addListener(playerListener);
    }

    private void play() {
        String str = "path:" + path;
        // An empty path shows a parameter error and nothing is played.
        if (!TextUtils.isEmpty(path)) {
            //播放本地地址
            if (!isOnLine || !path.startsWith("http")) {
                if (path.startsWith("file://")) {
                    path = path.replace("file://", "");
                }
                File localFile = new File(path);
                if (!localFile.exists()) {
                    showToast("该文件已被删除，请重新下载");
                    // A missing local file stops here: the player never starts and no resume seek
                    // is scheduled.
                    return;
                }
                path = "file://" + path;
            }
            playerView.getShutterView().setVisibility(View.GONE);
            player.play(Uri.parse(path));
            // The resume seek is scheduled only after play() has been called on the new source.
            takePlayerToSeek();
        } else {
            showToast("参数错误");
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ib_leftbtn) {
            // The toolbar back button follows the same path as the hardware back key in portrait.
            exitOrPip(true);
        } else if (i == R.id.player_more || i == R.id.player_more_voice) {
            JAnalyticsUtil.player_set(null);

            showSettingDialog();

        } else if (i == R.id.speed_75_hor) {
            JAnalyticsUtil.player_rate("0.75");
            // Each speed button stores the rate and applies it; setSpeed also highlights the
            // matching landscape label.
            defaultSpeed = 0.75f;
            setSpeed(defaultSpeed);

        } else if (i == R.id.speed_100_hor) {
            JAnalyticsUtil.player_rate("1.0");
            defaultSpeed = 1.0f;
            setSpeed(defaultSpeed);

        } else if (i == R.id.speed_125_hor) {
            JAnalyticsUtil.player_rate("1.25");
            defaultSpeed = 1.25f;
            setSpeed(defaultSpeed);

        } else if (i == R.id.speed_150_hor) {
            JAnalyticsUtil.player_rate("1.5");
            defaultSpeed = 1.5f;
            setSpeed(defaultSpeed);

        } else if (i == R.id.speed_175_hor) {
            JAnalyticsUtil.player_rate("1.75");
            defaultSpeed = 1.75f;
            setSpeed(defaultSpeed);

        } else if (i == R.id.speed_200_hor) {
            JAnalyticsUtil.player_rate("2.0");
            defaultSpeed = 2.0f;
            setSpeed(defaultSpeed);

        } else if (i == R.id.iv_fast_15_ver || i == R.id.iv_fast_15_hor) {
            // Skipping is only allowed while playing, and only when the target stays before the
            // end. For example, at 50 s of a 60 s video the target of 65 s is ignored.
            if (player != null && player.isPlaying()) {
                long progress = player.getCurrentPosition() + 15000;
                if (progress < player.getDuration()) {
                    JAnalyticsUtil.player_back(null);

                    player.seekTo(progress);
                }
            }

        } else if (i == R.id.iv_back_15_ver || i == R.id.iv_back_15_hor) {
            if (player != null && player.isPlaying()) {
                long progress = player.getCurrentPosition() - 15000;
                // Rewinding is ignored when the target would not be positive, so at 10 s the
                // button does nothing instead of jumping to 0.
                if (progress > 0) {
                    JAnalyticsUtil.player_forward(null);

                    player.seekTo(progress);
                }
            }

        } else if (i == R.id.tv_cut_voice_hor || i == R.id.tv_cut_voice) {
            // From landscape the screen is first forced to portrait, and the switch runs 500 ms
            // later, after the configuration change has laid out the portrait views.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cutVideoOrVoice(false);
                    }
                }, 500);
            } else {
                cutVideoOrVoice(false);
            }

        } else if (i == R.id.tv_cut_video) {
            cutVideoOrVoice(true);

        } else if (i == R.id.fl_playpause) {  //音频播放暂停控制
            // The audio play/pause toggle keeps the cover animation in step with the player state.
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                    //播放暂停写动画
                    startRotation(false);
                } else {
                    player.start();
                    //播放暂停写动画
                    startRotation(true);
                }
            }

        } else if (i == R.id.tv_ask_hor) {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
            JAnalyticsUtil.player_question(name);

            // The question screen receives the current position in whole seconds, e.g. 83 500 ms
            // becomes 83.
            Bundle bundle = new Bundle();
            bundle.putBoolean("ifAppend", false);
            bundle.putString("askSource", "2");
            bundle.putString("askEntityId", videoId);
            bundle.putString("lawId", MediaPlayerUtil.getLawId(lawId));
            bundle.putInt("videoTime", (int) (player.getCurrentPosition() / 1000));
            UIRouter.getInstance()
                    .openUri(mContext, "DDComp://mine/MineNewQaActivity", bundle);
        } else if (i == R.id.tv_note_hor) {
            JAnalyticsUtil.player_addnote(name);
            if (player != null && player.isPlaying()) {
                player.pause();
            }
            showInputMethod();
            // Playback pauses while a note is typed; focus is requested 500 ms later, after the
            // input bar has been shown.
            llInput.setVisibility(View.VISIBLE);
            llInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    etInput.requestFocus();
                }
            }, 500);
        } else if (i == R.id.tv_input_cancel) {
            // Cancelling resumes playback only if it is paused, clears any draft and hides the
            // keyboard after 200 ms.
            if (player != null && !player.isPlaying()) {
                player.start();
            }
            llInput.setVisibility(View.GONE);
            etInput.clearFocus();
            if (!TextUtils.isEmpty(etInput.getText())) {
                etInput.setText("");
            }
            llInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInputMethod();
                }
            }, 200);
        } else if (i == R.id.tv_input_submit) {
            String content = etInput.getText().toString();
            // Empty notes are rejected with a toast, and the input bar stays open.
            if (TextUtils.isEmpty(content)) {
                showToast("笔记不能为空");
                return;
            }
            llInput.setVisibility(View.GONE);
            etInput.clearFocus();
            etInput.setText("");
            // The note's timestamp is the playback position in seconds, taken before playback
            // resumes.
            addNotes((int) (player.getCurrentPosition() / 1000), content);
            if (player != null && !player.isPlaying()) {
                player.start();
            }
            llInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInputMethod();
                }
            }, 200);
        } else if (i == R.id.iv_small_window || i == R.id.iv_small_window_hor) {
            // The explicit floating-window button calls exitOrPip with false, which never falls
            // back to exit.
            exitOrPip(false);

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes full screen: the layout is recalculated, the status bar becomes
        // transparent and the toolbar is hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLayoutParmas(true);
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
            mToolbar.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setLayoutParmas(false);
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_212121));
            mToolbar.setVisibility(View.VISIBLE);
            // Returning to portrait closes an open note input and resumes playback, since the note
            // bar belongs to the landscape layer.
            if (llInput != null && llInput.getVisibility() == View.VISIBLE) {
                llInput.setVisibility(View.GONE);
                etInput.clearFocus();
                if (player != null && !player.isPlaying()) {
                    player.start();
                }
                llInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideInputMethod();
                    }
                }, 500);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // When the activity finishes because the overlay took over, the learning-time timer is
        // left running so reporting continues in floating mode.
        if (!isPIP) {
            TimerTaskUtil.cancelTimer();
        }
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    // 退出或者进入悬浮窗口
    private void exitOrPip(boolean declare) {
        // true means the user is leaving: a playing fee video tries the floating window, and
        // everything else exits. false comes from the explicit floating-window button.
        if (declare) {
            //2是收费
            if (playType == 2) {
                if (player != null && player.isPlaying()) {
                    showFloatingWindowView(true);
                } else {
                    exit(true);
                }
            } else {
                exit(true);
            }

        } else {
            showFloatingWindowView(false);
        }

    }

    /**
     * showHomeRecord is sent in event 464; it is false when the activity is about to be relaunched
     * from the overlay.
     */
    private void exit(boolean showHomeRecord) {
        // The home status and learning time are saved before the shutdown below, because both read
        // the player's position and duration.
        saveHomeBottomData();
        if (showHomeRecord) {
            EventBus.getDefault().post(new EventCenter<>(464, true));
        }
        postLearnTime();
        if (player != null) {
            player.pause();
            player.removeListener(playerListener);
            // The listener is removed before shutdown so no further progress ticks write history
            // for a released player.
            player.shutdown();
        }
        if (playerView != null) {
            playerView.onPause();
            playerView.finish();
        }
        TimerTaskUtil.cancelTimer();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back in landscape only rotates to portrait; back in portrait leaves through exitOrPip.
        // Either way the key is consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                exitOrPip(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Network toasts appear only for remote http sources, since local playback does not depend
        // on the connection.
        if (path != null && path.startsWith("http")) {
            ToastUtils.showShortToast(mContext, "网络已连接");
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        if (path != null && path.startsWith("http")) {
            ToastUtils.showShortToast(mContext, "网络已断开");
        }
    }

    /**
     * 保存首页底部的播放状态
     */
    private void saveHomeBottomData() {
        // Only free videos are recorded for the home screen. The record holds the current position
        // and play rate, stored as JSON under "media_status_on_finish_02".
        if (playType == 1) {
            MediaPlayerStatusEntity statusEntity = new MediaPlayerStatusEntity();
            statusEntity.initVideoData("2", videoId, path, name, isOnLine
                    , (int) player.getCurrentPosition(), MediaTimeProgress.getPlayRate(player.getCurrentPosition(), player.getDuration())
                    , playType, roomId);
            SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(statusEntity), mContext);
        }
    }

    // 播放收费视频时候插入播放进度记录
    private void saveFeeMediaHistory(long currentPosition) {
        // Only the id and position are written for a fee video; any failure is caught and only
        // described in an unused string.
        try {
            ReplayEntity storeCommodity = new ReplayEntity();
            storeCommodity.setId(videoId);
            storeCommodity.setPlayPosition(currentPosition);
            feeViewModel.updateStoreCommodityEntity(storeCommodity);
        } catch (Exception e) {
            String str = "saveFeeMediaHistory:" + e.getMessage();
        }

    }


    // 存储视频播放记录
    private void saveMediaHistory(long currentPosition) {
        try {
            if (player != null) {
                MediaHistoryEntity storeCommodity = new MediaHistoryEntity();
                storeCommodity.setId(videoId);
                storeCommodity.setName(name);
                // Positions and durations are milliseconds narrowed to int, while the creation
                // time is in epoch seconds.
                storeCommodity.setCompleteLength((int) currentPosition);
                storeCommodity.setOnLine(isOnLine);
                storeCommodity.setUrl(path);
                storeCommodity.setType(2);
                storeCommodity.setTotalSize((int) player.getDuration());
                storeCommodity.setCreatTime((int) (System.currentTimeMillis() / 1000));
                freeViewModel.updateStoreCommodityEntity(storeCommodity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 提交学习时间
    private void postLearnTime() {
        // Reporting applies only to fee videos, and it needs both videoId and roomId.
        if (playType == 2) {
            if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(roomId)) {
                return;
            }
            // Whole seconds since the last report; 5.9 s truncates to 5, which fails the > 5
            // check, so short intervals are carried into the next call because startTime is not
            // reset.
            long time = (System.currentTimeMillis() - startTime) / 1000;
            if (time > 5) {
                // 刷新最近学习中的进度
                LastLearnUtil.updateProgress(mContext, lastLearnJson, player.getCurrentPosition(), player.getDuration());
                // startTime is reset before sending, so the same interval is never reported twice.
                startTime = System.currentTimeMillis();
                long currentPosition = player.getCurrentPosition() / 1000;
                // Without a network the interval is stored for later upload instead of being
                // submitted.
                if (!NetUtils.isNetworkConnected(mContext)) {
                    LearnTimeUnPostUtils.saveFeeOffLineData(mContext, videoId, roomId, currentPosition, time);
                } else {
                    LearnTimeFeeUtils.submitTime(mContext, videoId, roomId, currentPosition, time);
                }
            }
        }
    }

    //延迟跳转到上次播放的位置
    private void takePlayerToSeek() {
        // The 1500 ms delay gives the new source time to report its duration and gives the history
        // lookup time to set recordPosition.
        mToolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recordPosition > 2000) {
                    // The jump happens only if more than 5 s would remain. For example, with a
                    // duration of 600 000 and a record of 598 000 only 2 s remain, so playback
                    // starts from the beginning.
                    if (player.getDuration() - recordPosition > 5 * 1000) {
                        showToast("即将跳转到上次播放的位置");
                        player.seekTo(recordPosition);
                    }
                }
            }
        }, 1500);
    }

    /**
     * 播放倍速调节
     *
     * @param speed
     */
    private void setSpeed(float speed) {
        defaultSpeed = speed;
        setHorSpeedUI(speed);
        // When not playing, the rate is applied after 1 s. The runnable reads defaultSpeed when it
        // runs, so the last selection wins if several are queued.
        if (player != null && player.isPlaying()) {
            player.setPlaybackSpeed(defaultSpeed);
        } else {
            playerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.setPlaybackSpeed(defaultSpeed);
                    }
                }
            }, 1000);

        }
    }

    //显示设置弹窗
    private void showSettingDialog() {
        if (isVideo) {
            // While the dialog is open the orientation helper is set to mode 0 for video;
            // onDismiss restores mode 1 or 2 from isAutoRotate.
            playerView.setOrientationHelper(this, 0);
        }
        Dialog.showVideoSettingDialog(this,
                false,
                false,
                true,
                false,
                defaultSpeed,
                null,
                new Dialog.DialogVideoSettingClickListener() {
                    @Override
                    public void onDefinitionChanged(String rate) {
                    }

                    @Override
                    public void onSpeedChanged(float speed) {
                        setSpeed(speed);
                    }

                    @Override
                    public void onAutoRotateChanged(boolean isAutoRotate) {
                        // Only the in-memory flag changes here; it takes effect when the dialog
                        // closes or the source is switched.
                        MediaCurrencyActivity.this.isAutoRotate = isAutoRotate;
                    }

                    @Override
                    public void onContinuityChanged(boolean isContinuity) {

                    }

                    @Override
                    public void onSkipChange(boolean skip) {

                    }

                    @Override
                    public void onTimingChanged(String isTiming) {

                    }

                    @Override
                    public void onDismiss() {
                        if (isVideo) {
                            if (isAutoRotate) {
                                playerView.setOrientationHelper(MediaCurrencyActivity.this, 1);
                            } else {
                                playerView.setOrientationHelper(MediaCurrencyActivity.this, 2);
                            }
                        }
                    }
                },
                false, null);
    }

    /**
     * 初始化音频播放
     */
    private void initVoice() {
        tvCutVoiceHor = findViewById(R.id.tv_cut_voice_hor);
        tvCutVoice = findViewById(R.id.tv_cut_voice);
        // Without an audio address both switch buttons are hidden and every audio field stays
        // null; later audio code checks animator for null.
        if (TextUtils.isEmpty(audioPath)) {
            tvCutVoiceHor.setVisibility(View.GONE);
            tvCutVoice.setVisibility(View.GONE);
            return;
        }
        tvCutVoiceHor.setOnClickListener(this);
        tvCutVoice.setOnClickListener(this);
        FrameLayout flPlayPause = findViewById(R.id.fl_playpause);
        voiceRoot = findViewById(R.id.fl_voice);
        voiceCover = findViewById(R.id.tv_over);
        voicePlay = findViewById(R.id.k_play_voice);
        voicePause = findViewById(R.id.k_pause_voice);
        voicePosition = findViewById(R.id.k_position_tv_voice);
        voiceDuration = findViewById(R.id.k_duration_tv_voice);
        voicePregress = findViewById(R.id.k_progress_bar_voice);
        voiceBuffer = findViewById(R.id.k_ctrl_layer_part_buffer_voice);
        tvTitleVoice = findViewById(R.id.tv_title_voice);
        TextView tvVoiceHQ = findViewById(R.id.tv_cut_video);
        ImageView ivShareVoice = findViewById(R.id.iv_media_share_voice_ver);
        ImageView ivSettingVoice = findViewById(R.id.player_more_voice);
        ImageView ivSmallWindow = findViewById(R.id.iv_small_window_voice);
        // The small-window and share buttons of the audio view are hidden even though they still
        // receive click listeners.
        ivSmallWindow.setVisibility(View.GONE);
        ivShareVoice.setVisibility(View.GONE);


        flPlayPause.setOnClickListener(this);
        voicePregress.setOnSeekBarChangeListener(this);
        tvVoiceHQ.setOnClickListener(this);
        ivShareVoice.setOnClickListener(this);
        ivSettingVoice.setOnClickListener(this);
        ivSmallWindow.setOnClickListener(this);

        tvTitleVoice.setText(StrUtil.isEmptyResultString(name, ""));
        // The animation covers one full turn of the cover; its timing, repetition and interpolator
        // are set in startRotation.
        animator = ObjectAnimator.ofFloat(voiceCover, "rotation", 0f, 360.0f);
    }

    /**
     * 设置全屏view 速度切换
     *
     * @param speed
     */
    private void setHorSpeedUI(float speed) {
        // Exact float comparison: only the six button rates match, and any other value leaves all
        // the label colours unchanged.
        if (speed == 0.75f) {
            tvSpeed75.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (speed == 1.0f) {
            tvSpeed100.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (speed == 1.25f) {
            tvSpeed125.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (speed == 1.5f) {
            tvSpeed150.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (speed == 1.75f) {
            tvSpeed175.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (speed == 2.0f) {
            tvSpeed200.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * 初始化笔记
     */
    private void initNoteData() {
        // Loads the video's existing notes into the landscape layer so they can be shown and
        // tapped.
        MediaPlayerUtil.getNotes(mContext, videoId, new MediaPlayerUtil.OnNoteChangedListener() {
            @Override
            public void getNotes(MediaNoteListEntity content) {
                horPlayerView.setNotesData(content);
            }
        });
    }

    /**
     * 发表笔记
     *
     * @param times   当前的播放时间点
     * @param content 传给后台的笔记
     */
    public void addNotes(int times, String content) {
        // The note is added to the landscape layer only after the server reports success, at the
        // same second mark that was posted.
        MediaPlayerUtil.postNotes(mContext, videoId, String.valueOf(times), content, new MediaPlayerUtil.OnNoteAddListener() {
            @Override
            public void addSuccess(String tip) {
                showToast("添加成功");
                horPlayerView.addNotes(times, content);
            }
        });
    }

    @Override
    public void deleteNotes(String ptId) {
        MediaPlayerUtil.deleteNotes(mContext, videoId, ptId, new MediaPlayerUtil.OnNoteDeleteListener() {
            @Override
            public void deleteSuccess(String msg) {
                showToast("删除成功");
            }
        });
    }

    /**
     * 笔记跳转
     */
    @Override
    public void noteClick(int position) {
        if (player != null) {
            // Note positions are in seconds, e.g. 125 becomes 125 000 ms; positions at or beyond
            // the duration are ignored.
            long duration = position * 1000L;
            if (duration >= player.getDuration()) {
                return;
            }
            player.seekTo(duration);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutVideoOrVoice(boolean isVideo) {
        // The parameter shadows the field, so the qualified name is needed to update the activity
        // state.
        MediaCurrencyActivity.this.isVideo = isVideo;
        if (player != null) {
            if (isVideo) {
                if (isAutoRotate) {
                    playerView.setOrientationHelper(MediaCurrencyActivity.this, 1);
                } else {
                    playerView.setOrientationHelper(MediaCurrencyActivity.this, 2);
                }
                playerView.setVisibility(View.VISIBLE);
                voiceRoot.setVisibility(View.GONE);
                //切换时候记录时间
                positionOnCut = player.getCurrentPosition();
                player.pause();
                // Loading a new source restarts it, so the speed is reapplied and the saved
                // position sought 1500 ms later, once the source can accept a seek.
                player.play(Uri.parse(path));
                setSpeed(defaultSpeed);
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null) {
                            player.seekTo(positionOnCut);
                        }
                    }
                }, 1500);

                //停止音频封面旋转动画
                startRotation(false);
            } else {
                // While audio is shown the orientation helper stays in mode 0 and the video view
                // is hidden.
                playerView.setOrientationHelper(MediaCurrencyActivity.this, 0);
                playerView.setVisibility(View.GONE);
                voiceRoot.setVisibility(View.VISIBLE);
                //切换时候记录时间
                positionOnCut = player.getCurrentPosition();
                player.pause();
                player.play(Uri.parse(audioPath));
                setSpeed(defaultSpeed);
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null) {
                            player.seekTo(positionOnCut);
                        }
                    }
                }, 1500);
                startRotation(true);
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean declare) {
        if (animator == null) {
            return;
        }
        // One turn per 10 seconds, repeated indefinitely (-1) at constant speed.
        animator.setDuration(10000);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        if (declare) {
            voicePlay.setVisibility(View.INVISIBLE);
            voicePause.setVisibility(View.VISIBLE);
            // An animator that has already started is resumed rather than restarted, so the cover
            // continues from its current angle.
            if (animator.isRunning()) {
                animator.resume();
            } else {
                animator.start();
            }
        } else {
            voicePause.setVisibility(View.INVISIBLE);
            voicePlay.setVisibility(View.VISIBLE);
            animator.pause();
        }
    }

    private PowerMgrHelper powerMgrHelper;

    /**
     * Created on first use together with a full wake lock that also carries the on-after-release
     * flag.
     */
    private PowerMgrHelper powerMgrHelper() {
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) this.getSystemService(Context.POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }

        return powerMgrHelper;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The screen is kept awake only while the activity is in the foreground, and the lock is
        // released in onPause.
        powerMgrHelper().stayAwake(true);
    }

    @Override
    protected void onPause() {
        super.onPause();

        powerMgrHelper().stayAwake(false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view gets the first chance at every key event; the default handling runs only
        // if it declines.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            // Maps the thumb back to a time. For example, progress 250 of max 1000 on a 120 000 ms
            // track seeks to 30 000 ms.
            player.seekTo((long) (player.getDuration() * (seekBar.getProgress() / (float) voicePregress.getMax())));
        }
    }

    // 显示悬浮窗
    public void showFloatingWindowView(boolean declare) {
        // Overlay windows need the draw-over-apps permission from API 23. Without it, leaving
        // simply exits, while the explicit button opens the system permission screen.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.canDrawOverlays(this)) {
                if (declare) {
                    if (isAutoPip) {
                        // When leaving with permission, auto-floating must also be enabled;
                        // otherwise the activity exits normally.
                        havePermission();
                    } else {
                        exit(true);
                    }
                } else {
                    havePermission();
                }
            } else {
                if (declare) {
                    exit(true);
                } else {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    // The result comes back to onActivityResult, which opens the overlay only if
                    // the permission was granted.
                    startActivityForResult(intent, FLOATING_REQUEST);
                }

            }
        } else {
            if (declare) {
                exit(true);
            } else {
                // Below API 23 the explicit button only shows an unsupported message.
                showToast("当前系统版本暂不支持该功能");
            }
        }

    }

    public void havePermission() {
        // The overlay is built from portrait, so a landscape screen is rotated first and the build
        // waits 500 ms for the new layout.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mToolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initFloatView();
                }
            }, 500);
        } else {
            initFloatView();
        }
    }

    public void initFloatView() {
        // Event 464 with false is posted before the overlay is created.
        EventBus.getDefault().post(new EventCenter<>(464, false));

        if (isVideo) {  //视频pip设置
            // The surface shrinks to 80% of the screen width at 16:9; a 1080 px screen gives 864 ×
            // 486.
            playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams((int) (mScreenWidth * 0.8),
                    (int) (mScreenWidth * 0.8 * 0.563)));
            // Gestures and the portrait control parts are removed so touches reach
            // FloatViewMoveListener and the overlay's own buttons.
            playerView.getControlGroup().setUseGestureDetector(false, null);
            ((ControlLayerView)findViewById(R.id.k_ctrl_layer_port)).removePart(R.id.k_ctrl_layer_part_right);
            ((ControlLayerView)findViewById(R.id.k_ctrl_layer_port)).removePart(R.id.k_ctrl_layer_part_top);
            ((ControlLayerView)findViewById(R.id.k_ctrl_layer_port)).removePart(R.id.k_ctrl_layer_part_bottom);
            ((ControlLayerView)findViewById(R.id.k_ctrl_layer_port)).removePart(R.id.k_ctrl_layer_part_middle);
            mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            mFloatParams = getmParams();
            playerView.getControlGroup().setOnTouchListener(new FloatViewMoveListener());
            // The player view must be removed from its parent before it can be added to the
            // WindowManager; removeAllViews also removes the parent's other children.
            ViewGroup playerParent = (ViewGroup) playerView.getParent();
            if (playerParent != null) {
                playerParent.removeAllViews();
            }
            mWindowManager.addView(playerView, mFloatParams);
        } else {
            mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            mFloatParams = getmParams();
            voicePipView.setOnTouchListener(new FloatViewMoveListener());
            mWindowManager.addView(voicePipView, mFloatParams);
        }
        // The activity finishes without calling exit, so the player keeps playing inside the
        // overlay window.
        isPIP = true;
        finish();
    }

    // 初始化画中画样式
    private void initVideoPipControl() {
        ivClosePip = findViewById(R.id.iv_close_in_pip);
        ivFullScreenPip = findViewById(R.id.iv_full_in_pip);
        ivPlayPip = findViewById(R.id.play_in_pip);
        ivPausePip = findViewById(R.id.pause_in_pip);
        flPlayPause = findViewById(R.id.fl_play_pause_in_pip);
        flPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay toggle swaps its own play/pause icons, because the activity's
                // controls are gone.
                if (player.isPlaying()) {
                    player.pause();
                    ivPlayPip.setVisibility(View.VISIBLE);
                    ivPausePip.setVisibility(View.GONE);
                } else {
                    player.start();
                    ivPlayPip.setVisibility(View.GONE);
                    ivPausePip.setVisibility(View.VISIBLE);
                }
            }
        });
        // 点击关闭
        ivClosePip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing exits with the home-record event and then removes the overlay view.
                exit(true);
                if (mWindowManager != null && playerView != null) {
                    mWindowManager.removeView(playerView);
                    isPIP = false;
                }
            }
        });

        // 点击全屏
        ivFullScreenPip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full screen tears down the overlay without the home-record event and then
                // relaunches this activity through revert.
                exit(false);
                if (mWindowManager != null && playerView != null) {
                    mWindowManager.removeView(playerView);
                    isPIP = false;
                }
                revert();
            }
        });

    }

    private void initVoicePip() {
        // Inflated without a parent, so the panel can later be added straight to the
        // WindowManager.
        voicePipView = LayoutInflater.from(mContext).inflate(R.layout.media_layout_voice_pip, null);
        FrameLayout flPlayPausePip = voicePipView.findViewById(R.id.fl_play_pause_in_pip_voice);
        LinearLayout llVoicePipRoot = voicePipView.findViewById(R.id.ll_voice_pip_root);
        ivPlayPipVoice = voicePipView.findViewById(R.id.iv_play_pip_voice);
        ivPausePipVoice = voicePipView.findViewById(R.id.iv_pause_pip_voice);
        tvTitlePipVoice = voicePipView.findViewById(R.id.tv_title_in_pip_voice);
        tvProgressPipVoice = voicePipView.findViewById(R.id.tv_position_pip_voice);
        tvDurationPipVoice = voicePipView.findViewById(R.id.tv_duration_pip_voice);
        ImageView ivClosePipVoice = voicePipView.findViewById(R.id.iv_close_pip_voice);

        flPlayPausePip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.pause();
                    ivPlayPipVoice.setVisibility(View.VISIBLE);
                    ivPausePipVoice.setVisibility(View.GONE);
                } else {
                    player.start();
                    ivPlayPipVoice.setVisibility(View.GONE);
                    ivPausePipVoice.setVisibility(View.VISIBLE);
                }
            }
        });

        // 点击关闭
        ivClosePipVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit(true);
                if (mWindowManager != null && voicePipView != null) {
                    mWindowManager.removeView(voicePipView);
                    isPIP = false;
                }
            }
        });
    }

    //配置悬浮窗的参数
    private WindowManager.LayoutParams getmParams() {
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        // API 26 and later require the application-overlay window type; older versions use the
        // system-alert type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable and not touch-modal, so keys and touches outside the small window still
        // reach the app underneath.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        mParams.format = PixelFormat.TRANSLUCENT;
        // Both shapes are 80% of the screen width and centered. The video keeps 16:9, while the
        // audio panel wraps its height and is shifted down by mScreenHeight/2 − 160 (1010 px on a
        // 2340 px screen).
        if (isVideo) {
            mParams.width = (int) (mScreenWidth * 0.8);
            mParams.height = (int) (mScreenWidth * 0.8 * 0.563);
            mParams.gravity = Gravity.CENTER;
        } else {
            mParams.width = (int) (mScreenWidth * 0.8);
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.gravity = Gravity.CENTER;
            mParams.y = mScreenHeight / 2 - 160;
        }
        return mParams;
    }

    /**
     * Dragging moves the overlay by adjusting mFloatParams; a touch that moves less than 5 px is
     * treated as a tap.
     */
    private class FloatViewMoveListener implements View.OnTouchListener {

        private int mTouchStartX;
        private int mTouchStartY;
        private int mStartX;
        private int mStartY;
        private boolean isMove;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int actionMasked = event.getAction();
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = x;
                    mStartY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int mMoveStartX = (int) event.getRawX();
                    int mMoveStartY = (int) event.getRawY();
                    // Each move applies only the change since the previous event and then advances
                    // the reference point, so the window follows the finger without accumulating
                    // error.
                    int moveX = mMoveStartX - mTouchStartX;
                    int moveY = mMoveStartY - mTouchStartY;
                    mFloatParams.x += moveX;
                    mFloatParams.y += moveY;
                    if (isVideo) {
                        mWindowManager.updateViewLayout(playerView, mFloatParams);
                    } else {
                        mWindowManager.updateViewLayout(voicePipView, mFloatParams);
                    }
                    mTouchStartX = mMoveStartX;
                    mTouchStartY = mMoveStartY;
                    // The total displacement from the down point decides whether this gesture
                    // counts as a drag.
                    float dx = x - mStartX;
                    float dy = y - mStartY;
                    if (Math.abs(dx) >= 5 || Math.abs(dy) >= 5) {
                        isMove = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On a tap, video shows its controls for 2 s; audio leaves floating mode and
                    // reopens the activity.
                    if (!isMove) {
                        //点击悬浮窗：视频显示控制按钮，音频返回Activity
                        if (isVideo) {
                            if (flPlayPause != null) {
                                flPlayPause.setVisibility(View.VISIBLE);
                                ivClosePip.setVisibility(View.VISIBLE);
                                ivFullScreenPip.setVisibility(View.VISIBLE);
                                flPlayPause.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        flPlayPause.setVisibility(View.GONE);
                                        ivClosePip.setVisibility(View.GONE);
                                        ivFullScreenPip.setVisibility(View.GONE);
                                    }
                                }, 2000);
                            }
                        } else {
                            exit(false);
                            // 移除悬浮窗
                            if (mWindowManager != null && voicePipView != null) {
                                mWindowManager.removeView(voicePipView);
                                isPIP = false;
                            }
                            revert();
                        }


                    }
                    break;
                default:
                    break;
            }
            // Only drags are consumed, so a tap can still reach the views inside the overlay.
            return isMove;
        }
    }

    /**
     * Relaunches this activity with the saved parameters and playType fixed to 2. recordPosition
     * is not passed, so the new instance looks up the replay history in initConfig.
     */
    private void revert() {
        Bundle bundle = new Bundle();
        bundle.putInt("playType", 2);
        bundle.putString("path", path);
        bundle.putBoolean("isOnLine", isOnLine);
        bundle.putString("name", name);
        bundle.putString("videoId", videoId);
        bundle.putString("roomId", roomId);
        bundle.putString("audioPath", audioPath);
        bundle.putString("lastLearnJson", lastLearnJson);
        bundle.putString("lawId", lawId);
        bundle.putBoolean("showAsk", showAsk);
        readyGo(MediaCurrencyActivity.class, bundle);
    }

    /**
     * Fee videos only: the permission prompt is shown on at most two launches, counted in the
     * "xfc_permission" preference.
     */
    private void getPipPermission() {
        if (playType == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    int time = (int) SharePreferencesUtil.getPreferences("xfc_permission", 0, mContext);
                    if (time < 2) {
                        SharePreferencesUtil.putPreferences("xfc_permission", ++time, mContext);
                        Dialog.showSelectDialog(this, "为了让您拥有更好的使用体验,需要您开启悬浮窗权限",
                                new Dialog.DialogClickListener() {
                                    @Override
                                    public void confirm() {
                                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse("package:" + getPackageName()));
                                        startActivityForResult(intent, FLOATING_REQUEST_START);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                    }
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FLOATING_REQUEST) {
            // The permission is checked again after returning from the settings screen, because
            // the result code does not report the grant.
            if (!Settings.canDrawOverlays(this)) {
                showToast("授权失败");
            } else {
                havePermission();
            }
        }
    }
}
