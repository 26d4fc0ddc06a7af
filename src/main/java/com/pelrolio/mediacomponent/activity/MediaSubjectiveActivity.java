/*
 * Plays the points of one subjective question either as video, in an in-screen Player, or as
 * audio, through a PlayerBinding to AudioQueuePlayerService, and shows a comment list for the
 * current point. initViewsAndEvents picks the mode from playType and a saved preference, builds
 * both players and asks the presenter for the point list. The presenter answers through
 * getPointAudio, getCommentList and onSuccessComment. State is shared through mediaPoints, the
 * index nowPosition and the flag isVideo: the list adapter, the tab switch (cutVideoOrVoice) and
 * the player listeners all read them. Playback positions go to MediaHistoryViewModel, are reloaded
 * into historyRecord on each resume and are used to seek back; finish stores the mode in
 * preferences and releases the video player.
 */
package com.pelrolio.mediacomponent.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaPointAdapter;
import com.pelrolio.mediacomponent.adapter.MediaPointCommentAdapter;
import com.pelrolio.mediacomponent.entity.MediaPointCommentEntity;
import com.pelrolio.mediacomponent.entity.MediaPointEntity;
import com.pelrolio.mediacomponent.notifier.AudioQueuePlayerService;
import com.pelrolio.mediacomponent.presenter.MediaPointAudioPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaPointAudioPresenterImpl;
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
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.Autowired;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 主观题视频
 */
@RouteNode(path = "/mediaSubjective", desc = "主观题")
public class MediaSubjectiveActivity extends BaseShareActivity implements View.OnClickListener,
        MediaPointAudioView, MediaPointAdapter.AudioClickListener, IMediaQueue.Listener, SeekBar.OnSeekBarChangeListener {

    private FrameLayout playPause;
    private ImageButton back;
    private boolean connectFlag = false;
    /**
     * Video player. It is built in initMediaPlayer, shut down and set to null in finish, and
     * rebuilt by onResume when it is null.
     */
    private Player player;
    private MediaPointAdapter adapter;
    private TextView tvZan;
    private WrapHeightListView listView;
    private ScrollView scrollView;
    /**
     * Points shown by the list adapter, refilled in getPointAudio. The select and play flags drawn
     * by the adapter live on these entries, and each entry's media URI is switched between its
     * video and audio address when the mode changes.
     */
    ArrayList<MediaPointEntity.VideoListEntity> mediaPoints = new ArrayList<>();
    /**
     * Index into mediaPoints of the point being played or shown. It stays -1 until getPointAudio
     * or toPlay picks a point, and several click branches check for -1 before indexing.
     */
    private int nowPosition = -1;
    private BadgeView badgeView;
    private LinearLayout allDownload, llTime, llShare, llBook;
    private ImageView ivReply;
    private LinearLayout llZan;

    /**
     * When set, getPointAudio starts the point whose media URI path equals this value.
     * onBindingFinish also keeps the service's existing audio queue when it is set.
     */
    @Autowired
    String playUrl;

    /**
     * Index, as text, of the point to start when playUrl is empty; an empty value means 0. It goes
     * through Integer.parseInt, so a non-numeric value throws NumberFormatException.
     */
    @Autowired
    String position;
    @Autowired
    String subjectiveId;
    @Autowired
    String year;
    @Autowired
    String phaseName;
    /**
     * The value "2" puts the screen in audio mode with the toolbar title, and makes the audio
     * onPrepared seek to the saved audio position.
     */
    @Autowired
    String playType;
    private MediaPointEntity mediaPointEntity;
    private MediaPointAudioPresenter presenter;
    private LinearLayout linearLayout;
    /**
     * Stays null until showEmptyPage runs; finish uses that to decide whether to save preferences
     * and post events.
     */
    private LinearLayout emptyParent;
    private LinearLayout emptyData;
    private TextView ivTitle;
    private ImageView ivNext, ivAddVideo, ivLoseVideo;
    private LinearLayout voiceBottom;
    private ImageView voicePlay, voicePause, voiceCover, ivAddVoice, ivLoseVoice, borkenImg, borkenImgHor;
    /**
     * Queue of the bound audio service. It is assigned only in onBindingFinish, so it is null
     * until binding completes.
     */
    private IMediaQueue mediaQueue;
    /**
     * Audio player proxy bound to AudioQueuePlayerService, created once in initVoicePlayer.
     */
    private IPlayer playerVoice;
    private ObjectAnimator animator;
    private TextView voicePosition, voiceDuration, videoPosition, videoDuration, tvSpeed, tvSpeedVoice;
    private SeekBar voicePregress;
    private QuantityView voiceQuantityView;
    private LinearLayout voiceRightRoot;
    private ProgressBar voiceBuffer;
    private boolean isChanging;

    private RelativeLayout rlComment, rlCommentShade;
    private LinearLayout llComment, toComment;

    private TextView tvCancle, tvSend;
    private EditText editText;
    private String commentContent;
    private SmartRefreshLayout smartRefreshLayout;
    private View tabTitle;
    private ListView commentListView;

    private MediaPointCommentAdapter commentAdapter;

    private LinearLayout parentView1;

    private float currentSpeedVoice = 1,currentSpeedVideo = 1;

    private RelativeLayout relativeLayout;

    /**
     * Comment page to request next. Pull-to-refresh and closing the list reset it to 1, and
     * getCommentList clears the collected rows when it is 1.
     */
    private int pageNum = 1;
    /**
     * True while the comment list replaces the point list; the ll_to_comment button uses it to
     * toggle between the two.
     */
    private boolean commentListOpen = false;
    /**
     * All comment rows loaded so far across pages, newest local post first after a successful
     * send; handed whole to commentAdapter each time.
     */
    private ArrayList<MediaPointCommentEntity.CommentListBean> arrayList = new ArrayList<>();
    //批量下载集合
    private List<DownloadEntity> downloadList = new ArrayList<>();

    /**
     * History rows loaded on a background thread by getHistoryRecord on every resume, and searched
     * by getHistoyCurrentPosition.
     */
    List<MediaHistoryEntity> historyRecord = new ArrayList<>();

    private SegmentTabLayout segmentTabLayout;
    /**
     * True for video mode and false for audio; tab 0 matches true and tab 1 matches false, as in
     * the saved media_media_type values "0" and "1".
     */
    private boolean isVideo = true;

    /**
     * Start timestamps are set from System.currentTimeMillis() whenever playback of that kind
     * begins.
     */
    private long videoStartTimeStamp = 0;
    private long videoEndTimeStamp = 0;
    private long audioStartTimeStamp = 0;
    private long audioEndTimeStamp = 0;
    private PowerMgrHelper powerMgrHelper;
    private MediaHistoryViewModel mediaHistoryViewModel;
    /**
     * True until the first tab switch. While true, the onPrepared handlers reveal the tab bar and
     * cutVideoOrVoice delays its position hand-over by one second.
     */
    private boolean firstCut = true;
    private FrameLayout voiceRoot;
    private PlayerView playerView;
    private ControlGroupView ctrlGroup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_subjective;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.parent);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initViewsAndEvents() {
        // The view model must exist before onResume calls getHistoryRecord and before the
        // history-saving methods run.
        mediaHistoryViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);
        refreshStatusBar();
        presenter = new MediaPointAudioPresenterImpl(mContext, this);
        // initUi has to run before the playType block and setClick, because both use views it
        // looks up (tabTitle, the buttons, the refresh layout).
        initUi();
        // playType "2" forces audio mode with the toolbar title, and any other non-empty value
        // forces video mode with the tab header. An empty playType leaves isVideo at its default
        // true.
        if (!TextUtils.isEmpty(playType)) {
            if ("2".equals(playType)) {
                mToolbar.setVisibility(View.VISIBLE);
                tabTitle.setVisibility(View.GONE);
                textViewTitle.setText("要点背诵");
                isVideo = false;
            } else {
                mToolbar.setVisibility(View.GONE);
                tabTitle.setVisibility(View.VISIBLE);
                isVideo = true;
            }
        }
        // The mode saved by finish overrides the playType choice. For example, playType "2" with a
        // saved "0" ends in video mode with tab 0 selected. The stored text is also used directly
        // as the tab index.
        String mediaType = SharePreferencesUtil.getPreferences("media_media_type", "", mContext);
        if (!TextUtils.isEmpty(mediaType)) {
            segmentTabLayout.setCurrentTab(Integer.valueOf(mediaType));
            if ("0".equals(mediaType)) {
                isVideo = true;
            } else {
                isVideo = false;
            }
        }
        setClick();

        // Both players are prepared in either mode so that a later tab switch can hand the
        // position from one to the other. The audio one finishes binding asynchronously.
        initVoicePlayer();
        initMediaPlayer();

        if (isVideo) {
            // Orientation helper mode 1 is used for video, and the tab handler passes 0 when
            // switching to audio.
            playerView.setOrientationHelper(this, 1);
            playerView.setVisibility(View.VISIBLE);
            voiceRoot.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.GONE);
            voiceRoot.setVisibility(View.VISIBLE);
            startRotation(true);
        }

        // When offline the empty page is shown; initData then checks the network again and sends
        // no request.
        if (!NetUtils.isNetworkConnected(mContext)) {
            showEmptyPage("网络似乎出现了点问题");
        }
        initData();
    }

    /**
     * Requests the point list for year and subjectiveId. The request is posted with zero delay so
     * the loading view appears after the current layout pass, and it is sent only when
     * relativeLayout was found and the network is up. The reply arrives in getPointAudio, or
     * showException on failure.
     */
    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            if (relativeLayout != null)
                relativeLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("", true);
                        presenter.requestAudio(mContext, year, subjectiveId, "");
                    }
                }, 0);
        }
    }

    /**
     * Registers this activity as click handler for every action view, so onClick dispatches on the
     * view id. Optional views are registered only when present.
     */
    private void setClick() {
        allDownload.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llBook.setOnClickListener(this);
        llShare.setOnClickListener(this);
        if (ivAddVoice != null)
            ivAddVoice.setOnClickListener(this);
        if (ivLoseVoice != null)
            ivLoseVoice.setOnClickListener(this);
        llComment.setOnClickListener(this);
        rlCommentShade.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        toComment.setOnClickListener(this);
        llZan.setOnClickListener(this);

        ivNext.setOnClickListener(this);
        if (ivAddVideo != null)
            ivAddVideo.setOnClickListener(this);
        if (ivLoseVideo != null)
            ivLoseVideo.setOnClickListener(this);
        llBook.setOnClickListener(this);

        borkenImg.setOnClickListener(this);
        borkenImgHor.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both refresh callbacks request comments for the point at nowPosition, so they expect a
        // point to be selected. Refresh restarts at page 1 and load-more asks for the next page;
        // rows are merged in getCommentList.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                presenter.requestCommentList(mContext, true, mediaPoints.get(nowPosition).getId(), pageNum);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum += 1;
                presenter.requestCommentList(mContext, true, mediaPoints.get(nowPosition).getId(), pageNum);
            }
        });
    }

    private void initUi() {
        segmentTabLayout = findViewById(R.id.stl_tab);
        tabTitle = findViewById(R.id.tab_title);
        // The badge is created once here and bound to the reply icon by chageNumPoint on every
        // count update.
        badgeView = BadgeFactory.create(this);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        listView = findViewById(R.id.listview);
        scrollView = findViewById(R.id.scrollView);
        allDownload = (LinearLayout) findViewById(R.id.ll_all_download);
        llTime = (LinearLayout) findViewById(R.id.ll_time);
        llBook = findViewById(R.id.ll_books);
        llShare = findViewById(R.id.ll_share);
        ivReply = findViewById(R.id.iv_reply);
        tvZan = findViewById(R.id.tv_zan);
        llZan = findViewById(R.id.ll_zan);
        linearLayout = findViewById(R.id.linearLayout);
        emptyData = findViewById(R.id.empty_data);
        back = findViewById(R.id.ib_left_finish);
        back.setVisibility(View.VISIBLE);
        playPause = findViewById(R.id.fl_playpause);
        voiceRoot = findViewById(R.id.fl_voice);
        playerView = findViewById(R.id.k_player_view);
        tvSpeed = findViewById(R.id.tv_speed);
        borkenImg = findViewById(R.id.broken_img);
        borkenImgHor = findViewById(R.id.broken_img_hor);
        videoPosition = findViewById(R.id.k_position_tv);
        videoDuration = findViewById(R.id.k_duration_tv);
        ivTitle = findViewById(R.id.part_top_tv);
        ivNext = findViewById(R.id.iv_next);
        voiceCover = findViewById(R.id.tv_over);

        voiceBottom = findViewById(R.id.k_ctrl_layer_part_bottom_voice);
        voicePlay = findViewById(R.id.k_play_voice);
        voicePause = findViewById(R.id.k_pause_voice);
        voicePosition = findViewById(R.id.k_position_tv_voice);
        voiceDuration = findViewById(R.id.k_duration_tv_voice);
        voicePregress = findViewById(R.id.k_progress_bar_voice);
        voiceBuffer = findViewById(R.id.k_ctrl_layer_part_buffer_voice);

        toComment = findViewById(R.id.ll_to_comment);
        llComment = findViewById(R.id.ll_comment);
        rlComment = findViewById(R.id.post_rl);
        rlCommentShade = findViewById(R.id.post_rl_rl);
        tvCancle = findViewById(R.id.post_tv_cancle);
        tvSend = findViewById(R.id.post_tv_send);
        editText = findViewById(R.id.post_et);

        if (addGroup != null)
            addGroup.setOnClickListener(this);
        voicePregress.setOnSeekBarChangeListener(this);
        // Rotates the audio cover image a full turn; duration, repeat and interpolator are set
        // each time startRotation runs.
        animator = ObjectAnimator.ofFloat(voiceCover, "rotation", 0, 360);

        smartRefreshLayout = findViewById(R.id.refreshLayout);

        commentListView = findViewById(R.id.comment_listview);


        adapter = new MediaPointAdapter(mContext, this);
        listView.setAdapter(adapter);
        commentAdapter = new MediaPointCommentAdapter(this);
        commentListView.setAdapter(commentAdapter);
        initSegmentTabLayout();
    }

    /**
     * Tab 0 is video and tab 1 is audio. The bar stays hidden until a player's onPrepared shows it
     * on the first load, so the user cannot switch before a point is prepared.
     */
    private void initSegmentTabLayout() {
        segmentTabLayout.setTabData(new String[]{"视频", "音频"});
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onTabSelect(int position) {
                // Marks the current point as playing and selected before switching, so the list
                // shows it under either mode. Both calls index mediaPoints with nowPosition.
                setPlay(true, nowPosition);
                setSelect(nowPosition);
                if (position == 0) {
                    isVideo = true;
                    MediaPointEntity.VideoListEntity entity = mediaPoints.get(nowPosition);
                    entity.setMediaUri(entity.getVideo());
                    // Stores the path of the URI now in use for the point; the same key is written
                    // wherever the current point changes.
                    SharePreferencesUtil.putPreferences("media_teacher_url", entity.getMediaUri().getPath(), mContext);
                    playerView.setOrientationHelper(MediaSubjectiveActivity.this, 1);
                } else {
                    isVideo = false;
                    MediaPointEntity.VideoListEntity entity = mediaPoints.get(nowPosition);
                    entity.setMediaUri(entity.getAudio());
                    SharePreferencesUtil.putPreferences("media_teacher_url", entity.getMediaUri().getPath(), mContext);
                    playerView.setOrientationHelper(MediaSubjectiveActivity.this, 0);

                }
                // Performs the actual switch and carries the playback position over from the old
                // player.
                cutVideoOrVoice();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        segmentTabLayout.setVisibility(View.GONE);
    }

    /**
     * Handles all registered click views by id; the shutter view of the video player is also
     * routed here by initMediaPlayer.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_all_download) {
            intentToBatchDownload();

        } else if (v.getId() == R.id.ll_time) {

        } else if (v.getId() == R.id.ll_share) {

        } else if (v.getId() == R.id.ll_books) {
            if (mediaPointEntity != null) {

            }
        } else if (v.getId() == R.id.ll_comment) {
            // Posting a comment needs a logged-in user id; otherwise the login flow opens instead
            // of the input panel.
            if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                rlComment.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.GONE);
                showInputMethod();
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.setText("");
            } else {
                VerificationUtil.login(mContext);
            }
        } else if (v.getId() == R.id.post_rl_rl) {
            rlComment.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
            hideInput();
        } else if (v.getId() == R.id.post_tv_cancle) {
            rlComment.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
            hideInput();
        } else if (v.getId() == R.id.post_tv_send) {
            rlComment.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
            // The text is read before the panel is closed and kept in commentContent, because
            // onSuccessComment uses it to build the locally shown row. An empty text only shows a
            // toast, and nothing is sent when no point is selected.
            commentContent = editText.getText().toString();
            hideInput();
            if (TextUtils.isEmpty(commentContent)) {
                showToast("你还没有输入内容呢~");
            } else if (nowPosition != -1) {
                showLoading("", false);
                presenter.requestComment(mContext, "2", mediaPoints.get(nowPosition).getId(), "1", commentContent);
            }
        } else if (v.getId() == R.id.ll_to_comment) {
            // Toggles between the point list and the comment list. Closing resets pageNum to 1, so
            // the next open requests page 1 again. Opening shows the list only when getCommentList
            // returns.
            if (commentListOpen) {
                smartRefreshLayout.setVisibility(View.GONE);
                emptyData.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                commentListOpen = false;
                pageNum = 1;
            } else if (nowPosition != -1) {
                showLoading("", false);
                presenter.requestCommentList(mContext, false, mediaPoints.get(nowPosition).getId(), pageNum);
            }

        } else if (v.getId() == R.id.ll_zan && nowPosition != -1) {
            showToast("点赞成功");
            // The like count changes only locally here, and no request is sent. For example,
            // praiseNum 7 becomes 8 on the entity and in tvZan.
            int count = Integer.parseInt(StrUtil.isEmptyResult0(mediaPoints.get(nowPosition).getPraiseNum() + "")) + 1;
            mediaPoints.get(nowPosition).setPraiseNum(count);
            tvZan.setText(count + "");
        } else if (v.getId() == R.id.iv_next) {
            // Advances only when a later point exists. For example, with 5 points, nowPosition 3
            // moves to 4, while nowPosition 4 does nothing. The next point is loaded with its
            // video URI.
            if (nowPosition != -1 && nowPosition + 1 <= mediaPoints.size() - 1) {
                MediaPointEntity.VideoListEntity entity = mediaPoints.get(nowPosition + 1);
                entity.setMediaUri(entity.getVideo());
                if (player != null) {
                    // The item is set as position unit list, loaded with play(entity), then play()
                    // and start() begin playback; the same sequence is used at every video start.
                    player.setPositionUnitList(entity);
                    player.play(entity);
                    player.play();
                    player.start();
                    videoStartTimeStamp = System.currentTimeMillis();
                }
                // nowPosition and the play flags move only inside this block, after the player was
                // given the new item.
                if (listView != null) {
                    for (int i = 0; i < mediaPoints.size(); i++) {
                        if (i == nowPosition + 1) {
                            mediaPoints.get(i).setPlay(true);
                        } else {
                            mediaPoints.get(i).setPlay(false);
                        }

                    }
                    nowPosition = nowPosition + 1;
                    ivTitle.setText(mediaPoints.get(nowPosition).getName());
                    setPlay(true, nowPosition);
                    setSelect(nowPosition);
                    SharePreferencesUtil.putPreferences("media_teacher_url", mediaPoints.get(nowPosition).getMediaUri().getPath(), mContext);
                    chageNumPoint(entity.getCommentNum(), entity.getPraiseNum());
                }
            }
        } else if (v.getId() == R.id.k_shutter) { //视频的播放按钮
            // The shutter is the cover image over the video view. Tapping it hides the cover and
            // starts the current point's video, or shows a toast when no point is selected.
            if (nowPosition == -1) {
                ToastUtils.showLongToast(getApplicationContext(), "当前暂无视频");
                return;
            }
            MediaPointEntity.VideoListEntity entity = mediaPoints.get(nowPosition);
            if (entity != null) {
                entity.setMediaUri(entity.getVideo());
                if (player != null && playerView != null) {
                    playerView.getShutterView().setVisibility(View.GONE);
                    player.addListener(videoPlayerListener);
                    player.setPositionUnitList(entity);
                    player.play(entity);
                    player.play();
                    player.start();
                    videoStartTimeStamp = System.currentTimeMillis();
                }

            }

        } else if (v.getId() == R.id.broken_img) {
            // Both broken-network images, portrait and landscape, retry loading the point list
            // when the network is back; otherwise they show a toast.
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

    /**
     * Updates the reply badge and the like counter. Counts above 99 show "99+" with shape 1;
     * others show the number with shape 3. For example, 150 shows "99+" and 12 shows 12. A
     * negative numZan leaves the like text as it is, which is how the comment callbacks pass -1.
     */
    public void chageNumPoint(int num, int numZan) {
        badgeView.setTextColor(Color.WHITE)
                .setWidthAndHeight(15, 15)
                .setBadgeBackground(Color.parseColor("#ed7240"))
                .setTextSize(8)
                .setBadgeGravity(Gravity.RIGHT | Gravity.TOP)
                .setSpace(5, 5)
                .bind(ivReply);
        if (num > 99) {
            badgeView.setShape(1).setBadgeCount("99+");
        } else {
            badgeView.setShape(3).setBadgeCount(num);
        }
        if (numZan >= 0)
            tvZan.setText(StrUtil.isEmptyResult0(numZan + ""));
    }

    /**
     * Presenter callback with the point list. An empty list shows the empty page. Otherwise the
     * method fills mediaPoints and the download list, sets each entry's URI for the current mode,
     * picks the starting point and starts the matching player.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getPointAudio(MediaPointEntity data) {
        if (data.getVideoList().size() > 0) {
            mediaPointEntity = data;
            List<MediaPointEntity.VideoListEntity> videoList = mediaPointEntity.getVideoList();
            mediaPoints.clear();
            mediaPoints.addAll(videoList);
            // The batch-download list is rebuilt from the same points with both audio and video
            // addresses, so intentToBatchDownload can pass it in either mode.
            downloadList.clear();
            for (int i = 0; i < videoList.size(); i++) {
                DownloadEntity downloadEntity = new DownloadEntity();
                downloadEntity.setAudio(videoList.get(i).getAudio());
                downloadEntity.setAudioTime(videoList.get(i).getAudioTime());
                downloadEntity.setVideo(videoList.get(i).getVideo());
                downloadEntity.setVideoTime(videoList.get(i).getVideoTime());
                downloadEntity.setName(videoList.get(i).getName());
                downloadEntity.setId(videoList.get(i).getId());
                downloadList.add(downloadEntity);
            }
            // Returns the point list to the top because the whole list is replaced.
            scrollView.smoothScrollTo(0, 0);


            // Every entry gets the URI of the current mode, so the playUrl comparison below and
            // the stored path refer to the same kind of media.
            for (int i = 0; i < mediaPoints.size(); i++) {
                MediaPointEntity.VideoListEntity entity = mediaPoints.get(i);
                if (isVideo) {
                    entity.setMediaUri(entity.getVideo());
                } else {
                    entity.setMediaUri(entity.getAudio());
                }
            }
            if (mediaPoints.size() != 0 && mediaPoints != null) {
                // With playUrl set, the first point whose URI path equals it is started in the
                // current mode. If none matches, nothing plays and nowPosition stays -1.
                if (!TextUtils.isEmpty(playUrl)) {
                    for (int i = 0; i < mediaPoints.size(); i++) {
                        if (mediaPoints.get(i).getMediaUri().getPath().equals(playUrl)) {
                            MediaPointEntity.VideoListEntity entity = mediaPoints.get(i);
                            if (!isVideo)
                                playerVoice.play(entity);
                            nowPosition = i;
                            if (isVideo) {
                                playerView.getShutterView().setVisibility(View.GONE);
                                player.setPositionUnitList(entity);
                                player.addListener(videoPlayerListener);
                                player.play(entity);
                                player.play();
                                player.start();
                                setPlay(true, i);
                                videoStartTimeStamp = System.currentTimeMillis();
                            } else {
                                voicePlay.setVisibility(View.GONE);
                                voicePause.setVisibility(View.VISIBLE);
                                entity.setMediaUri(entity.getAudio());
                                playerVoice.play(entity);
                                playerVoice.play();
                                playerVoice.start();
                                setPlay(true, i);
                                audioStartTimeStamp = System.currentTimeMillis();
                            }
                            setSelect(i);
                            chageNumPoint(mediaPoints.get(i).getCommentNum(), mediaPoints.get(i).getPraiseNum());
                            SharePreferencesUtil.putPreferences("media_teacher_url", mediaPoints.get(i).getMediaUri().getPath(), mContext);

                            break;
                        }
                    }

                } else {
                    // Without playUrl the point at position starts. For example, position "2"
                    // starts the third point and an empty position starts the first. An index past
                    // the end of the list throws IndexOutOfBoundsException from get.
                    int positionInt = TextUtils.isEmpty(position) ? 0 : Integer.parseInt(position);
                    MediaPointEntity.VideoListEntity entity = mediaPoints.get(positionInt);
                    setPlay(true, positionInt);
                    setSelect(positionInt);
                    nowPosition = positionInt;
                    chageNumPoint(mediaPoints.get(positionInt).getCommentNum(), mediaPoints.get(positionInt).getPraiseNum());
                    // The mode that playType and the preference set in initViewsAndEvents picks the
                    // player, so the point plays in the view that is shown.
                    if (!isVideo) {
                        // 音频
                        isVideo = false;
                        playerView.getShutterView().setVisibility(View.GONE);
                        playerVoice.play(entity);
                        playerVoice.play();
                        playerVoice.start();
                        // After loading the point, the audio service queue is moved to its first
                        // item, the same step used in toPlay and cutVideoOrVoice.
                        mediaQueue.skipToIndex(0);
                        audioStartTimeStamp = System.currentTimeMillis();
                    } else {
                        // 视频
                        isVideo = true;
                        // player is null after finish has run, so it is rebuilt before use.
                        if (player == null) {
                            initMediaPlayer();
                        }
                        playerView.getShutterView().setVisibility(View.GONE);
                        player.addListener(videoPlayerListener);
                        player.setPositionUnitList(entity);
                        player.play(entity);
                        player.play();
                        player.start();
                        videoStartTimeStamp = System.currentTimeMillis();
                    }
                    SharePreferencesUtil.putPreferences("media_teacher_url", mediaPoints.get(positionInt).getMediaUri().getPath(), mContext);
                }
            }
            // The audio play/pause control. A playing player is paused and the cover stops
            // turning. A paused but playable player resumes. A player with nothing loaded starts
            // the first point of this list.
            playPause.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View view) {
                    if (playerVoice != null) {
                        if (playerVoice.isPlaying()) {
                            playerVoice.pause();
                            startRotation(false);
                            postLeanTime(2);
                        } else {
                            if (playerVoice.isPlayable()) {
                                playerVoice.start();
                                audioStartTimeStamp = System.currentTimeMillis();
                                startRotation(true);
                            } else {
                                MediaPointEntity.VideoListEntity entity = videoList.get(0);
                                playerVoice.play(entity);
                                audioStartTimeStamp = System.currentTimeMillis();
                            }
                        }
                    }

                }
            });
        } else {
            showEmptyPage("暂未上传，敬请期待");
        }
    }

    /**
     * Presenter callback for one comment page. The badge is set to the total count from the reply,
     * and the page is appended to the rows collected so far; page 1 starts from an empty list. An
     * empty result shows the empty view instead of the list.
     */
    @Override
    public void getCommentList(MediaPointCommentEntity entity) {
        scrollView.setVisibility(View.GONE);
        chageNumPoint(entity.getCount(), -1);
        List<MediaPointCommentEntity.CommentListBean> commentList = entity.getCommentList();

        if (pageNum == 1) {
            arrayList.clear();
        }
        arrayList.addAll(commentList);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (arrayList.size() == 0) {
            smartRefreshLayout.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            emptyData.setVisibility(View.GONE);

        }
        commentListOpen = true;
        // The adapter receives the whole accumulated list, not just the new page.
        commentAdapter.addList(arrayList);
    }

    /**
     * Presenter callback after a comment was sent. The badge rises by one, and "99+" becomes 100,
     * which still shows "99+". For example, "5" becomes 6. Any other badge text would make
     * parseInt throw.
     */
    @Override
    public void onSuccessComment(String data) {
        if (emptyData.getVisibility() == View.VISIBLE) {
            emptyData.setVisibility(View.GONE);
        }
        String badgeCount = badgeView.getBadgeCount();
        chageNumPoint("99+".equals(badgeCount) ? 100 : Integer.parseInt(badgeCount) + 1, -1);
        // While the comment list is shown, the new comment is added at the top using the stored
        // user info, the sent text and today's date, without reloading from the server.
        if (commentListView.getVisibility() == View.VISIBLE) {
            UserInfoEntity userInfoEntity = SerializeUtils.getInfoEntity(mContext);
            MediaPointCommentEntity.CommentListBean commentListBean = new MediaPointCommentEntity.CommentListBean();
            commentListBean.setNcName(userInfoEntity.getNcName());
            commentListBean.setContent(commentContent);
            commentListBean.setHeadImage(userInfoEntity.getLoadImage());
            commentListBean.setCreateDate(getCurrentTime());
            arrayList.add(0, commentListBean);
            commentAdapter.addList(arrayList);
        }
        showToast(data);
    }

    /**
     * Formats the current date as yyyy-MM-dd in the default time zone, for the locally added
     * comment row.
     */
    public static String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return format.format(date);
    }

    @Override
    public void onFailComment(String msg) {
        showToast(msg);
    }

    @Override
    public void toDownload(int position) {
        MediaPointEntity.VideoListEntity entity = mediaPoints.get(position);
        if (isVideo) {
            entity.getVideo();
        } else {
            entity.getAudio();
        }
    }

    /**
     * Adapter callback for a tapped row. A row flagged as playing is paused. Otherwise the row is
     * loaded and started in the current mode. nowPosition is updated only at the end, so the audio
     * branch can still compare the tap with the previous point and just resume it.
     */
    @Override
    public void toPlay(int position) {
        MediaPointEntity.VideoListEntity entity = mediaPoints.get(position);
        if (isVideo) {
            if (player != null) {

                // Pausing video also writes its position to history so it can be resumed later.
                if (entity.isPlay()) {
                    player.pause();
                    saveMediaHistory();
                    postLeanTime(1);
                    setPlay(false, position);
                } else {
                    entity.setMediaUri(entity.getVideo());
                    playerView.getShutterView().setVisibility(View.GONE);
                    player.addListener(videoPlayerListener);
                    player.setPositionUnitList(entity);
                    player.play(entity);
                    player.play();
                    player.start();
                    setPlay(true, position);
                    videoStartTimeStamp = System.currentTimeMillis();
                }
            }
        } else {
            if (playerVoice != null) {

                if (entity.isPlay()) {
                    playerVoice.pause();
                    postLeanTime(2);
                    setPlay(false, position);
                } else {
                    // Tapping the current audio point again resumes it without reloading; a
                    // different point is loaded and the service queue moved to its first item.
                    if (nowPosition == position) {
                        playerVoice.start();
                    } else {
                        entity.setMediaUri(entity.getAudio());
                        playerVoice.play(entity);
                        playerVoice.play();
                        playerVoice.start();
                        mediaQueue.skipToIndex(0);

                    }
                    setPlay(true, position);
                    audioStartTimeStamp = System.currentTimeMillis();
                }
            }
        }
        setSelect(position);
        chageNumPoint(entity.getCommentNum(), mediaPoints.get(position).getPraiseNum());
        // Stores the path of the tapped point's current URI, as every change of the current point
        // does.
        SharePreferencesUtil.putPreferences("media_teacher_url", mediaPoints.get(position).getMediaUri().getPath(), mContext);

        nowPosition = position;
    }


    /**
     * Creates the audio binding only once. The Player with its ExoMediaPlayer is built through the
     * BindPlayer callback, and the queue and listeners are attached only when binding finishes.
     */
    private void initVoicePlayer() {

        if (playerVoice == null) {
            // 音频
            playerVoice = new PlayerBinding(getApplicationContext(), AudioQueuePlayerService.class, new APlayerBinding.BindPlayer() {
                @Override
                public IPlayer onBindPlayer() {
                    return new Player(getApplicationContext()).init(new ExoMediaPlayer(getApplicationContext()));
                }
            }, new APlayerBinding.BindingListener() {

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onBindingFinish() {
                    // The queue is taken from the bound service. Without playUrl it is cleared, so
                    // audio left from a previous point does not continue.
                    mediaQueue = playerVoice.getMediaQueue();
                    if (TextUtils.isEmpty(playUrl)) {
                        mediaQueue.clear();
                    }

                    playerVoice.addListener(playerListener);
                    mediaQueue.setAutoSkipMode(32);
                    mediaQueue.addListener(MediaSubjectiveActivity.this);

                    // When the kept queue still has items, playback resumes and the controls and
                    // rotating cover switch to the playing state.
                    if (playerVoice.getMediaQueue() != null && playerVoice.getMediaQueue().size() > 0) {
                        if (playerVoice != null) {
                            voicePlay.setVisibility(View.GONE);
                            voicePause.setVisibility(View.VISIBLE);
                            voiceRoot.setVisibility(View.VISIBLE);
                            startRotation(true);
                            playerVoice.start();
                        }

                    }
                }

                @Override
                public void onFirstBinding(PlayerService playerService) {
                }
            });
        }

    }


    /**
     * Listener for the audio player. It is added on resume, in onBindingFinish and on tab switch,
     * and removed in onPause, so progress only updates the screen while it is in the foreground.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            // Audio history is written on every progress tick while audio plays.
            if (playerVoice != null && playerVoice.isPlaying()) {
                saveMediaAudioHistory();
            }
            if (!MediaSubjectiveActivity.this.isFinishing()) {
                voicePosition.setText(formatSeconds(currentPosition));
                voiceDuration.setText(formatSeconds(duration));
                // Converts the position to seek bar units. For example, 30000 of 120000 ms with a
                // max of 100 gives 25.
                voicePregress.setProgress(progressValue(currentPosition, duration, voicePregress.getMax()));
            }
            // A non-empty media_time preference acts as a one-shot pause request: it is cleared
            // and, if audio is playing, playback pauses.
            String media_time = SharePreferencesUtil.getPreferences("media_time", "", getApplicationContext());
            boolean mediaTimeEmpty = TextUtils.isEmpty(media_time);
            if (!mediaTimeEmpty) {
                SharePreferencesUtil.putPreferences("media_time", "", getApplicationContext());
                if (playerVoice != null && playerVoice.isPlaying())

                    playerVoice.pause();
            }
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onStateChanged(int playbackState) {
            // 3: 准备就绪
            if (playbackState == 3) {
                // When the player is ready, the play and pause buttons and the cover rotation
                // follow whether it is playing or only playable.
                if (playerVoice != null) {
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
            }

            // 2: 缓冲中
            voiceBuffer.setVisibility(playbackState == 2 ? View.VISIBLE : View.GONE);
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int onCompletion() {
            // The cover stops turning when a track ends; the base class still decides the return
            // value.
            startRotation(false);
            return super.onCompletion();
        }

        @Override
        public void onPrepared() {
            // For playType "2" the audio seeks to the saved audio position (history type 1) each
            // time an item is prepared.
            if ("2".equals(playType)) {
                if (playerVoice != null) {
                    playerVoice.seekTo(getHistoyCurrentPosition(1));
                }
            }
            // The first prepared item of either player makes the mode tabs visible.
            if (firstCut) {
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
    /**
     * Listener for the video player. It updates the time labels and seeks to the saved video
     * position once an item is prepared.
     */
    private PlayerListener videoPlayerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            if (!MediaSubjectiveActivity.this.isFinishing()) {
                videoPosition.setText(formatSeconds(currentPosition));
                videoDuration.setText(formatSeconds(duration));
            }
            return super.onPlayProgress(currentPosition, duration);
        }

        @Override
        public void onPrepared() {
            if (isVideo) {
                // Video history has type 2. The seek is delayed 500 ms and made only for positions
                // above 2000 ms. For example, a saved 65000 of 300000 ms gives 63000, and the
                // video seeks there.
                int histoyCurrentPosition = getHistoyCurrentPosition(2);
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
            if (firstCut) {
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


    /**
     * Builds a new video Player each time it is called, with progress updates every 100 ms. The
     * cover image click is routed to onClick. Vertical drags on the control layer change volume on
     * the right side and brightness on the left.
     */
    private void initMediaPlayer() {
        player = new Player(this);
        player.init(new ExoMediaPlayer(this));
        player.setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(player);
        playerView.getShutterView().setOnClickListener(this);

        ctrlGroup = (ControlGroupView) findViewById(R.id.k_ctrl_group);
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            private int vMax = -1;                 // 最大音量
            private int lastValidIncrementalPartTag;// 最后一个有效的音量偏移
            boolean isAdjustsShowTipsView = false;  // 是否有调节呈现

            // 抬起时隐藏调节提示
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // On finger lift the volume or brightness tip is hidden and the volume step
                // reference is reset, so the next drag starts counting from zero.
                if (event.getAction() == MotionEvent.ACTION_UP && isAdjustsShowTipsView) {
                    isAdjustsShowTipsView = false;
                    ctrlGroup.showTipsView(false, null, -1);
                    lastValidIncrementalPartTag = 0;
                }
                return false;
            }

            // 右侧声音调节
            @Override
            public boolean onScrollLongitudinalRight(MotionEvent down, MotionEvent move, MotionEvent event, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;

                // The maximum volume is read once and cached for the life of this gesture proxy.
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }

                // 偏移的音量
                @SuppressWarnings("SuspiciousNameCombination")
                int fullPartTag = (int) ((down.getY() - move.getY()) / ctrlGroup.getHeight() * vMax);
                // Volume changes only when the step count differs from the last one, so each new
                // step raises or lowers the volume by one notch.
                if (fullPartTag != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = fullPartTag;
                    // 此处控制微调方向
                    if ((event.getY() - move.getY() < 0 && fullPartTag > 0) || (event.getY() - move.getY() > 0 && fullPartTag < 0)) {
                        fullPartTag = -fullPartTag;
                    }
                    int v = AudioMgrHelper.i().setVolume(fullPartTag > 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0, true);
                    if (v == 0) {
                        // Percentage uses integer division. For example, volume 7 of 15 gives
                        // 700/15 = 46, shown as "46%" with the mute, down or up icon.
                        ctrlGroup.showTipsView(true, Math.round(v * 100 / vMax) + "%", R.drawable.k_ic_volume_mute);
                    } else if (fullPartTag <= 0) {
                        ctrlGroup.showTipsView(true, Math.round(v * 100 / vMax) + "%", R.drawable.k_ic_volume_down);
                    } else {
                        ctrlGroup.showTipsView(true, Math.round(v * 100 / vMax) + "%", R.drawable.k_ic_volume_up);
                    }
                }
                return true;
            }

            // 左侧亮度调节
            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent down, MotionEvent move, MotionEvent event, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;

                // Brightness change is the last movement as a fraction of the view height. A
                // positive value shows the brighten icon and a negative one the darken icon; the
                // helper returns the resulting brightness as a 0..1 fraction, shown as a
                // percentage.
                float incrementalPart = (event.getY() - move.getY()) / ctrlGroup.getHeight();// 偏移的亮度
                float v = BrightnessHelper.setBrightness(getWindow(), incrementalPart, true);

                //设置亮度
                if (incrementalPart < 0) {
                    ctrlGroup.showTipsView(true, Math.round(v * 100) + "%", R.drawable.media_ic_brightness_down);
                } else if (incrementalPart > 0) {
                    ctrlGroup.showTipsView(true, Math.round(v * 100) + "%", R.drawable.media_ic_brightness_up);
                }

                return true;
            }

        });

        // The portrait control layer is shown first.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide loads the default cover picture into the shutter view, with a cross-fade and disk
        // caching.
        Glide.with(this)
                .load(R.drawable.media_vidio_default_picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into((ImageView) playerView.getShutterView());
    }


    /**
     * Scales a position into seek bar units, multiplying before dividing so the long values are
     * not truncated early. A duration of 0 or less returns 0 instead of dividing by zero.
     */
    public int progressValue(long progress, long totalduration, int maxprogress) {
        if (totalduration <= 0) return 0;
        return (int) (progress * maxprogress / totalduration);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * While dragging, only the time label is updated. For example, progress 50 of max 100 with a
     * 200000 ms duration shows 100000 ms. The seek happens when the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (playerVoice != null) {
            long newPosition = (long) (playerVoice.getDuration() * ((float) seekBar.getProgress() / voicePregress.getMax()));
            voicePosition.setText(formatSeconds(newPosition));
        }
    }

    /**
     * Seeks the audio to the position the bar was released at, using the same scaling as the
     * preview.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (playerVoice != null) {
            long newPosition = (long) (playerVoice.getDuration() * ((float) seekBar.getProgress() / voicePregress.getMax()));
            playerVoice.seekTo(newPosition);
        }
        voicePosition.setText(formatSeconds(playerVoice.getCurrentPosition()));
    }

    @Override
    public void onCurrentQueueIndexUpdated(int queueIndex) {

    }

    @Override
    public void onQueueUpdated(List<? extends IMediaItem> queue) {

    }

    @Override
    public boolean onSkipQueueIndex(int requestQueueIndex) {
        return false;
    }

    @Override
    public void onItemRemoved(int queueIndex) {

    }

    private ImageView addGroup;

    /**
     * Turns the audio cover once every 10 s, repeating without end at constant speed. A paused
     * animator still reports running, so it resumes from its paused angle, while a stopped one
     * starts from 0. Animator pause and resume need API 19, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean isVisble) {
        animator.setDuration(10000);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        if (isVisble) {
            if (animator.isRunning()) {
                animator.resume();
            } else {
                animator.start();
            }
        } else {
            animator.pause();
        }


    }

    /**
     * 设置当前选择框样式
     */
    private void setSelect(int post) {
        // Exactly one entry ends selected; an index outside the list clears all. The list is then
        // passed to the adapter, which also makes play flags set earlier by setPlay visible.
        for (int i = 0; i < mediaPoints.size(); i++) {
            if (i == post) {
                mediaPoints.get(i).setSelect(true);
            } else {
                mediaPoints.get(i).setSelect(false);
            }
        }
        adapter.addList(mediaPoints);
    }


    /**
     * With b true only pos is flagged as playing. With b false every flag is cleared and pos is
     * ignored. The adapter is not refreshed here, so callers in this class call setSelect after
     * it.
     */
    private void setPlay(boolean b, int pos) {
        for (int i = 0; i < mediaPoints.size(); i++) {
            if (b) {
                if (i == pos) {
                    mediaPoints.get(i).setPlay(true);
                } else {
                    mediaPoints.get(i).setPlay(false);
                }
            } else {
                mediaPoints.get(i).setPlay(false);
            }

        }
    }

    /**
     * 点击back键返回处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open comment input panel; otherwise it runs finish, which saves
        // state and releases the video player. Both cases consume the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (rlComment != null && rlComment.getVisibility() == View.VISIBLE) {
                rlComment.setVisibility(View.GONE);
                llComment.setVisibility(View.VISIBLE);
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void hideInput() {
        // Hides the soft keyboard attached to the comment field's window.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showException(String message) {
        // The retry button of the error view repeats the point list request directly, without the
        // network check that initData makes.
        toggleShowError(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("", true);
                presenter.requestAudio(mContext, year, subjectiveId, "");
            }
        });
    }



    /**
     * Switches the current point between video and audio and carries the position across. It
     * indexes mediaPoints with nowPosition, so a point must be selected.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutVideoOrVoice() {
        MediaPointEntity.VideoListEntity entity = mediaPoints.get(nowPosition);
        if (!isVideo) {
            if (player != null) {
                // Going to audio: the video is paused and its position saved, the audio view shown
                // and the point's audio loaded and started from the first queue item.
                player.pause();
            }
            postLeanTime(1);
            saveMediaHistory();
            voiceRoot.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            entity.setMediaUri(entity.getAudio());
            if (playerVoice == null) {
                initVoicePlayer();
            }

            playerVoice.addListener(playerListener);
            playerVoice.play(entity);
            mediaQueue.skipToIndex(0);
            playerVoice.start();
            // On the first switch the audio seeks to the video position after 1000 ms, so the item
            // has time to load. Later switches seek at once.
            if (firstCut) {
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
            // Going to video: the audio is paused, the cover stops, and the point's video is
            // loaded and started.
            voiceRoot.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            entity.setMediaUri(entity.getVideo());
            if (playerVoice != null) {
                playerVoice.pause();
                postLeanTime(2);
            }
            startRotation(false);
            if (player == null) {
                initMediaPlayer();
            }
            player.addListener(videoPlayerListener);
            player.setPositionUnitList(entity);
            player.play(entity);
            player.start();
            // On the first switch the video seeks to the audio position after 1000 ms. This is
            // done both from a Timer, whose task runs on its own background thread, and from a
            // runnable posted to the main thread. Later switches seek at once.
            if (firstCut) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (player != null && playerVoice != null) {
                            ctrlGroup.seekTo(playerVoice.getCurrentPosition());
                            player.seekTo(playerVoice.getCurrentPosition());
                        }
                    }
                }, 1000);
                segmentTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null && playerVoice != null) {
                            ctrlGroup.seekTo(playerVoice.getCurrentPosition());
                            player.seekTo(playerVoice.getCurrentPosition());
                        }
                    }
                }, 1000);
            } else {
                ctrlGroup.seekTo(playerVoice.getCurrentPosition());
                player.seekTo(playerVoice.getCurrentPosition());
            }
            videoStartTimeStamp = System.currentTimeMillis();
        }
        // From now on switches seek immediately and onPrepared no longer reveals the tab bar.
        firstCut = false;
    }

    @Override
    protected void onDestroy() {
        // Stops the cover animation, which repeats without end, before the activity is destroyed.
        animator.cancel();
        super.onDestroy();
    }

    /**
     * Creates the wake lock helper once, asking for a full wake lock that keeps the screen on
     * while video plays. onResume turns it on and onPause and finish turn it off.
     */
    private PowerMgrHelper powerMgrHelper() {
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) getSystemService(Context.POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onResume() {
        super.onResume();
        // A null player means finish released it; a new one is built and, in video mode, the
        // current point is reloaded and started.
        if (player == null) {
            initMediaPlayer();
            if (isVideo) {
                if (mediaPoints != null && mediaPoints.size() > 0 && nowPosition != -1) {
                    MediaPointEntity.VideoListEntity entity = mediaPoints.get(nowPosition);
                    entity.setMediaUri(entity.getVideo());
                    playerView.getShutterView().setVisibility(View.GONE);
                    player.addListener(videoPlayerListener);
                    player.setPositionUnitList(entity);
                    player.play(entity);
                    player.play();
                    player.start();
                    videoStartTimeStamp = System.currentTimeMillis();
                }
            }
        }
        // Refreshes historyRecord asynchronously each time the screen returns, so later seeks use
        // the latest saved positions.
        getHistoryRecord();

        if (playerView != null) {
            playerView.onResume();
            powerMgrHelper().stayAwake(true);
        }
        if (playerVoice != null) {
            // Re-adds the audio listener removed in onPause, then feeds it the current state once
            // so the controls match the player at once.
            playerVoice.addListener(playerListener);
            playerListener.onStateChanged(playerVoice.getPlaybackState());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // In video mode the video position is saved to history when leaving; audio history is
        // already written on each progress tick.
        if (mediaPoints != null && mediaPoints.size() != 0) {
            if (isVideo) {
                postLeanTime(1);
                saveMediaHistory();
            } else {
                postLeanTime(2);
            }
        }
        if (playerVoice != null) {
            // Removing the listener stops progress updates to the hidden screen; onResume adds it
            // back.
            playerVoice.removeListener(playerListener);
        }
        if (playerView != null) {
            powerMgrHelper().stayAwake(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides everything except the player and shows the current point's name in the
        // player title. Portrait restores the header for the playType and the point list, and
        // keeps the comment list closed. When offline, only the broken-network image is swapped
        // for the one matching the orientation.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                if (NetUtils.isNetworkConnected(mContext)) {
                    refreshStatusBar(R.color.transparent);
                    mToolbar.setVisibility(View.GONE);
                    tabTitle.setVisibility(View.GONE);
                    segmentTabLayout.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.GONE);
                    if (mediaPoints != null && mediaPoints.size() > 0 && nowPosition != -1) {
                        ivTitle.setText(mediaPoints.get(nowPosition).getName());
                    }
                } else {
                    if (borkenImg.getVisibility() == View.VISIBLE) {
                        borkenImg.setVisibility(View.GONE);
                    }
                    borkenImgHor.setVisibility(View.VISIBLE);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                if (NetUtils.isNetworkConnected(mContext)) {
                    refreshStatusBar();
                    if ("2".equals(playType)) {
                        mToolbar.setVisibility(View.VISIBLE);
                        tabTitle.setVisibility(View.GONE);
                    } else {
                        mToolbar.setVisibility(View.GONE);
                        tabTitle.setVisibility(View.VISIBLE);
                    }

                    segmentTabLayout.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    if (borkenImgHor.getVisibility() == View.VISIBLE) {
                        borkenImgHor.setVisibility(View.GONE);
                    }
                    borkenImg.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Opens the batch download screen with the points' download entries and the current mode as
     * "mp4" or "mp3". The list is passed as Serializable, which holds because it is an ArrayList.
     */
    private void intentToBatchDownload() {
        Bundle bundle = new Bundle();
        bundle.putInt("classType", 2);
        if (isVideo) {
            bundle.putString("mediaType", "mp4");
        } else {
            bundle.putString("mediaType", "mp3");
        }
        bundle.putString("phaseName", phaseName);
        bundle.putString("year", year);
        bundle.putSerializable("downloadList", (Serializable) downloadList);
        UIRouter.getInstance().openUri(mContext, "DDComp://download/BatchDownload", bundle);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Writes the current video position (history type 2) for the point at nowPosition, with the
     * duration as total size and the creation time in seconds. Nothing is written when the
     * position is 0 or the player is null.
     */
    private void saveMediaHistory() {
        if (player != null) {

            long currentPosition = player.getCurrentPosition();
            if (currentPosition > 0) {
                MediaPointEntity.VideoListEntity entity = mediaPoints.get(nowPosition);
                MediaHistoryEntity historyEntity = new MediaHistoryEntity();
                historyEntity.setId(entity.getMediaId());
                historyEntity.setName(entity.getTitle().toString());
                historyEntity.setCompleteLength((int) currentPosition);
                historyEntity.setOnLine(true);
                historyEntity.setUrl(entity.getVideo().toString());
                historyEntity.setType(2);
                historyEntity.setTotalSize((int) player.getDuration());
                historyEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));

                historyEntity.setPlaceholder("");
                mediaHistoryViewModel.updateStoreCommodityEntity(historyEntity);
            }
        }
    }

    /**
     * Audio counterpart (history type 1). It runs only in audio mode, with a position above 0 and
     * a non-empty point list.
     */
    private void saveMediaAudioHistory() {
        if (!isVideo && playerVoice != null) {

            long currentPosition = playerVoice.getCurrentPosition();
            if (currentPosition > 0) {
                if (mediaPoints == null || mediaPoints.size() == 0) return;
                MediaPointEntity.VideoListEntity entity = mediaPoints.get(nowPosition);
                MediaHistoryEntity historyEntity = new MediaHistoryEntity();
                historyEntity.setId(entity.getMediaId());
                historyEntity.setName(entity.getTitle().toString());
                historyEntity.setCompleteLength((int) currentPosition);
                historyEntity.setOnLine(true);
                historyEntity.setUrl(entity.getAudio().toString());
                historyEntity.setType(1);
                historyEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));

                historyEntity.setTotalSize((int) playerVoice.getDuration());
                historyEntity.setPlaceholder("");
                mediaHistoryViewModel.updateStoreCommodityEntity(historyEntity);
            }
        }
    }


    /**
     * `emptyParent` is set only by showEmptyPage, so state is saved and events are posted only
     * when the empty page was never shown. The video player is released either way.
     */
    @Override
    public void finish() {
        if (emptyParent == null) {
            // The posted events also tell whether audio is still playing when the screen is left.
            EventBus.getDefault().post(new EventCenter<>(476, ""));
            if (playerVoice != null && playerVoice.isPlaying()) {
                EventBus.getDefault().post(new EventCenter<>(446, true));
            } else {
                EventBus.getDefault().post(new EventCenter<>(446, false));
            }

            // Stores the current subject and mode. media_media_type is read back by
            // initViewsAndEvents the next time the screen opens.
            SharePreferencesUtil.putPreferences("media_type1", "3", mContext);
            SharePreferencesUtil.putPreferences("media_teacher_year", year, mContext);
            SharePreferencesUtil.putPreferences("media_type", subjectiveId, mContext);
            SharePreferencesUtil.putPreferences("media_teacher_phaseName", phaseName, mContext);
            SharePreferencesUtil.putPreferences("media_teacher_type", playType, mContext);
            if (isVideo) {
                SharePreferencesUtil.putPreferences("media_media_type", "0", mContext);
            } else {
                SharePreferencesUtil.putPreferences("media_media_type", "1", mContext);
            }
        }
        // The video player is paused, detached, shut down and set to null, so onResume builds a
        // new one if the activity returns.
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

    /**
     * Returns the saved position to resume at for the current point, matched by type (1 audio, 2
     * video) and media id; the first match wins. Above 2000 ms and before the end, the result is 2
     * s earlier and a toast is shown. For example, 65000 of 300000 gives 63000. Above 2000 ms but
     * at or past the total, the result is 0. Positions up to 2000 ms come back unchanged.
     */
    private int getHistoyCurrentPosition(int type) {
        MediaPointEntity.VideoListEntity entity = mediaPoints.get(nowPosition);
        int currentPosition = 0;
        int allPosition = 0;
        if (historyRecord != null && historyRecord.size() > 0) {
            LogUtils.e("size" + historyRecord.size());
            for (int i = 0; i < historyRecord.size(); i++) {
                if (type == historyRecord.get(i).getType() && historyRecord.get(i).getId().equals(entity.getMediaId())) {
                    currentPosition = historyRecord.get(i).getCompleteLength();
                    allPosition = historyRecord.get(i).getTotalSize();
                    break;
                }
            }
        }
        int currentLastPosition = 0;
        if (currentPosition > 2 * 1000) {
            if (currentPosition < allPosition) {
                currentLastPosition = currentPosition - 2 * 1000;
                showToast("即将跳转到上次播放的位置");
            }
        } else {
            currentLastPosition = currentPosition;
        }
        return currentLastPosition;
    }


    private void getHistoryRecord() {
        // Loads history rows on the RxJava io scheduler, calling getMediaHistoryList with 0, 1000
        // and true, and delivers them on the main thread.
        Observable.just("").map(new Function<String, List<MediaHistoryEntity>>() {
            @Override
            public List<MediaHistoryEntity> apply(String s) throws Exception {
                if (mediaHistoryViewModel != null) {
                    return mediaHistoryViewModel.getMediaHistoryList(0, 1000, true);
                } else {
                    return null;
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediaHistoryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MediaHistoryEntity> value) {
                        // A null list keeps the previous rows; otherwise the rows are replaced.
                        if (value != null) {
                            historyRecord.clear();
                            historyRecord.addAll(value);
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

    /**
     * When the network returns, both broken-network images are hidden, the layout for the current
     * orientation is restored as in onConfigurationChanged, and the player of the current mode
     * resumes.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        borkenImgHor.setVisibility(View.GONE);
        borkenImg.setVisibility(View.GONE);
        if (isHorizontalScreen()) {
            refreshStatusBar(R.color.transparent);
            mToolbar.setVisibility(View.GONE);
            tabTitle.setVisibility(View.GONE);
            segmentTabLayout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.GONE);
            if (mediaPoints != null && mediaPoints.size() > 0 && nowPosition != -1) {
                ivTitle.setText(mediaPoints.get(nowPosition).getName());
            }
        } else {
            refreshStatusBar();
            if ("2".equals(playType)) {
                mToolbar.setVisibility(View.VISIBLE);
                tabTitle.setVisibility(View.GONE);
            } else {
                mToolbar.setVisibility(View.GONE);
                tabTitle.setVisibility(View.VISIBLE);
            }
            segmentTabLayout.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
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

    /**
     * 视屏跟音频暂停
     */
    @Override
    protected void onNetworkDisConnected() {
        // Losing the network pauses the player of the current mode and shows the broken-network
        // image for the current orientation.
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

    /**
     * Shows the empty page with the given text. Setting emptyParent here is what makes finish skip
     * saving preferences and posting events.
     */
    private void showEmptyPage(String value) {
        emptyParent = findViewById(R.id.empty_data_parent);
        emptyParent.setVisibility(View.VISIBLE);
        TextView empty_message = (TextView) findViewById(R.id.empty_message);
        empty_message.setText(value);

    }

    private void postLeanTime(int type) {
    }

}
