/*
 * Plays a course's lessons, grouped by day, either as video in an on-screen PlayerView or as audio
 * through a player bound to AudioQueuePlayerService, and lets the user switch between the two,
 * comment, like and batch-download. Startup runs getBundleExtras, then initViewsAndEvents, which
 * builds views and both players and calls initData; the presenter answers through getMediaData,
 * which picks an item and starts it. The pair currentDay/nowPosition indexes dayList and names the
 * current item; setPlay and setSelect act only on currentDay's list. Playback positions go to
 * MediaHistoryViewModel, are reloaded on resume and are sought to on prepare. finish writes
 * preferences that the next launch reads back.
 */
package com.pelrolio.mediacomponent.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProviders;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.entity.download.DownloadEntity;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.QuantityView;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaCheckdeDaysListAdapter;
import com.pelrolio.mediacomponent.adapter.MediaDaysGridViewAdapter;
import com.pelrolio.mediacomponent.adapter.MediaPointCommentAdapter;
import com.pelrolio.mediacomponent.entity.MediaPlayEntity;
import com.pelrolio.mediacomponent.entity.MediaPointCommentEntity;
import com.pelrolio.mediacomponent.entity.MediaPointEntity;
import com.pelrolio.mediacomponent.notifier.AudioQueuePlayerService;
import com.pelrolio.mediacomponent.presenter.MediaPlayPresenter;
import com.pelrolio.mediacomponent.presenter.MediaPointAudioPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaPlayPresenterImp;
import com.pelrolio.mediacomponent.presenter.impl.MediaPointAudioPresenterImpl;
import com.pelrolio.mediacomponent.view.MediaPlayView;
import com.pelrolio.mediacomponent.view.MediaPointAudioView;
import com.jcodeing.kmedia.APlayerBinding;
import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerBinding;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.service.PlayerService;
import com.jcodeing.kmedia.utils.TimeProgress;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 客观题播放页面
 */
@RouteNode(path = "/MediaObjectives", desc = "客观题播放")
public class MediaObjectivesActivity extends BaseShareActivity implements View.OnClickListener,
        MediaPlayView,
        MediaPointAudioView, MediaCheckdeDaysListAdapter.MediaClickListener, IMediaQueue.Listener, SeekBar.OnSeekBarChangeListener {
    private RelativeLayout parentView;
    private ImageButton back;
    private ImageView addGroup;
    private View tabTitle;
    private SegmentTabLayout segmentTabLayout;
    private LinearLayout mediaDaysParent;
    private TextView mediaDaysTitle;
    private GridView mediaDaysGridView;
    private TextView mediaClassTitle;
    private MediaCheckdeDaysListAdapter mediaCheckdeDaysListAdapter;
    private LinearLayout batchDownLoad;
    private LinearLayout books;
    private LinearLayout timing;
    private LinearLayout share;
    private ObjectAnimator animator;//cd旋转动画
    private MediaPlayPresenter presenter;
    /**
     * Chooses the active player and tab: true means the PlayerView video player, false means the
     * service-bound voice player. It also decides which URI each item gets, the history type
     * saved, and the mediaType passed to batch download.
     */
    private boolean isVideo = true;
    private String playUrl;
    /**
     * Outer list holds one entry per day, and the inner list holds that day's items. The current
     * item is dayList.get(currentDay).get(nowPosition).
     */
    private List<List<MediaPlayEntity.DayListBean>> dayList;
    private String days;
    private String classId;
    private String uploadDays;
    private String phaseName;
    private String lawName;
    private String year;
    private String teacherName;
    /**
     * The item most recently tapped in the day list, set at the start of toPlay.
     */
    private MediaPlayEntity.DayListBean checkedPlayBean;
    private String from;
    //评论
    private ScrollView scrollView;
    private ListView commentLv;
    private SmartRefreshLayout smartRefreshLayout;
    private MediaPointCommentAdapter commentAdapter;
    //底部评论
    private LinearLayout llComment;
    private ImageView commentNum;
    private TextView tvZan;
    //评论容器
    private LinearLayout toCommentParent;
    //评论布局
    private RelativeLayout rlComment;
    private TextView cancleComment;
    private TextView sendComment;
    private EditText etComment;
    private ImageView ivNext;
    private ImageView ivAddVoice;
    private ImageView ivLoseVoice;
    private ImageView ivAddVideo;
    private ImageView ivLoseVideo;
    //取消评论按钮
    private RelativeLayout rlCommentShade;
    private LinearLayout llZan;
    private String commentContent;
    private MediaPointAudioPresenter commentPresenter;
    /**
     * Holds every comment loaded so far for the current item. Page 1 replaces it, later pages
     * append, and a comment just sent is put at index 0.
     */
    private ArrayList<MediaPointCommentEntity.CommentListBean> arrayList = new ArrayList<>();
    /**
     * Is -1 until a day is known. getBundleExtras may set it, and getMediaData sets it to 0 when
     * there is no playUrl and it is still -1.
     */
    private int currentDay = -1;
    /**
     * Is -1 until an item is chosen. The comment, next and resume handlers check for -1 before
     * indexing dayList with it.
     */
    private int nowPosition = -1;
    private FrameLayout playPause;
    private FrameLayout voiceRoot;
    private PlayerView playerView;
    private Player player;
    private IPlayer playerVoice;
    /**
     * Assigned only in onBindingFinish. The voice paths that call skipToIndex depend on that
     * binding having finished.
     */
    private IMediaQueue mediaQueue;
    private PopupWindow pop;
    private TextView tvSpeed;
    private float currentSpeedVoice = 1.0f;
    private float currentSpeedVideo = 1.0f;
    private TextView tvSpeedVoice;
    /**
     * Is true while the comment panel is expanded. The comment icon uses it to choose between
     * collapsing the panel and loading page pageNum.
     */
    private boolean commentListOpen = false;
    /**
     * Comment page to request next. It is reset to 1 on refresh and on collapse, and incremented
     * on load-more.
     */
    private int pageNum = 1;
    private ControlGroupView ctrlGroup;
    private PowerMgrHelper powerMgrHelper;
    /**
     * Rebuilt by setCheckedDaysData from the day on screen and handed to the batch download page
     * as a Serializable.
     */
    private List<DownloadEntity> downloadList = new ArrayList<>();
    private ImageView borkenImg;
    private ImageView borkenImgHor;
    private LinearLayout emptyData;
    /**
     * Is non-null only after showEmptyPage has run. finish uses it to skip saving history and
     * preferences.
     */
    private LinearLayout emptyParent;
    private String saleFlag;
    private String bookId;
    private String appTmurl;
    private TextView videoPosition;
    private TextView videoDuration;
    //音频
    private LinearLayout voiceBottom;
    private ImageView voicePlay;
    private ImageView voicePause;
    private ImageView voiceCover;
    private TextView voicePosition;
    private TextView voiceDuration;
    private TextView ivTitle;
    private SeekBar voicePregress;
    private ProgressBar voiceBuffer;
    private QuantityView voiceQuantityView;
    private ListView mediaClassLv;
    /**
     * History rows loaded by getHistoryRecord on each resume. getHistoyCurrentPosition searches
     * them when a video is prepared.
     */
    List<MediaHistoryEntity> historyRecord = new ArrayList<>();
    /**
     * Each start timestamp records System.currentTimeMillis() whenever the matching player is
     * started.
     */
    private long videoStartTimeStamp = 0L;
    private long videoEndTimeStamp = 0L;
    private long audioStartTimeStamp = 0L;
    private long audioEndTimeStamp = 0L;
    private AudioQueuePlayerService services;
    private BadgeView badgeView;
    private String teacherIcon;
    /**
     * Is true until the first video/audio switch. While it is true, a prepared player reveals the
     * tab bar and the first switch delays its position sync by one second.
     */
    private boolean firstCut=true;
    private MediaHistoryViewModel mediaHistoryViewModel;
    /**
     * Gates the resume done for event 457 in onEventComming, and is cleared once that resume has
     * run.
     */
    private boolean connectFlag = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_objectives;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.media_parent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 for a missing key. A bundle without "currentDay" therefore
        // selects day 0 rather than leaving -1, and only a null bundle keeps every field at its
        // default.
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
            String log = "from:" + from
                    + " days:" + days
                    + " classId:" + classId
                    + " uploadDays:" + uploadDays
                    + " phasesName:" + phaseName
                    + " lawName:" + lawName
                    + "year" + year;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initViewsAndEvents() {
        // The empty page is shown before and again after the players are built. Showing it sets
        // emptyParent, which makes finish skip saving.
        if (!NetUtils.isNetworkConnected(mContext)) {
            showEmptyPage("网络似乎出现了点问题");
        }
        // The ViewModel is scoped to this activity. saveMediaHistory and saveMediaAudioHistory
        // write through it, and getHistoryRecord reads through it.
        mediaHistoryViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);
        if (commentPresenter == null) {
            commentPresenter = new MediaPointAudioPresenterImpl(mContext, this);
        }
        refreshStatusBar();
        initView();
        mediaCheckdeDaysListAdapter = new MediaCheckdeDaysListAdapter(mContext, this);
        mediaClassLv.setAdapter(mediaCheckdeDaysListAdapter);
        commentAdapter = new MediaPointCommentAdapter(this);
        commentLv.setAdapter(commentAdapter);
        // With a playUrl, the last mode saved by finish under "media_media_type" is restored: "0"
        // selects video and any other non-empty value selects audio, and the tab index is taken
        // from the same string. Without a playUrl, video is forced.
        if (!TextUtils.isEmpty(playUrl)) {
            String playType = SharePreferencesUtil.getPreferences("media_media_type", "", mContext);
            if (!TextUtils.isEmpty(playType)) {
                segmentTabLayout.setCurrentTab(Integer.valueOf(playType));
                if ("0".equals(playType)) {
                    isVideo = true;
                } else {
                    isVideo = false;
                }
            }
        } else {
            isVideo = true;
        }
        // Only one surface is shown at a time. Audio mode also starts the cover rotation at once.
        if (isVideo) {
            playerView.setOrientationHelper(this, 1);
            playerView.setVisibility(View.VISIBLE);
            voiceRoot.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.GONE);
            voiceRoot.setVisibility(View.VISIBLE);
            startRotation(true);
        }
        // Both players exist before the data request, so getMediaData can start playback as soon
        // as it arrives. The voice player can play only after its service binding finishes.
        initMediaPlayer();
        initVoicePlayer();
        if (!NetUtils.isNetworkConnected(mContext)) {
            showEmptyPage("网络似乎出现了点问题");
        }
        initData();
    }

    private PowerMgrHelper powerMgrHelper() {
        // Created lazily. The full wake lock applies while stayAwake(true) from onResume is in
        // force; onPause and finish release it with stayAwake(false).
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) this.getSystemService(Context.POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }

        return powerMgrHelper;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // finish shuts the video player down and nulls it, so a resumed instance rebuilds it. In
        // video mode it restarts the current item when the day list and both indexes are already
        // known.
        if (player == null) {
            initMediaPlayer();
            if (isVideo) {
                if (dayList != null && dayList.size() > 0 && currentDay != -1 && nowPosition != -1) {
                    MediaPlayEntity.DayListBean dayListBean = dayList.get(currentDay).get(nowPosition);
                    dayListBean.setMediaUri(dayListBean.getVideo());
                    playerView.getShutterView().setVisibility(View.GONE);
                    player.addListener(videoPlayerListener);
                    player.setPositionUnitList(dayListBean);
                    player.play(dayListBean);
                    player.play();
                    player.start();
                    videoStartTimeStamp = System.currentTimeMillis();
                }
            }
        }
        // History is reloaded on every resume, so positions saved since the last load are
        // available when the next video is prepared.
        getHistoryRecord();
        if (playerView != null) {
            playerView.onResume();
            powerMgrHelper().stayAwake(true);
        }

        // onPause removes this listener. Re-adding it and replaying the current state brings the
        // play/pause icons, rotation and buffer spinner back in line with the service-side player.
        if (playerVoice != null) {
            playerVoice.addListener(playerListener);
            playerListener.onStateChanged(playerVoice.getPlaybackState());

        }
    }

    @Override
    protected void onDestroy() {
        // The cover rotation is infinite. Cancelling it here stops it from running past the
        // activity's life.
        animator.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress and state callbacks stop while paused and are re-attached in onResume. The wake
        // lock is released to match the stayAwake(true) in onResume.
        if (playerVoice != null) {
            playerVoice.removeListener(playerListener);
        }
        if (playerView != null) {
            powerMgrHelper().stayAwake(false);
        }
    }

    private void initView() {
        badgeView = BadgeFactory.create(this);
        mToolbar.setVisibility(View.GONE);
        parentView = (RelativeLayout) findViewById(R.id.media_parent);
        back = (ImageButton) findViewById(R.id.ib_left_finish);
        back.setVisibility(View.VISIBLE);
        tabTitle = findViewById(R.id.tab_title);
        segmentTabLayout = (SegmentTabLayout) findViewById(R.id.stl_tab);
        mediaDaysParent = (LinearLayout) findViewById(R.id.media_days_parent);
        mediaDaysTitle = (TextView) findViewById(R.id.media_days_title);
        mediaDaysGridView = (GridView) findViewById(R.id.media_days_gv);
        mediaClassTitle = (TextView) findViewById(R.id.media_class_title);
        mediaClassLv = (ListView) findViewById(R.id.media_class_lv);
        batchDownLoad = (LinearLayout) findViewById(R.id.ll_all_download);
        timing = (LinearLayout) findViewById(R.id.ll_timing);
        books = (LinearLayout) findViewById(R.id.ll_books);
        share = (LinearLayout) findViewById(R.id.ll_share);
        scrollView = (ScrollView) findViewById(R.id.parent_scrollview);
        commentLv = (ListView) findViewById(R.id.comment_listview);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        llComment = findViewById(R.id.ll_comment);
        commentNum = findViewById(R.id.iv_comment);
        tvZan = findViewById(R.id.tv_zan);
        toCommentParent = (LinearLayout) findViewById(R.id.to_comment);
        rlComment = (RelativeLayout) findViewById(R.id.post_rl);
        cancleComment = (TextView) findViewById(R.id.post_tv_cancle);
        sendComment = (TextView) findViewById(R.id.post_tv_send);
        etComment = (EditText) findViewById(R.id.post_et);
        emptyData = (LinearLayout) findViewById(R.id.empty_data);
        rlCommentShade = findViewById(R.id.post_rl_rl);
        llZan = findViewById(R.id.ll_zan);
        borkenImg = findViewById(R.id.broken_img);
        borkenImgHor = findViewById(R.id.broken_img_hor);
        videoPosition = findViewById(R.id.k_position_tv);
        videoDuration = findViewById(R.id.k_duration_tv);
        playPause = (FrameLayout) findViewById(R.id.fl_playpause);
        voiceRoot = (FrameLayout) findViewById(R.id.fl_voice);
        playerView = (PlayerView) findViewById(R.id.k_player_view);
        tvSpeed = findViewById(R.id.tv_speed);
        ivTitle = (TextView) findViewById(R.id.part_top_tv);
        ivNext = (ImageView) findViewById(R.id.iv_next);
        voiceCover = findViewById(R.id.tv_over);
        voiceBottom = (LinearLayout) findViewById(R.id.k_ctrl_layer_part_bottom_voice);
        voicePlay = (ImageView) findViewById(R.id.k_play_voice);
        voicePause = (ImageView) findViewById(R.id.k_pause_voice);
        voicePosition = (TextView) findViewById(R.id.k_position_tv_voice);
        voiceDuration = (TextView) findViewById(R.id.k_duration_tv_voice);
        voicePregress = (SeekBar) findViewById(R.id.k_progress_bar_voice);
        voiceBuffer = (ProgressBar) findViewById(R.id.k_ctrl_layer_part_buffer_voice);
        if (addGroup != null)
            addGroup.setOnClickListener(this);
        back.setOnClickListener(this);
        batchDownLoad.setOnClickListener(this);
        timing.setOnClickListener(this);
        books.setOnClickListener(this);
        share.setOnClickListener(this);
        llComment.setOnClickListener(this);
        commentNum.setOnClickListener(this);
        tvZan.setOnClickListener(this);
        cancleComment.setOnClickListener(this);
        sendComment.setOnClickListener(this);
        rlCommentShade.setOnClickListener(this);
        llZan.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        if (ivAddVoice != null)
            ivAddVoice.setOnClickListener(this);
        if (ivLoseVoice != null)
            ivLoseVoice.setOnClickListener(this);
        if (ivAddVideo != null)
            ivAddVideo.setOnClickListener(this);
        if (ivLoseVideo != null)
            ivLoseVideo.setOnClickListener(this);
        voicePregress.setOnSeekBarChangeListener(this);
        borkenImg.setOnClickListener(this);
        borkenImgHor.setOnClickListener(this);
        // Refresh goes back to page 1 and load-more asks for the next page. Both act on the
        // current item's id, and getCommentList decides from pageNum whether to replace or append.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                commentPresenter.requestCommentList(mContext, true, dayList.get(currentDay).get(nowPosition).getId(), pageNum);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                commentPresenter.requestCommentList(mContext, true, dayList.get(currentDay).get(nowPosition).getId(), pageNum);
            }
        });
        // Rotates the audio cover one full turn. Duration, repeat and interpolator are set in
        // startRotation each time it is used.
        animator = ObjectAnimator.ofFloat(voiceCover, "rotation", 0f, 360f);
        initSegmentTabLayout();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_left_finish) {
            finish();
        } else if (v.getId() == R.id.ll_all_download) {
            intentToBatchDownload();
        } else if (v.getId() == R.id.ll_timing) {

        } else if (v.getId() == R.id.ll_books) {

        } else if (v.getId() == R.id.ll_share) {

        } else if (v.getId() == R.id.ll_comment) {
            // Posting needs a logged-in user id. Without one, the login flow opens instead of the
            // editor.
            if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                rlComment.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.GONE);
                showInputMethod();
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
                etComment.setText("");
            } else {
                VerificationUtil.login(mContext);
            }

        } else if (v.getId() == R.id.post_rl_rl) {
            rlComment.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
            hideInput();
        } else if (v.getId() == R.id.iv_comment) {
            // commentListOpen is set by getCommentList once the panel has been shown. Collapsing also resets
            // paging, so the next open starts at page 1.
            if (commentListOpen) {
                smartRefreshLayout.setVisibility(View.GONE);
                emptyData.setVisibility(View.GONE);
                pageNum = 1;
                commentListOpen = false;
            } else if (nowPosition != -1) {
                showLoading("", false);
                commentPresenter.requestCommentList(mContext, false, dayList.get(currentDay).get(nowPosition).getId(), pageNum);
            }
        } else if (v.getId() == R.id.ll_zan) {
            // The like count is kept in the item bean and updated locally. An empty count is
            // turned into a number through StrUtil.isEmptyResult0 before 1 is added.
            showToast("点赞成功");
            int praiseNum = Integer.parseInt(StrUtil.isEmptyResult0("" + dayList.get(currentDay).get(nowPosition).getPraiseNum())) + 1;
            dayList.get(currentDay).get(nowPosition).setPraiseNum(praiseNum);
            tvZan.setText("" + praiseNum);
        } else if (v.getId() == R.id.post_tv_cancle) {
            rlComment.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
            hideInput();
        } else if (v.getId() == R.id.post_tv_send) {
            rlComment.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
            // The text is read before the keyboard is hidden and is kept in commentContent, so
            // onSuccessComment can show it as the new first comment.
            commentContent = etComment.getText().toString();
            hideInput();
            if (TextUtils.isEmpty(commentContent)) {
                ToastUtils.showShortToast(mContext, "你还没有输入内容呢~");
            } else {
                showLoading("", false);
                commentPresenter.requestComment(mContext, "2", dayList.get(currentDay).get(nowPosition).getId(), "1", commentContent);
            }
        } else if (v.getId() == R.id.k_shutter) {
            // The shutter cover is clicked through the listener set in initMediaPlayer. Tapping it
            // starts the current item's video from the beginning of the play sequence.
            MediaPlayEntity.DayListBean dayListBean = dayList.get(currentDay).get(nowPosition);
            if (dayListBean != null) {
                dayListBean.setMediaUri(dayListBean.getVideo());
                playerView.getShutterView().setVisibility(View.GONE);
                player.addListener(videoPlayerListener);
                player.setPositionUnitList(dayListBean);
                player.play(dayListBean);
                player.play();
                player.start();
                videoStartTimeStamp = System.currentTimeMillis();
            }
        } else if (v.getId() == R.id.iv_next) {
            // Stops at the last item of the current day. For example, with 5 items and nowPosition
            // 4, index 5 would be past the end, so nothing happens.
            if (nowPosition == -1 || nowPosition + 1 > dayList.get(currentDay).size() - 1) {
                return;
            }
            MediaPlayEntity.DayListBean dayListBean = dayList.get(currentDay).get(nowPosition + 1);
            dayListBean.setMediaUri(dayListBean.getVideo());
            player.setPositionUnitList(dayListBean);
            player.play(dayListBean);
            player.play();
            player.start();
            if (mediaClassLv != null) {
                // Marks the next item as playing before nowPosition advances. setPlay and
                // setSelect then repeat this for the new nowPosition and hand the list to the
                // adapter.
                for (int j = 0; j < dayList.get(currentDay).size(); j++) {
                    if (j == nowPosition + 1) {
                        dayList.get(currentDay).get(j).setPlay(true);
                    } else {
                        dayList.get(currentDay).get(j).setPlay(false);
                    }
                }
                nowPosition++;
                ivTitle.setText(dayList.get(currentDay).get(nowPosition).getName());
                setPlay(true, nowPosition);
                setSelect(nowPosition);
                chageNumPoint(dayListBean.getCommentNum(), dayListBean.getPraiseNum());
            }
        } else if (v.getId() == R.id.broken_img) {
            // Both broken-network images retry the full data load, but only when a connection is
            // present.
            if (NetUtils.isNetworkConnected(mContext)) {
                initData();
            } else {
                showToast("当前网络没有连接，请刷新重试");
            }
        } else if (v.getId() == R.id.broken_img_hor) {
            if (NetUtils.isNetworkConnected(mContext)) {
                initData();
            } else {
                showToast("当前网络没有连接，请刷新重试");
            }
        }
    }

    public void chageNumPoint(int point, int zanNum) {
        // The badge on the comment icon shows the comment count. zanNum of -1 leaves the like text
        // untouched, which is how comment-only updates call this method.
        badgeView.setTextColor(Color.WHITE)
                .setWidthAndHeight(15, 15)
                .setBadgeBackground(Color.parseColor("#ed7240"))
                .setTextSize(8)
                .setBadgeGravity(Gravity.RIGHT | Gravity.TOP)
                .setSpace(5, 5)
                .bind(commentNum);
        // Counts of 1000 or more are shown as "999+" with a different shape. onSuccessComment maps
        // that text back to 1000 when it increments.
        if (point >= 1000) {
            badgeView.setShape(1)
                    .setBadgeCount("999+");
        } else {
            badgeView.setShape(3)
                    .setBadgeCount(point);
        }
        if (zanNum >= 0) {
            tvZan.setText("" + zanNum);
        }
    }

    private void intentToBatchDownload() {
        // The batch page receives the items of the day currently shown (downloadList) and a media
        // type that follows isVideo: "mp4" for video, "mp3" for audio.
        Bundle bundle = new Bundle();
        bundle.putInt("classType", 1);
        if (isVideo) {
            bundle.putString("mediaType", "mp4");
        } else {
            bundle.putString("mediaType", "mp3");
        }
        bundle.putString("phaseName", phaseName);
        bundle.putString("year", year);
        bundle.putString("lawName", lawName);
        bundle.putString("teacherName", teacherName);
        bundle.putString("teacherIcon", teacherIcon);
        bundle.putSerializable("downloadList", (Serializable) downloadList);
        UIRouter.getInstance()
                .openUri(mContext, "DDComp://download/BatchDownload", bundle);
    }

    private void initData() {
        // A new presenter is made on every call, including retries from the broken-network images.
        // The request is posted to the message queue, so it runs after the current UI work
        // finishes.
        presenter = new MediaPlayPresenterImp(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (parentView != null) {
                parentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getMediaData(TAG_LOG, classId, uploadDays);
                    }
                }, 0);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // The retry action reuses the existing presenter and the same classId and uploadDays.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getMediaData(TAG_LOG, classId, uploadDays);
            }
        });
    }


    @Override
    public void getMediaData(final MediaPlayEntity mediaPlayEntity) {
        // Called with the course data. It stores the day lists and sale/book fields, fills the day
        // grid, points every item at its video or audio URI, and then either resumes the item
        // matching playUrl or starts item 0 as video.
        scrollView.smoothScrollTo(0, 0);
        teacherIcon = mediaPlayEntity.getShowImage();
        dayList = mediaPlayEntity.getDayList();
        saleFlag = mediaPlayEntity.getSaleFlag();
        bookId = mediaPlayEntity.getBookId();
        appTmurl = mediaPlayEntity.getAppTmurl();
        if (dayList != null && dayList.size() > 0) {
            mediaDaysParent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(lawName) || !TextUtils.isEmpty(days)) {
                // With lawName "L", days "30" and uploadDays "12", the title reads
                // "L30天(已上传12/30天)".
                mediaDaysTitle.setText(lawName + days + "天" + "(已上传" + uploadDays + "/" + days + "天" + ")");
                mediaClassTitle.setText(phaseName);
            }
            // The grid adapter gets only the number of days and draws one cell per day.
            // setItemBackGroud highlights the chosen cell.
            final MediaDaysGridViewAdapter mediaDaysGridViewAdapter = new MediaDaysGridViewAdapter(mContext, dayList.size());
            mediaDaysGridView.setAdapter(mediaDaysGridViewAdapter);
            if (currentDay != -1) {
                setCheckedDaysData(currentDay);
                mediaDaysGridViewAdapter.setItemBackGroud(currentDay);
            }
            mediaDaysGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a day shows that day's items. Playback continues, and currentDay
                    // and nowPosition stay on the current item until an item is tapped (toPlay).
                    scrollView.smoothScrollTo(0, 0);
                    mediaDaysGridViewAdapter.setItemBackGroud(position);
                    setCheckedDaysData(position);
                }
            });
            // Every item's media URI is set for the current mode. This lets the playUrl match
            // below compare URIs of the right kind.
            for (int i = 0; i < dayList.size(); i++) {
                List<MediaPlayEntity.DayListBean> list = dayList.get(i);
                for (int j = 0; j < list.size(); j++) {
                    MediaPlayEntity.DayListBean dayListBean = list.get(j);
                    if (isVideo) {
                        dayListBean.setMediaUri(dayListBean.getVideo());
                    } else {
                        dayListBean.setMediaUri(dayListBean.getAudio());
                    }
                }
            }
            // When a playUrl is given, only currentDay is searched. The first item whose URI, or
            // the URI's path, matches becomes nowPosition. If nothing matches, nowPosition stays
            // -1 and nothing plays.
            if (!TextUtils.isEmpty(playUrl)) {
                if (currentDay != -1) {
                    List<MediaPlayEntity.DayListBean> list = dayList.get(currentDay);
                    setCheckedDaysData(currentDay);
                    mediaDaysGridViewAdapter.setItemBackGroud(currentDay);
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getMediaUri().equals(playUrl) || list.get(j).getMediaUri().getPath().equals(playUrl)) {
                            MediaPlayEntity.DayListBean dayListBean = list.get(j);
                            nowPosition = j;
                            if (isVideo) {
                                dayListBean.setMediaUri(dayListBean.getVideo());
                                playerView.getShutterView().setVisibility(View.GONE);
                                player.addListener(videoPlayerListener);
                                player.setPositionUnitList(dayListBean);
                                player.play(dayListBean);
                                player.play();
                                player.start();
                                setPlay(true, j);
                                videoStartTimeStamp = System.currentTimeMillis();
                            } else {
                                voicePlay.setVisibility(View.GONE);
                                voicePause.setVisibility(View.VISIBLE);
                                dayListBean.setMediaUri(dayListBean.getAudio());
                                playerVoice.play(dayListBean);
                                playerVoice.play();
                                playerVoice.start();
                                setPlay(true, j);
                                audioStartTimeStamp = System.currentTimeMillis();
                            }
                            setSelect(j);
                            chageNumPoint(list.get(j).getCommentNum(), list.get(j).getPraiseNum());
                            break;
                        }
                    }
                }
            } else {//默认播放第一个
                // With no playUrl, playback starts at item 0 of currentDay, or of day 0 when no
                // day was passed in, always in video mode.
                if (currentDay == -1) {
                    currentDay = 0;
                }
                nowPosition = 0;
                List<MediaPlayEntity.DayListBean> list = dayList.get(currentDay);
                MediaPlayEntity.DayListBean dayListBean = list.get(nowPosition);
                setCheckedDaysData(currentDay);
                mediaDaysGridViewAdapter.setItemBackGroud(currentDay);
                setPlay(true, nowPosition);
                setSelect(nowPosition);
                chageNumPoint(list.get(nowPosition).getCommentNum(), list.get(nowPosition).getPraiseNum());
                //默认播放列表中第一个视频
                isVideo = true;
                dayListBean.setMediaUri(dayListBean.getVideo());
                if (player == null) {
                    initMediaPlayer();
                }
                playerView.getShutterView().setVisibility(View.GONE);
                if (videoPlayerListener != null) {
                    player.addListener(videoPlayerListener);
                }
                player.setPositionUnitList(dayListBean);
                player.play(dayListBean);
                player.play();
                player.start();

                videoStartTimeStamp = System.currentTimeMillis();
            }
        } else {
            showEmptyPage("暂未上传，敬请期待");
        }
        //点击播放暂停按钮（语音）
        playPause.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View view) {
                // The audio play/pause control toggles the service-bound player and keeps the
                // cover rotation in step with it.
                if (playerVoice != null) {
                    if (playerVoice.isPlaying()) {
                        playerVoice.pause();
                        startRotation(false);
                        postLearnTime(2);
                    } else if (playerVoice.isPlayable()) {
                        playerVoice.start();
                        audioStartTimeStamp = System.currentTimeMillis();
                        startRotation(true);
                    }
                }
            }
        });
    }

    @Override
    public void getPointAudio(MediaPointEntity arrayList) {
    }

    @Override
    public void getCommentList(MediaPointCommentEntity mediaPointCommentEntity) {
        // The response's total count refreshes the comment badge, and -1 keeps the like text.
        chageNumPoint(mediaPointCommentEntity.getCount(), -1);
        List<MediaPointCommentEntity.CommentListBean> comments = mediaPointCommentEntity.getCommentList();
        // Page 1 replaces the list and later pages append. commentListOpen marks the panel as open, so the
        // next tap on the icon collapses it.
        if (pageNum == 1) {
            arrayList.clear();
        }
        arrayList.addAll(comments);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (arrayList.size() > 0) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            emptyData.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            emptyData.setVisibility(View.VISIBLE);
        }
        commentListOpen = true;
        commentAdapter.addList(arrayList);
    }

    @Override
    public void onSuccessComment(String message) {
        // After a comment is posted, the badge goes up by one. For example, "41" becomes 42, and
        // "999+" maps to 1000, which still shows "999+".
        if (emptyData.getVisibility() == View.VISIBLE) {
            emptyData.setVisibility(View.GONE);
        }
        String badgeCount = badgeView.getBadgeCount();
        chageNumPoint("999+".equals(badgeCount) ? 1000 : Integer.parseInt(badgeCount) + 1, -1);
        // The new comment is prepended locally, built from the stored user profile and today's
        // date, only while the comment list is visible. Otherwise it appears on the next load.
        if (commentLv.getVisibility() == View.VISIBLE) {
            UserInfoEntity userInfoEntity = SerializeUtils.getInfoEntity(mContext);
            MediaPointCommentEntity.CommentListBean commentListBean = new MediaPointCommentEntity.CommentListBean();
            commentListBean.setNcName(userInfoEntity.getNcName());
            commentListBean.setContent(commentContent);
            commentListBean.setHeadImage(userInfoEntity.getLoadImage());
            commentListBean.setCreateDate(getCurrentTime());
            arrayList.add(0, commentListBean);
            commentAdapter.addList(arrayList);
        }
        showToast(message);
    }

    @Override
    public void onFailComment(String message) {

    }

    /**
     * Formats today as year-month-day with hyphens, using the device's default time zone. It is
     * used as the date of a locally added comment.
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * Shows the chosen day's items but leaves currentDay to the current item. downloadList is
     * rebuilt from the chosen day, so batch download covers only that day.
     */
    private void setCheckedDaysData(int position) {
        List<MediaPlayEntity.DayListBean> daysListEntities = dayList.get(position);

        // The list is cleared before it is refilled, so it never mixes items from two days. Each
        // entry copies both the audio and video fields, and the batch page chooses between them by
        // mediaType.
        downloadList.clear();
        for (int i = 0; i < daysListEntities.size(); i++) {
            DownloadEntity downloadEntity = new DownloadEntity();
            downloadEntity.setAudio(daysListEntities.get(i).getAudio());
            downloadEntity.setAudioTime(daysListEntities.get(i).getAudioTime());
            downloadEntity.setVideo(daysListEntities.get(i).getVideo());
            downloadEntity.setVideoTime(daysListEntities.get(i).getVideoTime());
            downloadEntity.setName(daysListEntities.get(i).getName());
            downloadEntity.setId(daysListEntities.get(i).getId());
            downloadList.add(downloadEntity);
        }
        mediaCheckdeDaysListAdapter.addList(daysListEntities);
    }

    @Override
    public void toDownload(int position, List<MediaPlayEntity.DayListBean> arrayList) {
        MediaPlayEntity.DayListBean downDayListBean = arrayList.get(position);
        if (isVideo) {
            downDayListBean.getVideo();
        } else {
            downDayListBean.getAudio();
        }
    }

    @Override
    public void toPlay(int position, List<MediaPlayEntity.DayListBean> data) {
        checkedPlayBean = data.get(position);
        // data is the adapter's copy of the day shown, which may be another day than currentDay;
        // it holds that day's own items, so indexOf finds the day.
        int day = dayList.indexOf(data);
        chageNumPoint(checkedPlayBean.getCommentNum(), checkedPlayBean.getPraiseNum());
        if (isVideo) {
            if (player != null) {
                // In video mode the outgoing item's position is saved first. saveMediaHistory
                // reads currentDay and nowPosition, which are updated only at the end of this
                // method.
                saveMediaHistory();
                postLearnTime(1);
                // Tapping the item that is already marked as playing pauses it instead of
                // restarting it.
                if (checkedPlayBean.isPlay()) {
                    player.pause();
                    setPlay(false, position);
                } else {
                    checkedPlayBean.setMediaUri(checkedPlayBean.getVideo());
                    playerView.getShutterView().setVisibility(View.GONE);
                    player.addListener(videoPlayerListener);
                    player.setPositionUnitList(checkedPlayBean);
                    player.play(checkedPlayBean);
                    player.play();
                    player.start();
                    setPlay(true, position);
                    videoStartTimeStamp = System.currentTimeMillis();
                }
            }
        } else {
            if (playerVoice != null) {
                postLearnTime(2);
                if (checkedPlayBean.isPlay()) {
                    playerVoice.pause();
                    setPlay(false, position);
                } else {
                    // In audio mode, re-tapping the current item of the current day resumes it
                    // without reloading. Any other item is loaded and the queue is moved to index
                    // 0.
                    if (nowPosition == position && day == currentDay) {
                        playerVoice.start();
                    } else {
                        checkedPlayBean.setMediaUri(checkedPlayBean.getAudio());
                        playerVoice.play(checkedPlayBean);
                        playerVoice.play();
                        playerVoice.start();
                        mediaQueue.skipToIndex(0);
                    }
                    setPlay(true, position);
                    audioStartTimeStamp = System.currentTimeMillis();
                }
            }
        }
        if (day != currentDay) {
            // The flags set above went to the outgoing day: it is cleared, and the tapped item
            // is marked in its own day, which becomes currentDay.
            setPlay(false, nowPosition);
            currentDay = day;
            setPlay(true, position);
        }
        // setSelect redraws currentDay's list, so it must run after the day switch above.
        // nowPosition is assigned last because the code above still needs the previous value.
        setSelect(position);
        nowPosition = position;
    }

    private void initSegmentTabLayout() {
        // Tab index 0 is video and index 1 is audio. The bar stays hidden until a player reports
        // onPrepared while firstCut is true.
        segmentTabLayout.setTabData(new String[]{"视频", "音频"});
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onTabSelect(int position) {
                // Re-marks the current item before the switch, because its URI is about to be
                // replaced with the other medium's.
                setPlay(true, nowPosition);
                setSelect(nowPosition);
                if (position == 0) {
                    isVideo = true;
                    MediaPlayEntity.DayListBean dayListBean = dayList.get(currentDay).get(nowPosition);
                    dayListBean.setMediaUri(dayListBean.getVideo());
                    playerView.setOrientationHelper(MediaObjectivesActivity.this, 1);
                } else {
                    isVideo = false;
                    MediaPlayEntity.DayListBean dayListBean = dayList.get(currentDay).get(nowPosition);
                    dayListBean.setMediaUri(dayListBean.getAudio());
                    playerView.setOrientationHelper(MediaObjectivesActivity.this, 0);
                }
                cutVideoOrVoice();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        segmentTabLayout.setVisibility(View.GONE);
    }

    private void initVoicePlayer() {
        if (playerVoice == null) {
            // The voice player lives behind a binding to AudioQueuePlayerService, which builds its
            // Player with an ExoMediaPlayer on the application context. Binding is asynchronous,
            // so most setup waits for onBindingFinish.
            playerVoice = new PlayerBinding(getApplicationContext(), AudioQueuePlayerService.class, new APlayerBinding.BindPlayer() {
                @Override
                public IPlayer onBindPlayer() {
                    return new Player(getApplicationContext()).init(new ExoMediaPlayer(getApplicationContext()));
                }
            }, new APlayerBinding.BindingListener() {
                @Override
                public void onFirstBinding(PlayerService service) {

                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onBindingFinish() {
                    // mediaQueue becomes available only here. With no playUrl the queue starts
                    // empty; with a playUrl, an existing queue is kept, and playback resumes below
                    // if it still holds items.
                    mediaQueue = playerVoice.getMediaQueue();
                    //清空队列
                    if (TextUtils.isEmpty(playUrl)) {
                        mediaQueue.clear();
                    }
                    playerVoice.addListener(playerListener);
                    mediaQueue.setAutoSkipMode(32);
                    mediaQueue.addListener(MediaObjectivesActivity.this);
                    // A non-empty queue means audio was already loaded in the service. It is
                    // restarted, and the play/pause icons and rotation are set to match.
                    if (playerVoice.getMediaQueue() != null && playerVoice.getMediaQueue().size() > 0) {
                        if (playerVoice != null) {
                            voicePlay.setVisibility(View.GONE);
                            voicePause.setVisibility(View.VISIBLE);
                            voiceRoot.setVisibility(View.VISIBLE);
                            startRotation(true);
                            playerVoice.start();
                            audioStartTimeStamp = System.currentTimeMillis();
                        }
                    }
                }
            });

        }
    }

    /**
     * 播放初始化
     */

    private void initMediaPlayer() {
        if (player == null) {
            // The Player object is reused if it exists, but it is re-initialised with a new
            // ExoMediaPlayer on every call. Progress callbacks are requested every 100 ms.
            player = new Player(this);
        }
        player.init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(player);
        // The shutter cover becomes a click target routed to onClick, which starts the current
        // item's video.
        playerView.getShutterView().setOnClickListener(this);

        ctrlGroup = (ControlGroupView) this.findViewById(R.id.k_ctrl_group);
        // Vertical drags on the left half change screen brightness and on the right half change
        // volume. A tips view shows the resulting percentage until the finger lifts.
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            private int vMax = -1;
            boolean isAdjustsShowTipsView;
            private int lastValidIncrementalPartTag;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // On finger up, the tips view is hidden and the volume step marker is reset, so
                // the next drag starts counting from zero. Returning false leaves the event to
                // other handlers.
                if (event.getAction() == MotionEvent.ACTION_UP && isAdjustsShowTipsView) {
                    isAdjustsShowTipsView = false;
                    ctrlGroup.showTipsView(false, null, -1);
                    lastValidIncrementalPartTag = 0;
                }
                return false;
            }

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent lastMove, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // Brightness uses only the movement since the previous event, with upward movement
                // positive. For example, a 30 px move up in a 600 px control group gives +0.05.
                // The icon follows the sign.
                float percent = (lastMove.getY() - e2.getY()) / ctrlGroup.getHeight();
                float brightness = BrightnessHelper.setBrightness(getWindow(), percent, true);
                if (percent < 0F) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100F) + "%", R.drawable.media_ic_brightness_down);
                } else if (percent > 0F) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100F) + "%", R.drawable.media_ic_brightness_up);
                }
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent lastMove, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // The maximum volume is looked up once, on the first right-side drag, and cached
                // for later drags.
                if (vMax == -1)
                    vMax = AudioMgrHelper.i().getMaxVolume();

                // Measures the whole drag from its start in volume steps. For example, with height
                // 600 and vMax 15, every 40 px of drag changes the value by one.
                int incrementalPart = (int) (((e1.getY() - e2.getY()) / ctrlGroup.getHeight()) * vMax);
                // Volume changes only when the drag crosses into a new step. Smaller moves inside
                // the same step return without touching it.
                if (incrementalPart == lastValidIncrementalPartTag)
                    return true;
                lastValidIncrementalPartTag = incrementalPart;

                // The sign is flipped when the latest movement goes against the total drag, so the
                // direction follows where the finger is moving now rather than where it started.
                if ((lastMove.getY() - e2.getY() < 0F && incrementalPart > 0)
                        || (lastMove.getY() - e2.getY() > 0F && incrementalPart < 0))
                    incrementalPart = -incrementalPart;

                // Volume moves one step per crossed boundary, up or down.
                int direction = incrementalPart > 0 ? 1 : -1;
                int currVolume = AudioMgrHelper.i().setVolume(direction, 0, true);
                // The percentage uses integer division. For example, volume 7 of 15 gives 700 / 15
                // = 46, so "46%" is shown. Zero volume gets the mute icon.
                if (currVolume == 0)
                    ctrlGroup.showTipsView(true, Math.round(currVolume * 100 / vMax) + "%", R.drawable.k_ic_volume_mute);
                else if (direction < 0)
                    ctrlGroup.showTipsView(true, Math.round(currVolume * 100 / vMax) + "%", R.drawable.k_ic_volume_down);
                else
                    ctrlGroup.showTipsView(true, Math.round(currVolume * 100 / vMax) + "%", R.drawable.k_ic_volume_up);
                return true;
            }

        });
        // Starts in the portrait control layer.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);
        // The shutter shows a fixed default image through Glide, with a placeholder while loading,
        // an error image if loading fails, cross-fade and full disk caching.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(R.drawable.media_vidio_default_picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into((ImageView) playerView.getShutterView());
    }

    private PlayerListener videoPlayerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(final long currentTimeMS, final long totalTimeMS) {
            // Text views are not updated once the activity is finishing, because callbacks can
            // still arrive while the player shuts down.
            if (!isFinishing()) {
                videoPosition.setText(formatSeconds(currentTimeMS));
                videoDuration.setText(formatSeconds(totalTimeMS));

            }
            return super.onPlayProgress(currentTimeMS, totalTimeMS);
        }

        @Override
        public int onCompletion() {
            return super.onCompletion();
        }

        @Override
        public void onPrepared() {
            if (isVideo) {
                // Looks up the saved video position, which is type 2 in history. For example, with
                // 65000 ms saved of 300000, it seeks to 63000 after a 500 ms delay. Positions of
                // 2000 ms or less are not sought.
                final int histoyCurrentPosition = getHistoyCurrentPosition(2);
                if (histoyCurrentPosition > 2000) {
                    segmentTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null) {
                                player.seekTo(histoyCurrentPosition);
                            }
                        }
                    }, 500);
                }
            }
            // The tab bar appears only once media has been prepared before the first switch. This
            // keeps the user from switching before any player is ready.
            if (firstCut){
                segmentTabLayout.setVisibility(View.VISIBLE);
            }
            super.onPrepared();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            showToast("加载失败");
            return super.onError(what, extra, e);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutVideoOrVoice() {
        // Moves the current item from one player to the other. It pauses and saves the outgoing
        // side, loads the same item's other URI into the incoming player, and seeks it to the
        // outgoing player's position.
        MediaPlayEntity.DayListBean dayListBean = dayList.get(currentDay).get(nowPosition);
        if (!isVideo) {
            //视频转音频
            if (player != null) {
                player.pause();
            }

            // The video position is saved as history before the switch to audio, so returning to
            // video later can resume from there.
            saveMediaHistory();
            postLearnTime(1);
            voiceRoot.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            dayListBean.setMediaUri(dayListBean.getAudio());
            if (playerVoice == null) {
                initVoicePlayer();
            }
            playerVoice.addListener(playerListener);
            playerVoice.play(dayListBean);
            // The queue is moved to index 0 after the item is given to the voice player, so
            // playback follows the item just loaded.
            mediaQueue.skipToIndex(0);
            playerVoice.start();
            //控制视频和语音播放进度一致
            if (firstCut) {
                // On the first switch the incoming player has just been loaded, so the seek waits
                // one second. Later switches seek at once.
                segmentTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null && playerVoice != null) {
                            playerVoice.seekTo(player.getCurrentPosition());
                        }
                    }
                }, 1000);
            } else {
                playerVoice.seekTo(player.getCurrentPosition());
            }
            audioStartTimeStamp = System.currentTimeMillis();
            startRotation(true);
        } else {
            //音频转视频
            voiceRoot.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            dayListBean.setMediaUri(dayListBean.getVideo());
            if (playerVoice != null) {
                playerVoice.pause();
                postLearnTime(2);
            }
            startRotation(false);
            if (player == null) {
                initMediaPlayer();
            }
            player.addListener(videoPlayerListener);
            player.setPositionUnitList(dayListBean);
            player.play(dayListBean);
            player.start();
            videoStartTimeStamp = System.currentTimeMillis();
            // The same one-second delay on the first switch applies in this direction. Both the
            // control group's progress display and the player itself are moved to the audio
            // position.
            if (firstCut) {
                segmentTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (playerVoice != null && player != null) {
                            ctrlGroup.seekTo(playerVoice.getCurrentPosition());
                            player.seekTo(playerVoice.getCurrentPosition());
                        }
                    }
                }, 1000);
            } else {
                ctrlGroup.seekTo(playerVoice.getCurrentPosition());
                player.seekTo(playerVoice.getCurrentPosition());
            }

        }
        // Cleared after any switch. From then on position syncs are immediate, and onPrepared no
        // longer touches the tab bar.
        firstCut = false;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean flag) {
        // One turn every 10 seconds, repeating forever, at constant speed. These are re-applied on
        // every call.
        animator.setDuration(10000);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        if (flag) {
            // An animator that has started stays running while paused. Resuming it continues from
            // the current angle instead of jumping back to zero.
            if (animator.isRunning()) {
                animator.resume();
            } else {
                animator.start();
            }
        } else {
            animator.pause();
        }
    }

    private void setPlay(boolean isPlay, int position) {
        // Acts on currentDay's list, so currentDay must already name the day being marked. For
        // example, position 2 in a 4-item day gives [false, false, true, false]. isPlay false
        // clears every flag.
        List<MediaPlayEntity.DayListBean> listBean = dayList.get(currentDay);
        for (int j = 0; j < listBean.size(); j++) {
            if (isPlay) {
                if (j == position) {
                    listBean.get(j).setPlay(true);
                } else {
                    listBean.get(j).setPlay(false);
                }
            } else {
                listBean.get(j).setPlay(false);
            }
        }
    }

    /**
     * Marks the selected row in currentDay's list and hands that list to the adapter. setPlay
     * alone does not redraw, so callers follow it with this method.
     */
    private void setSelect(int position) {
        List<MediaPlayEntity.DayListBean> listBean = dayList.get(currentDay);
        for (int j = 0; j < listBean.size(); j++) {
            if (j == position) {
                listBean.get(j).setSelect(true);
            } else {
                listBean.get(j).setSelect(false);
            }
        }
        mediaCheckdeDaysListAdapter.addList(listBean);
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open comment editor. Otherwise it goes through finish, so saving
        // and cleanup run. The key is always consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (rlComment != null && rlComment.getVisibility() == View.VISIBLE) {
                rlComment.setVisibility(View.GONE);
                llComment.setVisibility(View.VISIBLE);
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides everything except the player and puts the current item's name in the
        // player title. When offline, only the broken-network image is swapped for its landscape
        // version.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (NetUtils.isNetworkConnected(mContext)) {
                refreshStatusBar(R.color.transparent);
                mToolbar.setVisibility(View.GONE);
                tabTitle.setVisibility(View.GONE);
                segmentTabLayout.setVisibility(View.GONE);
                rlComment.setVisibility(View.GONE);
                toCommentParent.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.GONE);
                if (dayList != null && currentDay != -1 && nowPosition != -1) {
                    ivTitle.setText(dayList.get(currentDay).get(nowPosition).getName());
                }
            } else {
                if (borkenImg.getVisibility() == View.VISIBLE) {
                    borkenImg.setVisibility(View.GONE);
                }
                borkenImgHor.setVisibility(View.VISIBLE);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait restores the tab bar, comment bar and scroll content, and leaves the
            // comment list collapsed.
            if (NetUtils.isNetworkConnected(mContext)) {
                refreshStatusBar();
                tabTitle.setVisibility(View.VISIBLE);
                mToolbar.setVisibility(View.GONE);
                segmentTabLayout.setVisibility(View.VISIBLE);
                rlComment.setVisibility(View.GONE);
                toCommentParent.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                if (borkenImgHor.getVisibility() == View.VISIBLE) {
                    borkenImgHor.setVisibility(View.GONE);
                }
                borkenImg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void postLearnTime(final int type) {
    }

    @Override
    public void onCurrentQueueIndexUpdated(int queueIndex) {

    }

    @Override
    public void onQueueUpdated(List<? extends IMediaItem> queue) {

    }

    @Override
    public boolean onSkipQueueIndex(int skipToIndex) {
        return false;
    }

    @Override
    public void onItemRemoved(int index) {

    }

    /**
     * Saves the video position of the current item as type 2. It returns early when there is no
     * player, no position yet, or no valid current item.
     */
    private void saveMediaHistory() {
        if (player == null) {
            return;
        }
        long curPos = player.getCurrentPosition();
        if (curPos <= 0) {
            return;
        }
        if (dayList == null || dayList.size() == 0 || currentDay == -1 || nowPosition == -1 || dayList.get(currentDay).size() <= nowPosition) {
            return;
        }
        MediaPlayEntity.DayListBean dayListBean = dayList.get(currentDay).get(nowPosition);
        MediaHistoryEntity mediaHistoryEntity = new MediaHistoryEntity();
        mediaHistoryEntity.setId(dayListBean.getMediaId());
        mediaHistoryEntity.setName(dayListBean.getTitle().toString());
        // The position and duration are stored in milliseconds. The creation time is stored in
        // whole seconds since the epoch.
        mediaHistoryEntity.setCompleteLength((int) curPos);
        mediaHistoryEntity.setOnLine(true);
        mediaHistoryEntity.setUrl(dayListBean.getVideo().toString());
        mediaHistoryEntity.setType(2);
        mediaHistoryEntity.setTotalSize((int) player.getDuration());
        mediaHistoryEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));
        mediaHistoryEntity.setPlaceholder(teacherIcon);
        mediaHistoryViewModel.updateStoreCommodityEntity(mediaHistoryEntity);
        String msg = "currentPosition:" + curPos + " id" + dayListBean.getMediaId();
    }

    private void saveMediaAudioHistory() {
        // Saves the audio position of the current item as type 1. It is called from every voice
        // progress callback while audio plays, and it returns at once in video mode.
        if (isVideo) {
            return;
        }
        if (playerVoice == null) {
            return;
        }
        long curPos = playerVoice.getCurrentPosition();
        if (curPos <= 0) {
            return;
        }
        if (dayList == null || dayList.size() == 0 || currentDay == -1 || dayList.size() < nowPosition) {
            return;
        }
        MediaPlayEntity.DayListBean dayListBean = dayList.get(currentDay).get(nowPosition);
        MediaHistoryEntity mediaHistoryEntity = new MediaHistoryEntity();
        mediaHistoryEntity.setId(dayListBean.getMediaId());
        mediaHistoryEntity.setName(dayListBean.getTitle().toString());
        mediaHistoryEntity.setCompleteLength((int) curPos);
        mediaHistoryEntity.setOnLine(true);
        mediaHistoryEntity.setUrl(dayListBean.getAudio().toString());
        mediaHistoryEntity.setType(1);
        mediaHistoryEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));
        mediaHistoryEntity.setTotalSize((int) playerVoice.getDuration());
        mediaHistoryEntity.setPlaceholder(teacherIcon);
        mediaHistoryViewModel.updateStoreCommodityEntity(mediaHistoryEntity);
        String msg = "currentPosition:" + curPos + " id" + dayListBean.getMediaId();
    }

    private PlayerListener playerListener = new PlayerListener() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public boolean onPlayProgress(final long currentTimeMS, final long totalTimeMS) {
            // Audio history is written on each progress tick while playing. No separate save is
            // needed when leaving audio mode.
            if (playerVoice.isPlaying()) {
                saveMediaAudioHistory();
            }
            if (!MediaObjectivesActivity.this.isFinishing()) {
                String currentTime = TimeProgress.stringForTime(currentTimeMS);
                String totalTime = TimeProgress.stringForTime(totalTimeMS);
                // Scales the position to the seek bar's range. For example, 60000 of 240000 ms on
                // a bar with max 1000 gives 250.
                int progress = TimeProgress.progressValue(currentTimeMS, totalTimeMS, voicePregress.getMax());
                voicePosition.setText(formatSeconds(currentTimeMS));
                voiceDuration.setText(formatSeconds(totalTimeMS));
                voicePregress.setProgress(progress);
            }
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onStateChanged(int playbackState) {
            // 3: 就绪, 2: 缓冲中
            boolean isPlaying = playbackState == 3 && playerVoice != null;
            // Icons and rotation are updated only in state 3 with a bound player. The buffer
            // spinner below is shown only in state 2.
            if (isPlaying) {
                if (playerVoice.isPlaying()) {
                    voicePlay.setVisibility(View.GONE);
                    voicePause.setVisibility(View.VISIBLE);
                    startRotation(true);
                } else if (playerVoice.isPlayable()) {
                    voicePlay.setVisibility(View.VISIBLE);
                    voicePause.setVisibility(View.GONE);
                    startRotation(false);
                }
            }
            voiceBuffer.setVisibility(playbackState == 2 ? View.VISIBLE : View.GONE);
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int onCompletion() {
            // The cover stops turning when the track ends.
            startRotation(false);
            return super.onCompletion();
        }

        @Override
        public void onPrepared() {
            // Like the video listener, this reveals the tab bar the first time media is prepared
            // before any switch.
            if (firstCut) {
                segmentTabLayout.setVisibility(View.VISIBLE);
            }
            super.onPrepared();
        }

        @Override
        public boolean onError(int what, int extra, Exception error) {
            showToast("加载失败");
            return super.onError(what, extra, error);
        }
    };

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While dragging, the time text previews the target position. For example, with max 1000,
        // progress 250 and a 240000 ms duration, it shows the 60000 ms mark.
        if (playerVoice != null)
            voicePosition.setText(formatSeconds((long) (playerVoice.getDuration() * ((float) seekBar.getProgress() / voicePregress.getMax()))));
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (playerVoice != null) {
            // The seek happens only when the drag ends, using the same progress-to-time scaling as
            // the preview.
            playerVoice.seekTo((long) (playerVoice.getDuration() * ((float) seekBar.getProgress() / voicePregress.getMax())));
        }
        voicePosition.setText(formatSeconds(playerVoice.getCurrentPosition()));
    }

    @Override
    public void finish() {
        // emptyParent is set only by showEmptyPage. When the empty page was shown, nothing is
        // saved or posted, but the video player is still released.
        if (emptyParent == null) {
            if (isVideo) {
                saveMediaHistory();
                postLearnTime(1);
            } else {
                postLearnTime(2);
            }
            // The teacher icon is posted with event 476. Event 446 carries whether the
            // service-side voice player is still playing, because finish shuts down only the video
            // player.
            EventBus.getDefault().post(new EventCenter(476, teacherIcon));
            if (playerVoice != null && playerVoice.isPlaying()) {
                EventBus.getDefault().post(new EventCenter(446, true));
            } else {
                EventBus.getDefault().post(new EventCenter(446, false));
            }
            if (dayList != null && dayList.size() > 0 && currentDay != -1 && nowPosition != -1) {
                // The current item's URI path and mode are stored with the course fields.
                // initViewsAndEvents reads "media_media_type" back on the next launch that has a
                // playUrl.
                SharePreferencesUtil.putPreferences("media_teacher_url", dayList.get(currentDay).get(nowPosition).getMediaUri().getPath(), mContext);
            }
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
            } else {
                SharePreferencesUtil.putPreferences("media_media_type", "1", mContext);
            }
        }
        // Runs even when the empty page was shown. The wake lock is released, and the video player
        // is paused, unhooked, shut down and nulled, which is why onResume checks for a null
        // player.
        if (playerView != null) {
            playerView.onPause();
            powerMgrHelper().stayAwake(false);
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.removeListener(videoPlayerListener);
            player.shutdown();
            player = null;
        }
        super.finish();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * @param type 1:音频   2：视频
     * @return 上次播放位置往前 2 秒，无需跳转时为 0
     */
    private int getHistoyCurrentPosition(int type) {
        // Searches for the first history row with the same type and media id. For example, 65000
        // ms saved of 300000 gives 63000. 300000 of 300000 gives 0, because the saved position is
        // not below the total.
        MediaPlayEntity.DayListBean dayListBean = dayList.get(currentDay).get(nowPosition);
        int position = 0;
        int totalSize = 0;
        int completeLength = 0;
        if (historyRecord != null && historyRecord.size() > 0) {
            LogUtils.e("size" + historyRecord.size());
            for (int i = 0; i < historyRecord.size(); i++) {
                if (type == historyRecord.get(i).getType() && historyRecord.get(i).getId().equals(dayListBean.getMediaId())) {
                    completeLength = historyRecord.get(i).getCompleteLength();
                    totalSize = historyRecord.get(i).getTotalSize();
                    break;
                }

            }
        }
        // Positions of 2000 ms or less are returned unchanged. The caller seeks only when the
        // result is above 2000.
        if (completeLength > 2 * 1000) {
            if (completeLength < totalSize) {
                showToast("即将跳转到上次播放的位置");
                position = completeLength - 2 * 1000;
            }
        } else {
            position = completeLength;
        }
        return position;
    }

    private void getHistoryRecord() {

        // The emitted value only triggers the chain. Up to 1000 history rows are read on the IO
        // scheduler and delivered on the main thread.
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
                // A null result keeps the previous list. Otherwise the list is replaced as a
                // whole, so rows deleted elsewhere disappear.
                if (mediaHistoryEntities != null) {
                    historyRecord.clear();
                    historyRecord.addAll(mediaHistoryEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        // Offline, event 457 closes the page. Online, it resumes the player for the current mode
        // only when connectFlag is set, then clears the flag.
        if (eventCode == 457) {
            if (NetUtils.isNetworkConnected(mContext)) {
                if (!isFinishing()) {
                    if (connectFlag) {
                        if (isVideo) {
                            if (player != null) {
                                player.start();
                            }
                        } else {
                            if (playerVoice != null) {
                                playerVoice.start();
                            }
                        }
                        connectFlag = false;
                    }
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // On reconnect, the layout for the current orientation is restored, the same way as in
        // onConfigurationChanged, and whichever player matches isVideo is started.
        borkenImg.setVisibility(View.GONE);
        borkenImgHor.setVisibility(View.GONE);
        if (isHorizontalScreen()) {
            refreshStatusBar(R.color.transparent);
            mToolbar.setVisibility(View.GONE);
            tabTitle.setVisibility(View.GONE);
            segmentTabLayout.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            toCommentParent.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.GONE);
            if (dayList != null && dayList.size() > 0 && currentDay != -1 && nowPosition != -1) {
                ivTitle.setText(dayList.get(currentDay).get(nowPosition).getName());
            }
        } else {
            refreshStatusBar();
            tabTitle.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.GONE);
            segmentTabLayout.setVisibility(View.VISIBLE);
            rlComment.setVisibility(View.GONE);
            toCommentParent.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }

        if (isVideo) {
            if (player != null) {
                player.start();
            }
        } else {
            if (playerVoice != null) {
                playerVoice.start();
            }
        }

    }

    @Override
    protected void onNetworkDisConnected() {
        // Nothing is done while the video player is null, for example after finish. Otherwise the
        // active player is paused and the broken-network image for the current orientation is
        // shown.
        if (player == null) {
            return;
        }
        if (isVideo) {
            if (player != null) {
                player.pause();
            }

        } else {
            if (playerVoice != null) {
                playerVoice.pause();
            }
        }
        if (isHorizontalScreen()) {
            borkenImgHor.setVisibility(View.VISIBLE);
        } else {
            borkenImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void showEmptyPage(String msg) {
        // Storing the empty view in emptyParent is what makes finish skip saving history and
        // preferences.
        emptyParent = (LinearLayout) findViewById(R.id.empty_data_parent);
        emptyParent.setVisibility(View.VISIBLE);
        TextView emptyMsg = (TextView) findViewById(R.id.empty_message);
        emptyMsg.setText(msg);
    }
}
