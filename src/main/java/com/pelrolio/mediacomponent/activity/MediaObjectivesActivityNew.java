/*
 * Plays the lessons of one course as video or audio through a single Player, with a two-tab
 * control choosing the mode. Launch extras set the course and may name a URL and day to resume.
 * initViewsAndEvents builds the views and the player, then asks the presenter for the course. The
 * presenter answers in getMediaData with per-day lesson lists, which fill a day grid and a lesson
 * list and start playback. Lesson clicks, tab switches and the next button reload the player from
 * the shared playerEntity field, and progress callbacks write playback history to the view model
 * and, for audio, to preferences. finish stores the last lesson, day and mode in preferences, and
 * a later launch reads the mode back.
 */
package com.pelrolio.mediacomponent.activity;

import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.download.DownloadEntity;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaCheckdeDaysListAdapter;
import com.pelrolio.mediacomponent.adapter.MediaDaysGridViewAdapter;
import com.pelrolio.mediacomponent.entity.MediaPlayEntity;
import com.pelrolio.mediacomponent.entity.PlayerEntity;
import com.pelrolio.mediacomponent.presenter.MediaPlayPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaPlayPresenterImp;
import com.pelrolio.mediacomponent.view.MediaPlayView;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.utils.TimeProgress;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新版媒体播放器
 */
@RouteNode(path = "/MediaObjectivesNew", desc = "新版客观题播放")
public class MediaObjectivesActivityNew extends BaseShareActivity implements View.OnClickListener, MediaPlayView, MediaCheckdeDaysListAdapter.MediaClickListener, IMediaQueue.Listener, SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener {
    /**
     * Spins the audio cover image. It is created in initView, given its timing each time
     * startRotation runs, and cancelled in onDestroy.
     */
    private ObjectAnimator animator;
    /**
     * Current playback mode: true plays the lesson's video URL in playerView, false plays its
     * audio URL under voiceRoot. Most playback, history and save paths branch on it.
     */
    private boolean isVideo = true;
    private ImageButton back;
    private GridView mediaDaysGridView;
    private TextView mediaDaysTitle;
    private TextView mediaClassTitle;
    private ListView mediaClassLv;
    private LinearLayout batchDownLoad;
    private LinearLayout timing;
    private LinearLayout books;
    private LinearLayout share;
    private ScrollView scrollView;
    /**
     * Tapping this frame toggles the shared player between pause and start and spins or stops the
     * cover to match.
     */
    private FrameLayout playPause;
    private PlayerView playerView;
    private ControlGroupView ctrlGroup;
    private TextView videoPosition, videoDuration;
    private TextView ivTitle;
    private ImageView ivNext;
    private ImageView addGroup;
    private ImageView addGroupHor;
    private ImageView addGroupAudio;
    private ImageView voiceCover;
    private ImageView ivAddVideo;
    private ImageView ivLoseVideo;
    private TextView voicePosition, voiceDuration;
    private SeekBar voicePregress;
    private ImageView voicePlay;
    private ImageView voicePause;
    private ProgressBar voiceBuffer;
    private LinearLayout emptyParent;
    private RelativeLayout parentView;
    private View tabTitle;
    /**
     * Audio-mode container. Its visibility is always set opposite to playerView's.
     */
    private FrameLayout voiceRoot;


    private TextView tvSpeed;

    private SegmentTabLayout segmentTabLayout;
    private PowerMgrHelper powerMgrHelper;

    /**
     * One player serves both modes. Each time a lesson starts, the code calls play with the chosen
     * URI and adds the listener for the current mode.
     */
    private Player player;
    /**
     * Lesson URL to resume from the launch extras. When it is non-empty and a day is known,
     * getMediaData looks for the lesson whose video or audio URL equals it.
     */
    private String playUrl;
    private String from;
    private String days;   //总天数
    private String uploadDays;   //已上传天数
    private String classId;
    /**
     * Preference key, not a value. Audio progress writes the position under it on every tick, and
     * getMediaData reads it back to seek a resumed audio lesson. It is a single key for all
     * lessons.
     */
    private String playerPosition = "playerPosition";
    private String appTmurl;
    /**
     * Index into dayList for the day shown in the grid. It stays -1 only when no extras arrive:
     * Bundle.getInt returns 0 for a missing key, so extras without currentDay select day 0.
     */
    private int currentDay = -1;      //当前播放的天
    private String saleFlag;
    private String bookId;            // 配套书籍


    private MediaDaysGridViewAdapter mediaDaysGridViewAdapter;
    private MediaCheckdeDaysListAdapter mediaCheckdeDaysListAdapter;
    private LinearLayout mediaDaysParent;

    private MediaPlayPresenter presenter;
    private float currentSpeed = 1.0f;
    /**
     * Lesson currently loaded in the player, or null before the first lesson starts. onItemClick
     * compares it by media id, and cutLastOrNext compares it by video URL.
     */
    private PlayerEntity playerEntity;
    /**
     * Outer list indexed by day, inner list holding that day's lessons in display order. setPlay
     * and setSelect change the inner beans in place.
     */
    private List<List<MediaPlayEntity.DayListBean>> dayList;
    private String phaseName;//阶段名称
    private String lawName;//课程名称
    private String year, teacherName;
    private String teacherIcon;//老师头像
    /**
     * Rebuilt by setCheckedDaysData for the day last shown in the grid, and handed whole to the
     * batch download screen.
     */
    private List<DownloadEntity> downloadList = new ArrayList<>();  //批量下载列表
    private MediaHistoryViewModel mediaHistoryViewModel;
    /**
     * Filled asynchronously by getHistoryRecord on each onResume. Until the first load arrives it
     * stays empty, and getHistoyCurrentPosition then returns 0.
     */
    List<MediaHistoryEntity> historyRecord = new ArrayList<>(); //已学列表的播放记录
    private long videoStartTimeStamp = 0;
    private long audioStartTimeStamp = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_objectives;
    }

    /**
     * Same view that initView stores in parentView, so loading states cover the whole player page.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.media_parent);
    }

    /**
     * Every value is read as a string except currentDay. A key missing from the bundle leaves its
     * field null, and the later title and preference code tolerates that.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            playUrl = extras.getString("playUrl");
            from = extras.getString("from");
            days = extras.getString("days");
            classId = extras.getString("classId");
            uploadDays = extras.getString("uploadDays");
            phaseName = extras.getString("phaseName");
            lawName = extras.getString("lawName");
            year = extras.getString("year");
            teacherName = extras.getString("teacherName");
            currentDay = extras.getInt("currentDay");
            String log = "from:" + from + " days:" + days + " classId:" + classId + " uploadDays:" + uploadDays + " phasesName:" + phaseName + " lawName:" + lawName + "year" + year;

        }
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
    protected boolean isBindEventBusHere() {
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initViewsAndEvents() {
        // Order matters below. initView must find the views before the adapter and tab are
        // touched, and initMediaPlayer must create the player before initData, because
        // getMediaData calls player.play.
        mediaHistoryViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);
        refreshStatusBar();
        initView();
        mediaCheckdeDaysListAdapter = new MediaCheckdeDaysListAdapter(mContext, this);
        mediaClassLv.setAdapter(mediaCheckdeDaysListAdapter);
        // Without a resume URL the page always opens in video mode. Otherwise the mode saved by
        // finish is restored. finish writes only "0" or "1", which match tab indexes 0 (video) and
        // 1 (audio). An empty preference keeps the default video mode.
        if (TextUtils.isEmpty(playUrl)) {
            isVideo = true;            //播放哪种视频
        } else {
            String mediaType = SharePreferencesUtil.getPreferences("media_media_type", "", mContext);
            if (!TextUtils.isEmpty(mediaType)) {      //上次播放模式
                segmentTabLayout.setCurrentTab(Integer.valueOf(mediaType));
                if ("0".equals(mediaType)) {
                    isVideo = true;
                } else {
                    isVideo = false;
                }
            }
        }
        if (isVideo) {
            playerView.setOrientationHelper(this, 1);
            playerView.setVisibility(View.VISIBLE);
            voiceRoot.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.GONE);
            voiceRoot.setVisibility(View.VISIBLE);
            // In audio mode the cover starts spinning and the pause icon shows before any audio is
            // loaded.
            startRotation(true);
        }
        //初始化播放器
        initMediaPlayer();
        // The empty page is shown, but initData still runs. initData checks the network itself, so
        // no request is made while offline.
        if (!NetUtils.isNetworkConnected(mContext)) {
            showEmptyPage("网络似乎出现了点问题");
        }
        initData();
    }

    /**
     * Finds every view and wires click handling to this activity. The nullable image fields are
     * checked before use.
     */
    private void initView() {
        mToolbar.setVisibility(View.GONE);
        parentView = findViewById(R.id.media_parent);
        back = findViewById(R.id.ib_left_finish);
        back.setVisibility(View.VISIBLE);
        tabTitle = findViewById(R.id.tab_title);
        segmentTabLayout = findViewById(R.id.stl_tab);
        mediaDaysParent = findViewById(R.id.media_days_parent);
        mediaDaysTitle = findViewById(R.id.media_days_title);
        mediaDaysGridView = findViewById(R.id.media_days_gv);
        mediaClassTitle = findViewById(R.id.media_class_title);
        mediaClassLv = findViewById(R.id.media_class_lv);
        batchDownLoad = findViewById(R.id.ll_all_download);            //批量下载
        timing = findViewById(R.id.ll_timing);
        books = findViewById(R.id.ll_books);
        share = findViewById(R.id.ll_share);
        scrollView = findViewById(R.id.parent_scrollview);
        addGroupAudio = findViewById(R.id.add_group_audio);
        addGroupHor = findViewById(R.id.add_group_horzantal);
        videoPosition = findViewById(R.id.k_position_tv);
        videoDuration = findViewById(R.id.k_duration_tv);
        playPause = findViewById(R.id.fl_playpause);
        voiceRoot = findViewById(R.id.fl_voice);
        playerView = findViewById(R.id.k_player_view);
        tvSpeed = findViewById(R.id.tv_speed);
        ivTitle = findViewById(R.id.part_top_tv);
        ivNext = findViewById(R.id.iv_next);
        voiceCover = findViewById(R.id.tv_over);
        voicePlay = findViewById(R.id.k_play_voice);
        voicePause = findViewById(R.id.k_pause_voice);
        voicePosition = findViewById(R.id.k_position_tv_voice);
        voiceDuration = findViewById(R.id.k_duration_tv_voice);
        voicePregress = findViewById(R.id.k_progress_bar_voice);
        voiceBuffer = findViewById(R.id.k_ctrl_layer_part_buffer_voice);
        if (addGroup != null)
            addGroup.setOnClickListener(this);
        addGroupAudio.setVisibility(View.VISIBLE);
        addGroupAudio.setOnClickListener(this);
        addGroupHor.setOnClickListener(this);
        back.setOnClickListener(this);
        batchDownLoad.setOnClickListener(this);
        timing.setOnClickListener(this);
        books.setOnClickListener(this);
        share.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        if (ivAddVideo != null)
            ivAddVideo.setOnClickListener(this);
        if (ivLoseVideo != null)
            ivLoseVideo.setOnClickListener(this);
        voicePregress.setOnSeekBarChangeListener(this);
        playPause.setOnClickListener(this);
        mediaClassLv.setOnItemClickListener(this);
        // Only the target and the 0 to 360 degree range are set here. Duration, repeat and
        // interpolator are applied in startRotation.
        animator = ObjectAnimator.ofFloat(voiceCover, "rotation", 0.0f, 360.0f);
        initSegmentTabLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        // Dispatches by view id. The shutter view also sends clicks here, and a click from any id
        // not listed does nothing.
        int id = v.getId();
        if (id == R.id.ib_left_finish) {
            finish();
        } else if (id == R.id.add_group_horzantal) {
            showAddGroupHor();
        } else if (id == R.id.add_group_audio) {
            showAddGroup();
        } else if (id == R.id.ll_all_download) {
            intentToBatchDownload();
        } else if (id == R.id.ll_timing) {

        } else if (id == R.id.ll_books) {

        } else if (id == R.id.ll_share) {

        } else if (id == R.id.iv_next) {
            // "2" asks cutLastOrNext for the following lesson of the current day.
            cutLastOrNext("2");
        } else if (id == R.id.fl_playpause) {
            // The play/pause frame toggles the player in either mode. The cover animation is
            // started or paused alongside, even while it is hidden in video mode.
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                    startRotation(false);
                } else {
                    player.start();
                    startRotation(true);
                }
            }
        }
    }


    /**
     * 批量下载
     */
    private void intentToBatchDownload() {
        // Passes the day's lesson list with mp4 or mp3 chosen by the current mode. The cast to
        // Serializable holds because downloadList is created as an ArrayList.
        Bundle bundle = new Bundle();
        bundle.putInt("classType", 1);
        if (isVideo)
            bundle.putString("mediaType", "mp4");
        else
            bundle.putString("mediaType", "mp3");
        bundle.putString("phaseName", phaseName);
        bundle.putString("year", year);
        bundle.putString("lawName", lawName);
        bundle.putString("teacherName", teacherName);
        bundle.putString("teacherIcon", teacherIcon);
        bundle.putSerializable("downloadList", (Serializable) downloadList);
        UIRouter.getInstance().openUri(mContext, "DDComp://download/BatchDownload", bundle);
    }

    private void initData() {
        // The presenter is created once and reused by the retry in showError.
        if (presenter == null) {
            presenter = new MediaPlayPresenterImp(mContext, this);
        }
        // Posting with zero delay sends the request from the next main-thread message rather than
        // from inside initViewsAndEvents. Nothing is requested when offline or when parentView is
        // missing.
        if (NetUtils.isNetworkConnected(mContext) && parentView != null)
            parentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getMediaData(TAG_LOG, classId, uploadDays);
                }
            }, 0);
    }

    @Override
    public void showError(String msg) {
        // The retry button repeats the same request with the same class and upload-day values.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getMediaData(TAG_LOG, classId, uploadDays);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getMediaData(MediaPlayEntity mediaPlayEntity) {
        scrollView.smoothScrollTo(0, 0);
        teacherIcon = mediaPlayEntity.getShowImage();
        dayList = mediaPlayEntity.getDayList();
        saleFlag = mediaPlayEntity.getSaleFlag();
        bookId = mediaPlayEntity.getBookId();
        appTmurl = mediaPlayEntity.getAppTmurl();
        if (dayList != null && dayList.size() > 0) {
            mediaDaysParent.setVisibility(View.VISIBLE);
            mediaDaysGridViewAdapter = new MediaDaysGridViewAdapter(mContext, dayList.size());
            mediaDaysGridView.setAdapter(mediaDaysGridViewAdapter);
            if (!TextUtils.isEmpty(lawName) && !TextUtils.isEmpty(days) && !TextUtils.isEmpty(phaseName)) {
                // Example: lawName "L", days "30", uploadDays "12" gives "L30天(已上传12/30天)". The
                // title is set only when lawName, days and phaseName are all non-empty.
                mediaDaysTitle.setText(lawName + days + "天(已上传" + uploadDays + "/" + days + "天)");
                mediaClassTitle.setText(phaseName);

            }
            // Choosing a day rebuilds the lesson list and downloadList but leaves current playback
            // alone. Later setPlay and setSelect calls then work on the newly chosen day.
            mediaDaysGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    scrollView.smoothScrollTo(0, 0);
                    mediaDaysGridViewAdapter.setItemBackGroud(position);
                    currentDay = position;
                    setCheckedDaysData(position);
                }
            });
            // Scans the day's lessons for one whose video or audio URL equals playUrl. If none
            // matches, nothing starts playing.
            if (!TextUtils.isEmpty(playUrl) && currentDay != -1) {
                setCheckedDaysData(currentDay);
                mediaDaysGridViewAdapter.setItemBackGroud(currentDay);
                List<MediaPlayEntity.DayListBean> dayListBeans = dayList.get(currentDay);
                for (int i = 0; i < dayListBeans.size(); i++) {
                    if (dayListBeans.get(i).getVideo().equals(playUrl) || dayListBeans.get(i).getAudio().equals(playUrl)) {
                        MediaPlayEntity.DayListBean dayListBean = dayListBeans.get(i);
                        playerEntity = new PlayerEntity(dayListBean.getAudio(), dayListBean.getVideo(), dayListBean.getId(), dayListBean.getName());
                        if (isVideo) {
                            playerView.getShutterView().setVisibility(View.GONE);
                            player.addListener(videoPlayerListener);
                            player.play(Uri.parse(playerEntity.getVideo()));
                            videoStartTimeStamp = System.currentTimeMillis();
                        } else {
                            // The audio seek waits one second after play, presumably so the player
                            // can prepare first. It uses the single stored position, whichever
                            // audio lesson wrote it last.
                            Long preferences = SharePreferencesUtil.getPreferences(playerPosition, (long) 0, mContext);
                            player.addListener(playerListener);
                            player.play(Uri.parse(playerEntity.getAudio()));
                            segmentTabLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    player.seekTo(preferences);
                                }
                            }, 1000);
                            startRotation(true);
                            audioStartTimeStamp = System.currentTimeMillis();
                        }
                        setPlay(true, i);
                        setSelect(i);
                        break;
                    }
                }
            } else {
                // The fallback path sets isVideo to true whatever mode was restored from
                // preferences. The tab and the visible views are not switched here.
                if (currentDay == -1) {
                    currentDay = 0;
                }
                setCheckedDaysData(currentDay);
                mediaDaysGridViewAdapter.setItemBackGroud(currentDay);
                MediaPlayEntity.DayListBean dayListBean = dayList.get(currentDay).get(0);
                isVideo = true;
                playerEntity = new PlayerEntity(dayListBean.getAudio(), dayListBean.getVideo(), dayListBean.getId(), dayListBean.getName());
                playerView.getShutterView().setVisibility(View.GONE);
                player.addListener(videoPlayerListener);
                player.play(Uri.parse(playerEntity.getVideo()));
                videoStartTimeStamp = System.currentTimeMillis();
                setSelect(0);
                setPlay(true, 0);
            }
        } else {
            showEmptyPage("暂未上传，敬请期待");
        }

    }

    /**
     * 点击gridView
     */
    private void setCheckedDaysData(int currentDay) {
        final List<MediaPlayEntity.DayListBean> dayListBeans = dayList.get(currentDay);
        downloadList.clear();
        for (int i = 0; i < dayListBeans.size(); i++) {
            DownloadEntity downloadEntity = new DownloadEntity();
            downloadEntity.setAudio(dayListBeans.get(i).getAudio());
            downloadEntity.setAudioTime(dayListBeans.get(i).getAudioTime());
            downloadEntity.setVideo(dayListBeans.get(i).getDlVideo());
            downloadEntity.setVideoTime(dayListBeans.get(i).getVideoTime());
            downloadEntity.setName(dayListBeans.get(i).getName());
            downloadEntity.setId(dayListBeans.get(i).getId());
            downloadList.add(downloadEntity);
        }
        mediaCheckdeDaysListAdapter.addList(dayListBeans);

    }

    /**
     * 点击treeviewlistView下载
     */
    @Override
    public void toDownload(int position, List<MediaPlayEntity.DayListBean> arrayList) {
        MediaPlayEntity.DayListBean dayListBean = arrayList.get(position);
        String url;
        if (isVideo)
            url = dayListBean.getDlVideo();
        else
            url = dayListBean.getAudio();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void toPlay(int position, List<MediaPlayEntity.DayListBean> arrayList) {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's list. That list is the day last passed to
        // setCheckedDaysData or setSelect, which is dayList.get(currentDay).
        MediaPlayEntity.DayListBean dayListBean = mediaCheckdeDaysListAdapter.getArrayList().get(position);
        boolean sameKey = false;
        // Tapping the lesson already loaded toggles pause and play. Tapping another lesson
        // replaces playerEntity, or sets it when none exists yet. Learn time is posted
        // before the player is paused.
        if (playerEntity != null && playerEntity.getMediaId().equals(dayListBean.getId())) {
            sameKey = true;
        } else {
            playerEntity = new PlayerEntity(dayListBean.getAudio(), dayListBean.getVideo(), dayListBean.getId(), dayListBean.getName());
        }
        if (player != null) {
            if (isVideo) {
                if (sameKey) {
                    if (player.isPlaying()) {
                        postLearnTime(1);
                        player.pause();
                        startRotation(false);
                        setPlay(false, position);
                    } else {
                        playerView.getShutterView().setVisibility(View.GONE);
                        player.addListener(videoPlayerListener);
                        player.play(Uri.parse(playerEntity.getVideo()));
                        setPlay(true, position);
                        videoStartTimeStamp = System.currentTimeMillis();
                    }
                } else {
                    postLearnTime(1);     //提交学习时间
                    player.pause();
                    playerView.getShutterView().setVisibility(View.GONE);
                    player.addListener(videoPlayerListener);
                    player.play(Uri.parse(playerEntity.getVideo()));
                    setPlay(true, position);
                    videoStartTimeStamp = System.currentTimeMillis();
                }
            } else {
                if (sameKey) {
                    if (player.isPlaying()) {
                        postLearnTime(2);    //提交学习时间
                        player.pause();
                        setPlay(false, position);
                        startRotation(false);
                    } else {
                        player.addListener(playerListener);
                        player.play(Uri.parse(playerEntity.getAudio()));
                        setPlay(true, position);
                        startRotation(true);
                        audioStartTimeStamp = System.currentTimeMillis();
                    }
                } else {
                    postLearnTime(2);     //提交学习时间
                    player.pause();
                    player.addListener(playerListener);
                    player.play(Uri.parse(playerEntity.getAudio()));
                    setPlay(true, position);
                    startRotation(true);
                    audioStartTimeStamp = System.currentTimeMillis();
                }
            }
            // setSelect also pushes the updated beans to the adapter, which redraws the play flags
            // that setPlay changed.
            setSelect(position);
        }
    }

    /**
     * 播放和暂停的显示
     */
    private void setPlay(boolean flag, int position) {
        // Updates play flags on the current day's beans but does not refresh the adapter itself;
        // callers follow with setSelect. Example: flag true and position 2 in a day of four
        // lessons gives false, false, true, false. Flag false clears all four.
        List<MediaPlayEntity.DayListBean> dayListBeans = dayList.get(currentDay);
        for (int i = 0; i < dayListBeans.size(); i++) {
            if (flag) {
                if (i == position) {
                    dayListBeans.get(i).setPlay(true);
                } else {
                    dayListBeans.get(i).setPlay(false);
                }
            } else {
                dayListBeans.get(i).setPlay(false);
            }
        }
    }

    /**
     * 设置选中的背景色
     */
    private void setSelect(int position) {
        // Marks only the lesson at position as selected, then resubmits the same list so the
        // adapter shows both the selection and the play flags.
        List<MediaPlayEntity.DayListBean> dayListBeans = dayList.get(currentDay);
        for (int i = 0; i < dayListBeans.size(); i++) {
            if (i == position) {
                dayListBeans.get(i).setSelect(true);
            } else {
                dayListBeans.get(i).setSelect(false);
            }
        }
        mediaCheckdeDaysListAdapter.addList(dayListBeans);
    }

    private void initSegmentTabLayout() {
        // Tab order fixes the mode: index 0 is video and index 1 is audio, matching the values
        // finish saves in "media_media_type".
        String[] list = {"视频", "音频"};
        segmentTabLayout.setTabData(list);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    isVideo = true;
                    // The orientation helper gets 1 in video mode and 0 in audio mode, the same
                    // value initViewsAndEvents uses for video.
                    playerView.setOrientationHelper(MediaObjectivesActivityNew.this, 1);
                } else {
                    isVideo = false;
                    playerView.setOrientationHelper(MediaObjectivesActivityNew.this, 0);
                }
                cutVideoOrVoice();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 初始化播放器
     */
    private void initMediaPlayer() {
        // Builds a Player backed by ExoMediaPlayer with progress callbacks every 100 ms. Those
        // callbacks drive the time labels and history saves in both listeners, so history is
        // written about ten times a second during playback.
        player = new Player(this);
        player.init(new ExoMediaPlayer(this));
        player.setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(player);
        playerView.getShutterView().setOnClickListener(this);

        ctrlGroup = (ControlGroupView) findViewById(R.id.k_ctrl_group);
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {

            // Maximum volume, fetched from AudioMgrHelper on the first right-side swipe and then
            // reused.
            private int vMax = -1;
            // Last volume step count seen in the current swipe. A change of volume is applied only
            // when this count changes, and finger-up resets it to 0.
            private int lastValidIncrementalPartTag;
            boolean isAdjustsShowTipsView;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Finger-up hides the brightness or volume tip, but only after a swipe has shown
                // it.
                if (event.getAction() == MotionEvent.ACTION_UP && isAdjustsShowTipsView) {
                    isAdjustsShowTipsView = false;
                    ctrlGroup.showTipsView(false, null, -1);
                    lastValidIncrementalPartTag = 0;
                }
                return false;
            }

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent startEvent, MotionEvent preEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // The change is the vertical movement since the previous event as a share of the
                // control height. Example: moving 50 px on a 500 px view gives 0.1. A negative
                // change shows the down icon, a positive one the up icon, and zero shows no tip.
                float incrementalPercent = (moveEvent.getY() - preEvent.getY()) / ctrlGroup.getHeight();
                float brightness = BrightnessHelper.setBrightness(getWindow(), incrementalPercent, true);
                if (incrementalPercent < 0) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100) + "%", R.drawable.media_ic_brightness_down);
                } else if (incrementalPercent > 0) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100) + "%", R.drawable.media_ic_brightness_up);
                }
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent startEvent, MotionEvent preEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }
                // Counts volume steps from the swipe's start to the previous event. Example: vMax
                // 15, height 600 and a 120 px gap gives (120 / 600) * 15 = 3. The sign is then
                // flipped, if needed, to follow the latest movement, so each new step moves the
                // volume one notch that way.
                int incrementalPart = (int) (((startEvent.getY() - preEvent.getY()) / ctrlGroup.getHeight()) * vMax);
                if (incrementalPart != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = incrementalPart;
                    incrementalPart = ((moveEvent.getY() - preEvent.getY() < 0 && incrementalPart > 0)
                            || (moveEvent.getY() - preEvent.getY() > 0 && incrementalPart < 0)) ? -incrementalPart : incrementalPart;
                    // volume changes by one step in the swipe direction
                    int direction = incrementalPart > 0 ? 1 : -1;
                    int volume = AudioMgrHelper.i().setVolume(direction, 0, true);
                    if (volume == 0) {
                        // The percentage uses integer division before rounding. Example: volume 7
                        // with vMax 15 gives 700 / 15 = 46, shown as "46%".
                        ctrlGroup.showTipsView(true, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_mute);
                    } else if (direction < 0) {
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
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Loads a default picture into the shutter view, which is cast to ImageView here. The
        // Glide options add a placeholder, an error image, centre cropping and disk caching.
        Glide.with(this).load(R.drawable.media_vidio_default_picture).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into((ImageView) playerView.getShutterView());
    }

    /**
     * 切换音视频
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutVideoOrVoice() {
        // Views switch even when nothing is loaded. With a lesson loaded, the other URL of the
        // same lesson plays, and after one second the player seeks to the old position. Example:
        // switching to audio at 65000 ms restarts the audio and then seeks to 65000.
        if (isVideo) {
            voiceRoot.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            if (playerEntity == null) {
                return;
            }
            long currentPositionOnPause = player.getCurrentPosition();
            player.pause();
            postLearnTime(1);    //提交学习时间
            player.addListener(videoPlayerListener);
            player.play(Uri.parse(playerEntity.getVideo()));
            videoStartTimeStamp = System.currentTimeMillis();
            segmentTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    player.seekTo(currentPositionOnPause);
                }
            }, 1000);
            // In video mode the hidden cover is paused and shows the play icon.
            startRotation(false);
        } else {
            voiceRoot.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            if (playerEntity == null) {
                return;
            }
            long currentPositionOnPause = player.getCurrentPosition();
            player.pause();
            postLearnTime(2);    //提交学习时间
            player.addListener(playerListener);
            player.play(Uri.parse(playerEntity.getAudio()));
            audioStartTimeStamp = System.currentTimeMillis();
            segmentTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    player.seekTo(currentPositionOnPause);
                }
            }, 1000);
            startRotation(true);
        }
    }

    /**
     * Audio-mode listener. While audio is playing, each progress tick saves audio history and
     * stores the position under playerPosition.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            if (player != null && player.isPlaying() && !isVideo) {
                saveMediaAudioHistory();
                SharePreferencesUtil.putPreferences(playerPosition, currentPosition, mContext);
            }
            // UI updates stop once the activity is finishing. Playback can continue after finish
            // in audio mode, because the player is shut down only in video mode.
            if (!isFinishing()) {
                // TimeProgress scales the position to the seek bar's max, so the bar stays correct
                // whatever max the layout sets.
                int progress = TimeProgress.progressValue(currentPosition, duration, voicePregress.getMax());
                voicePosition.setText(formatSeconds(currentPosition));
                voiceDuration.setText((formatSeconds(duration)));
                voicePregress.setProgress(progress);
            }
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onStateChanged(int playbackState) {
            // 2: buffering
            voiceBuffer.setVisibility((playbackState == 2)
                    ? View.VISIBLE : View.GONE);
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int onCompletion() {
            // The cover stops spinning when a track ends, and the icon switches back to play.
            startRotation(false);
            return super.onCompletion();
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public boolean onError(int what, int extra, Exception rootCause) {
            showToast("加载失败");
            return super.onError(what, extra, rootCause);
        }
    };

    /**
     * Video-mode listener. It updates the time labels and saves video history on each tick while
     * video is playing.
     */
    private PlayerListener videoPlayerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            if (!isFinishing()) {
                videoPosition.setText(formatSeconds(currentPosition));
                videoDuration.setText(formatSeconds(duration));
            }
            if (player != null && player.isPlaying() && isVideo) {
                saveMediaHistory();
            }
            return super.onPlayProgress(currentPosition, duration);
        }

        @Override
        public int onCompletion() {

            return super.onCompletion();
        }

        @Override
        public void onPrepared() {
            if (isVideo) {
                // The 2 passed here is the video type, matching the type saveMediaHistory writes.
                // Saved positions of 2000 ms or less are ignored. Larger ones are already moved
                // back 2000 ms by getHistoyCurrentPosition and are sought 500 ms after prepare.
                final int histoyCurrentPosition = getHistoyCurrentPosition(2);
                if (histoyCurrentPosition > 2000)
                    segmentTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null)
                                player.seekTo(histoyCurrentPosition);
                        }
                    }, 500);
            }
            super.onPrepared();
        }

        @Override
        public boolean onError(int what, int extra, Exception rootCause) {
            showToast("加载失败");
            return super.onError(what, extra, rootCause);
        }
    };

    /**
     * 播放中图片转速
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean flag) {
        // Each call reapplies the settings: one full turn every 10000 ms, repeating without end at
        // constant speed. The API level annotation matches Animator.pause and resume, which
        // arrived in API 19.
        animator.setDuration(10000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        if (flag) {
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

    @Override
    protected void onDestroy() {
        // Cancels the endlessly repeating animation so it does not keep running after the activity
        // is gone.
        animator.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int keycode = event.getKeyCode();
        // Back goes straight to finish, so the preference saving and events in finish run for the
        // back key as well.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the tabs, header and scroll content so only the player remains, and puts
        // the lesson name in the top title. Portrait restores them. The toolbar stays hidden in
        // both orientations.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                refreshStatusBar(R.color.transparent);
                mToolbar.setVisibility(View.GONE);
                tabTitle.setVisibility(View.GONE);
                segmentTabLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                if (playerEntity != null)
                    ivTitle.setText(StrUtil.isEmptyResultString(playerEntity.getMediaName()));
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                refreshStatusBar();
                tabTitle.setVisibility(View.VISIBLE);
                mToolbar.setVisibility(View.GONE);
                segmentTabLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Saves the current video position through the view model as type 2, the value
     * getHistoyCurrentPosition reads back for video. Positions and durations are in milliseconds
     * cast to int. The creation time is in seconds.
     */
    private void saveMediaHistory() {
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            if (playerEntity != null) {
                MediaHistoryEntity mediaHistoryEntity = new MediaHistoryEntity();
                mediaHistoryEntity.setId(playerEntity.getMediaId());
                mediaHistoryEntity.setName(playerEntity.getMediaName());
                mediaHistoryEntity.setCompleteLength((int) currentPosition);
                mediaHistoryEntity.setOnLine(true);
                mediaHistoryEntity.setUrl(playerEntity.getVideo());
                mediaHistoryEntity.setType(2);
                mediaHistoryEntity.setTotalSize((int) player.getDuration());
                mediaHistoryEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));
                mediaHistoryEntity.setPlaceholder(teacherIcon);
                mediaHistoryViewModel.updateStoreCommodityEntity(mediaHistoryEntity);
            }
        }
    }

    /**
     * Audio counterpart of saveMediaHistory. It uses type 1 and the audio URL, and is called only
     * from the audio listener's progress tick.
     */
    private void saveMediaAudioHistory() {
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            MediaHistoryEntity mediaHistoryEntity = new MediaHistoryEntity();
            mediaHistoryEntity.setId(playerEntity.getMediaId());
            mediaHistoryEntity.setName(playerEntity.getMediaName());
            mediaHistoryEntity.setCompleteLength((int) currentPosition);
            mediaHistoryEntity.setOnLine(true);
            mediaHistoryEntity.setUrl(playerEntity.getAudio());
            mediaHistoryEntity.setType(1);
            mediaHistoryEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));
            mediaHistoryEntity.setTotalSize((int) player.getDuration());
            mediaHistoryEntity.setPlaceholder(teacherIcon);
            mediaHistoryViewModel.updateStoreCommodityEntity(mediaHistoryEntity);
        }
    }

    /**
     * Shows a time preview while the bar moves but does not seek. Example: progress 250 of max
     * 1000 on a 240000 ms track shows 60000 ms.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (player != null) {
            float percent = (float) seekBar.getProgress() / voicePregress.getMax();
            long position = (long) (player.getDuration() * percent);
            voicePosition.setText(formatSeconds(position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens only when the thumb is released, using the same fraction-of-duration
        // mapping as the preview.
        if (player != null) {
            float percent = (float) seekBar.getProgress() / voicePregress.getMax();
            player.seekTo((long) (player.getDuration() * percent));
        }
        voicePosition.setText(formatSeconds(player.getCurrentPosition()));
    }

    /**
     * The queue callbacks do nothing, and onSkipQueueIndex declines every skip. Playback here goes
     * through player.play with single URIs.
     */
    @Override
    public void onItemRemoved(int order) {

    }

    @Override
    public void onCurrentQueueIndexUpdated(int queueIndex) {

    }

    @Override
    public void onQueueUpdated(List<? extends IMediaItem> newQueue) {

    }

    @Override
    public boolean onSkipQueueIndex(int figure) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every resume. The load is asynchronous, so a prepare that happens
        // right away can still see the older list.
        getHistoryRecord();
        if (playerView != null) {
            playerView.onResume();
            powerMgrHelper().stayAwake(true);
        }
        // Only video is restarted here, matching onPause, which pauses only video. Audio keeps
        // playing while the activity is in the background.
        if (player != null) {
            if (isVideo)
                player.start();
        } else {
            // When the player field is null, a new player is built. In video mode the current
            // lesson is replayed and, one second later, sought to its saved video position.
            initMediaPlayer();
            if (isVideo && playerView != null) {
                playerView.getShutterView().setVisibility(View.GONE);
                if (playerEntity != null) {
                    player.addListener(videoPlayerListener);
                    player.play(Uri.parse(playerEntity.getVideo()));
                    playerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            player.seekTo(getHistoyCurrentPosition(2));
                        }
                    }, 1000);
                    videoStartTimeStamp = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses video only, and the wake lock taken in onResume is released in
        // both modes.
        if (player != null && isVideo) {
            player.pause();
            postLearnTime(1);
        }
        if (playerView != null && isVideo) {
            playerView.onPause();
        }
        if (playerView != null) {
            powerMgrHelper().stayAwake(false);
        }
    }

    @Override
    public void finish() {
        // emptyParent is set only by showEmptyPage. After the empty page has been shown, nothing
        // is posted or saved here, but the video player is still shut down.
        if (emptyParent == null) {
            if (!isVideo)
                postLearnTime(2);
            // Event codes 476 and 446 go out on the EventBus with the teacher icon and a flag. The
            // flag is true only when audio is still playing.
            EventBus.getDefault().post(new EventCenter<>(476, teacherIcon));
            if (player != null) {
                if (!isVideo && player.isPlaying()) {
                    EventBus.getDefault().post(new EventCenter<>(446, true));
                } else {
                    EventBus.getDefault().post(new EventCenter<>(446, false));
                }
            }
            // These keys record the course, day and lesson last played. "media_media_type" is read
            // back in initViewsAndEvents to restore the mode. The saved URL is the video or audio
            // one, matching the mode.
            if (playerEntity != null) {
                SharePreferencesUtil.putPreferences("media_type1", "2", mContext);
                SharePreferencesUtil.putPreferences("media_teacher_url_classid", classId, mContext);
                SharePreferencesUtil.putPreferences("media_teacher_icon", teacherIcon, mContext);
                SharePreferencesUtil.putPreferences("media_days", uploadDays, mContext);
                SharePreferencesUtil.putPreferences("media_object_days", days, mContext);
                SharePreferencesUtil.putPreferences("media_phaseName", phaseName, mContext);
                SharePreferencesUtil.putPreferences("media_object_lawName", lawName, mContext);
                SharePreferencesUtil.putPreferences("media_object_teacherName", teacherName, mContext);
                SharePreferencesUtil.putPreferences("media_object_year", year, mContext);
                SharePreferencesUtil.putPreferences("media_teacher_url_day", currentDay, mContext);
                if (isVideo) {
                    SharePreferencesUtil.putPreferences("media_media_type", "0", mContext);
                    SharePreferencesUtil.putPreferences("media_teacher_url", playerEntity.getVideo(), mContext);
                } else {
                    SharePreferencesUtil.putPreferences("media_media_type", "1", mContext);
                    SharePreferencesUtil.putPreferences("media_teacher_url", playerEntity.getAudio(), mContext);
                }
            }
        }
        // The player is shut down only in video mode. In audio mode it is left running when the
        // activity closes.
        if (player != null && isVideo) {
            player.removeListener(videoPlayerListener);
            player.shutdown();
            playerView.finish();
        }
        super.finish();
    }

    /**
     * @param type 1音频，2视频
     */
    private int getHistoyCurrentPosition(int type) {
        int completeLength = 0;
        int totalSize = 0;
        if (playerEntity != null && historyRecord != null && historyRecord.size() > 0) {
            LogUtils.e("size" + historyRecord.size());
            for (int i = 0; i < historyRecord.size(); i++) {
                if (type == historyRecord.get(i).getType() && historyRecord.get(i).getId().equals(playerEntity.getMediaId())) {
                    completeLength = historyRecord.get(i).getCompleteLength();
                    totalSize = historyRecord.get(i).getTotalSize();
                    break;
                }
            }
        }
        if (completeLength > 2000) {
            if (completeLength < totalSize) {
                completeLength = completeLength - 2000;
                showToast("即将跳转到上次播放的位置");
            } else {
                completeLength = 0;
            }
        }
        return completeLength;
    }


    private void showEmptyPage(String message) {
        // Assigning emptyParent here is what later makes finish skip its events and preference
        // saving.
        emptyParent = findViewById(R.id.empty_data_parent);
        emptyParent.setVisibility(View.VISIBLE);
        TextView emptyMessage = findViewById(R.id.empty_message);
        emptyMessage.setText(message);
    }

    private void getHistoryRecord() {
        // Reads up to 1000 history entries on the io scheduler and delivers them on the main
        // thread. A null list leaves the previous records unchanged.
        Observable.just("").map(new Function<String, List<MediaHistoryEntity>>() {
            @Override
            public List<MediaHistoryEntity> apply(String s) throws Exception {
                if (mediaHistoryViewModel != null) {
                    return mediaHistoryViewModel.getMediaHistoryList(0, 1000, true);
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MediaHistoryEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<MediaHistoryEntity> mediaHistoryEntities) {
                if (mediaHistoryEntities != null) {
                    historyRecord.clear();
                    historyRecord.addAll(mediaHistoryEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed read only shows the exception message in a toast, and historyRecord
                // keeps its previous contents.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 切换上下节，type 1上一节，2下一节
     */
    private void cutLastOrNext(String type) {
        // Finds the loaded lesson in the current day by video URL. "1" moves to the previous
        // lesson and "2" to the next. At either end a toast appears and nothing changes. Example:
        // with lessons 0 to 4 loaded at 2, "2" plays 3. The new lesson always plays its video URL
        // with the video listener, whatever the mode.
        if (currentDay != -1 && dayList != null && playerEntity != null) {
            List<MediaPlayEntity.DayListBean> dayListBeans = dayList.get(currentDay);
            for (int i = 0; i < dayListBeans.size(); i++) {
                if (playerEntity.getVideo().equals(dayListBeans.get(i).getVideo())) {
                    PlayerEntity entity = null;
                    if ("1".equals(type)) {
                        if (i == 0) {
                            ToastUtils.showShortToast(mContext, "已经是第一节了");
                        } else {
                            entity = new PlayerEntity(dayListBeans.get(i - 1).getAudio(), dayListBeans.get(i - 1).getVideo(), dayListBeans.get(i - 1).getId(), dayListBeans.get(i - 1).getName());
                        }
                    } else if ("2".equals(type)) {
                        if (i == dayListBeans.size() - 1) {
                            ToastUtils.showShortToast(mContext, "已经是最后一节了");
                        } else {
                            entity = new PlayerEntity(dayListBeans.get(i + 1).getAudio(), dayListBeans.get(i + 1).getVideo(), dayListBeans.get(i + 1).getId(), dayListBeans.get(i + 1).getName());
                        }
                    }
                    if (entity != null) {
                        playerEntity = entity;
                        player.pause();
                        postLearnTime(1);
                        player.addListener(videoPlayerListener);
                        player.play(Uri.parse(playerEntity.getVideo()));
                        videoStartTimeStamp = System.currentTimeMillis();
                        ivTitle.setText(playerEntity.getMediaName());
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    /**
     * Opens the study-group page in BaseWebActivity with the bottom bar hidden. showAddGroupHor
     * opens the same page with the same title.
     */
    private void showAddGroup() {
        //加入法考学习群
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "法考学习群");
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
        bundle.putString("BUNDLE_KEY_URL", "http://www.study-site.example/resources/app/addGroup.html");
        readyGo(BaseWebActivity.class, bundle);
    }

    private void showAddGroupHor() {
        //加入法考学习群
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "法考学习群");
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
        bundle.putString("BUNDLE_KEY_URL", "http://www.study-site.example/resources/app/addGroup.html");
        readyGo(BaseWebActivity.class, bundle);
    }


    private PowerMgrHelper powerMgrHelper() {
        // The wake lock is created once, on first use, as a full wake lock with ON_AFTER_RELEASE.
        // onResume and onPause then toggle it with stayAwake.
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) getSystemService(Context.POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    /**
     * 提交学习时间, 1视频2音频
     */
    private void postLearnTime(int type) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {
        // The network callbacks only show a toast. They do not reload the course data.
        ToastUtils.showShortToast(mContext, "网络已连接");
    }

    @Override
    protected void onNetworkDisConnected() {
        ToastUtils.showShortToast(mContext, "网络已断开");
    }

    private void initNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.media_player_notification);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        builder.setSmallIcon(R.mipmap.ic_default_icon);
        builder.setContent(remoteViews);
        remoteViews.setImageViewResource(R.id.player_notification_img, R.mipmap.ic_default_icon);
        remoteViews.setTextViewText(R.id.player_notification_title, StrUtil.isEmptyResultString(playerEntity.getMediaName()));
        remoteViews.setTextViewText(R.id.player_notification_teacher, StrUtil.isEmptyResultString(teacherName));
        manager.notify(10, builder.build());//显示通知，10是这个显示的标志符
    }

}
