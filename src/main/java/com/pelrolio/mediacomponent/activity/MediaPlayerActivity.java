/*
 * Runs the course player screen. The presenter loads a course, and this activity plays one lesson
 * from its list as video or audio through a single shared Player. `initViewsAndEvents` fixes the
 * start-up order: it binds the views, builds the tabs, creates the player, and only then asks the
 * presenter for data, because the `getMediaData` callback calls `player.play` right away.
 * `playerEntity`, `isVideo` and `defaultSpeed` hold the current lesson, mode and speed, and the
 * click, list, completion and floating-window paths all read and rewrite them. A listener on each
 * progress tick saves the position to the history view model, which lets a later play of the same
 * lesson resume. Player teardown happens in `finish` for video, or in the floating window's tap
 * handler once playback has moved to an overlay.
 */
package com.pelrolio.mediacomponent.activity;

import android.Manifest;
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
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.MediaPlayerStatusEntity;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LearnTimeUtils;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaBooksRvAdapter;
import com.pelrolio.mediacomponent.adapter.MediaPlayerListAdapter;
import com.pelrolio.mediacomponent.adapter.MediaPlayerListHorAdapter;
import com.pelrolio.mediacomponent.ctrllayer.MyLandCtrlLayer;
import com.pelrolio.mediacomponent.entity.MediaDetailEntity;
import com.pelrolio.mediacomponent.entity.MediaGgEntity;
import com.pelrolio.mediacomponent.presenter.MediaDetailPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaDetailPresenterImp;
import com.pelrolio.mediacomponent.view.MediaDetailView;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AnimationHelper;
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
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers this activity with the component router under the path shown. It implements click,
 * list-item, adapter-callback and seek-bar listener interfaces so that one instance receives every
 * UI event on the screen.
 */
@RouteNode(path = "/MediaPlayer", desc = "课程播放页")

public class MediaPlayerActivity extends BaseShareActivity implements View.OnClickListener, MediaDetailView, MediaPlayerListAdapter.MediaClickListener, BaseRecycleViewAdapter.ItemClickListener, AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Bundle keys read by `getBundleExtras`; the floating window's tap handler writes the same
     * keys when it reopens this screen.
     */
    public static final String CLASS_ID = "classId";
    public static final String MEDIA_ID = "mediaId";
    public static final String IS_VIDEO = "isvideo";
    public static final String DEFAULT_SPEED = "default_speed";
    /**
     * Carries `mediaStartTimeStamp` through a reopen from the floating window, so the start time
     * is not reset.
     */
    public static final String LAST_STATR_TIME_STAMP = "last_start_time_stamp";
    /**
     * Request code passed to the overlay-permission settings screen and matched again in
     * `onActivityResult`.
     */
    public static final int FLOATING_REQUEST = 1008;

    private String classId;
    private String mediaId;
    /**
     * Overwritten in `getBundleExtras` whenever extras exist; `getBoolean` returns false when the
     * key is missing, so an intent without `IS_VIDEO` opens in audio mode.
     */
    private boolean isVideo = true;

    private FrameLayout playPause;
    private FrameLayout voiceRoot;
    private ImageView voiceCover;
    private ImageView voicePlay;
    private ImageView voicePause;
    private TextView voicePosition;
    private TextView voiceDuration;
    private SeekBar voicePregress;
    private ProgressBar voiceBuffer;
    private ImageView ivAddGroupAudio;
    /**
     * Spins the audio cover image. It is created once in `initView`, configured and started or
     * paused by `startRotation`, and cancelled in `onDestroy`.
     */
    private ObjectAnimator animator;
    private View tabParent;

    /**
     * 当前正在播放的课程
     */
    private MediaDetailEntity.VideoListBean playerEntity;

    private SegmentTabLayout segmentTabLayout;

    private LinearLayout fuctionParent;
    private RelativeLayout phaseNameParent;

    private ScrollView classListParent;
    private ImageView advertisement;
    private String adType;
    private String adLink;

    // 阶段名称
    private TextView tvPhaseName;
    private String phaseName;
    private String courseType;
    private String lawName;
    private String year;

    /**
     * The lesson list from the last server response. Both list adapters receive this same list, so
     * a list-item position is also an index into it.
     */
    private List<MediaDetailEntity.VideoListBean> videoList;
    private TextView classNum;
    private ListView classList;
    private MediaPlayerListAdapter classListAdapter;

    private LinearLayout booksParent;
    private ImageView closeBooksOrClassNumClose;
    private RecyclerView booksRv;

    private ArrayList<StoreCommodityEntity> booksList = new ArrayList<>();

    private TextView tvSmallwindowHor;
    private TextView tvContinuityPlayHor;
    private TextView tvOnlyPlayHor;
    private TextView tvWindowDefaultHor;
    private TextView tvWindowFullHor;
    private Switch switchSkip;
    private ImageView medialearnPackageHor;
    private ImageView addGroupHor;

    private TextView ivTitle;
    private TextView ivTitleLine;
    private ListView meidiaListHor;
    private ImageView ivNext;

    private TextView tvSpeed75;
    private TextView tvSpeed100;
    private TextView tvSpeed125;
    private TextView tvSpeed150;
    private TextView tvSpeed175;
    private TextView tvSpeed200;

    private ImageView ivInsertGif;
    private ImageView ivInsertGifHor;
    private ImageView ivSmallWindow;
    private TextView tvVoiceSpeed;
    private FrameLayout flShareWx;
    private FrameLayout flShareWxPyq;
    private FrameLayout flShareQq;
    private FrameLayout flShareWb;

    private ImageView ivAdvertisementGif;
    private ImageView ivAdvertisementGifHor;

    private ImageView playerMore;
    private MediaPlayerListHorAdapter classListAdapterHor;

    /**
     * Set to true in `initFloatView` just before `finish`, so that `finish` leaves the player
     * running inside the overlay window.
     */
    private boolean isPIP = false;

    private TextView videoPosition;
    private TextView videoDuration;

    private MediaBooksRvAdapter mediaBooksRvAdapter;

    /**
     * These are boxed Booleans loaded from preferences in `initViewsAndEvents`, before `initView`
     * runs `initHorSettingTextColor`, which unboxes them. Reversing that order would unbox null.
     */
    private Boolean isContinuityPlay;
    private Boolean isDefaultWindowStyle;
    private Boolean isDefaultSkip;

    /**
     * The resume position picked by `takePlayerToSeek`, read by its delayed runnable and reset to
     * 0 after a successful seek.
     */
    private long mediaHistotyPosition = 0;
    /**
     * The current playback speed. It is applied after every `play()` call and kept across a
     * floating-window round trip via `DEFAULT_SPEED`.
     */
    private float defaultSpeed = 1.0f;

    private MediaHistoryViewModel mediaHistoryViewModel;
    private Player player;
    /**
     * Copied from the server response in `getMediaData`. It is used in seconds: as the intro-skip
     * seek target and as the delay before an inserted GIF appears.
     */
    private int vt1;

    private PlayerView playerView;
    private ControlGroupView ctrlGroup;

    /**
     * Holds the position across the delayed seek in `cutVideoOrVoice`, so switching between video
     * and audio resumes at the same point.
     */
    private long currentPositionOnPause;
    private MediaDetailPresenter presenter;
    private String g1;
    private String g2;
    private int gt1;
    private int gt2;
    private PowerMgrHelper powerMgrHelper;
    private FrameLayout playerViewParent;
    /**
     * Time of the last automatic advance. `cutNextOnComplied` uses it to ignore completion
     * callbacks that arrive within 2 s of each other.
     */
    private long lastCutTime = 0;

    /**
     * Start of the viewing session. It is taken from `lts` when returning from the floating window
     * and handed on again when reopening from it.
     */
    private long mediaStartTimeStamp = 0;
    /**
     * Reference time for `showInsertGif`. It is reset each time the two-hour check passes.
     */
    private long startLearnTimeStamp = 0;
    /**
     * The window manager and layout params of the floating player. `FloatViewMoveListener` updates
     * the params during a drag.
     */
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mFloatParams;
    private Timer timer;
    private MyLandCtrlLayer horPlayerView;
    /**
     * Message code that the timer sends to `mHandler`.
     */
    private static final int TIMING_POST = 1009;

    private String teacherId;
    private String teacherIcon;

    /**
     * Bound to the main looper, so a message sent from the `Timer` background thread is handled on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIMING_POST) {
                postLearnTime();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            classId = extras.getString(CLASS_ID);
            mediaId = extras.getString(MEDIA_ID);
            isVideo = extras.getBoolean(IS_VIDEO);
            float oldSpeed = extras.getFloat(DEFAULT_SPEED);
            if (oldSpeed != 0.0) {
                defaultSpeed = oldSpeed;
            }
            // A value of 0 (the default) means this is a normal launch and not a return from the
            // floating window.
            lts = extras.getLong(LAST_STATR_TIME_STAMP, 0);
        }
    }

    private long lts;

    @Override
    protected void initViewsAndEvents() {
        //lts不为0说明是悬浮窗点击返回回来的，需要统一开始时间
        if (lts != 0L) {
            mediaStartTimeStamp = lts;
        } else {
            mediaStartTimeStamp = System.currentTimeMillis();
        }
        startLearnTimeStamp = System.currentTimeMillis();
        // Each of the three settings defaults to true when nothing has been saved yet.
        isContinuityPlay = SharePreferencesUtil.getPreferences("continuity_play", true, mContext);
        isDefaultWindowStyle = SharePreferencesUtil.getPreferences("is_default_window_style", true, mContext);
        isDefaultSkip = SharePreferencesUtil.getPreferences("skip_title", true, mContext);
        DownloadUtil.initMediaDownload(mContext);
        // The history view model is scoped to this activity. The presenter and the per-tick
        // history writes share it.
        mediaHistoryViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);
        refreshStatusBar();
        initView();
        initSegmentTabLayout();
        initMediaPlayer();

        // Only video mode shows the player view. Audio mode shows the rotating cover panel instead
        // and selects the second tab.
        if (isVideo) {
            playerView.setOrientationHelper(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playerView.setVisibility(View.VISIBLE);
            voiceRoot.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.GONE);
            voiceRoot.setVisibility(View.VISIBLE);
            // Tab index 1 is the audio tab, following the title order set in
            // `initSegmentTabLayout`.
            segmentTabLayout.setCurrentTab(1);
        }
        initData();
        initTimerTask();
        loadAdvertisementData();
    }

    /**
     * Binds every view and routes nearly all clicks to `onClick`, where the view id picks the
     * action.
     */
    private void initView() {
        mToolbar.setVisibility(View.GONE);
        ImageButton back = (ImageButton) findViewById(R.id.ib_left_finish);
        back.setVisibility(View.VISIBLE);
        LinearLayout addLearnGroup = (LinearLayout) findViewById(R.id.add_learngroup);
        tabParent = findViewById(R.id.tab_title);
        segmentTabLayout = (SegmentTabLayout) findViewById(R.id.stl_tab);
        LinearLayout allDownload = (LinearLayout) findViewById(R.id.ll_all_download);
        LinearLayout books = (LinearLayout) findViewById(R.id.ll_books);
        LinearLayout studyPackage = (LinearLayout) findViewById(R.id.ll_study_package);
        classListParent = (ScrollView) findViewById(R.id.media_player_class_list_sl);
        advertisement = (ImageView) findViewById(R.id.media_player_advertisement);
        tvPhaseName = (TextView) findViewById(R.id.media_player_phase_name);
        classNum = (TextView) findViewById(R.id.media_player_class_num);
        classList = (ListView) findViewById(R.id.media_player_class_list);

        booksParent = (LinearLayout) findViewById(R.id.media_player_book_parent);

        closeBooksOrClassNumClose = (ImageView) findViewById(R.id.media_player_books_or_classnum_close);
        booksRv = (RecyclerView) findViewById(R.id.media_player_books_rv);

        playerViewParent = (FrameLayout) findViewById(R.id.player_view_parent);
        fuctionParent = (LinearLayout) findViewById(R.id.fuction_parent);
        phaseNameParent = (RelativeLayout) findViewById(R.id.media_player_phase_name_parent);
        playerView = (PlayerView) findViewById(R.id.k_player_view);
        ivAddGroupAudio = (ImageView) findViewById(R.id.add_group_audio);
        videoPosition = (TextView) findViewById(R.id.k_position_tv);
        videoDuration = (TextView) findViewById(R.id.k_duration_tv);
        ivTitle = (TextView) findViewById(R.id.part_top_tv);
        ivTitleLine = (TextView) findViewById(R.id.part_top_tv_line);
        playPause = (FrameLayout) findViewById(R.id.fl_playpause);
        voiceRoot = (FrameLayout) findViewById(R.id.fl_voice);
        voiceCover = (ImageView) findViewById(R.id.tv_over);
        voicePlay = (ImageView) findViewById(R.id.k_play_voice);
        voicePause = (ImageView) findViewById(R.id.k_pause_voice);
        voicePosition = (TextView) findViewById(R.id.k_position_tv_voice);
        voiceDuration = (TextView) findViewById(R.id.k_duration_tv_voice);
        voicePregress = (SeekBar) findViewById(R.id.k_progress_bar_voice);
        voiceBuffer = (ProgressBar) findViewById(R.id.k_ctrl_layer_part_buffer_voice);
        // A full 0–360 degree turn on the cover image. Duration, repeat and interpolator are set
        // later in `startRotation`.
        animator = ObjectAnimator.ofFloat(voiceCover, "rotation", 0.0f, 360.0f);
        playerMore = (ImageView) findViewById(R.id.player_more);

        ivSmallWindow = (ImageView) findViewById(R.id.iv_small_window);

        tvSmallwindowHor = (TextView) findViewById(R.id.tv_small_window_hor);
        tvContinuityPlayHor = (TextView) findViewById(R.id.tv_continuity_play_hor);
        tvOnlyPlayHor = (TextView) findViewById(R.id.tv_only_play_hor);
        tvWindowDefaultHor = (TextView) findViewById(R.id.tv_window_default);
        tvWindowFullHor = (TextView) findViewById(R.id.tv_window_full);
        switchSkip = (Switch) findViewById(R.id.sc_skip);
        // Persists the intro-skip choice. The listener is attached before
        // `initHorSettingTextColor`, so restoring the saved state with `setChecked` also fires it
        // whenever that state differs from the layout default.
        switchSkip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefaultSkip = isChecked;
                JAnalyticsUtil.player_skip(String.valueOf(isChecked));
                SharePreferencesUtil.putPreferences("skip_title", isChecked, mContext);
            }
        });
        medialearnPackageHor = (ImageView) findViewById(R.id.media_learn_package_hor);
        addGroupHor = (ImageView) findViewById(R.id.add_group_horzantal);

        phaseNameHor = (TextView) findViewById(R.id.media_phase_name_hor);
        meidiaListHor = (ListView) findViewById(R.id.media_list_hor);
        ivNext = (ImageView) findViewById(R.id.iv_next);

        tvSpeed75 = (TextView) findViewById(R.id.speed_75_hor);
        tvSpeed100 = (TextView) findViewById(R.id.speed_100_hor);
        tvSpeed125 = (TextView) findViewById(R.id.speed_125_hor);
        tvSpeed150 = (TextView) findViewById(R.id.speed_150_hor);
        tvSpeed175 = (TextView) findViewById(R.id.speed_175_hor);
        tvSpeed200 = (TextView) findViewById(R.id.speed_200_hor);

        ivInsertGif = (ImageView) findViewById(R.id.iv_insert_gif);
        ivInsertGifHor = (ImageView) findViewById(R.id.iv_insert_gif_hor);
        tvVoiceSpeed = (TextView) findViewById(R.id.tv_voice_speed);
        flShareWx = (FrameLayout) findViewById(R.id.fl_share_wx);
        flShareWxPyq = (FrameLayout) findViewById(R.id.fl_share_wxpyq);
        flShareQq = (FrameLayout) findViewById(R.id.fl_share_qq);
        flShareWb = (FrameLayout) findViewById(R.id.fl_share_wb);
        ivAdvertisementGif = (ImageView) findViewById(R.id.iv_advertisement_gif);
        ivAdvertisementGifHor = (ImageView) findViewById(R.id.iv_advertisement_gif_hor);

        horPlayerView = (MyLandCtrlLayer) findViewById(R.id.k_ctrl_layer_land);
        // Starts with the portrait sizing: a 16:9 strip at full width.
        setLayoutParmas(false);
        back.setOnClickListener(this);
        addLearnGroup.setOnClickListener(this);
        allDownload.setOnClickListener(this);
        books.setOnClickListener(this);
        studyPackage.setOnClickListener(this);
        advertisement.setOnClickListener(this);
        closeBooksOrClassNumClose.setOnClickListener(this);
        ivAddGroupAudio.setOnClickListener(this);
        playPause.setOnClickListener(this);
        medialearnPackageHor.setOnClickListener(this);
        addGroupHor.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        phaseNameParent.setOnClickListener(this);
        playerMore.setOnClickListener(this);

        ivSmallWindow.setOnClickListener(this);
        tvSmallwindowHor.setOnClickListener(this);
        tvContinuityPlayHor.setOnClickListener(this);
        tvOnlyPlayHor.setOnClickListener(this);
        tvWindowDefaultHor.setOnClickListener(this);
        tvWindowFullHor.setOnClickListener(this);

        tvSpeed75.setOnClickListener(this);
        tvSpeed100.setOnClickListener(this);
        tvSpeed125.setOnClickListener(this);
        tvSpeed150.setOnClickListener(this);
        tvSpeed175.setOnClickListener(this);
        tvSpeed200.setOnClickListener(this);

        tvVoiceSpeed.setOnClickListener(this);
        flShareWx.setOnClickListener(this);
        flShareWxPyq.setOnClickListener(this);
        flShareQq.setOnClickListener(this);
        flShareWb.setOnClickListener(this);
        ivAdvertisementGif.setOnClickListener(this);
        ivAdvertisementGifHor.setOnClickListener(this);
        voicePregress.setOnSeekBarChangeListener(this);

        classListAdapter = new MediaPlayerListAdapter(mContext, this);
        classList.setAdapter(classListAdapter);
        // The portrait and landscape lists share `onItemClick`; the positions from either list
        // index the same `videoList`.
        classList.setOnItemClickListener(this);

        classListAdapterHor = new MediaPlayerListHorAdapter(mContext);
        meidiaListHor.setAdapter(classListAdapterHor);
        meidiaListHor.setOnItemClickListener(this);

        // 初始化图书列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        booksRv.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.media_books_recycler_divider));
        booksRv.addItemDecoration(dividerItemDecoration);

        // The adapter wraps `booksList` itself, so `getBooksData` refills that list in place and
        // then notifies the adapter.
        mediaBooksRvAdapter = new MediaBooksRvAdapter(booksList);
        mediaBooksRvAdapter.setContext(mContext);
        booksRv.setAdapter(mediaBooksRvAdapter);
        // Only taps on the buy button inside a book row reach `onItemClicked`.
        mediaBooksRvAdapter.setOnItemClickListener(R.id.btn_buynow, this);
        // Must run after the preference fields are loaded and after `switchSkip` has its listener.
        initHorSettingTextColor();
    }

    private TextView phaseNameHor;

    /**
     * For each pair of landscape options, highlights the saved choice and paints the other white,
     * then syncs the skip switch.
     */
    private void initHorSettingTextColor() {
        if (isContinuityPlay) {
            tvContinuityPlayHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvOnlyPlayHor.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvOnlyPlayHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvContinuityPlayHor.setTextColor(getResources().getColor(R.color.white));
        }

        if (isDefaultWindowStyle) {
            tvWindowDefaultHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvWindowFullHor.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvWindowFullHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvWindowDefaultHor.setTextColor(getResources().getColor(R.color.white));
        }
        if (isDefaultSkip) {
            switchSkip.setChecked(true);
        } else {
            switchSkip.setChecked(false);
        }
    }

    /**
     * Tab 0 is video and tab 1 is audio; `onTabSelect` relies on this order.
     */
    private void initSegmentTabLayout() {
        String[] titles = {"视频", "音频"};
        segmentTabLayout.setTabData(titles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onTabSelect(int position) {
                // Tab changes are ignored until a lesson has been chosen in `getMediaData`, so
                // there is always a source to switch.
                if (playerEntity != null) {
                    if (position == 0) {
                        isVideo = true;
                        classListAdapter.setVideo(isVideo);
                        playerView.setOrientationHelper(MediaPlayerActivity.this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        isVideo = false;
                        classListAdapter.setVideo(isVideo);
                        playerView.setOrientationHelper(MediaPlayerActivity.this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    // `isVideo` already holds the new mode when `cutVideoOrVoice` runs.
                    cutVideoOrVoice();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutVideoOrVoice() {
        if (playerEntity != null) {
            // 当前播放的是视频
            if (isVideo) {
                postLearnTime(LearnTimeUtils.TYPE_VOICE);
                playerView.setVisibility(View.VISIBLE);
                voiceRoot.setVisibility(View.GONE);
                // The position is read before `pause` and `play`, because `play` replaces the
                // source and its position.
                currentPositionOnPause = player.getCurrentPosition();
                player.pause();
                player.play(Uri.parse(playerEntity.getVideo("definition_1080")));
                setSpeed(defaultSpeed);
                // The seek is posted 1500 ms later instead of running at once, so it applies after
                // the new source has had time to load.
                segmentTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != player) {
                            player.seekTo(currentPositionOnPause);
                        }
                    }
                }, 1500);
                // Video mode hides the cover, so its rotation is paused.
                startRotation(false);
            } else {
                postLearnTime(LearnTimeUtils.TYPE_VIDEO);
                playerView.setVisibility(View.GONE);
                voiceRoot.setVisibility(View.VISIBLE);
                currentPositionOnPause = player.getCurrentPosition();
                player.pause();
                player.play(Uri.parse(playerEntity.getAudio()));
                setSpeed(defaultSpeed);
                segmentTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != player) {
                            player.seekTo(currentPositionOnPause);
                        }

                    }
                }, 1500);
                startRotation(true);
            }
        }
    }

    /**
     * Creates the presenter only once, so the retry button in `showError` reuses the same one. The
     * load is posted with 0 delay, which runs it after the current UI work finishes.
     */
    private void initData() {
        if (null == presenter) {
            presenter = new MediaDetailPresenterImp(mediaHistoryViewModel, mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (segmentTabLayout != null) {
                segmentTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getMediaData(TAG_LOG, classId);
                    }
                }, 0);
            }
        } else {
            showError(getResources().getString(R.string.common_error_msg));
        }

    }

    @Override
    public void showError(String msg) {
        // The error overlay's retry button requests the same course again.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getMediaData(TAG_LOG, classId);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getMediaData(MediaDetailEntity bean) {
        if (bean != null) {
            /**
             * 更新数据
             */
            phaseName = bean.getPhaseName();
            courseType = bean.getCourseType();
            lawName = bean.getLawName();
            year = bean.getYear();
            teacherId = bean.getTeacherId();
            teacherIcon = bean.getShowImage();
            adType = bean.getAdType();
            adLink = bean.getAdLink();

            // These values drive `showInsertGif`: the landscape branch uses g1 and gt1, the
            // portrait branch uses g2 and gt2.
            g1 = bean.getG1();
            g2 = bean.getG2();
            gt1 = bean.getGt1();
            gt2 = bean.getGt2();
            vt1 = bean.getVt1();

            // A URL ending in "gif" is loaded as an animation; any other value goes through the
            // rounded banner loader with a 28 dp corner.
            if (!TextUtils.isEmpty(bean.getAdImage()) && bean.getAdImage().endsWith("gif")) {
                GlideUtils.loadGIF(mContext, bean.getAdImage(), advertisement);
            } else {
                GlideUtils.loadBannerFillet(mContext, bean.getAdImage(), advertisement, ScreenUtil.dip2px(mContext, 28));
            }
            tvPhaseName.setText(phaseName);
            phaseNameHor.setText(phaseName);
            // An empty lesson count clears the label instead of showing a count with no number.
            if (TextUtils.isEmpty(bean.getVideoNum())) {
                classNum.setText("");
            } else {
                classNum.setText("共" + bean.getVideoNum() + "讲");
            }

            videoList = bean.getVideoList();

            if (videoList != null) {
                classListAdapter.addList(videoList);
                classListAdapterHor.addList(videoList);
                classListParent.smoothScrollTo(0, 0);
                classList.setFocusable(false);

                // With an id from the intent, that lesson is selected. If no lesson matches,
                // `playerEntity` keeps its earlier value (null on first load) and nothing starts.
                if (!TextUtils.isEmpty(mediaId)) {
                    for (int i = 0; i < videoList.size(); i++) {
                        if (TextUtils.equals(mediaId, videoList.get(i).getId())) {
                            playerEntity = videoList.get(i);
                            ivTitle.setText(playerEntity.getName());
                            ivTitleLine.setText(playerEntity.getName());
                            classListAdapter.setSelect(i);
                            classListAdapterHor.setSelect(i);
                            break;
                        }
                    }
                } else {
                    // Without an id, the first lesson becomes current and its id is stored in
                    // `mediaId`.
                    mediaId = videoList.get(0).getId();
                    playerEntity = videoList.get(0);
                    ivTitle.setText(playerEntity.getName());
                    ivTitleLine.setText(playerEntity.getName());
                    classListAdapter.setSelect(0);
                    classListAdapterHor.setSelect(0);
                }
            }

            // Video always restarts on the chosen lesson and resumes at the saved video position
            // with a toast. Audio starts only if nothing is already playing, resumes at the saved
            // audio position without a toast, and starts the cover rotation.
            if (playerEntity != null) {
                if (isVideo) {
                    playerView.getShutterView().setVisibility(View.GONE);
                    player.play(Uri.parse(playerEntity.getVideo("definition_1080")));
                    setSpeed(defaultSpeed);
                    takePlayerToSeek(true, 2);
                } else {
                    if (!player.isPlaying()) {
                        classListAdapter.setVideo(false);
                        player.play(Uri.parse(playerEntity.getAudio()));
                        setSpeed(defaultSpeed);
                        takePlayerToSeek(false, 1);
                        startRotation(true);
                    }
                }
            }

            // 购买相关书籍信息
            getBooksData(bean.getBookId());
        }

    }

    /**
     * Shows the settings dialog with the orientation helper set to landscape, and switches it back
     * to portrait when the dialog is dismissed. Its callbacks update the in-memory flags and the
     * landscape labels.
     */
    private void showVideoFunctionDialog() {
        if (isFinishing()) {
            return;
        }
        playerView.setOrientationHelper(this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Dialog.showVideoFunctionDialog(this, new Dialog.DialogVideoFunctionClickListener() {
            @Override
            public void share(String position) {
                // The share link carries `type=1` and the current lesson id, and its title is the
                // lesson name.
                shareH5ForPlatform(position, HttpClient.BASE_URL + "site/hd/resources/app/playShare.html?type=1" + "&id=" + playerEntity.getId(), playerEntity.getName(), "视频");
            }

            @Override
            public void smallWindow() {
                showFloatingWindowView();
            }

            @Override
            public void setSpeed() {
                showSpeedDialog();
            }

            @Override
            public void onContinuityChanged(boolean isPlayContinuity) {
                isContinuityPlay = isPlayContinuity;
                if (isContinuityPlay) {
                    tvContinuityPlayHor.setTextColor(Color.parseColor("#3CB0F9"));
                    tvOnlyPlayHor.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvOnlyPlayHor.setTextColor(Color.parseColor("#3CB0F9"));
                    tvContinuityPlayHor.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onSkipChange(boolean isDefaultSkip1) {
                isDefaultSkip = isDefaultSkip1;
                switchSkip.setChecked(isDefaultSkip);
            }

            @Override
            public void onDismiss() {
                playerView.setOrientationHelper(MediaPlayerActivity.this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_left_finish) {
            finish();
        } else if (id == R.id.add_learngroup || id == R.id.add_group_audio || id == R.id.add_group_horzantal) {
            // All three join-group buttons open the same page.
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.H5_ADD_GROUP);
        } else if (id == R.id.ll_all_download) {
            // Batch download needs storage permission. The download screen gets the course type,
            // year, teacher and current mode.
            requestPermission(new OnPermissionListener() {
                @Override
                public void hasPermission() {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseType", courseType);
                    bundle.putString("year", year);
                    bundle.putString("teacherId", teacherId);
                    bundle.putBoolean("isVideo", isVideo);
                    UIRouter.getInstance().openUri(mContext, "DDComp://download/BatchDownloadNew", bundle);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.ll_books) {
            // The books panel toggles between hidden and shown, and each change is animated from
            // the bottom edge.
            if (booksParent.getVisibility() == View.VISIBLE) {
                booksParent.setVisibility(View.GONE);
                AnimationHelper.hideBottom(booksParent, null);
            } else {
                booksParent.setVisibility(View.VISIBLE);
                AnimationHelper.showBottom(booksParent, null);
            }
        } else if (id == R.id.media_player_books_or_classnum_close) {
            booksParent.setVisibility(View.GONE);
            AnimationHelper.hideBottom(booksParent, null);
        } else if (id == R.id.ll_study_package || id == R.id.media_learn_package_hor) {
            // The study package needs a logged-in user. Without one, a login prompt is shown, and
            // only if the activity is not already finishing.
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                if (!isFinishing()) {
                    Dialog.ShowMediaPlayerLogin(this, new Dialog.DialogCouponClickListener() {
                        @Override
                        public void confirm() {
                            VerificationUtil.login(mContext);
                        }
                    });
                }
            } else {
                if (playerEntity == null) {
                    return;
                }
                // Playback pauses before the package screen opens; audio mode also stops the cover
                // rotation.
                if (null != player && player.isPlaying()) {
                    player.pause();
                    if (!isVideo) {
                        startRotation(false);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("class_id", playerEntity.getId());
                readyGo(MediaPackageVipActivity.class, bundle);
            }
        } else if (id == R.id.media_player_advertisement) {
            AdvertIntentUtils.intent(mContext, adType, adLink);
        } else if (id == R.id.media_player_phase_name_parent) {
            // Hides the player and upper sections so the lesson list fills the screen. `finish`
            // sees the hidden sections and restores them instead of closing.
            playerViewParent.setVisibility(View.GONE);
            fuctionParent.setVisibility(View.GONE);
            advertisement.setVisibility(View.GONE);
            phaseNameParent.setVisibility(View.GONE);
        } else if (id == R.id.fl_playpause) {
            // Toggles the audio player and keeps the cover rotation in step with it.
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                    startRotation(false);
                } else {
                    player.start();
                    startRotation(true);
                }
            }
        } else if (id == R.id.iv_next) {
            JAnalyticsUtil.player_full_next(null);
            cutNext();
        } else if (id == R.id.player_more) {
            JAnalyticsUtil.player_set(null);
            showVideoFunctionDialog();
        } else if (id == R.id.tv_voice_speed) {
            showSpeedDialog();
        } else if (id == R.id.iv_small_window || id == R.id.tv_small_window_hor) {
            JAnalyticsUtil.player_small(null);
            showFloatingWindowView();
        } else if (id == R.id.tv_continuity_play_hor) {
            // Each landscape option updates its label colors, the preference and the in-memory
            // flag together, so the next screen and the next completion agree.
            tvContinuityPlayHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvOnlyPlayHor.setTextColor(getResources().getColor(R.color.white));
            SharePreferencesUtil.putPreferences("continuity_play", true, mContext);
            isContinuityPlay = true;
        } else if (id == R.id.tv_only_play_hor) {
            tvOnlyPlayHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvContinuityPlayHor.setTextColor(getResources().getColor(R.color.white));
            SharePreferencesUtil.putPreferences("continuity_play", false, mContext);
            isContinuityPlay = false;
        } else if (id == R.id.tv_window_default) {
            tvWindowDefaultHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvWindowFullHor.setTextColor(getResources().getColor(R.color.white));
            SharePreferencesUtil.putPreferences("is_default_window_style", true, mContext);
            isDefaultWindowStyle = true;

            // Reapplies the landscape sizing right away with the new window style.
            setLayoutParmas(true);
        } else if (id == R.id.tv_window_full) {
            tvWindowFullHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvWindowDefaultHor.setTextColor(getResources().getColor(R.color.white));
            SharePreferencesUtil.putPreferences("is_default_window_style", false, mContext);
            isDefaultWindowStyle = false;
            setLayoutParmas(true);
        } else if (id == R.id.speed_75_hor) {
            // Each speed button logs the chosen rate, then `setSpeed` applies it and recolors the
            // six labels.
            JAnalyticsUtil.player_rate("0.75");
            setSpeed(0.75f);
        } else if (id == R.id.speed_100_hor) {
            JAnalyticsUtil.player_rate("1.0");
            setSpeed(1.0f);
        } else if (id == R.id.speed_125_hor) {
            JAnalyticsUtil.player_rate("1.25");
            setSpeed(1.25f);
        } else if (id == R.id.speed_150_hor) {
            JAnalyticsUtil.player_rate("1.5");
            setSpeed(1.5f);
        } else if (id == R.id.speed_175_hor) {
            JAnalyticsUtil.player_rate("1.75");
            setSpeed(1.75f);
        } else if (id == R.id.speed_200_hor) {
            JAnalyticsUtil.player_rate("2.0");
            setSpeed(2.0f);
        } else if (id == R.id.fl_share_wx) {
            // Each share button uses the same link and title as the dialog's share action; only
            // the platform code passed changes.
            shareH5ForPlatform("WX", HttpClient.BASE_URL + "site/hd/resources/app/playShare.html?type=1" + "&id=" + playerEntity.getId(), playerEntity.getName(), "视频");
        } else if (id == R.id.fl_share_wxpyq) {
            shareH5ForPlatform("WXPYQ", HttpClient.BASE_URL + "site/hd/resources/app/playShare.html?type=1" + "&id=" + playerEntity.getId(), playerEntity.getName(), "视频");
        } else if (id == R.id.fl_share_qq) {
            shareH5ForPlatform("QQ", HttpClient.BASE_URL + "site/hd/resources/app/playShare.html?type=1" + "&id=" + playerEntity.getId(), playerEntity.getName(), "视频");
        } else if (id == R.id.fl_share_wb) {
            shareH5ForPlatform("WB", HttpClient.BASE_URL + "site/hd/resources/app/playShare.html?type=1" + "&id=" + playerEntity.getId(), playerEntity.getName(), "视频");
        } else if (id == R.id.iv_advertisement_gif || id == R.id.iv_advertisement_gif_hor) {
            // Tapping either floating ad hides both copies, then opens the ad target if ad data
            // has loaded.
            ivAdvertisementGif.setVisibility(View.GONE);
            ivAdvertisementGifHor.setVisibility(View.GONE);
            if (mediaGgEntity != null) {
                AdvertIntentUtils.intent(mContext, mediaGgEntity.getAdType(), mediaGgEntity.getAdLink());
            }
        }
    }

    private void showSpeedDialog() {
        // Speed dialog for both modes. In video mode it sets the orientation helper to landscape
        // while open and back to portrait on dismiss, and cancelling reopens the video settings
        // dialog.
        if (!isFinishing()) {
            if (isVideo) {
                playerView.setOrientationHelper(this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            Dialog.showSpeedDialog2(this, defaultSpeed, new Dialog.DialogSpeedClickListener2() {
                @Override
                public void confirm(float speed) {
                    setSpeed(speed);
                }

                @Override
                public void cancle() {
                    if (isVideo) {
                        showVideoFunctionDialog();
                    }
                }

                @Override
                public void onDismiss() {
                    if (isVideo) {
                        playerView.setOrientationHelper(MediaPlayerActivity.this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            });
        }
    }

    /**
     * 课程列表的点击事件
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 记录信息
        if (playerEntity != null) {
            // Saves the position of the lesson being left into its list entry, so returning to it
            // later resumes there.
            saveCurrentPlayPosition();
        }
        MediaDetailEntity.VideoListBean newEntity = videoList.get(position);
        // 说明点以前运行的是点击的视频
        if (playerEntity != null && TextUtils.equals(newEntity.getId(), playerEntity.getId())) {
            // Tapping the current lesson toggles pause and play instead of reloading it.
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                    if (!isVideo) {
                        startRotation(false);
                    }
                } else {
                    player.start();
                    if (!isVideo) {
                        startRotation(true);
                    }
                }
            }
            return;
        }
        // Switching lessons: learn time is posted, the new lesson is selected in both lists, and
        // it plays at the current speed, resuming from its saved position with a toast.
        postLearnTime();
        playerEntity = newEntity;
        ivTitle.setText(playerEntity.getName());
        ivTitleLine.setText(playerEntity.getName());
        classListAdapter.setSelect(position);
        classListAdapterHor.setSelect(position);
        if (isVideo) {
            player.play(Uri.parse(playerEntity.getVideo("definition_1080")));
            setSpeed(defaultSpeed);
            takePlayerToSeek(true, 2);
            // Video switches may also trigger the periodic inserted GIF; see `showInsertGif`.
            showInsertGif();
        } else {
            player.play(Uri.parse(playerEntity.getAudio()));
            setSpeed(defaultSpeed);
            takePlayerToSeek(true, 1);
            startRotation(true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutNextOnComplied(long currentTimeMillis) {
        if (lastCutTime == 0) {
            lastCutTime = currentTimeMillis;
            cutNext();
        } else {
            if (currentTimeMillis - lastCutTime >= 2000) {
                lastCutTime = currentTimeMillis;
                cutNext();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutNext() {
        if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                // Matching is by lesson id, so the loop needs `playerEntity` to be set.
                if (TextUtils.equals(playerEntity.getId(), videoList.get(i).getId())) {
                    if (i == videoList.size() - 1) {
                        if (!isContinuityPlay) {
                            showToast("已经是最后一节了");
                        }
                        return;
                    }
                    // The old lesson's position is saved and its learn time posted before
                    // `playerEntity` changes.
                    saveCurrentPlayPosition();
                    postLearnTime();
                    playerEntity = videoList.get(i + 1);
                    classListAdapter.setSelect(i + 1);
                    classListAdapterHor.setSelect(i + 1);
                    ivTitle.setText(playerEntity.getName());
                    ivTitleLine.setText(playerEntity.getName());
                    if (isVideo) {
                        player.play(Uri.parse(playerEntity.getVideo("definition_1080")));
                        setSpeed(defaultSpeed);
                        takePlayerToSeek(true, 2);
                    } else {
                        player.play(Uri.parse(playerEntity.getAudio()));
                        setSpeed(defaultSpeed);
                        takePlayerToSeek(true, 1);
                        startRotation(true);
                    }

                    /**
                     * 将数据存入本地
                     */
                    saveHomeButtonParms();

                    // The new lesson is also persisted as the resume status before the GIF check.
                    showInsertGif();
                    return;
                }
            }
        }

    }

    /**
     * 图书点击的回调
     */
    @Override
    public void onItemClicked(View viewParent, int itemPosition) {
        // A sale flag of "1" opens the product page by its app URL; any other value opens the book
        // page by its numeric id.
        if (booksList != null && booksList.size() > 0) {
            if (TextUtils.equals("1", booksList.get(itemPosition).getSaleFlag())) {
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.TMXQ, booksList.get(itemPosition).getAppTmurl());
            } else {
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.TSXQ, String.valueOf(booksList.get(itemPosition).getId()));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the overridden `finish`, so a first press only restores the
        // hidden sections.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        if (playerViewParent.getVisibility() == View.GONE || fuctionParent.getVisibility() == View.GONE || advertisement.getVisibility() == View.GONE || phaseNameParent.getVisibility() == View.GONE) {
            playerViewParent.setVisibility(View.VISIBLE);
            fuctionParent.setVisibility(View.VISIBLE);
            advertisement.setVisibility(View.VISIBLE);
            phaseNameParent.setVisibility(View.VISIBLE);
            return;
        }
        if (null != player) {
            if (!isVideo && player.isPlaying()) {
                // The payload is true only when audio keeps playing, which tells receivers of
                // event 446 that playback continues after this screen closes.
                EventBus.getDefault().post(new EventCenter<>(446, true));
            } else {
                EventBus.getDefault().post(new EventCenter<>(446, false));
            }
        }
        saveHomeButtonParms();
        postLearnTime();
        postLearnInfo();
        // Listeners are removed before `shutdown` so no progress callback reaches this closing
        // activity.
        if (null != player && isVideo && !isPIP) {
            player.pause();
            playerView.onPause();
            player.removeListener(playerListener);
            player.shutdown();
            playerView.finish();
        }
        super.finish();
    }

    /**
     * 将当前播放状态存入本地
     */
    private void saveHomeButtonParms() {
        // Stores the course, lesson, mode and teacher image as JSON under a fixed key, so a later
        // `saveHomeButtonParms` call overwrites it.
        if (playerEntity != null) {
            SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(new MediaPlayerStatusEntity("1", classId, playerEntity.getId(), isVideo, teacherIcon)), mContext);
        }
    }

    @Override
    public void toDownload(final int position) {
        requestPermission(new OnPermissionListener() {
            @Override
            public void hasPermission() {
                MediaDetailEntity.VideoListBean videoListBean = videoList.get(position);
                String videoUrl;
                String suffix;
                if (isVideo) {
                    videoUrl = videoListBean.getDlVideo();
                    suffix = "mp4";
                } else {
                    videoUrl = videoListBean.getAudio();
                    suffix = "mp3";
                }

                DownloadUtil.downloadMedia(mContext, videoUrl, Integer.parseInt(courseType), suffix, phaseName, year, lawName, videoListBean.getName(), videoListBean.getId(), teacherIcon, true);

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Fetches the products linked to the course. On a success code the list is replaced in place
     * and the adapter is refreshed; error paths fall back to the listener's default handling.
     */
    private void getBooksData(String courseId) {
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sp/product/spProduct/anon/getProductByIds")
                .params("ids", courseId)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<StoreCommodityEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<StoreCommodityEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<StoreCommodityEntity>> result) {
                        if (CommonUtils.isSuccess(result.getCode())) {
                            booksList.clear();
                            booksList.addAll(result.getData());
                            mediaBooksRvAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean isStart) {
        animator.setDuration(10000);//动画时间
        animator.setRepeatCount(-1);//动画次数
        animator.setInterpolator(new LinearInterpolator());//动画时间线性渐变
        if (isStart) {
            voicePlay.setVisibility(View.INVISIBLE);
            voicePause.setVisibility(View.VISIBLE);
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

    //控制屏幕长亮，开启锁屏，还是亮
    @Override
    protected void onResume() {
        super.onResume();
        // Holds the screen wake lock only while the activity is in the foreground.
        powerMgrHelper().stayAwake(true);
    }

    //关闭屏幕长亮的锁屏
    @Override
    protected void onPause() {
        super.onPause();
        powerMgrHelper().stayAwake(false);
    }

    /**
     * Progress callbacks arrive every 100 ms, as set in `initMediaPlayer`. While playing, each one
     * rewrites the history entry; video also checks the ad schedule in whole seconds.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public boolean onPlayProgress(long position, long duration) {
            if (player != null && player.isPlaying()) {
                if (isVideo) {
                    saveMediaHistory();
                    showGifAdvertisement(position / 1000);
                } else {
                    saveMediaAudioHistory();
                }
            }
            if (!isFinishing()) {
                if (!isVideo) {
                    voicePosition.setText(TimeProgress.stringForTime(position));
                    voiceDuration.setText(TimeProgress.stringForTime(duration));
                    // Scales the position onto the seek bar range. For example, 90000 of 300000 ms
                    // on a bar of max 1000 gives 300.
                    int progress1 = TimeProgress.progressValue(position, duration, voicePregress.getMax());
                    voicePregress.setProgress(progress1);
                }
            }
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onStateChanged(int state) {
            if (!isVideo) {
                // Only state value 2 shows the audio buffering spinner; every other state hides
                // it.
                voiceBuffer.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int onCompletion() { //连播处理
            // With continuous play on, completion advances through the debounce. Otherwise audio
            // stops the cover rotation and playback stays on the finished lesson.
            if (isContinuityPlay) {
                cutNextOnComplied(System.currentTimeMillis());
            } else {
                if (!isVideo) {
                    startRotation(false);
                }
            }
            return super.onCompletion();
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public boolean onError(int what, int extra, Exception error) {
            // Every player error shows the same toast, then the default error handling runs.
            showToast("加载失败");
            return super.onError(what, extra, error);
        }
    };

    /**
     * The player uses the application context and the Exo backend, with progress reported every
     * 100 ms.
     */
    private void initMediaPlayer() {
        player = new Player(getApplicationContext());
        player.init(new ExoMediaPlayer(getApplicationContext()));
        player.setUpdatePlayProgressDelayMs(100);

        playerView.setPlayer(player);
        playerView.getShutterView().setOnClickListener(this);

        ctrlGroup = (ControlGroupView) findViewById(R.id.k_ctrl_group);
        // Vertical drags on the left half set brightness and on the right half set volume. A tips
        // view shows the level and is hidden on the next finger-up.
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            private int vMax = -1;
            private int lastValidIncrementalPartTag;
            boolean isAdjustsShowTipsView;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // On finger-up, the tip is hidden and the volume step memory cleared, so the next
                // drag starts fresh.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isAdjustsShowTipsView) {
                        isAdjustsShowTipsView = false;
                        ctrlGroup.showTipsView(false, null, -1);
                        lastValidIncrementalPartTag = 0;
                    }
                }
                return false;
            }

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent currentMotionEvent, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // The fraction of the view height moved, measured between the two points the
                // helper passes. For example, 100 px on an 800 px tall view gives 0.125, and its
                // sign picks the down or up icon.
                float percent = (currentMotionEvent.getY() - e2.getY()) / ctrlGroup.getHeight();
                float brightness = BrightnessHelper.setBrightness(getWindow(), percent, true);
                if (percent < 0) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100) + "%", R.drawable.media_ic_brightness_down);
                } else if (percent > 0) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100) + "%", R.drawable.media_ic_brightness_up);

                }
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent currentMotionEvent, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // The maximum volume is read once and cached for later drags.
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }

                // Total drag from the start point, scaled to volume steps. For example, 0.2 of the
                // height with a maximum of 15 gives 3. A repeat of the same step count returns
                // early, so volume changes at most once per new step.
                float bais = (e1.getY() - e2.getY()) / ctrlGroup.getHeight();
                int incrementalPart = (int) (bais * vMax);
                if (incrementalPart == lastValidIncrementalPartTag) {
                    return true;
                }
                lastValidIncrementalPartTag = incrementalPart;

                // The step sign flips when the latest movement runs against the overall drag, so
                // reversing direction mid-drag reverses the change. Volume always moves by a
                // single unit.
                int finalPart = ((currentMotionEvent.getY() - e2.getY()) < 0 && incrementalPart > 0)
                        || ((currentMotionEvent.getY() - e2.getY()) > 0 && incrementalPart < 0)
                        ? -incrementalPart : incrementalPart;
                int vSet = AudioMgrHelper.i().setVolume(finalPart > 0 ? 1 : -1, 0, true);
                if (vSet == 0) {
                    // Integer percent of the maximum; for example, 7 of 15 gives 700/15 = 46%.
                    ctrlGroup.showTipsView(true, Math.round(vSet * 100 / vMax) + "%", R.drawable.k_ic_volume_mute);
                } else if (finalPart <= 0) {
                    ctrlGroup.showTipsView(true, Math.round(vSet * 100 / vMax) + "%", R.drawable.k_ic_volume_down);
                } else {
                    ctrlGroup.showTipsView(true, Math.round(vSet * 100 / vMax) + "%", R.drawable.k_ic_volume_up);
                }
                return true;
            }
        });

        // Starts on the portrait control layer.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Fills the shutter view with a default picture, so that image shows in place of the video
        // surface when the shutter is visible.
        Glide.with(this)
                .load(R.drawable.media_vidio_default_picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into((ImageView) playerView.getShutterView());

        player.addListener(playerListener);
    }

    /**
     * 快进到标记的位置
     *
     * @param showToast 是否提示跳转到上次播放的位置
     */
    private void takePlayerToSeek(final boolean showToast, int type) {
        if (playerEntity != null) {
            if (type == 1) {
                mediaHistotyPosition = playerEntity.getAudioPosition();
            } else if (type == 2) {
                mediaHistotyPosition = playerEntity.getVideoPosition();
            }
            segmentTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != player) {
                        if (mediaHistotyPosition <= 0) {
                            if (isDefaultSkip) {
                                showToast("已自动为您跳过片头");
                                player.seekTo(vt1 * 1000);
                            }
                        } else if (mediaHistotyPosition > 0 && (player.getDuration() - mediaHistotyPosition > 5000)) {
                            if (showToast) {
                                showToast("即将跳转到上次播放的位置");
                            }
                            player.seekTo(mediaHistotyPosition);
                            mediaHistotyPosition = 0;
                        }
                    }
                }
            }, 1500);
        }
    }

    /**
     * Called on every progress tick while video plays. It writes one history row keyed by lesson
     * id with type 2, the position and duration in ms truncated to int, and the creation time in
     * seconds.
     */
    private void saveMediaHistory() {
        if (null != player) {
            long mediaCurrentPosition = player.getCurrentPosition();
            if (playerEntity != null) {
                MediaHistoryEntity mediaHistoryEntity = new MediaHistoryEntity();
                mediaHistoryEntity.setId(playerEntity.getId());
                mediaHistoryEntity.setName(playerEntity.getName());
                mediaHistoryEntity.setCompleteLength((int) mediaCurrentPosition);
                mediaHistoryEntity.setOnLine(true);
                mediaHistoryEntity.setUrl(playerEntity.getVideo("definition_1080"));
                mediaHistoryEntity.setType(2);
                mediaHistoryEntity.setTotalSize((int) player.getDuration());
                mediaHistoryEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));
                mediaHistoryEntity.setPlaceholder(teacherIcon);
                mediaHistoryViewModel.updateStoreCommodityEntity(mediaHistoryEntity);
            }

        }
    }

    /**
     * The audio counterpart: type 1 with the audio URL. Like the video version, it runs only while
     * playing.
     */
    private void saveMediaAudioHistory() {
        if (null != player) {
            long mediaCurrentPosition = player.getCurrentPosition();
            MediaHistoryEntity mediaHistoryEntity = new MediaHistoryEntity();
            mediaHistoryEntity.setId(playerEntity.getId());
            mediaHistoryEntity.setName(playerEntity.getName());
            mediaHistoryEntity.setCompleteLength((int) mediaCurrentPosition);
            mediaHistoryEntity.setOnLine(true);
            mediaHistoryEntity.setUrl(playerEntity.getAudio());
            mediaHistoryEntity.setType(1);
            mediaHistoryEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));
            mediaHistoryEntity.setTotalSize((int) player.getDuration());
            mediaHistoryEntity.setPlaceholder(teacherIcon);
            mediaHistoryViewModel.updateStoreCommodityEntity(mediaHistoryEntity);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLayoutParmas(true);
            refreshStatusBar(R.color.transparent);
            mToolbar.setVisibility(View.GONE);
            tabParent.setVisibility(View.GONE);
            segmentTabLayout.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setLayoutParmas(false);
            refreshStatusBar();
            tabParent.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.GONE);
            segmentTabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout used by the base activity for this screen.
        return R.layout.media_activity_player;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // No transition mode is supplied; the pending-transition toggle above returns false.
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        // The container the base activity uses as the target for its loading and error overlays,
        // including the retry overlay from `showError`.
        return findViewById(R.id.media_player_parent);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean setNavigationBarBlack() {
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 音频进度条拖拽监听
        if (player != null) {
            player.seekTo((long) (player.getDuration() * ((float) seekBar.getProgress() / (float) voicePregress.getMax())));
        }
    }

    /**
     * Stores the speed and highlights its label. If the player is not playing yet, as right after
     * `play()`, the speed is applied 500 ms later instead, reading `defaultSpeed` at that moment.
     */
    private void setSpeed(float speed) {
        defaultSpeed = speed;
        setHorSpeedUI(speed);
        if (player != null && player.isPlaying()) {
            player.setPlaybackSpeed(defaultSpeed);
        } else {
            segmentTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.setPlaybackSpeed(defaultSpeed);
                    }
                }
            }, 500);
        }

    }

    /**
     * Highlights the label whose value equals the speed exactly and paints the other five white. A
     * speed that is not one of the six leaves all labels unchanged.
     */
    private void setHorSpeedUI(float speed) {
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
     * The wake lock is created lazily on first resume: a full wake lock that keeps the screen on
     * briefly after release.
     */
    private PowerMgrHelper powerMgrHelper() {
        if (null == powerMgrHelper) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) getSystemService(POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    /**
     * 测量设置播放器布局大小
     *
     * @param isSetWindowStyle 是否按横屏窗口样式设置
     */
    private void setLayoutParmas(boolean isSetWindowStyle) {

        // On API 19 and above the real size includes the system bars, so landscape sizing covers
        // the whole physical screen.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 19) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        final int width = point.x;
        int height = point.y;
        if (isSetWindowStyle) {
            // Default style on a very wide screen, with a ratio of at least 1.97, keeps a 16:9
            // box. For example, on 2340x1080 the box is 1080*1.778=1920 wide, and with a status
            // bar height of 80 the left margin is (2340-1920-80)/2=170. A negative margin is
            // clamped to 0.
            if (isDefaultWindowStyle) {
                playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                if ((float) width / height >= 1.97f) {
                    // For one manufacturer string, the virtual bar height is first taken off the
                    // usable height.
                    if (TextUtils.equals(DeviceUtils.getManufacturer(), "Xiaomi")) {
                        if (getVirtualBarHeigh(mContext) > 0) {
                            height = height - getVirtualBarHeigh(mContext);
                        }
                    }
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (height * 1.778), height);
                    int leftMargin = ((int) (width - (height * 1.778) - statusBarHeight) / 2);
                    layoutParams.leftMargin = leftMargin < 0 ? 0 : leftMargin;
                    playerView.getSurfaceView().setLayoutParams(layoutParams);

                    horPlayerView.setLayoutParams(layoutParams);
                } else {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                    playerView.getSurfaceView().setLayoutParams(layoutParams);

                    horPlayerView.setLayoutParams(layoutParams);
                }

            } else {
                // Full style stretches the parent, surface and landscape controls to match the
                // parent.
                playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                playerView.getSurfaceView().setLayoutParams(layoutParams);

                horPlayerView.setLayoutParams(layoutParams);

            }
        } else {
            // Portrait gives the player a strip at full width and 0.563 of that width in height
            // (16:9); for example, 1080 wide becomes 608 tall. On tall screens the surface is
            // fixed to the same size; otherwise it matches the width and wraps its height.
            playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * 0.563)));

            if ((float) height / width >= 1.97f) {
                playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(width, (int) (width * 0.563)));
            } else {
                playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            }
        }

    }

    /**
     * From API 23 on, the overlay permission is checked first, and without it the settings screen
     * opens; the result arrives in `onActivityResult`. Below API 23 only a toast is shown.
     */
    public void showFloatingWindowView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0及以上系统  检查权限
            if (Settings.canDrawOverlays(this)) {
                havingPermision();
            } else {
                //没有 悬浮窗权限 需要打开设置界面获取权限
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())), FLOATING_REQUEST);
            }
        } else {
            //6.0以下不支持
            showToast("暂不支持该功能");
        }
    }

    //权限申请成功的操作
    public void havingPermision() {
        // In landscape the screen is forced to portrait first, and the overlay is built 500 ms
        // later.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 切换为竖屏后延迟再显示悬浮窗
            segmentTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initFloatView();
                }
            }, 500);
        } else {
            initFloatView();
        }
    }

    /**
     * Moves the live player view into a 500x282 overlay window: gestures are turned off, the
     * control bars removed, and the view detached from its parent (`removeAllViews` also drops its
     * siblings). Setting `isPIP` before `finish` keeps the player alive.
     */
    public void initFloatView() {
        playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(500, 282));
        playerView.getControlGroup().setUseGestureDetector(false, null);
        ControlLayerView view = (ControlLayerView) findViewById(R.id.k_ctrl_layer_port);
        view.removePart(R.id.k_ctrl_layer_part_top);
        view.removePart(R.id.k_ctrl_layer_part_bottom);
        view.removePart(R.id.k_ctrl_layer_part_right);
        mWindowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        mFloatParams = getmParams();
        playerView.getControlGroup().setOnTouchListener(new FloatViewMoveListener());
        ViewGroup parent = (ViewGroup) playerView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        mWindowManager.addView(playerView, mFloatParams);
        isPIP = true;
        finish();
    }

    /**
     * Drags the overlay and turns a tap into a reopen of this screen. Because the window's gravity
     * is bottom-end, its x and y are offsets from the bottom-right corner, so a finger moving 10
     * px right lowers x by 10 and the window follows the finger.
     */
    private class FloatViewMoveListener implements View.OnTouchListener {
        int mStartX;
        int mStartY;
        boolean isMove;
        int mTouchStartX;
        int mTouchStartY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_DOWN) {
                isMove = false;
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                mStartX = (int)event.getRawX();
                mStartY = (int)event.getRawY();
            } else if (action == MotionEvent.ACTION_MOVE) {
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                mFloatParams.x = mFloatParams.x - (moveX - mTouchStartX);
                mFloatParams.y = mFloatParams.y - (moveY - mTouchStartY);
                mWindowManager.updateViewLayout(playerView, mFloatParams);

                mTouchStartX = moveX;
                mTouchStartY = moveY;
                int endX = (int) event.getRawX();
                int endY = (int) event.getRawY();
                // Travel of 5 px or more from the touch-down point counts as a drag and is not
                // treated as a tap.
                if (Math.abs(endX - mStartX) >= 5 || Math.abs(endY - mStartY) >= 5) {
                    isMove = true;
                }
            } else if (action == MotionEvent.ACTION_UP) {
                if (!isMove) {
                    String s = "onTouch:" + classId + "  " + mediaId + "   " + isVideo;
                    if (mWindowManager != null && playerView != null) {
                        // A tap takes the view out of the overlay, returns it to its layout parent
                        // and shuts down the player. The screen then reopens with the same course,
                        // lesson, mode, speed and start time.
                        mWindowManager.removeView(playerView);
                        playerViewParent.addView(playerView);
                    }
                    if (null != player) {
                        player.pause();
                        playerView.onPause();
                        player.removeListener(playerListener);
                        player.shutdown();
                        playerView.finish();
                    }
                    // 正常打开播放页
                    Bundle bundle = new Bundle();
                    //将视频状态从悬浮窗里带过来
                    bundle.putBoolean(MediaPlayerActivity.IS_VIDEO, isVideo);
                    bundle.putString(CLASS_ID, classId);
                    bundle.putString(MEDIA_ID, playerEntity.getId());
                    bundle.putFloat(DEFAULT_SPEED, defaultSpeed);
                    bundle.putLong(LAST_STATR_TIME_STAMP, mediaStartTimeStamp);
                    UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaPlayer", bundle);
                }
            }
            // Returning `isMove` consumes drags, while a simple tap passes on to other handlers.
            return isMove;
        }
    }

    /**
     * Overlay window settings. API 26 and above need the application-overlay type, and older
     * versions use the system-alert type. The size matches the 500x282 surface set in
     * `initFloatView`.
     */
    private WindowManager.LayoutParams getmParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0新特性
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            //8.0以下
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        //悬浮窗不获取焦点，窗口外的触摸事件交给下层窗口
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = 500;
        params.height = 282;
        params.gravity = Gravity.BOTTOM | Gravity.END;
        return params;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FLOATING_REQUEST) {
            if (!Settings.canDrawOverlays(this)) {
                showToast("授权失败");
            } else {
                //申请权限成功  操作

                havingPermision();
            }
        }
    }

    /**
     * Reports the lesson name and the position in whole seconds.
     */
    private void postLearnInfo() {
        if (playerEntity != null) {
            LearnTimeUtils.postLearnInfo(mContext, playerEntity.getName(), player.getCurrentPosition() / 1000, null, null);
        }
    }

    private void postLearnTime() {
    }

    private void postLearnTime(int type) {
    }

    /**
     * Maps the current mode to the learn-time type constant.
     */
    private int postMediaType() {
        if (isVideo) {
            return LearnTimeUtils.TYPE_VIDEO;
        } else {
            return LearnTimeUtils.TYPE_VOICE;
        }
    }

    /**
     * Writes the position into the shared list entry, which is where `takePlayerToSeek` reads it
     * on the next play. The duration is recorded only while it is still 0.
     */
    private void saveCurrentPlayPosition() {
        if (isVideo) {
            playerEntity.setVideoPosition(player.getCurrentPosition());
        } else {
            playerEntity.setAudioPosition(player.getCurrentPosition());
        }
        if (playerEntity.getMediaDuration() == 0) {
            playerEntity.setMediaDuration(player.getDuration());
        }
    }

    /**
     * Shows an inserted GIF at most once per two-hour window. For example, after 7300 s (more than
     * 7200) it schedules the GIF for the current orientation `vt1` seconds later and restarts the
     * clock, even if that orientation has no usable URL. Under 7200 s nothing happens.
     */
    private void showInsertGif() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeStamp = (currentTimeMillis - startLearnTimeStamp) / 1000;

        // 距上次计时超过两小时才插入gif
        if (timeStamp > 2 * 60 * 60) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (gt1 > 0 && !TextUtils.isEmpty(g1) && g1.startsWith("http")) {
                    segmentTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGif(true);
                        }
                    }, vt1 * 1000);
                }
            } else {
                if (gt2 > 0 && !TextUtils.isEmpty(g2) && g2.startsWith("http")) {
                    segmentTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGif(false);
                        }
                    }, vt1 * 1000);
                }
            }
            startLearnTimeStamp = currentTimeMillis;
        }
    }

    /**
     * Plays the GIF once in the landscape or portrait slot and hides the slot when the animation
     * ends.
     */
    private void showGif(boolean isStart) {
        if (isFinishing()) {
            return;
        }
        if (isStart) {
            ivInsertGifHor.setVisibility(View.VISIBLE);
            GlideUtils.loadOneTimeGif(this, g1, ivInsertGifHor, new GlideUtils.GifListener() {
                @Override
                public void gifPlayComplete() {
                    ivInsertGifHor.setVisibility(View.GONE);
                }
            });

        } else {
            ivInsertGif.setVisibility(View.VISIBLE);
            GlideUtils.loadOneTimeGif(this, g2, ivInsertGif, new GlideUtils.GifListener() {
                @Override
                public void gifPlayComplete() {
                    ivInsertGif.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * `position` is in seconds, so the ad fires at 299, 599, 899 and so on. Progress ticks every
     * 100 ms, so the same second can arrive several times; the visibility check stops the GIF from
     * reloading while it shows. When it finishes, the ad data is fetched again for the next round.
     */
    private void showGifAdvertisement(long position) {
        if (isFinishing()) {
            return;
        }
        if (position % 300 != 299) {
            return;
        }
        if (mediaGgEntity != null && TextUtils.equals(mediaGgEntity.getAdFlag(), "1")) {
            String adImage = mediaGgEntity.getAdImage();
            if (!TextUtils.isEmpty(adImage)) {
                if (isHorizontalScreen()) {
                    if(ivAdvertisementGifHor.getVisibility()==View.VISIBLE){
                        return;
                    }
                    ivAdvertisementGifHor.setVisibility(View.VISIBLE);
                    GlideUtils.loadOneTimeGif(this, adImage, ivAdvertisementGifHor, new GlideUtils.GifListener() {
                        @Override
                        public void gifPlayComplete() {
                            ivAdvertisementGifHor.setVisibility(View.GONE);
                            loadAdvertisementData();
                        }
                    });
                } else {
                    if(ivAdvertisementGif.getVisibility()==View.VISIBLE){
                        return;
                    }
                    ivAdvertisementGif.setVisibility(View.VISIBLE);
                    GlideUtils.loadOneTimeGif(this, adImage, ivAdvertisementGif, new GlideUtils.GifListener() {
                        @Override
                        public void gifPlayComplete() {
                            ivAdvertisementGif.setVisibility(View.GONE);
                            loadAdvertisementData();
                        }
                    });
                }
            }
        }
    }

    /**
     * Schedules a tick at once and then every 300000 ms (5 minutes). The task runs on the timer's
     * thread, so it only sends a message to the main-thread handler.
     */
    private void initTimerTask() {
        if (null == timer) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(TIMING_POST);
            }
        };

        // 设置计时器每5分钟向Handler发送一个消息
        timer.schedule(task, 0, 5 * 60 * 1000);
    }

    /**
     * Null until an ad request succeeds with data; every use checks for null first.
     */
    private MediaGgEntity mediaGgEntity;

    /**
     * Replaces the ad only when the response has a success code and data, so a failed refresh
     * keeps the previous ad.
     */
    private void loadAdvertisementData() {

        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/other/freeclassvideo/anon/get/play/ad/v2")
                .bodyType(3, new TypeToken<BaseResultEntity<MediaGgEntity>>() {
                }.getType())
                .build().post(mContext, new OnResultListener<BaseResultEntity<MediaGgEntity>>() {
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onSuccess(BaseResultEntity<MediaGgEntity> result) {
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        if (result.getData() != null) {
                            mediaGgEntity = result.getData();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the periodic learn-time ticks and the cover animation before the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        animator.cancel();
        super.onDestroy();
    }
}
