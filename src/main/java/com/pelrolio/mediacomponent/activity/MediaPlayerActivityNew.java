/*
 * Hosts one course's lesson player, driving a single kmedia Player backed by ExoMediaPlayer that
 * switches between the video and audio sources of the lessons the presenter returns through
 * getMediaData. The portrait controls, the landscape layer, list clicks, the settings dialog and
 * the completion callback all act on the shared fields playerEntity, isVideo, definition and
 * defaultSpeed. Each lesson change repeats the same steps: save the position, report learning
 * time, swap playerEntity, call play, reapply the speed, then seek after a delay. Floating-window
 * mode moves the player view, or an inflated audio view, into a system overlay and finishes the
 * activity while playback continues. kPlayer.shutdown is called only from exit(). Many steps are
 * deferred with mToolbar.postDelayed, so the posted runnables read fields when they run, not when
 * they were scheduled.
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
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.db.PhaseHistoryViewModel;
import com.pelrolio.app.entity.MediaPlayerStatusEntity;
import com.pelrolio.app.entity.TabEntity;
import com.pelrolio.app.entity.mediahistoryentity.PhaseHistoryEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.store.YzWebViewFragment;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LearnTimeUtils;
import com.pelrolio.app.utils.MediaTimeProgress;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.TimerTaskUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.MarqueeTextView;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.library.widgets.banner.ADInfo;
import com.pelrolio.library.widgets.banner.ImageCycleView;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaPlayerListHorAdapter;
import com.pelrolio.mediacomponent.ctrllayer.MyLandCtrlLayer;
import com.pelrolio.mediacomponent.entity.MediaDetailEntity;
import com.pelrolio.mediacomponent.entity.MediaGgEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaGgEntity;
import com.pelrolio.mediacomponent.fragment.MediaDoubtFragment;
import com.pelrolio.mediacomponent.fragment.MediaPlayerListFragment;
import com.pelrolio.mediacomponent.fragment.MediaPlayerMaterialFragment;
import com.pelrolio.mediacomponent.fragment.MediaTestListFragment;
import com.pelrolio.mediacomponent.presenter.MediaDetailPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaDetailPresenterImp;
import com.pelrolio.mediacomponent.utils.VideoTimer;
import com.pelrolio.mediacomponent.view.MediaDetailView;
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
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程播放
 */
@RouteNode(path = "/MediaPlayerNew", desc = "课程播放页")
public class MediaPlayerActivityNew extends BaseShareActivity implements View.OnClickListener, MediaDetailView, AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Bundle keys read by getBundleExtras and written back by revert when the floating window
     * returns to full screen, so renaming one changes both the launch contract and the restore
     * path.
     */
    public static final String CLASS_ID = "classId";
    public static final String MEDIA_ID = "mediaId";
    public static final String IS_VIDEO = "isVideo";
    public static final String DEFAULT_SPEED = "default_speed";
    /*悬浮窗权限请求code*/
    public static final int FLOATING_REQUEST = 1008;
    /**
     * Request code used by the overlay prompt in getPermission; onActivityResult acts only on
     * FLOATING_REQUEST, so a result with this code reaches just the super call.
     */
    public static final int FLOATING_REQUEST_START = 1009;
    /*用户全局设置项*/
    //是否连续播放、是否默认窗口样式、是否跳过片头
    private Boolean isContinuityPlay, isDefaultWindowStyle, isDefaultSkip;
    /**
     * Both default to true when no preference is stored, and the landscape switches write them
     * back under "auto_rotate" and "auto_pip". isAutoPip decides whether leaving while playing
     * opens the floating window, and isAutoRotate picks orientation mode 1 or 2 for playerView.
     */
    private boolean isAutoRotate, isAutoPip;
    private String courseType;
    //播放器以及和播放记录相关的类
    private ObjectAnimator animator;
    private String classId, mediaId;
    private boolean isVideo;//true为视频，false为音频
    /**
     * Key handed to VideoListBean.getVideo to pick the stream URL. The settings dialog and the
     * landscape layer replace it and then call cutDefinition, and every later lesson switch reuses
     * the new value.
     */
    private String definition = "definition_1080";
    /**
     * Resume point in milliseconds. takePlayerToSeek sets it to the lesson's saved playTime
     * (seconds) times 1000 and clears it to 0 once the delayed seek to it has run.
     */
    private long historyPosition = 0;//历史播放点
    //控制层控件
    private FrameLayout playerViewParent;
    private PlayerView playerView;
    private FrameLayout flPlayPause;
    private ImageView ivPlayPip, ivPausePip, ivClosePip, ivFullScreenPip;
    private ControlGroupView ctrlGroup;
    private MediaPlayerListHorAdapter classListAdapterHor;
    private CommonTabLayout tabLayout;
    private XViewPager viewPager;
    private ImageView ivInsertGif, ivInsertGifHor;
    private MediaPlayerListFragment mediaListFragment;
    private VPFragmentAdapter vpFragmentAdapter;
    //倍速
    private float defaultSpeed = 1;
    /***********
     * 横屏播放
     *******************/
    private TextView ivTitle, tvWindowDefaultHor, tvWindowFullHor, tvTimeNone, tvTimeComplete, tvTime30, tvTime60, tvTime90;
    private TextView tvSpeed75, tvSpeed100, tvSpeed125, tvSpeed150, tvSpeed175, tvSpeed200;
    //音频布局
    private View voicePipView;
    private FrameLayout voiceRoot;
    private TextView ivTitleLine, tvTitleVoice, tvTitlePipVoice, tvProgressPipVoice, tvDurationPipVoice;
    //横屏设置开关
    private Switch switchSkip, switchContinuity, switchAutoRotate, switchAutoPip;
    private ImageView ivBack15, ivFast15, ivBack15Hor, ivFast15Hor;
    private LinearLayout llBottomRoot;//播放器下方布局
    private String teacherName, teacherId, lawId, phaseId;//老师名字，老师id,法规id,阶段id
    private String teacherIcon;//教师头像
    private String insertGifHorUrl, insertGifUrl;//横版插屏广告
    private int titleSkipSeconds;
    private TextView phaseNameHor;
    private ListView meidiaListHor;
    /**
     * Holds one of media_timing_none, media_timing_complete, media_timing_30, media_timing_60 or
     * media_timing_90. setHorTimingUI highlights from it, initTimerTask starts a countdown for the
     * three numeric values, and onCompletion pauses instead of advancing while it is
     * media_timing_complete.
     */
    private String defaultTiming = "media_timing_none";
    /**
     * startTimeStamp marks the start of the span reported as learning time and is reset after each
     * report in postLearnTime. startLearnTimeStamp marks the start of the two-hour rest window
     * that showRestGif checks.
     */
    private long startLearnTimeStamp = 0, startTimeStamp = 0;
    /*****************************悬浮窗相关***********************************/
    private boolean isPIP = false;
    /**
     * Shared between initFloatView and FloatViewMoveListener: the listener edits x and y in place
     * and passes the same object back to updateViewLayout, so the window follows the finger.
     */
    private WindowManager.LayoutParams mFloatParams;
    private WindowManager mWindowManager;
    private VideoTimer videoTimer;
    //数据库
    private MediaHistoryViewModel mediaHistoryViewModel;
    private PhaseHistoryViewModel phaseHistoryViewModel;
    //底部模块(音频)
    private ImageView voicePlay, voiceCover, voicePause;
    private TextView voicePosition, voiceDuration;
    private ProgressBar voiceBuffer;
    private SeekBar voicePregress;
    //广告
    private MediaGgEntity mediaGgEntity;//广告实体类
    private ImageView ivAdvertisementGif, ivAdvertisementGifHor, ivPlayPipVoice, ivPausePipVoice, ivAdvertisementGifLeft, ivAdvertisementGifHorLeft;//广告view
    private FrameLayout flAdvertisementGif, flAdvertisementGifHor, flAdvertisementGifLeft, flAdvertisementGifHorLeft;
    private ImageCycleView banner;
    /**********************************************************************/
    private List<MediaDetailEntity.VideoListBean> videoList;
    private MyLandCtrlLayer horPlayerView;
    private MediaDetailPresenter presenter;//课程详情的presenter
    /************************暂停点****************************/
    private long currentPositionOnPause;
    /***********
     * kmedia重写后新增 播放器相关
     *********************************************/
    private Player kPlayer;
    /**
     * Lesson currently loaded in kPlayer. It stays null until getMediaData picks one, so the
     * methods that read it either check for null or run only after data has arrived.
     */
    private MediaDetailEntity.VideoListBean playerEntity;
    private PowerMgrHelper powerMgrHelper;
    //kmedia播放器事件监听
    private PlayerListener playerListener = new PlayerListener() {

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            // kmedia calls this about every 100 ms, per setUpdatePlayProgressDelayMs in
            // initMediaPlayer. Updates run only while playing, and any exception from the views is
            // caught so one failed tick does not escape the listener.
            try {
                if (kPlayer != null && kPlayer.isPlaying()) {
                    if (isVideo) {//根据播放类型显示gif
                        // The position is converted to whole seconds before the ad check, so
                        // showAdGif compares seconds against 600; for example 600400 ms becomes
                        // 600.
                        showAdGif(currentPosition / 1000);
                    } else {
                        voicePosition.setText(TimeProgress.stringForTime(currentPosition));
                        voiceDuration.setText(TimeProgress.stringForTime(duration));
                        // In audio mode the seek bar and time labels of the audio layout and the
                        // floating audio window's labels are all updated from the same tick, so
                        // the overlay keeps updating after the activity view is gone.
                        int tempProgress = TimeProgress.progressValue(currentPosition, duration, voicePregress.getMax());
                        voicePregress.setProgress(tempProgress);
                        tvProgressPipVoice.setText(TimeProgress.stringForTime(currentPosition));
                        tvDurationPipVoice.setText(TimeProgress.stringForTime(duration));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onStateChanged(int playbackState) {
            if (!isVideo) {
                // Only the audio layout shows this spinner. It is visible while the state equals 2
                // and hidden for every other state, and video mode ignores state changes here.
                voiceBuffer.setVisibility(playbackState == 2 ? View.VISIBLE : View.GONE);//播放器缓冲
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int onCompletion() {
            // There are three outcomes. In media_timing_complete mode playback stops and the mode
            // resets to none, so the next lesson completes normally. With continuous play on, the
            // next lesson starts. Otherwise the audio cover only stops spinning. The play/pause
            // icons of the floating windows are reset only in the first case.
            if (TextUtils.equals(defaultTiming, "media_timing_complete")) {
                defaultTiming = "media_timing_none";
                setHorTimingUI();
                if (isVideo) {
                    ivPlayPip.setVisibility(View.VISIBLE);
                    ivPausePip.setVisibility(View.GONE);
                } else {
                    startRotation(false);
                    ivPlayPipVoice.setVisibility(View.VISIBLE);
                    ivPausePipVoice.setVisibility(View.GONE);
                }
            } else if (isContinuityPlay) {//自动下一节
                // The current time is passed so cutNextOnComplied can drop completion callbacks
                // that arrive within two seconds of the last automatic switch.
                cutNextOnComplied(System.currentTimeMillis());
            } else {//停止播放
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
        public boolean onError(int what, int extra, Exception e) {
            // Every player error shows the same short message; the error is still passed to the
            // default handler, whose result is returned.
            showToast("加载失败");
            return super.onError(what, extra, e);

        }
    };
    private TextView tvScrollText;
    private LinearLayout llNotification;
    /**
     * Time in ms of the last automatic switch; 0 means no switch has happened yet in this activity
     * instance.
     */
    private long lastCutTime = 0;//上一次自动切换时间

    @Override
    protected void getBundleExtras(Bundle extras) {
        //课程id
        if (extras != null) {
            // Runs before initViewsAndEvents. isVideo defaults to true when the extra is missing.
            classId = extras.getString(CLASS_ID);
            mediaId = extras.getString(MEDIA_ID);
            isVideo = extras.getBoolean(IS_VIDEO, true);//默认为视频
            float newSpeed = extras.getFloat(DEFAULT_SPEED);
            String oldSpeedLog = "oldSpeed:" + newSpeed;
            // getFloat returns 0 for a missing key, so 0 keeps the default speed of 1. Any other
            // value becomes defaultSpeed, including one that is not one of the six preset speeds.
            if (newSpeed != 0) {
                defaultSpeed = newSpeed;
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Preferences are read before initView because initMediaHorUI calls
        // initHorSettingTextColor, which sets the landscape switches and window-style colors from
        // these fields. The player must exist before the orientation helper is set, and initData
        // runs last so the response finds every view ready.
        startTimeStamp = System.currentTimeMillis();
        startLearnTimeStamp = System.currentTimeMillis();
        isContinuityPlay = SharePreferencesUtil.getPreferences("continuity_play", true, mContext);
        isDefaultWindowStyle = SharePreferencesUtil.getPreferences("is_default_window_style", true, mContext);
        isAutoRotate = (boolean) SharePreferencesUtil.getPreferences("auto_rotate", true, mContext);
        isDefaultSkip = SharePreferencesUtil.getPreferences("skip_title", true, mContext);
        isAutoPip = (boolean) SharePreferencesUtil.getPreferences("auto_pip", true, mContext);
        //初始化数据库ViewModel
        mediaHistoryViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);
        phaseHistoryViewModel = ViewModelProviders.of(this).get(PhaseHistoryViewModel.class);
        //设置沉浸式
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_212121));
        initView();
        initMediaPlayer();
        // For video, mode 1 or 2 is chosen from isAutoRotate. For audio, playerView is hidden and
        // voiceRoot shown, and no orientation helper is set.
        if (isVideo) {
            if (isAutoRotate) {
                playerView.setOrientationHelper(this, 1);
            } else {
                playerView.setOrientationHelper(this, 2);
            }
            playerView.setVisibility(View.VISIBLE);
            voiceRoot.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.GONE);
            voiceRoot.setVisibility(View.VISIBLE);
        }
        initData();
        // getPermission can show its prompt before data arrives; it does not depend on the request
        // started by initData.
        getPermission();
        //开始定时器(记录学习时间)
        TimerTaskUtil.start(300, new TimerTaskUtil.TaskListener() {
            @Override
            public void onTaskFinish() {
                //上报学习记录
                postLearnTime();
            }
        });
        //请求后端权限
        requestBackendPer();
    }


    /****************************************
     * 页面初始化进度条和其他view
     ******************************************/
    private void initView() {
        // Builds the views in order: the voice controls first because the rotation animator
        // targets voiceCover, then portrait, landscape and the two floating-window layouts, and
        // finally sizes the player for portrait.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_212121));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(R.mipmap.add_group_white));
        rightBtn.setOnClickListener(this);
        textViewTitle.setTextColor(getResources().getColor(R.color.white));
        leftBtn.setColorFilter(getResources().getColor(com.pelrolio.app.R.color.white));
        leftBtn.setOnClickListener(this);
        // The banner is filled later by initBanner, once course data arrives.
        banner = (ImageCycleView) findViewById(R.id.banner);
        /**************************
         * 播放器控件初始化
         **********************/
        playerViewParent = (FrameLayout) findViewById(R.id.player_view_parent);
        playerView = (PlayerView) findViewById(R.id.k_player_view);
        llBottomRoot = (LinearLayout) findViewById(R.id.ll_bottom_root);
        horPlayerView = (MyLandCtrlLayer) findViewById(R.id.k_ctrl_layer_land);
        ivInsertGif = (ImageView) findViewById(R.id.iv_insert_gif);
        ivAdvertisementGif = findViewById(R.id.iv_advertisement_gif);
        flAdvertisementGif = findViewById(R.id.fl_advertisement_gif);
        ImageView ivAdvertisementGifClose = findViewById(R.id.iv_advertisement_gif_close);
        ivAdvertisementGifLeft = findViewById(R.id.iv_advertisement_gif_left);
        flAdvertisementGifLeft = findViewById(R.id.fl_advertisement_gif_left);
        ImageView ivAdvertisementGifCloseLeft = findViewById(R.id.iv_advertisement_gif_close_left);
        llNotification = (LinearLayout) findViewById(R.id.ll_notification);
        tvScrollText = (MarqueeTextView) findViewById(R.id.tv_scroll_textview);
        //底部音频view
        initVoiceUI();
        //竖版
        initMediaVerticalUI();
        //横版
        initMediaHorUI();
        //视频悬浮窗控制
        initVideoPipControl();
        //音频悬浮窗
        initVoicePip();
        // All four ad images and their close buttons go to onClick, and both kinds of tap hide
        // every ad container.
        ivAdvertisementGif.setOnClickListener(this);
        ivAdvertisementGifLeft.setOnClickListener(this);
        ivAdvertisementGifClose.setOnClickListener(this);
        ivAdvertisementGifCloseLeft.setOnClickListener(this);
        // Turns the audio cover through a full 360 degrees. startRotation sets the duration,
        // repeat count and interpolator before each start or resume.
        animator = ObjectAnimator.ofFloat(voiceCover, "rotation", 0f, 360f);
        // Portrait sizing is applied once here; onConfigurationChanged applies it again on each
        // orientation change.
        setLayoutParmas(false);
    }

    /***************************
     * 课程列表数据加载成功时
     *********************************************/
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getMediaData(MediaDetailEntity mediaDetailEntity) {
        // Called by the presenter with the course details; a null entity leaves the screen
        // unchanged. Copies the teacher, law, phase, ad and skip values into fields, builds the
        // tabs and banner, then picks the lesson to play and starts it.
        if (mediaDetailEntity != null) {
            //标题标签
            String phaseName = mediaDetailEntity.getPhaseName();
            String classImage = mediaDetailEntity.getClassImage();
            this.teacherIcon = mediaDetailEntity.getShowImage();
            this.teacherName = mediaDetailEntity.getTeacherName();
            this.teacherId = mediaDetailEntity.getTeacherId();
            this.courseType = mediaDetailEntity.getCourseType();
            insertGifHorUrl = mediaDetailEntity.getG1();
            insertGifUrl = mediaDetailEntity.getG2();
            this.titleSkipSeconds = mediaDetailEntity.getVt1();
            this.lawId = mediaDetailEntity.getLawId();
            this.phaseId = mediaDetailEntity.getPhaseId();
            // The title joins year, teacher name, law name and phase name with no separators.
            setTitle(mediaDetailEntity.getYear() + mediaDetailEntity.getTeacherName() + mediaDetailEntity.getLawName() + phaseName);
            phaseNameHor.setText(phaseName);
            // The scrolling notice bar appears only when getPmdName returns text.
            if (TextUtils.isEmpty(mediaDetailEntity.getPmdName())) {
                llNotification.setVisibility(View.GONE);
            } else {
                llNotification.setVisibility(View.VISIBLE);
                tvScrollText.setText(mediaDetailEntity.getPmdName());
            }
            initBanner(mediaDetailEntity.getBannerList());
            List<MediaDetailEntity.TabListBean> entities = mediaDetailEntity.getTabList();
            // The test permission flag is true only for the exact string "1". The same flag,
            // unlock type and unlock link go to the material, test and doubt tabs.
            initFragments(entities, classId, mediaDetailEntity.getLawId(), TextUtils.equals(mediaDetailEntity.getTestPower(), "1"), mediaDetailEntity.getUnlockType(), mediaDetailEntity.getUnlockLink());
            videoList = mediaDetailEntity.getVideoList();
            if (videoList != null && videoList.size() > 0) {
                // Finds the list tab by index, which relies on the fragment at adapter position i
                // having been built from tab i in initFragments. If no tab has type "1",
                // mediaListFragment keeps its earlier value.
                for (int i = 0; i < entities.size(); i++) {
                    if (TextUtils.equals(entities.get(i).getType(), "1")) {
                        mediaListFragment = (MediaPlayerListFragment) vpFragmentAdapter.getItem(i);
                        break;
                    }
                }
                mediaListFragment.setData(classId, mediaDetailEntity.getCourseType(), mediaDetailEntity.getYear(), phaseName, mediaDetailEntity.getLawName(), teacherName, teacherIcon, classImage, videoList);
                classListAdapterHor.addList(videoList);
                // Falls back to the first lesson when mediaId is empty or matches no entry; for
                // example, a mediaId not in a three-item list selects index 0.
                int selectIndex = 0;
                if (!TextUtils.isEmpty(mediaId)) {
                    for (int i = 0; i < videoList.size(); i++) {
                        if (TextUtils.equals(mediaId, videoList.get(i).getId())) {
                            selectIndex = i;
                            break;
                        }
                    }
                }
                playerEntity = videoList.get(selectIndex);
                setMediaTitle(playerEntity.getName());//设置标题
                mediaListFragment.setSelect(selectIndex);
                classListAdapterHor.setSelect(selectIndex);
            }
            //播放
            if (playerEntity != null) {
                if (isVideo) {//视频默认播放
                    // Hides the placeholder image, starts the stream at the current definition,
                    // then reapplies the speed and seeks to the saved point with the resume toast
                    // enabled.
                    playerView.getShutterView().setVisibility(View.GONE);
                    kPlayer.play(Uri.parse(playerEntity.getVideo(definition)));
                    //倍速播放
                    setSpeed(defaultSpeed);
                    takePlayerToSeek(true);
                } else {//音频默认不动方式播放
                    // Audio starts only when nothing is playing yet, and its seek runs without the
                    // resume toast.
                    if (!kPlayer.isPlaying()) {
                        mediaListFragment.setIsVideo(false);
                        kPlayer.play(Uri.parse(playerEntity.getAudio()));
                        //倍速播放
                        setSpeed(defaultSpeed);
                        takePlayerToSeek(false);
                        startRotation(true);
                    }
                }
            }
        }
    }

    /**
     * 初始化轮播banner
     *
     * @param bannerList
     */
    private void initBanner(List<MediaDetailEntity.BannerBean> bannerList) {
        // Skips the banner when the context is gone, the activity is destroyed, or the list is
        // null or empty.
        if (mContext != null && !isDestroyed() && !CollectionUtils.isEmpty(bannerList)) {
            ArrayList<ADInfo> infos = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                // Each banner bean becomes an ADInfo built from an empty first argument, its image
                // URL, its detail link and its type.
                infos.add(new ADInfo("", bannerList.get(i).getImgUrl(), bannerList.get(i).getDetailsLink(), bannerList.get(i).getType()));
            }
            banner.setImageResources(infos, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void onImageClick(ADInfo info, int postion) {
                    JAnalyticsUtil.video_list_banner(info.getUrl());
                    // For the YZXQ type an interest record is posted first. Every type then goes
                    // through AdvertIntentUtils.intent with the stored link.
                    if (TextUtils.equals(info.getType(), AdvertIntentUtils.YZXQ)) {
                        RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.FREE_01, info.getContent());
                    }
                    AdvertIntentUtils.intent(mContext, info.getType(), info.getContent());
                }
            });
        }
    }

    //设置视频标题
    private void setMediaTitle(String name) {
        // Keeps four title views in sync: the landscape top bar, the portrait line, the audio
        // layout and the floating audio window.
        this.ivTitle.setText(name);
        this.ivTitleLine.setText(name);
        this.tvTitleVoice.setText(name);
        this.tvTitlePipVoice.setText(name);
    }

    public String getCourseType() {
        return courseType;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        // Central click handler for the toolbar, portrait, landscape and audio controls, matched
        // by view id.
        int id = v.getId();
        if (id == R.id.ib_leftbtn) {
            // The toolbar back button behaves like the hardware back key: while playing it hands
            // over to the floating-window logic with onFinish true, otherwise it tears down.
            if (kPlayer != null && kPlayer.isPlaying()) {
                showFloatingWindowView(true);
            } else {
                exit();
            }
        } else if (id == R.id.tv_cut_voice || id == R.id.tv_cut_voice_hor) {
            // From landscape the screen is first forced to portrait, and the switch to audio runs
            // 500 ms later, after the rotation has been handled.
            if (isLandscape()) {//重设屏幕方向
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
        } else if (id == R.id.tv_cut_video) {
            cutVideoOrVoice(true);
        } else if (id == R.id.ib_rightbtn) {
            JAnalyticsUtil.video_list_study();
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.H5_ADD_GROUP);
        } else if (id == R.id.fl_playpause) {//播放和暂停
            // Toggles the player and the cover animation together. startRotation only changes the
            // audio play/pause icons and the animator, so in video mode it has no visible effect
            // on the video.
            if (kPlayer != null) {
                if (kPlayer.isPlaying()) {
                    kPlayer.pause();
                    //停止播放声音转圈动画
                    startRotation(false);
                } else {
                    kPlayer.start();
                    //开始播放声音转圈动画
                    startRotation(true);
                }
            }
        } else if (id == R.id.iv_next) {//下一节
            JAnalyticsUtil.player_full_next(null);
            cutNext();
        } else if (id == R.id.player_more || R.id.player_more_voice == id) {//设置
            JAnalyticsUtil.player_set(null);
            showSettingDialog();
        } else if (id == R.id.iv_small_window || id == R.id.iv_small_window_hor || id == R.id.iv_small_window_voice) {//小窗
            // Opens the floating window with onFinish false. When overlay permission is missing
            // and isAutoPip is on, this asks for the permission.
            JAnalyticsUtil.player_small(null);
            showFloatingWindowView(false);
        } else if (id == R.id.tv_window_default) {//默认样式
            // Choosing a style saves it and lays the player out again as landscape, since these
            // controls live in the landscape panel.
            tvWindowDefaultHor.setTextColor(getResources().getColor(R.color.tv_default_blue));
            tvWindowFullHor.setTextColor(getResources().getColor(R.color.white));
            isDefaultWindowStyle = true;
            SharePreferencesUtil.putPreferences("is_default_window_style", true, mContext);
            setLayoutParmas(true);
        } else if (id == R.id.tv_window_full) {//全屏样式
            tvWindowFullHor.setTextColor(getResources().getColor(R.color.tv_default_blue));
            tvWindowDefaultHor.setTextColor(getResources().getColor(R.color.white));
            isDefaultWindowStyle = false;
            SharePreferencesUtil.putPreferences("is_default_window_style", false, mContext);
            setLayoutParmas(true);
        } else if (id == R.id.iv_media_share_ver || id == R.id.iv_media_share_voice_ver) {//分享
            JAnalyticsUtil.player_share();
            showShareDialog();
        } else if (id == R.id.iv_advertisement_gif || id == R.id.iv_advertisement_gif_hor || id == R.id.iv_advertisement_gif_left || id == R.id.iv_advertisement_gif_hor_left) {//广告资源图
            // Any ad tap hides all four ad containers; the link is followed only if an ad response
            // has been stored.
            hideGif();
            if (mediaGgEntity != null) {
                if (TextUtils.equals(mediaGgEntity.getAdType(), AdvertIntentUtils.YZXQ)) {
                    RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.FREE_06, mediaGgEntity.getAdLink());
                }
                AdvertIntentUtils.intent(mContext, mediaGgEntity.getAdType(), mediaGgEntity.getAdLink());
            }
        } else if (id == R.id.iv_advertisement_gif_close || id == R.id.iv_advertisement_gif_hor_close || id == R.id.iv_advertisement_gif_close_left || id == R.id.iv_advertisement_gif_hor_close_left) {//广告关闭
            hideGif();
        } else if (id == R.id.iv_fast_15_ver || id == R.id.iv_fast_15_hor) {
            //快进15秒
            if (kPlayer != null && kPlayer.isPlaying()) {
                // Seeks only while playing and only if the target stays before the end. For
                // example, 100000 ms plus 15000 gives 115000, which seeks when the duration is
                // 120000 but not when it is 110000.
                long tempPosition = kPlayer.getCurrentPosition() + 15 * 1000;
                if (tempPosition < kPlayer.getDuration()) {
                    JAnalyticsUtil.player_forward(null);
                    kPlayer.seekTo(tempPosition);
                }
            }
        } else if (id == R.id.iv_back_15_ver || id == R.id.iv_back_15_hor) {
            //快退15秒
            if (kPlayer != null && kPlayer.isPlaying()) {
                // The target must be strictly positive. At 15000 ms the result is 0 and no seek
                // happens; at 20000 ms it seeks to 5000.
                long tempPosition = kPlayer.getCurrentPosition() - 15 * 1000;
                if (tempPosition > 0) {
                    JAnalyticsUtil.player_back(null);
                    kPlayer.seekTo(tempPosition);
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutVideoOrVoice(boolean isVideo) {
        // Switches the same lesson between its video and audio URLs while keeping the position: it
        // saves the current position, pauses, plays the other URL, reapplies the speed and seeks
        // back after 1500 ms.
        String type = isVideo ? "切换为视频" : "切换为音频";
        JAnalyticsUtil.player_switch(type);
        this.isVideo = isVideo;
        mediaListFragment.setIsVideo(isVideo);
        if (playerEntity != null) {
            if (this.isVideo) {
                //音频切换为视频状态
                if (isAutoRotate) {
                    playerView.setOrientationHelper(this, 1);
                } else {
                    playerView.setOrientationHelper(this, 2);
                }
                playerView.setVisibility(View.VISIBLE);
                voiceRoot.setVisibility(View.GONE);
                //记录暂停点
                currentPositionOnPause = kPlayer.getCurrentPosition();
                kPlayer.pause();
                kPlayer.play(Uri.parse(playerEntity.getVideo(definition)));
                setSpeed(defaultSpeed);
                //恢复到暂停点
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (kPlayer != null) {
                            kPlayer.seekTo(currentPositionOnPause);
                        }
                    }
                }, 1500);
                // Video mode stops the audio cover animation; the audio branch below starts it.
                startRotation(false);
            } else {
                //视频切换为音频状态
                playerView.setOrientationHelper(this, 0);
                playerView.setVisibility(View.GONE);
                voiceRoot.setVisibility(View.VISIBLE);
                //记录暂停点
                currentPositionOnPause = kPlayer.getCurrentPosition();
                kPlayer.pause();
                kPlayer.play(Uri.parse(playerEntity.getAudio()));
                setSpeed(defaultSpeed);
                //恢复到暂停点
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (kPlayer != null) {
                            kPlayer.seekTo(currentPositionOnPause);
                        }
                    }
                }, 1500);
                startRotation(true);
            }
        }
    }

    /**************************************
     * 播放器设置弹窗
     ***************************************************/
    private void showSettingDialog() {//设置弹窗
        // While the dialog is open, video uses orientation mode 0; onDismiss restores 1 or 2 from
        // the current isAutoRotate.
        if (isVideo) {
            playerView.setOrientationHelper(this, 0);
        }
        // The dialog receives the current speed, timing and definition. Each callback below
        // changes one field and mirrors it to the landscape controls.
        Dialog.showVideoSettingDialog(MediaPlayerActivityNew.this, true, true, true, true, defaultSpeed, defaultTiming, new Dialog.DialogVideoSettingClickListener() {
            @Override
            public void onSpeedChanged(float speed) {
                setSpeed(speed);
            }

            @Override
            public void onTimingChanged(String timing) {
                defaultTiming = timing;
                setHorTimingUI();
                initTimerTask();
            }

            @Override
            public void onContinuityChanged(boolean check) {
                // setChecked fires the landscape switch's change listener when the state actually
                // changes, and that listener writes the preference, so dialog choices are saved
                // through the switches.
                isContinuityPlay = check;
                switchContinuity.setChecked(check);
            }

            @Override
            public void onAutoRotateChanged(boolean autoRotate) {
                isAutoRotate = autoRotate;
                switchAutoRotate.setChecked(autoRotate);
            }

            @Override
            public void onSkipChange(boolean isSkip) {
                isDefaultSkip = isSkip;
                switchSkip.setChecked(isSkip);
            }

            @Override
            public void onDefinitionChanged(String name) {
                // A new definition replays the lesson from the same position through
                // cutDefinition.
                definition = name;
                cutDefinition();
            }

            @Override
            public void onDismiss() {
                if (isVideo) {
                    if (isAutoRotate) {
                        playerView.setOrientationHelper(MediaPlayerActivityNew.this, 1);
                    } else {
                        playerView.setOrientationHelper(MediaPlayerActivityNew.this, 2);
                    }
                }
            }

        }, true, definition);
    }

    /***************************************************
     * 分享弹窗
     ************************************************************/
    private void showShareDialog() {//分享弹窗
        // The chosen platform code is passed unchanged to shareMedia.
        Dialog.showShareDialog(this, new Dialog.DialogCertificateClickListener() {
            @Override
            public void share(String platform) {
                shareMedia(platform);
            }
        });
    }

    /*****************************分享
     * 课程分享
     ***************************************************************/
    private void shareMedia(String platform) {
        if (playerEntity != null) {
            // Builds the share page URL from the client base URL and the lesson id, and shares it
            // with the lesson name. Nothing is shared before a lesson is loaded.
            String url = HttpClient.BASE_URL + "site/hd/resources/app/playShare.html?type=1&id=" + playerEntity.getId();
            shareH5ForPlatform(platform, url, playerEntity.getName(), "视频");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Used by the landscape ListView; the row position indexes videoList directly.
        itemClick(position);
    }

    /******************************************
     * 切换视频
     ***************************************************/
    public void itemClick(int position) {
        //处理视频切换逻辑
        MediaDetailEntity.VideoListBean tempEntity = videoList.get(position);
        // Tapping the lesson already loaded toggles play and pause instead of reloading it.
        if (TextUtils.equals(tempEntity.getId(), playerEntity.getId())) {//判断选择的是否为同一节课
            if (kPlayer != null) {
                if (kPlayer.isPlaying()) {
                    kPlayer.pause();
                    //停止播放声音转圈动画
                    if (!isVideo) {
                        startRotation(false);
                    }
                } else {
                    kPlayer.start();
                    //开始播放声音转圈动画
                    if (!isVideo) {
                        startRotation(true);
                    }
                }
            }
        } else {
            //修改播放器中保存的数据
            saveCurrentPlayPosition();
            // Before switching, the old lesson keeps its position in seconds and the learning span
            // up to now is reported, so coming back to that lesson in this session resumes there.
            postLearnTime();
            // The new lesson replaces playerEntity before play is called, so the later calls to
            // takePlayerToSeek and saveHomeButtonParms see the new lesson.
            playerEntity = tempEntity;//切换播放内容
            //设置选中状态
            setMediaTitle(playerEntity.getName());
            mediaListFragment.setSelect(position);
            classListAdapterHor.setSelect(position);
            // Video checks for a rest-break gif; audio restarts the cover animation instead.
            if (isVideo) {
                kPlayer.play(Uri.parse(playerEntity.getVideo(definition)));
                //处理广告
                showRestGif();
            } else {
                kPlayer.play(Uri.parse(playerEntity.getAudio()));
                startRotation(true);
            }
            //自动倍速播放
            setSpeed(defaultSpeed);
            //跳转到上次播放的位置
            takePlayerToSeek(true);
            //将数据放到第一个菜单栏展示播放数据中
            saveHomeButtonParms();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    //自动播放完成后下一节
    private void cutNextOnComplied(long time) {
        // Allows at most one automatic switch every two seconds. Completions at 10000, 11500 and
        // 12000 ms switch at 10000, ignore 11500 and switch again at 12000.
        if (lastCutTime == 0) {
            lastCutTime = time;
            cutNext();
        } else {
            if ((time - lastCutTime) >= 2000) {
                lastCutTime = time;
                cutNext();
            }
        }
    }

    /******************************
     * 播放下一小节
     ************************************************/
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutNext() {
        //播放下一小节
        if (videoList != null) {
            // Finds the current lesson by id and loads the one after it, with the same save,
            // report, play and seek steps as itemClick.
            for (int i = 0; i < videoList.size(); i++) {
                if (TextUtils.equals(playerEntity.getId(), videoList.get(i).getId())) {
                    // At the last lesson nothing is loaded. The toast shows only when continuous
                    // play is off, so an automatic completion at the end stays silent.
                    if (i == videoList.size() - 1) {
                        //已经是最后一节
                        if (!isContinuityPlay) {
                            showToast("已经是最后一节了");
                        }
                        return;
                    }
                    //修改播放器中保存的数据
                    saveCurrentPlayPosition();
                    postLearnTime();
                    // The list fragment, the landscape adapter and the titles all move to the next
                    // index together.
                    playerEntity = videoList.get(i + 1);
                    mediaListFragment.setSelect(i + 1);
                    classListAdapterHor.setSelect(i + 1);
                    setMediaTitle(playerEntity.getName());
                    if (isVideo) {
                        kPlayer.play(Uri.parse(playerEntity.getVideo(definition)));
                        //处理广告
                        showRestGif();
                    } else {
                        kPlayer.play(Uri.parse(playerEntity.getAudio()));
                        startRotation(true);
                    }
                    //自动倍速播放
                    setSpeed(defaultSpeed);
                    //跳转到上次播放的位置
                    takePlayerToSeek(true);
                    //将数据放到第一个菜单栏展示播放数据中
                    saveHomeButtonParms();
                    return;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves landscape, then offers the floating window while playing, and only
        // otherwise exits. The back key is always consumed here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isLandscape()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (kPlayer != null && kPlayer.isPlaying()) {
                showFloatingWindowView(true);
            } else {
                exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /******************************************kmedia相关
     * ********************
     ********************/
    //根据播放状态将数据放到菜单栏的数据显示中
    private void saveHomeButtonParms() {
        // Stores a JSON snapshot of the current lesson, mode, teacher and play rate under
        // "media_status_on_finish_02"; the play rate is computed from the current position and
        // duration.
        if (playerEntity != null) {
            MediaPlayerStatusEntity entity = new MediaPlayerStatusEntity();
            entity.initFreeClassData("1", classId, playerEntity.getId(), isVideo, playerEntity.getName(), teacherName, MediaTimeProgress.getPlayRate(kPlayer.getCurrentPosition(), kPlayer.getDuration()));
            SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(entity), mContext);
        }
    }

    private void updateNewestRecord() {
        // Writes the lesson's progress to the phase history table: play type "2" for video and "1"
        // for audio, with position and duration in milliseconds cast to int.
        if (kPlayer != null && playerEntity != null) {
            long position = kPlayer.getCurrentPosition();
            PhaseHistoryEntity historyEntity = new PhaseHistoryEntity();
            historyEntity.setId(classId);
            historyEntity.setVideoId(playerEntity.getId());
            historyEntity.setPlayType(isVideo ? "2" : "1");
            historyEntity.setMediaName(playerEntity.getName());
            historyEntity.setCompleteLength((int) position);
            historyEntity.setTotalSize((int) kPlayer.getDuration());
            historyEntity.setCreateTime((int) System.currentTimeMillis());
            phaseHistoryViewModel.update(historyEntity);
        }
    }

    /******************************************上报播放数据*************************************************/
    private void postLearnTime() {
        // Reports the span since startTimeStamp with the position in seconds, then restarts the
        // span so consecutive reports do not overlap.
        if (playerEntity != null) {
            LearnTimeUtils.postLeanTime(mContext, playerEntity.getId(), startTimeStamp, kPlayer.getCurrentPosition() / 1000);
            startTimeStamp = System.currentTimeMillis();
        }
    }

    private void postLearnInfo() {
        // Skipped once finishing has begun; exit calls it before finish(), so it still runs there.
        if (!isFinishing() && playerEntity != null) {
            LearnTimeUtils.postLearnInfo(mContext, playerEntity.getName(), kPlayer.getCurrentPosition() / 1000, phaseId, lawId);
        }
    }


    /**
     * Stores the position in whole seconds on the lesson bean; for example, 125700 ms becomes 125,
     * and takePlayerToSeek multiplies it back by 1000.
     */
    private void saveCurrentPlayPosition() {
        //保存当前播放的视频的信息
        playerEntity.setPlayTime(kPlayer.getCurrentPosition() / 1000);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean isRotation) {
        // One turn takes 10 seconds and repeats without end at a constant rate; these settings are
        // applied again on every call.
        animator.setDuration(10000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        if (isRotation) {
            voicePlay.setVisibility(View.INVISIBLE);
            voicePause.setVisibility(View.VISIBLE);
            // Resumes when the animator reports it is running and starts from 0 degrees otherwise.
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

    private void setSpeed(float speed) {
        // defaultSpeed and the landscape highlight change at once; the player itself is updated
        // immediately only while it is playing.
        defaultSpeed = speed;
        setHorSpeedUI(speed);
        if (kPlayer != null && kPlayer.isPlaying()) {
            kPlayer.setPlaybackSpeed(defaultSpeed);
        } else {
            // Right after play() the player may not report playing yet, so the speed is applied
            // 500 ms later. The runnable reads defaultSpeed when it runs, so a newer call in
            // between wins.
            mToolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (kPlayer != null) {
                        kPlayer.setPlaybackSpeed(defaultSpeed);
                    }
                }
            }, 500);
        }
    }

    private void takePlayerToSeek(final boolean toast) {
        //判断之前是否播放过该视频，如果有直接跳转到播放位置
        if (playerEntity != null) {
            // After 2000 ms this either skips the intro or jumps to the saved point; the flag only
            // controls the resume toast.
            historyPosition = playerEntity.getPlayTime() * 1000L;
            mToolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (kPlayer != null) {
                        // A lesson with no saved point skips to titleSkipSeconds when skip is on;
                        // for example, 45 seconds becomes a seek to 45000 ms.
                        if (historyPosition <= 0) {//显示跳过片头
                            if (isDefaultSkip) {
                                showToast("已自动为您跳过片头");
                                kPlayer.seekTo(titleSkipSeconds * 1000L);
                            }
                        } else if ((kPlayer.getDuration() - historyPosition) > 10 * 1000) {
                            if (toast) {
                                showToast("即将跳转到上次播放的位置");
                            }
                            // The resume seek happens only when more than 10 s remain. A saved
                            // point of 595000 ms in a 600000 ms lesson leaves 5000, so no seek
                            // runs. historyPosition is cleared only after a seek.
                            kPlayer.seekTo(historyPosition);
                            historyPosition = 0;
                        }
                    }
                }
            }, 2000);
        }
    }

    /*****************************
     * 竖屏控件初始化调用方法
     ************************************************/
    private void initMediaVerticalUI() {
        // Finds the portrait controls and sends their clicks to onClick; ivTitleLine is one of the
        // views setMediaTitle updates.
        ivTitleLine = (TextView) findViewById(R.id.part_top_tv_line);
        TextView tvCutVoice = (TextView) findViewById(R.id.tv_cut_voice);
        ImageView ivMediaShareVer = (ImageView) findViewById(R.id.iv_media_share_ver);
        ImageView playerMore = (ImageView) findViewById(R.id.player_more);
        ImageView ivSmallWindow = (ImageView) findViewById(R.id.iv_small_window);
        ivBack15 = findViewById(R.id.iv_back_15_ver);
        ivFast15 = findViewById(R.id.iv_fast_15_ver);
        tvCutVoice.setOnClickListener(this);
        ivMediaShareVer.setOnClickListener(this);
        playerMore.setOnClickListener(this);
        ivSmallWindow.setOnClickListener(this);
        ivBack15.setOnClickListener(this);
        ivFast15.setOnClickListener(this);
    }

    private void initVoiceUI() {
        FrameLayout flPlayPauseVoice = findViewById(R.id.fl_playpause);
        // The play/pause frame, seek bar and buttons of the audio layout share listeners with the
        // rest of the activity; of the seek bar callbacks, only the stop-tracking one acts.
        voiceRoot = (FrameLayout) findViewById(R.id.fl_voice);
        voiceCover = (ImageView) findViewById(R.id.tv_over);
        voicePlay = (ImageView) findViewById(R.id.k_play_voice);
        voicePause = (ImageView) findViewById(R.id.k_pause_voice);
        voicePosition = (TextView) findViewById(R.id.k_position_tv_voice);
        voiceDuration = (TextView) findViewById(R.id.k_duration_tv_voice);
        voicePregress = (SeekBar) findViewById(R.id.k_progress_bar_voice);
        voiceBuffer = (ProgressBar) findViewById(R.id.k_ctrl_layer_part_buffer_voice);
        tvTitleVoice = findViewById(R.id.tv_title_voice);
        TextView tvCutVideo = (TextView) findViewById(R.id.tv_cut_video);
        ImageView ivMediaShareVoiceVer = (ImageView) findViewById(R.id.iv_media_share_voice_ver);
        ImageView playerMoreVoice = (ImageView) findViewById(R.id.player_more_voice);
        ImageView ivSmallWindowVoice = (ImageView) findViewById(R.id.iv_small_window_voice);
        //控制事件
        flPlayPauseVoice.setOnClickListener(this);
        voicePregress.setOnSeekBarChangeListener(this);
        tvCutVideo.setOnClickListener(this);
        ivMediaShareVoiceVer.setOnClickListener(this);
        playerMoreVoice.setOnClickListener(this);
        ivSmallWindowVoice.setOnClickListener(this);
    }

    private void initMediaHorUI() {
        // Wires the landscape panel. The four setting switches save their values as they change,
        // the lesson list uses classListAdapterHor, and the speed, timing, share and definition
        // controls are set up at the end.
        ivTitle = (TextView) findViewById(R.id.part_top_tv);
        tvWindowDefaultHor = (TextView) findViewById(R.id.tv_window_default);
        tvWindowFullHor = (TextView) findViewById(R.id.tv_window_full);
        switchSkip = (Switch) findViewById(R.id.sc_skip);
        // Changing skip affects only lessons loaded afterwards, since takePlayerToSeek is what
        // applies the skip.
        switchSkip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefaultSkip = isChecked;
                JAnalyticsUtil.player_skip(isChecked + "");
                SharePreferencesUtil.putPreferences("skip_title", isChecked, MediaPlayerActivityNew.this.mContext);
            }
        });
        switchContinuity = (Switch) findViewById(R.id.sc_continuity_hor);
        switchContinuity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isContinuityPlay = isChecked;
                JAnalyticsUtil.player_continue(isChecked + "");
                SharePreferencesUtil.putPreferences("continuity_play", isContinuityPlay, MediaPlayerActivityNew.this.mContext);
            }
        });
        switchAutoRotate = (Switch) findViewById(R.id.sc_auto_rotate);
        // Besides saving, the auto-rotate switch applies orientation mode 1 or 2 at once, even in
        // audio mode.
        switchAutoRotate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAutoRotate = isChecked;
                SharePreferencesUtil.putPreferences("auto_rotate", isChecked, MediaPlayerActivityNew.this.mContext);
                if (isAutoRotate) {
                    playerView.setOrientationHelper(MediaPlayerActivityNew.this, 1);
                } else {
                    playerView.setOrientationHelper(MediaPlayerActivityNew.this, 2);
                }
            }
        });
        switchAutoPip = (Switch) findViewById(R.id.sc_auto_pip);
        switchAutoPip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAutoPip = isChecked;
                SharePreferencesUtil.putPreferences("auto_pip", isChecked, MediaPlayerActivityNew.this.mContext);
            }
        });
        phaseNameHor = (TextView) findViewById(R.id.media_phase_name_hor);
        meidiaListHor = (ListView) findViewById(R.id.media_list_hor);
        ImageView ivSmallWindowHor = (ImageView) findViewById(R.id.iv_small_window_hor);
        ImageView ivNext = (ImageView) findViewById(R.id.iv_next);
        TextView tvCutVoiceHor = (TextView) findViewById(R.id.tv_cut_voice_hor);
        ivInsertGifHor = (ImageView) findViewById(R.id.iv_insert_gif_hor);
        ivAdvertisementGifHor = findViewById(R.id.iv_advertisement_gif_hor);
        flAdvertisementGifHor = findViewById(R.id.fl_advertisement_gif_hor);
        ImageView ivAdvertisementGifHorClose = findViewById(R.id.iv_advertisement_gif_hor_close);
        ivAdvertisementGifHorLeft = findViewById(R.id.iv_advertisement_gif_hor_left);
        flAdvertisementGifHorLeft = findViewById(R.id.fl_advertisement_gif_hor_left);
        ImageView ivAdvertisementGifHorCloseLeft = findViewById(R.id.iv_advertisement_gif_hor_close_left);
        ivBack15Hor = findViewById(R.id.iv_back_15_hor);
        ivFast15Hor = findViewById(R.id.iv_fast_15_hor);
        tvWindowDefaultHor.setOnClickListener(this);
        tvWindowFullHor.setOnClickListener(this);
        ivBack15Hor.setOnClickListener(this);
        ivFast15Hor.setOnClickListener(this);
        ivAdvertisementGifHor.setOnClickListener(this);
        ivAdvertisementGifHorLeft.setOnClickListener(this);
        ivAdvertisementGifHorClose.setOnClickListener(this);
        ivAdvertisementGifHorCloseLeft.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        tvCutVoiceHor.setOnClickListener(this);
        ivSmallWindowHor.setOnClickListener(this);
        // The landscape list shows the same videoList as the list fragment, and its clicks reach
        // itemClick with the same position.
        classListAdapterHor = new MediaPlayerListHorAdapter(mContext);
        meidiaListHor.setAdapter(classListAdapterHor);
        meidiaListHor.setOnItemClickListener(this);
        // Must come after the findViewById calls above, because it sets the switches and
        // window-style colors.
        initHorSettingTextColor();
        initHorTiming();
        initHorSpeed();
        initHorShare();
        horPlayerView.setDefinitionListener(new MyLandCtrlLayer.DefinitionListener() {
            @Override
            public void definition(String definition) {
                MediaPlayerActivityNew.this.definition = definition;
                cutDefinition();
            }
        });
    }

    /**
     * 视频清晰度切换
     */
    private void cutDefinition() {
        // Replays the current lesson at the new definition and returns to the old position after
        // 2000 ms; the position is captured before play() replaces the source.
        horPlayerView.setDefinitionTv(definition);
        long progress = kPlayer.getCurrentPosition();
        kPlayer.play(Uri.parse(playerEntity.getVideo(definition)));
        setSpeed(defaultSpeed);
        mToolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                kPlayer.seekTo(progress);
            }
        }, 2000);
    }

    private void initHorShare() {
        // Each of the four frames shares with one fixed platform code.
        FrameLayout flShareWx = (FrameLayout) findViewById(R.id.fl_share_wx);
        FrameLayout flShareWxpyq = (FrameLayout) findViewById(R.id.fl_share_wxpyq);
        FrameLayout flShareQq = (FrameLayout) findViewById(R.id.fl_share_qq);
        FrameLayout flShareWb = (FrameLayout) findViewById(R.id.fl_share_wb);
        flShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMedia("WX");
            }
        });
        flShareWxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMedia("WXPYQ");
            }
        });
        flShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMedia("QQ");
            }
        });
        flShareWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMedia("WB");
            }
        });
    }

    private void initHorSpeed() {
        // Each preset logs its label and sets the matching speed; setSpeed also moves the
        // highlight.
        tvSpeed75 = (TextView) findViewById(R.id.speed_75_hor);
        tvSpeed100 = (TextView) findViewById(R.id.speed_100_hor);
        tvSpeed125 = (TextView) findViewById(R.id.speed_125_hor);
        tvSpeed150 = (TextView) findViewById(R.id.speed_150_hor);
        tvSpeed175 = (TextView) findViewById(R.id.speed_175_hor);
        tvSpeed200 = (TextView) findViewById(R.id.speed_200_hor);
        tvSpeed75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JAnalyticsUtil.player_rate("0.75");
                setSpeed(0.75f);
            }
        });
        tvSpeed100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JAnalyticsUtil.player_rate("1.0");
                setSpeed(1f);
            }
        });
        tvSpeed125.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JAnalyticsUtil.player_rate("1.25");
                setSpeed(1.25f);
            }
        });
        tvSpeed150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JAnalyticsUtil.player_rate("1.5");
                setSpeed(1.5f);
            }
        });
        tvSpeed175.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JAnalyticsUtil.player_rate("1.75");
                setSpeed(1.75f);
            }
        });
        tvSpeed200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JAnalyticsUtil.player_rate("2.0");
                setSpeed(2f);
            }
        });
    }

    //设置高亮
    private void setHorSpeedUI(float speed) {
        // Uses exact float equality, so only the six preset values change colors. Any other speed,
        // such as one passed in the launch extras, leaves the previous highlight in place.
        if (speed == 0.75f) {
            tvSpeed75.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (speed == 1f) {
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
        } else if (speed == 2f) {
            tvSpeed200.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initHorTiming() {
        // None also stops a running timer. Complete sets only the mode, which onCompletion reads.
        // The three timed options start a countdown through initTimerTask.
        tvTimeNone = (TextView) findViewById(R.id.tv_timing_none);
        tvTimeComplete = (TextView) findViewById(R.id.tv_timing_complete);
        tvTime30 = (TextView) findViewById(R.id.tv_timing_30);
        tvTime60 = (TextView) findViewById(R.id.tv_timing_60);
        tvTime90 = (TextView) findViewById(R.id.tv_timing_90);
        // Starts selected to match the initial value of defaultTiming.
        tvTimeNone.setSelected(true);
        tvTimeNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultTiming = "media_timing_none";
                JAnalyticsUtil.player_auto_close(defaultTiming);
                setHorTimingUI();
                if (videoTimer != null) {
                    videoTimer.stop();
                }
            }
        });
        tvTimeComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultTiming = "media_timing_complete";
                JAnalyticsUtil.player_auto_close(defaultTiming);
                setHorTimingUI();
            }
        });
        tvTime30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultTiming = "media_timing_30";
                JAnalyticsUtil.player_auto_close(defaultTiming);
                setHorTimingUI();
                initTimerTask();
            }
        });
        tvTime60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultTiming = "media_timing_60";
                JAnalyticsUtil.player_auto_close(defaultTiming);
                setHorTimingUI();
                initTimerTask();
            }
        });
        tvTime90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultTiming = "media_timing_90";
                JAnalyticsUtil.player_auto_close(defaultTiming);
                setHorTimingUI();
                initTimerTask();
            }
        });
    }

    private void setHorTimingUI() {
        // Exactly one timing view is selected for each known value; an unknown value leaves the
        // selection as it was.
        if (TextUtils.equals(defaultTiming, "media_timing_none")) {
            tvTimeNone.setSelected(true);
            tvTimeComplete.setSelected(false);
            tvTime30.setSelected(false);
            tvTime60.setSelected(false);
            tvTime90.setSelected(false);
        } else if (TextUtils.equals(defaultTiming, "media_timing_complete")) {
            tvTimeNone.setSelected(false);
            tvTimeComplete.setSelected(true);
            tvTime30.setSelected(false);
            tvTime60.setSelected(false);
            tvTime90.setSelected(false);
        } else if (TextUtils.equals(defaultTiming, "media_timing_30")) {
            tvTimeNone.setSelected(false);
            tvTimeComplete.setSelected(false);
            tvTime30.setSelected(true);
            tvTime60.setSelected(false);
            tvTime90.setSelected(false);
        } else if (TextUtils.equals(defaultTiming, "media_timing_60")) {
            tvTimeNone.setSelected(false);
            tvTimeComplete.setSelected(false);
            tvTime30.setSelected(false);
            tvTime60.setSelected(true);
            tvTime90.setSelected(false);
        } else if (TextUtils.equals(defaultTiming, "media_timing_90")) {
            tvTimeNone.setSelected(false);
            tvTimeComplete.setSelected(false);
            tvTime30.setSelected(false);
            tvTime60.setSelected(false);
            tvTime90.setSelected(true);
        }
    }

    private void initHorSettingTextColor() {
        // The listeners are already attached at this point, so a switch whose layout state differs
        // from the stored value fires its listener, which writes back the value just read and, for
        // auto-rotate, applies the orientation mode.
        switchContinuity.setChecked(isContinuityPlay);
        switchSkip.setChecked(isDefaultSkip);
        switchAutoRotate.setChecked(isAutoRotate);
        switchAutoPip.setChecked(isAutoPip);
        if (isDefaultWindowStyle) {
            tvWindowDefaultHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvWindowFullHor.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvWindowFullHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvWindowDefaultHor.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /***************************
     * Fragment加载
     *******************************************************/
    private void initFragments(final List<MediaDetailEntity.TabListBean> tabListBeans, String classId, String lawId, boolean isPer, String unlockType, String unlockLink) {
        // Builds one fragment per tab of type "1" to "5" and fills a title and icon pair for every
        // tab.
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        viewPager = (XViewPager) findViewById(R.id.view_pager);
        String[] mTitles = new String[tabListBeans.size()];
        int[] mIconUnselectIds = new int[tabListBeans.size()];
        int[] mIconSelectIds = new int[tabListBeans.size()];
        List<BaseLazyFragment> fragmentList = new ArrayList<>();
        MediaDetailEntity.TabListBean mediaTabListBean;
        // The tab type picks the fragment class; the material, test and doubt fragments receive
        // the same permission flag, unlock type and unlock link.
        for (int i = 0; i < tabListBeans.size(); i++) {
            mediaTabListBean = tabListBeans.get(i);
            if (TextUtils.equals(mediaTabListBean.getType(), "1")) {//列表
                fragmentList.add(MediaPlayerListFragment.getInstance(mediaTabListBean.getName()));
            } else if (TextUtils.equals(mediaTabListBean.getType(), "2")) {//讲义
                fragmentList.add(MediaPlayerMaterialFragment.getInstance(mediaTabListBean.getName(), isPer, lawId, unlockType, unlockLink, teacherId));
            } else if (TextUtils.equals(mediaTabListBean.getType(), "3")) {//学习宝
                BaseLazyFragment fragment = YzWebViewFragment.getInstance(false, Constants.YZ_XXB, false, true, RecommendAdUtil.FREE_03);
                fragment.setName(mediaTabListBean.getName());
                fragmentList.add(fragment);
            } else if (TextUtils.equals(mediaTabListBean.getType(), "4")) {//练习
                fragmentList.add(MediaTestListFragment.getInstance(mediaTabListBean.getName(), isPer, classId, unlockType, unlockLink));
            } else if (TextUtils.equals(mediaTabListBean.getType(), "5")) {//答疑
                fragmentList.add(MediaDoubtFragment.getInstance(mediaTabListBean.getName(), isPer, unlockType, unlockLink));
            }
            mTitles[i] = mediaTabListBean.getName();
            mIconUnselectIds[i] = R.mipmap.media_tab_select_icon;
            mIconSelectIds[i] = R.drawable.media_trans_tag;
        }
        // The offscreen limit equals the fragment count, so every page falls within the range the
        // pager keeps.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(vpFragmentAdapter);
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            customTabEntities.add(new TabEntity(mTitles[i], mIconUnselectIds[i], mIconSelectIds[i]));
        }
        tabLayout.setTabData(customTabEntities);
        // The first tab starts enlarged. Tab taps and page swipes keep the tab bar and pager in
        // sync in both directions.
        setTabTextSize(0);
        //数据加载好之后，设置监听
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Logs the page title, then moves the pager without animation.
                JAnalyticsUtil.video_list_tag(vpFragmentAdapter.getPageTitle(position).toString());
                viewPager.setCurrentItem(position, false);
                setTabTextSize(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //数据加载好之后，设置监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe updates the tab bar and the enlarged title.
                tabLayout.setCurrentTab(i);
                setTabTextSize(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setTabTextSize(int position) {
        // Loads the typeface from assets on each call and sets it on every tab; the selected tab
        // gets 18 sp and the others 15 sp, converted to pixels.
        int taCount = tabLayout.getTabCount();
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Alibaba-PuHuiTi-Medium.ttf");
        for (int i = 0; i < taCount; i++) {
            TextView textView = tabLayout.getTitleView(i);
            textView.setTypeface(typeface);
            if (i == position) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.sp2px(18));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.sp2px(15));
            }
        }
    }

    /*********************************
     * MVP框架，列表数据网络请求
     ******************************************************/
    private void initData() {
        // The presenter is built once and reused by the retry in showError.
        if (presenter == null) {
            presenter = new MediaDetailPresenterImp(mediaHistoryViewModel, mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (mToolbar != null) {
                // The request is posted to the toolbar's queue with no delay, so it runs after the
                // current setup pass; if mToolbar is null, nothing is requested.
                mToolbar.postDelayed(new Runnable() {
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
    public void showError(String message) {
        // Shows the error layout, and a click on it requests the course data again.
        toggleShowError(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getMediaData(TAG_LOG, classId);
            }
        });

    }

    /************************* kplayer初始化 **********************************/
    private void initMediaPlayer() {
        // Wraps an ExoMediaPlayer in the kmedia Player on the application context, with progress
        // callbacks every 100 ms. It then attaches the player to playerView, sets up gestures,
        // selects the portrait control layer, loads the placeholder and registers playerListener.
        kPlayer = new com.jcodeing.kmedia.Player(getApplicationContext());
        kPlayer.init(new ExoMediaPlayer(getApplicationContext()));
        kPlayer.setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(kPlayer);
        playerView.getShutterView().setOnClickListener(this);
        ctrlGroup = (ControlGroupView) findViewById(R.id.k_ctrl_group);
        /**手势*/
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            // vMax caches the device's maximum volume on first use; lastValidIncrementalPartTag
            // holds the last volume step so each step is applied only once.
            private int vMax = -1;
            private int lastValidIncrementalPartTag;
            boolean isAdjustsShowTipsView;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // When the finger lifts after a brightness or volume drag, the tip view is hidden
                // and the step counter reset; returning false lets the event go on to other
                // handlers.
                if (event.getAction() == MotionEvent.ACTION_UP && isAdjustsShowTipsView) {
                    isAdjustsShowTipsView = false;
                    ctrlGroup.showTipsView(isAdjustsShowTipsView, null, -1);
                    lastValidIncrementalPartTag = 0;
                }
                return false;
            }

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent finalEvent, float xDiff, float yDiff) {
                isAdjustsShowTipsView = true;
                // Brightness follows the drag distance divided by the control height; for example,
                // 60 px on a 600 px tall control gives 0.1. A zero ratio still sets brightness but
                // shows no tip.
                float tag = (finalEvent.getY() - e2.getY()) / ctrlGroup.getHeight();
                float brightness = BrightnessHelper.setBrightness(getWindow(), tag, true);
                if (tag < 0) {
                    ctrlGroup.showTipsView(isAdjustsShowTipsView, Math.round(brightness * 100) + "%", R.drawable.media_ic_brightness_down);
                } else if (tag > 0) {
                    ctrlGroup.showTipsView(isAdjustsShowTipsView, Math.round(brightness * 100) + "%", R.drawable.media_ic_brightness_up);
                }
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent finalEvent, float xDiff, float yDiff) {
                isAdjustsShowTipsView = true;
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }
                // The volume step is the vertical distance divided by the control height times the
                // maximum volume, truncated. For example, 80 px of 600 with a maximum of 15 gives
                // step 2.
                int currentTag = (int) ((e1.getY() - e2.getY()) / ctrlGroup.getHeight() * vMax);
                if (currentTag != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = currentTag;
                    //音量调整方向：1为增大，-1为减小
                    int direction = (finalEvent.getY() - e2.getY() < 0 && currentTag > 0 || finalEvent.getY() - e2.getY() > 0 && currentTag < 0 ? -currentTag : currentTag) > 0 ? 1 : -1;
                    // The sign chosen above sets one volume step up or down. The tip shows
                    // volume*100/vMax in integer math, so a volume of 7 out of 15 shows 46%.
                    int volume = AudioMgrHelper.i().setVolume(direction, 0, true);
                    if (volume == 0) {
                        ctrlGroup.showTipsView(isAdjustsShowTipsView, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_mute);
                    } else if (direction < 0) {
                        ctrlGroup.showTipsView(isAdjustsShowTipsView, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_down);
                    } else {
                        ctrlGroup.showTipsView(isAdjustsShowTipsView, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_up);
                    }
                }
                return true;
            }
        });
        // The portrait control layer is active first; landscape sizing is handled by
        // setLayoutParmas.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);
        /**加载占位图*/
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The placeholder image fills the shutter view until the video surface takes over.
        Glide.with(this)
                .load(R.drawable.media_vidio_default_picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into((ImageView) playerView.getShutterView());
        // The listener is registered last, and exit removes it before shutdown.
        kPlayer.addListener(playerListener);
    }

    //初始化定时器
    private void initTimerTask() {
        // Stops any previous countdown first, so only one timer runs at a time; the none and
        // complete modes stop here.
        if (videoTimer != null) {
            videoTimer.stop();
        }
        if (TextUtils.equals(defaultTiming, "media_timing_none") || TextUtils.equals(defaultTiming, "media_timing_complete")) {
        } else {
            videoTimer = new VideoTimer(new VideoTimer.ChjTimerInter() {
                @Override
                public void expire() {
                    // When the countdown ends, playback pauses and the mode resets to none, but
                    // only if something is playing at that moment.
                    if (kPlayer != null && kPlayer.isPlaying()) {
                        kPlayer.pause();
                        defaultTiming = "media_timing_none";
                        setHorTimingUI();
                    }

                }

                @Override
                public void second(int second) {

                }

                @Override
                public void stop(int second) {

                }
            });
            // The durations passed are 30, 60 and 90 times 60, that is 1800, 3600 and 5400.
            videoTimer.stop();
            if (TextUtils.equals(defaultTiming, "media_timing_30")) {
                videoTimer.start(30 * 60);
            } else if (TextUtils.equals(defaultTiming, "media_timing_60")) {
                videoTimer.start(60 * 60);
            } else if (TextUtils.equals(defaultTiming, "media_timing_90")) {
                videoTimer.start(90 * 60);
            }
        }
    }

    private PowerMgrHelper powerMgrHelper() {
        // Created once on first use with a full wake lock combined with ON_AFTER_RELEASE; the lock
        // tag is a fixed string.
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper(((PowerManager) getSystemService(POWER_SERVICE)));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is kept awake only while the activity is resumed.
        powerMgrHelper().stayAwake(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        powerMgrHelper().stayAwake(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the toolbar and bottom panel and goes fullscreen with a transparent
        // status bar; portrait restores both. Other orientation values change nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                setLayoutParmas(true);
                BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
                mToolbar.setVisibility(View.GONE);
                llBottomRoot.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

            case Configuration.ORIENTATION_PORTRAIT://竖屏
                setLayoutParmas(false);
                BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_212121));
                mToolbar.setVisibility(View.VISIBLE);
                llBottomRoot.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

            default:
                break;
        }
    }

    /**
     * 设置各类视图大小
     *
     * @param isHor
     */
    private void setLayoutParmas(boolean isHor) {
        // Sizes the player from the display size. Landscape uses either the default-style box or a
        // full match_parent fill; portrait uses a box whose height is 0.563 times the width.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // On API 19 and above getRealSize gives the full physical size including system
        // decorations; older versions use getSize.
        if (Build.VERSION.SDK_INT >= 19) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        int w = point.x;
        int h = point.y;
        if (isHor) {
            if (isDefaultWindowStyle) {//原比例播放
                //获取原比例宽高，比对当前屏幕高度，重设宽度在居中
                playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                // Very wide screens get a fixed-ratio surface. At 2340 by 1080 the ratio is 2.17,
                // so the width becomes 1080*1.778 = 1920, and with an 80 px status bar the left
                // margin is (2340-1920-80)/2 = 170. A negative margin is clamped to 0.
                if ((float) w / h >= 1.97f) {//高的像素远大于宽的像素(刘海破碎屏)
                    //处理小米手机底部虚拟按键
                    if (TextUtils.equals(DeviceUtils.getManufacturer(), "Xiaomi") && getVirtualBarHeigh(mContext) > 0) {
                        // For one manufacturer name with a visible virtual bar, the bar height is
                        // subtracted first, which shrinks both the height and the computed width.
                        h -= getVirtualBarHeigh(mContext);
                    }
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (h * 1.778), h);
                    int margin = (int) ((w - (h * 1.778) - statusBarHeight) / 2);
                    if (margin < 0) {
                        margin = 0;
                    }
                    layoutParams.leftMargin = margin;
                    playerView.getSurfaceView().setLayoutParams(layoutParams);
                    playerView.getShutterView().setLayoutParams(layoutParams);
                    horPlayerView.setLayoutParams(layoutParams);
                } else {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
                    playerView.getSurfaceView().setLayoutParams(layoutParams);
                    playerView.getShutterView().setLayoutParams(layoutParams);
                    horPlayerView.setLayoutParams(layoutParams);
                }
            } else {//铺满全屏
                // Full style fills the parent and stretches the surface, shutter and landscape
                // layer to it.
                playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                playerView.getSurfaceView().setLayoutParams(layoutParams);
                playerView.getShutterView().setLayoutParams(layoutParams);
                horPlayerView.setLayoutParams(layoutParams);
            }
        } else {
            //竖屏时默认比例播放
            playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(w, (int) (w * 0.563)));
            // In portrait, screens where h/w is at least 1.97 get an explicit surface size, such
            // as 1080 by 608 for a 1080 px width; other screens use match_parent width and
            // wrap_content height.
            if ((float) h / w >= 1.97f) {//高的像素远大于宽的像素(刘海破碎屏)
                playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(w, (int) (w * 0.563)));
                playerView.getShutterView().setLayoutParams(new FrameLayout.LayoutParams(w, (int) (w * 0.563)));
            } else {
                playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                playerView.getShutterView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Turns the audio seek bar fraction into a time: progress 250 of 1000 on a 600000 ms
        // lesson seeks to 150000 ms. Dragging does nothing until the finger is released.
        if (kPlayer != null) {
            kPlayer.seekTo((long) (((float) seekBar.getProgress() / voicePregress.getMax()) * kPlayer.getDuration()));
        }
    }

    /*******************Activity生命周期处理方法******************/
    private void exit() {
        // Order matters here. Event 464 is posted with true, and learning time, the home snapshot
        // and learn info are reported while kPlayer still has a position. Only then is the player
        // paused, detached and shut down.
        EventBus.getDefault().post(new EventCenter<Boolean>(464, true));
        postLearnTime();
        saveHomeButtonParms();
        postLearnInfo();
        if (kPlayer != null && playerView != null) {
            kPlayer.pause();
            playerView.onPause();
            kPlayer.removeListener(playerListener);
            kPlayer.shutdown();
            playerView.finish();
        }
        if (videoTimer != null) {
            videoTimer.stop();
        }
        // The report timer and any sleep timer are stopped before finishing.
        TimerTaskUtil.cancelTimer();
        finish();
    }

    /***************************
     * 悬浮窗方面
     *********************************************************************/
    public void showFloatingWindowView(boolean onFinish) {//是否达到了关闭条件
        // Chooses between the floating window and exit. Below API 23, leaving exits and the window
        // button only shows a toast. Without overlay permission, leaving exits, while the window
        // button asks for permission if isAutoPip is on and exits otherwise. With permission,
        // leaving floats only if isAutoPip is on, and the window button always floats.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //只有当前SDK安卓版本不低于6.0
            if (!Settings.canDrawOverlays(this)) {
                if (onFinish) {
                    exit();
                } else {
                    if (isAutoPip) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, FLOATING_REQUEST);
                    } else {
                        exit();
                    }
                }
            } else {
                if (onFinish) {
                    if (isAutoPip) {
                        havingPermission();
                    } else {
                        exit();
                    }
                } else {
                    havingPermission();
                }
            }
        } else {
            if (onFinish) {
                exit();
            } else {
                showToast("当前系统版本暂不支持该功能");
            }
        }
    }

    public void havingPermission() {
        // A landscape screen is turned to portrait first, and the window is built 500 ms later,
        // after the layout has switched.
        if (isLandscape()) {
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
        // Posts event 464 with false; exit posts the same code with true.
        EventBus.getDefault().post(new EventCenter<Boolean>(464, false));
        if (isVideo) {
            //拿到屏幕的宽，乘以0.8就是窗口播放器的宽（播放器赋值）
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (mScreenWidth * 0.8), (int) ((mScreenWidth * 0.8) * 0.563));
            playerView.getSurfaceView().setLayoutParams(layoutParams);
            // Video mode shrinks the surface to 80% of the screen width at the 0.563 ratio, turns
            // off gestures and removes four control parts, leaving the floating controls and the
            // drag listener.
            playerView.getControlGroup().setUseGestureDetector(false, null);
            ControlLayerView portControlLayerView = findViewById(R.id.k_ctrl_layer_port);
            if (portControlLayerView != null) {
                portControlLayerView.removePart(R.id.k_ctrl_layer_part_right);
                portControlLayerView.removePart(R.id.k_ctrl_layer_part_top);
                portControlLayerView.removePart(R.id.k_ctrl_layer_part_bottom);
                portControlLayerView.removePart(R.id.k_ctrl_layer_part_middle);
            }
            mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            mFloatParams = getmParams();
            playerView.getControlGroup().setOnTouchListener(new FloatViewMoveListener());
            // playerView is detached from its layout parent before it is added to the overlay,
            // since an Android view can have only one parent.
            ViewGroup parent = (ViewGroup) playerView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            mWindowManager.addView(playerView, mFloatParams);
        } else {
            mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            mFloatParams = getmParams();
            voicePipView.setOnTouchListener(new FloatViewMoveListener());
            mWindowManager.addView(voicePipView, mFloatParams);
        }
        // isPIP makes onDestroy leave the timers running. finish() closes the activity while the
        // overlay view and the player keep going.
        isPIP = true;//悬浮窗口已经打开
        finish();
    }

    /**
     * 视频悬浮窗控件
     */
    private void initVideoPipControl() {
        // Floating video controls: play/pause toggles playback and its icons; close tears down and
        // removes the overlay; full screen does the same and then relaunches this screen through
        // revert.
        ivClosePip = findViewById(R.id.iv_close_in_pip);
        ivFullScreenPip = findViewById(R.id.iv_full_in_pip);
        ivPlayPip = findViewById(R.id.play_in_pip);
        ivPausePip = findViewById(R.id.pause_in_pip);
        flPlayPause = findViewById(R.id.fl_play_pause_in_pip);
        flPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kPlayer.isPlaying()) {
                    kPlayer.pause();
                    ivPlayPip.setVisibility(View.VISIBLE);
                    ivPausePip.setVisibility(View.GONE);
                } else {
                    kPlayer.start();
                    ivPlayPip.setVisibility(View.GONE);
                    ivPausePip.setVisibility(View.VISIBLE);
                }
            }
        });
        ivClosePip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // exit shuts the player down and finishes; the overlay view is removed afterwards.
                exit();
                if (mWindowManager != null && playerView != null) {
                    mWindowManager.removeView(playerView);
                    isPIP = false;//悬浮框关闭
                }
            }
        });
        ivFullScreenPip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
                if (mWindowManager != null && playerView != null) {
                    mWindowManager.removeView(playerView);
                    isPIP = false;//悬浮框关闭
                }
                revert();
            }
        });
    }

    /**
     * 初始化音频悬浮窗
     */
    private void initVoicePip() {
        // The audio floating view is inflated once here with no parent and is added to the window
        // manager only in initFloatView; onPlayProgress updates its labels.
        voicePipView = LayoutInflater.from(mContext).inflate(R.layout.media_layout_voice_pip, null);
        FrameLayout flPlayPausePipVoice = voicePipView.findViewById(R.id.fl_play_pause_in_pip_voice);
        LinearLayout llVoicePipRoot = voicePipView.findViewById(R.id.ll_voice_pip_root);
        ivPlayPipVoice = voicePipView.findViewById(R.id.iv_play_pip_voice);
        ivPausePipVoice = voicePipView.findViewById(R.id.iv_pause_pip_voice);
        tvTitlePipVoice = voicePipView.findViewById(R.id.tv_title_in_pip_voice);
        tvProgressPipVoice = voicePipView.findViewById(R.id.tv_position_pip_voice);
        tvDurationPipVoice = voicePipView.findViewById(R.id.tv_duration_pip_voice);
        ImageView ivClosePipVoice = voicePipView.findViewById(R.id.iv_close_pip_voice);
        flPlayPausePipVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kPlayer.isPlaying()) {
                    kPlayer.pause();
                    ivPlayPipVoice.setVisibility(View.VISIBLE);
                    ivPausePipVoice.setVisibility(View.GONE);
                } else {
                    kPlayer.start();
                    ivPlayPipVoice.setVisibility(View.GONE);
                    ivPausePipVoice.setVisibility(View.VISIBLE);
                }
            }
        });
        ivClosePipVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same teardown as the video close button, removing voicePipView instead.
                exit();
                if (mWindowManager != null && voicePipView != null) {
                    mWindowManager.removeView(voicePipView);
                    isPIP = false;//悬浮框关闭
                }
            }
        });
    }

    private void revert() {
        // Relaunches this screen with the current mode, class id, lesson id and speed, so the new
        // instance selects the same lesson and plays at the same speed.
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_VIDEO, isVideo);
        bundle.putString(CLASS_ID, classId);
        bundle.putString(MEDIA_ID, playerEntity.getId());
        bundle.putFloat(DEFAULT_SPEED, defaultSpeed);
        readyGo(MediaPlayerActivityNew.class, bundle);
    }

    private WindowManager.LayoutParams getmParams() {
        // Builds an overlay window that sits over other apps, using TYPE_APPLICATION_OVERLAY from
        // API 26 and TYPE_PHONE below that. It does not take focus and lets touches outside it
        // pass through.
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;//设置当前的Activity不可获取焦点
        mParams.format = PixelFormat.TRANSLUCENT;
        if (isVideo) {
            // The video window is 80% of the screen width at the 0.563 ratio; for example, a 1080
            // px screen gives 864 by 486, centered.
            mParams.width = (int) (mScreenWidth * 0.8);
            mParams.height = (int) ((mScreenWidth * 0.8) * 0.563);
            mParams.gravity = Gravity.CENTER;
        } else {
            //拿到屏幕的宽，乘以0.8就是窗口播放器的宽（播放器赋值）
            mParams.width = (int) (mScreenWidth * 0.8);
            mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mParams.gravity = Gravity.CENTER;
            // The audio window has wrap_content height and, with center gravity, is shifted by
            // half the screen height minus 160; a 2340 px tall screen gives y = 1010.
            mParams.y = mScreenHeight / 2 - 160;
        }
        return mParams;
    }

    /**
     * 判断悬浮框权限
     */
    private void getPermission() {
        // Asks for overlay permission at most twice across launches, counted in the
        // "xfc_permission" preference: 0 becomes 1, 1 becomes 2, and from 2 on no prompt appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //只有当前SDK安卓版本不低于6.0
            if (!Settings.canDrawOverlays(this)) {
                int showCount = (int) SharePreferencesUtil.getPreferences("xfc_permission", 0, mContext);
                if (showCount < 2) {
                    showCount++;
                    SharePreferencesUtil.putPreferences("xfc_permission", showCount, mContext);
                    Dialog.showSelectDialog(this, "为了让您拥有更好的使用体验,需要您开启悬浮窗权限", new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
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

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the overlay settings after a window request either opens the floating
        // window at once or reports failure.
        if (requestCode == FLOATING_REQUEST) {
            if (!Settings.canDrawOverlays(this)) {
                showToast("授权失败");
            } else {
                havingPermission();
            }
        }
    }

    /************
     * 广告处理
     ********/
    private void showRestGif() {
        //处理课间休息
        long currentTime = System.currentTimeMillis();
        // Once more than two hours (7200 s) have passed since the window began, a rest gif is
        // scheduled after titleSkipSeconds seconds and the window restarts now; a switch at 7201 s
        // triggers it.
        if ((currentTime - startLearnTimeStamp) / 1000 > 60 * 60 * 2) {
            mToolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showRest(MediaPlayerActivityNew.this.isLandscape());
                }
            }, titleSkipSeconds * 1000L);
            this.startLearnTimeStamp = currentTime;
        }
    }

    private void showRest(boolean isLand) {
        // Returns early when finishing or when insertGifHorUrl does not start with "http"; this
        // one check covers both orientations.
        if (isFinishing() || insertGifHorUrl.startsWith("http") == false) {
            return;
        }
        if (isLand) {//横板屏
            ivInsertGifHor.setVisibility(View.VISIBLE);
            GlideUtils.loadOneTimeGif(this, insertGifHorUrl, ivInsertGifHor, new GlideUtils.GifListener() {
                @Override
                public void gifPlayComplete() {
                    ivInsertGifHor.setVisibility(View.GONE);
                }
            });
        } else {
            ivInsertGif.setVisibility(View.VISIBLE);
            GlideUtils.loadOneTimeGif(this, insertGifUrl, ivInsertGif, new GlideUtils.GifListener() {
                @Override
                public void gifPlayComplete() {
                    ivInsertGif.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 获取广告信息
     */
    //视频广告gif
    private void showAdGif(long currentPosition) {
        // Requests an ad only at second 600 of playback. With 100 ms progress ticks, several ticks
        // fall in that second, and the request also needs isFastDoubleShake to return true.
        if (isFinishing()) {
            return;
        }
        if (currentPosition != 600) {
            return;
        }
        if (!isFastDoubleShake()) {
            return;
        }
        loadAdvertisementData();
    }

    private void loadAdvertisementData() {
        // Posts the current lesson id as JSON to the ad endpoint. Only a success code with data
        // stores mediaGgEntity and shows it; failures and errors are ignored.
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/other/freeclassvideo/anon/get/play/ad/v2")
                .params("data", GsonUtils.getJson(new RequestMediaGgEntity(playerEntity.getId())))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaGgEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MediaGgEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MediaGgEntity> result) {
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                                if (result.getData() != null) {
                                    mediaGgEntity = result.getData();
                                    showAd();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onError(int state, String msg) {

                    }
                });
    }

    /**
     * 加载广告
     */
    private void showAd() {
        // Shows the gif only when adFlag is "1" and an image URL exists. isHorizontalScreen picks
        // the landscape or portrait containers and isGifLeft picks left or right; each gif hides
        // its container after one play.
        if (mediaGgEntity != null) {
            if (TextUtils.equals(mediaGgEntity.getAdFlag(), "1")) {
                String adImage = mediaGgEntity.getAdImage();
                if (!TextUtils.isEmpty(adImage)) {
                    if (isHorizontalScreen()) {
                        (isGifLeft() ? flAdvertisementGifHorLeft : flAdvertisementGifHor).setVisibility(View.VISIBLE);
                        GlideUtils.loadOneTimeGif(this, adImage, isGifLeft() ? ivAdvertisementGifHorLeft : ivAdvertisementGifHor, new GlideUtils.GifListener() {
                            @Override
                            public void gifPlayComplete() {
                                (isGifLeft() ? flAdvertisementGifHorLeft : flAdvertisementGifHor).setVisibility(View.GONE);
                            }
                        });
                    } else {
                        (isGifLeft() ? flAdvertisementGifLeft : flAdvertisementGif).setVisibility(View.VISIBLE);
                        GlideUtils.loadOneTimeGif(this, adImage, isGifLeft() ? ivAdvertisementGifLeft : ivAdvertisementGif, new GlideUtils.GifListener() {
                            @Override
                            public void gifPlayComplete() {
                                (isGifLeft() ? flAdvertisementGifLeft : flAdvertisementGif).setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        }
    }


    //广告弹窗是否在左边，1为左边，为空时按2处理
    private boolean isGifLeft() {
        // Only "1" selects the left containers; an empty location is replaced with "2" first.
        return TextUtils.equals("1", StrUtil.isEmptyResultString(mediaGgEntity.getShowLocation(), "2"));
    }

    /**
     * 隐藏gif组件
     */
    private void hideGif() {
        // Hides both sides in both orientations, whichever one is showing.
        flAdvertisementGif.setVisibility(View.GONE);
        flAdvertisementGifLeft.setVisibility(View.GONE);
        flAdvertisementGifHor.setVisibility(View.GONE);
        flAdvertisementGifHorLeft.setVisibility(View.GONE);
    }

    private boolean isLandscape() {
        // Used by the back key, the audio switch and havingPermission to decide whether to rotate
        // to portrait first.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onDestroy() {
        //关闭定时任务
        if (!isPIP) {
            // While the floating window is open, the report timer and sleep timer keep running
            // after the activity is destroyed; otherwise both stop here.
            TimerTaskUtil.cancelTimer();
            if (videoTimer != null) {
                videoTimer.stop();
            }
        }
        // The cover animator is cancelled in every case.
        animator.cancel();
        super.onDestroy();
    }

    /**********************悬浮窗拖动事件***********************/
    private class FloatViewMoveListener implements View.OnTouchListener {
        //移动标志
        private boolean isMove;

        /**
         * mStartX and mStartY hold the down point for the drag threshold. mTouchStartX and
         * mTouchStartY hold the last point and move with each event, so the window shifts by the
         * change since the previous event.
         */
        private int mStartX;
        private int mStartY;

        private int mTouchStartX;
        private int mTouchStartY;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returns isMove, so a drag consumes the event and a tap does not.
            int action = motionEvent.getAction();
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    //获取到手指按下时的横纵坐标
                    mTouchStartX = (int) motionEvent.getRawX();
                    mTouchStartY = (int) motionEvent.getRawY();
                    mStartX = x;
                    mStartY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move adds the change since the previous event to the window position;
                    // going from x 300 to 312 moves the window 12 px right.
                    int mX = (int) motionEvent.getRawX();
                    int mY = (int) motionEvent.getRawY();
                    //手指移动的时候更新小悬浮窗的位置
                    mFloatParams.x += mX - mTouchStartX;
                    mFloatParams.y += mY - mTouchStartY;
                    //更新悬浮球控件位置
                    if (isVideo) {
                        mWindowManager.updateViewLayout(playerView, mFloatParams);
                    } else {
                        mWindowManager.updateViewLayout(voicePipView, mFloatParams);
                    }
                    //记录当前手指位置
                    mTouchStartX = mX;
                    mTouchStartY = mY;
                    // Movement is measured in screen coordinates, and 5 px on either axis
                    // counts as a drag.
                    float xDiff = (x - mStartX);
                    float yDiff = (y - mStartY);
                    //判断是否移动
                    if (Math.abs(xDiff) >= 5 || Math.abs(yDiff) >= 5) {
                        // A drag is any movement of 5 px or more from the down point on either
                        // axis; once set, it stays set until the next down event.
                        isMove = true;
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // A tap on the video window shows its controls for 2000 ms. A tap on the audio
                    // window closes it and reopens the full screen through revert.
                    if (!isMove) {//手指没有移动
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
                            exit();
                            if (mWindowManager != null && voicePipView != null) {
                                mWindowManager.removeView(voicePipView);
                                isPIP = false;//悬浮框关闭
                            }
                            revert();
                        }
                    }
                    break;
            }
            //如果是移动事件不触发OnClick事件
            return isMove;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading and error states are drawn over media_player_parent.
        return findViewById(R.id.media_player_parent);
    }

    @Override
    public boolean setNavigationBarBlack() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_player_new;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // EventBus registration is off for this screen, and onEventComming does nothing.
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }


}
