/*
 * Plays a list of subjective-question items, each with an audio URL and a video URL, through one
 * kmedia Player, switching between a video view and a rotating audio cover. Launch extras injected
 * by the router choose the starting mode and item; initViewsAndEvents builds the views and the
 * player and then asks the presenter for the list, which comes back through getPointAudio. Two
 * PlayerListener objects, one per mode, update the progress labels and write the current position
 * to the media history database on every tick. getHistoryRecord reloads that history on each
 * resume so that getHistoyCurrentPosition can resume an item. finish() stores the last mode and
 * URL in shared preferences, and initViewsAndEvents reads "media_media_type" back to choose the
 * starting tab.
 */
package com.pelrolio.mediacomponent.activity;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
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
import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaPointAdapter;
import com.pelrolio.mediacomponent.entity.MediaPointCommentEntity;
import com.pelrolio.mediacomponent.entity.MediaPointEntity;
import com.pelrolio.mediacomponent.entity.PlayerEntity;
import com.pelrolio.mediacomponent.presenter.MediaPointAudioPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaPointAudioPresenterImpl;
import com.pelrolio.mediacomponent.view.MediaPointAudioView;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.Autowired;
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
 * description：主观题
 */
@RouteNode(path = "/mediaSubjectiveNew", desc = "主观题")
public class MediaSubjectiveActivityNew extends BaseShareActivity implements View.OnClickListener, MediaPointAudioView
        , MediaPointAdapter.AudioClickListener, IMediaQueue.Listener, SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener {
    private TextView videoPosition;
    private TextView videoDuration;
    private PlayerView playerView;
    private ControlGroupView ctrlGroup;
    private ProgressBar voiceBuffer;
    private ImageView addGroup;
    private ImageView addGroupHor;
    private ImageView addGroupAudio;
    @Autowired
    String playUrl;
    @Autowired
    String position;
    @Autowired
    String subjectiveId;
    @Autowired
    String year;
    @Autowired
    String phaseName;
    @Autowired
    String playType;
    @Autowired
    String courseType;
    //是否是视频播放
    private boolean isVideo = true;

    /**
     * A single Player serves both modes. Each play path adds the listener for its mode
     * (playerListener or videoPlayerListener) before calling play with a URL.
     */
    private Player player;
    /**
     * Set from the presenter's response. setSelect and setPlay change the flags on these same
     * entities, and the adapter is refreshed from this list.
     */
    private List<MediaPointEntity.VideoListEntity> videoList;
    /**
     * The item that is currently chosen, holding its audio URL, video URL, id and name. It stays
     * null until the list arrives or a row is tapped, and cutVideoOrVoice and cutLastOrNext return
     * early while it is null.
     */
    private PlayerEntity playerEntity;
    private MediaPointAudioPresenter presenter;
    private ImageView voicePlay;
    private ImageView voicePause;
    private TextView voicePosition;
    private TextView voiceDuration;
    private SeekBar voicePregress;
    private FrameLayout voiceRoot;
    private ImageView voiceCover;
    /**
     * Rotates the audio cover from 0 to 360 degrees. Its duration, repeat and interpolator are
     * applied on every startRotation call.
     */
    private ObjectAnimator animator;
    private MediaPointAdapter adapter;
    private PowerMgrHelper powerMgrHelper;
    private FrameLayout playPause;
    private ImageButton back;
    private SegmentTabLayout segmentTabLayout;
    private LinearLayout llTime;
    private LinearLayout llShare;
    private LinearLayout llBook;
    private LinearLayout allDownload;
    private RelativeLayout relativeLayout;
    private ScrollView scrollView;
    private WrapHeightListView listView;
    private ImageView ivNext, ivAddVoice, ivLoseVoice, ivAddVideo, ivLoseVideo;
    private TextView ivTitle;
    private MediaPointEntity mediaPointEntity;
    private LinearLayout emptyData;
    private View tabTitle;
    private TextView tvSpeed, tvSpeedVoice;
    private float currentSpeed = 1.0f;
    /**
     * Rebuilt from videoList on every getPointAudio call and handed to the batch download screen
     * as a Serializable extra.
     */
    private List<DownloadEntity> downloadList = new ArrayList<>();

    /**
     * Assigned only in showEmptyPage. finish() treats a non-null value as a sign that the empty
     * page was shown, and in that case it skips its events and preference writes.
     */
    private LinearLayout emptyParent;
    private MediaHistoryViewModel mediaHistoryViewModel;

    /**
     * Refilled in place by getHistoryRecord on each onResume and read by getHistoyCurrentPosition.
     * Because the load is asynchronous, a lookup made before it completes sees the previous
     * contents, or an empty list on first launch.
     */
    List<MediaHistoryEntity> historyRecord = new ArrayList<>();
    /**
     * Wall-clock milliseconds taken at the latest video play() call; audioStartTimeStamp is the
     * audio counterpart.
     */
    private long videoStartTimeStamp = 0;
    private long audioStartTimeStamp = 0;

    /**
     * The order matters: the presenter and views must exist before the mode is chosen, and the
     * player is created before initData so that getPointAudio can call play on it. With an empty
     * playType, isVideo keeps its default of true and the toolbar and tab title are left
     * untouched.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initViewsAndEvents() {
        mediaHistoryViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);
        refreshStatusBar();
        presenter = new MediaPointAudioPresenterImpl(mContext, this);
        initUi();
        setClick();
        if (!TextUtils.isEmpty(playType)) {
            // A playType of "2" means audio only: the toolbar with a fixed title is shown and the
            // video/audio tabs are hidden.
            if ("2".equals(playType)) {//音频
                mToolbar.setVisibility(View.VISIBLE);
                tabTitle.setVisibility(View.GONE);
                textViewTitle.setText("要点背诵");
                isVideo = false;
            } else {//视频音频都可
                mToolbar.setVisibility(View.GONE);
                tabTitle.setVisibility(View.VISIBLE);
                // With no playUrl the screen always starts in video mode. With a playUrl, the mode
                // saved by the last finish() picks both the tab and the mode, for example a saved
                // "1" selects the audio tab and sets isVideo to false.
                if (TextUtils.isEmpty(playUrl)) {
                    isVideo = true;
                } else {
                    // finish() writes "0" for video and "1" for audio, so the saved value doubles
                    // as the tab index passed to Integer.valueOf.
                    String mediaType = SharePreferencesUtil.getPreferences("media_media_type", "", mContext);
                    if (!TextUtils.isEmpty(mediaType)) {
                        segmentTabLayout.setCurrentTab(Integer.valueOf(mediaType));
                        if ("0".equals(mediaType)) {
                            isVideo = true;
                        } else {
                            isVideo = false;
                        }
                    }
                }
            }
        }
        initMediaPlayer();
        // Only the view for the chosen mode is shown. In audio mode the cover starts spinning
        // immediately, even though nothing plays until the list arrives.
        if (isVideo) {
            playerView.setOrientationHelper(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playerView.setVisibility(View.VISIBLE);
            voiceRoot.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.GONE);
            voiceRoot.setVisibility(View.VISIBLE);
            startRotation(true);
        }
        // When offline, the empty page is shown and initData makes no request, so the list stays
        // unloaded until the activity is recreated.
        if (!NetUtils.isNetworkConnected(mContext)) {
            showEmptyPage("网络似乎出现了点问题");
        }
        initData();
    }

    private void initData() {
        // Posting with a zero delay defers showLoading and the request until after the current
        // main-thread message, that is, after initViewsAndEvents returns. The result arrives
        // through getPointAudio on success or showException on failure.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (relativeLayout != null) {
                relativeLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("", true);
                        presenter.requestAudio(mContext, year, subjectiveId, courseType);
                    }
                }, 0);
            }
        }

    }

    private void initUi() {
        segmentTabLayout = findViewById(R.id.stl_tab);
        tabTitle = findViewById(R.id.tab_title);
        relativeLayout = findViewById(R.id.relativeLayout);
        listView = findViewById(R.id.listview);
        scrollView = findViewById(R.id.scrollView);
        allDownload = findViewById(R.id.ll_all_download);
        llTime = findViewById(R.id.ll_time);
        llBook = findViewById(R.id.ll_books);
        llShare = findViewById(R.id.ll_share);
        emptyData = findViewById(R.id.empty_data);

        back = findViewById(R.id.ib_left_finish);
        back.setVisibility(View.VISIBLE);
        playPause = findViewById(R.id.fl_playpause);
        voiceRoot = findViewById(R.id.fl_voice);

        playerView = findViewById(R.id.k_player_view);
        tvSpeed = findViewById(R.id.tv_speed);

        videoPosition = findViewById(R.id.k_position_tv);
        videoDuration = findViewById(R.id.k_duration_tv);

        ivTitle = findViewById(R.id.part_top_tv);
        ivNext = findViewById(R.id.iv_next);

        voiceCover = findViewById(R.id.tv_over);
        voicePlay = findViewById(R.id.k_play_voice);
        voicePause = findViewById(R.id.k_pause_voice);
        voicePosition = findViewById(R.id.k_position_tv_voice);
        voiceDuration = findViewById(R.id.k_duration_tv_voice);
        voicePregress = findViewById(R.id.k_progress_bar_voice);
        voiceBuffer = findViewById(R.id.k_ctrl_layer_part_buffer_voice);
        // addGroup is not looked up among the views below, so only the horizontal and audio group
        // buttons get click handling here.
        if (addGroup != null)
            addGroup.setOnClickListener(this);
        addGroupHor = findViewById(R.id.add_group_horzantal);
        addGroupHor.setOnClickListener(this);
        addGroupAudio = findViewById(R.id.add_group_audio);
        addGroupAudio.setVisibility(View.VISIBLE);
        addGroupAudio.setOnClickListener(this);
        voicePregress.setOnSeekBarChangeListener(this);
        // Only the animator's property and range are set here; its timing is configured in
        // startRotation.
        animator = ObjectAnimator.ofFloat(voiceCover, "rotation", 0f, 360.0f);
        adapter = new MediaPointAdapter(mContext, this);
        listView.setAdapter(adapter);
        initSegmentTabLayout();
    }

    private void setClick() {
        allDownload.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llBook.setOnClickListener(this);
        llShare.setOnClickListener(this);
        if (ivAddVoice != null)
            ivAddVoice.setOnClickListener(this);
        if (ivLoseVoice != null)
            ivLoseVoice.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        if (ivAddVideo != null)
            ivAddVideo.setOnClickListener(this);
        if (ivLoseVideo != null)
            ivLoseVideo.setOnClickListener(this);
        llBook.setOnClickListener(this);
        back.setOnClickListener(this);
        playPause.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * Tab 0 is video and tab 1 is audio, matching the "0"/"1" values finish() saves under
     * "media_media_type".
     */
    private void initSegmentTabLayout() {
        String[] titles = new String[]{"视频", "音频"};
        segmentTabLayout.setTabData(titles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onTabSelect(int position) {
                // isVideo must be updated before cutVideoOrVoice runs, because that method
                // branches on it.
                if (position == 0) {
                    //切换为视频
                    isVideo = true;
                    //竖屏
                    playerView.setOrientationHelper(MediaSubjectiveActivityNew.this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    //切换为音频
                    isVideo = false;
                    //横屏
                    playerView.setOrientationHelper(MediaSubjectiveActivityNew.this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                }
                cutVideoOrVoice();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Swaps the visible view for the current isVideo and, when an item is chosen, plays the same
     * item's other URL from the position reached in the old one. For example, at 95,000 ms into
     * the video, switching to audio starts the audio and seeks it to 95,000 ms one second later.
     * With no item chosen, only the visibility changes.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutVideoOrVoice() {
        if (isVideo) {
            voiceRoot.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            if (playerEntity == null) {
                return;
            }
            // The position is read before pause() and before the source is replaced, so it
            // reflects the old source.
            final long currentPositionOnPause = player.getCurrentPosition();
            player.pause();
            postLeanTime(1);
            player.addListener(videoPlayerListener);
            player.play(Uri.parse(playerEntity.getVideo()));
            videoStartTimeStamp = System.currentTimeMillis();
            // The seek is posted 1000 ms after play() instead of being issued right away; the
            // final local variable carries the captured position into the Runnable.
            segmentTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    player.seekTo(currentPositionOnPause);
                }
            }, 1000);
            // The spin is stopped when switching to video and started when switching to audio,
            // which keeps the cover and the play/pause icons in step with the mode.
            startRotation(false);
        } else {
            voiceRoot.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            if (playerEntity == null) {
                return;
            }
            // This branch mirrors the video branch but uses the audio listener and the audio URL.
            final long currentPositionOnPause = player.getCurrentPosition();
            player.pause();
            postLeanTime(2);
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


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        // Buttons are dispatched by view id. Some ids have empty branches, so their clicks have no
        // effect.
        if (v.getId() == R.id.ll_all_download) {
            //批量下载
            intentToBatchDownload();
        } else if (v.getId() == R.id.add_group_horzantal) {
            showAddGroupHor();
        } else if (v.getId() == R.id.add_group_audio) {
            showAddGroup();
        } else if (v.getId() == R.id.ll_time) {
        } else if (v.getId() == R.id.ll_share) {
        } else if (v.getId() == R.id.ll_books) {
        } else if (v.getId() == R.id.iv_next) {
            //右移
            cutLastOrNext("2");
        } else if (v.getId() == R.id.ib_left_finish) {
            finish();
        } else if (v.getId() == R.id.fl_playpause) {
            // Toggles playback on the current source and keeps the cover rotation and icons in
            // step. It does nothing before the player exists.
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
     * Presenter callback with the item list. An empty list shows the "not uploaded yet" page.
     * Otherwise it rebuilds downloadList, then either finds the item whose audio or video URL
     * equals playUrl or takes the item at index position (0 by default), and starts playing it.
     * The getVideoList() result must be non-null, because its size is read before any check.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getPointAudio(MediaPointEntity mediaPointEntity) {
        if (mediaPointEntity.getVideoList().size() > 0) {
            this.mediaPointEntity = mediaPointEntity;
            videoList = mediaPointEntity.getVideoList();
            // The list is cleared first so a repeated response, for example after a retry, does
            // not duplicate the download entries.
            downloadList.clear();
            for (int i = 0; i < videoList.size(); i++) {
                DownloadEntity downloadEntity = new DownloadEntity();
                downloadEntity.setAudio(videoList.get(i).getAudio());
                downloadEntity.setAudioTime(videoList.get(i).getAudioTime());
                // The download entry takes the item's download video URL (getDlVideo), while
                // playback below uses getVideo.
                downloadEntity.setVideo(videoList.get(i).getDlVideo());
                downloadEntity.setVideoTime(videoList.get(i).getVideoTime());
                downloadEntity.setName(videoList.get(i).getName());
                downloadEntity.setId(videoList.get(i).getId());
                downloadList.add(downloadEntity);
            }
            scrollView.smoothScrollTo(0, 0);
            if (videoList != null && videoList.size() > 0) {
                // Each item's audio and video URLs are compared with playUrl after passing through
                // StrUtil.isEmptyResultString. The first match wins. If nothing matches, no
                // playback starts and playerEntity keeps its earlier value.
                if (!TextUtils.isEmpty(playUrl)) {
                    for (int j = 0; j < videoList.size(); j++) {
                        if (StrUtil.isEmptyResultString(videoList.get(j).getAudio()).equals(playUrl) || StrUtil.isEmptyResultString(videoList.get(j).getVideo()).equals(playUrl)) {
                            playerEntity = new PlayerEntity(videoList.get(j).getAudio()
                                    , videoList.get(j).getVideo(), videoList.get(j).getId(), videoList.get(j).getName());
                            if (isVideo) {
                                playerView.getShutterView().setVisibility(View.GONE);
                                player.addListener(videoPlayerListener);
                                player.play(Uri.parse(playerEntity.getVideo()));
                                videoStartTimeStamp = System.currentTimeMillis();
                            } else {
                                player.addListener(playerListener);
                                player.play(Uri.parse(playerEntity.getAudio()));
                                // "positionOnPause" is written by playerListener on every progress
                                // tick while audio plays, so this resumes the last audio position
                                // from any item one second after play().
                                final Long positionOnPause = SharePreferencesUtil.getPreferences("positionOnPause", 0L, mContext);
                                segmentTabLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        player.seekTo(positionOnPause);
                                    }
                                }, 1000);
                                audioStartTimeStamp = System.currentTimeMillis();
                            }
                            // setPlay only sets flags; the setSelect call that follows pushes the
                            // whole list to the adapter, which also shows the play flags.
                            setPlay(true, j);
                            setSelect(j);
                            break;
                        }
                    }
                } else {
                    // position must parse as an int within the list, for example "3" selects the
                    // fourth item. A blank value falls back to the first item.
                    int positionInt = 0;
                    if (!TextUtils.isEmpty(position)) {
                        positionInt = Integer.parseInt(position);
                    }
                    MediaPointEntity.VideoListEntity videoListEntity = videoList.get(positionInt);
                    playerEntity = new PlayerEntity(videoListEntity.getAudio(), videoListEntity.getVideo(), videoListEntity.getId(), videoListEntity.getName());
                    setPlay(true, positionInt);
                    setSelect(positionInt);

                    // In this branch playType decides the media, not isVideo: "2" plays audio and
                    // any other value plays video.
                    if ("2".equals(playType)) {//音频
                        player.addListener(playerListener);
                        player.play(Uri.parse(playerEntity.getAudio()));
                        audioStartTimeStamp = System.currentTimeMillis();
                    } else {

                        playerView.getShutterView().setVisibility(View.GONE);
                        player.addListener(videoPlayerListener);
                        player.play(Uri.parse(playerEntity.getVideo()));
                        videoStartTimeStamp = System.currentTimeMillis();
                    }
                }
            }
        } else {
            showEmptyPage("暂未上传，敬请期待");
        }
    }

    @Override
    public void onFailComment(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccessComment(String msg) {

    }

    @Override
    public void getCommentList(MediaPointCommentEntity pointCommentEntity) {

    }

    @Override
    public void toDownload(int position) {
        MediaPointEntity.VideoListEntity videoListEntity = videoList.get(position);
        String url;
        if (isVideo) {
            url = videoListEntity.getDlVideo();
        } else {
            url = videoListEntity.getAudio();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles playback when the tapped row is the current item, and otherwise switches to the
        // tapped item in the current mode. It finishes by marking the row as selected.
        boolean sameEntity = false;
        MediaPointEntity.VideoListEntity videoListEntity = videoList.get(position);
        // playerEntity is replaced, or set when none exists yet, when a row with a different id
        // is tapped. A tap on the current row toggles it instead.
        if (playerEntity != null && playerEntity.getMediaId().equals(videoListEntity.getId())) {
            sameEntity = true;
        } else {
            sameEntity = false;
            playerEntity = new PlayerEntity(videoListEntity.getAudio(), videoListEntity.getVideo(), videoListEntity.getId(), videoListEntity.getName());
        }
        // If the player does not exist, playerEntity may already be replaced but nothing plays and
        // the selection is not changed.
        if (player != null) {
            if (isVideo) {
                if (sameEntity) {
                    //继续播放还是重头播放
                    if (player.isPlaying()) {
                        postLeanTime(1);
                        player.pause();
                        setPlay(false, position);
                    } else {
                        playerView.getShutterView().setVisibility(View.GONE);
                        player.addListener(videoPlayerListener);
                        player.play(Uri.parse(playerEntity.getVideo()));
                        setPlay(true, position);
                        videoStartTimeStamp = System.currentTimeMillis();
                    }
                } else {
                    // The current source is paused before the new item's URL is played.
                    postLeanTime(1);
                    player.pause();
                    playerView.getShutterView().setVisibility(View.GONE);
                    player.addListener(videoPlayerListener);
                    player.play(Uri.parse(playerEntity.getVideo()));
                    setPlay(true, position);
                    videoStartTimeStamp = System.currentTimeMillis();
                }

            } else {
                if (sameEntity) {
                    //继续播放还是重头播放
                    if (player.isPlaying()) {
                        postLeanTime(2);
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
                    postLeanTime(2);
                    player.pause();
                    player.addListener(playerListener);
                    player.play(Uri.parse(playerEntity.getAudio()));
                    setPlay(true, position);
                    startRotation(true);
                    audioStartTimeStamp = System.currentTimeMillis();
                }
            }
            // Runs after both branches so that the adapter shows the new play flags and selection.
            setSelect(position);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void toPlay(int position) {
    }

    /**
     * Creates the player on the ExoPlayer engine with a 100 ms progress interval, so both
     * listeners' onPlayProgress run about ten times a second. It also wires brightness and volume
     * gestures on the control group and loads a default picture into the shutter. onResume calls
     * it again when no player exists.
     */
    private void initMediaPlayer() {
        // create a new player instance
        player = new Player(this);
        // init player with ExoMediaPlayer engine
        player.init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);

        // Set player to view
        playerView.setPlayer(player);
        // Shutter clicks go to onClick, which only reacts to the ids it checks.
        playerView.getShutterView().setOnClickListener(this);

        ctrlGroup = findViewById(R.id.k_ctrl_group);

        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {

            // The volume step band already applied during the current drag, which prevents the
            // same band from changing the volume twice.
            private int lastValidIncrementalPartTag;
            // True while a brightness or volume tip is showing, so that lifting the finger hides
            // it.
            boolean isAdjustsShowTipsView;
            // The maximum volume, read lazily on the first right-side drag and cached with -1
            // meaning not yet read.
            private int vMax = -1;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // On finger-up the tip is hidden and the band reset, so the next drag starts from
                // band 0. Returning false leaves the event to other handlers.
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
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent currentEvent, float distanceXDirectlyForward, float distanceYDirectlyForward) {
                // A vertical drag on the left side changes window brightness by the latest
                // movement as a fraction of the control height. The icon follows the sign of that
                // fraction, and the value setBrightness returns is shown as a rounded percentage,
                // for example 0.456 becomes "46%".
                isAdjustsShowTipsView = true;
                // 移动距离占控制层高度的比例
                float ratio = (currentEvent.getY() - e2.getY()) / ctrlGroup.getHeight();
                float alpha = BrightnessHelper.setBrightness(getWindow(), ratio, true);
                if (ratio < 0)
                    ctrlGroup.showTipsView(true, Math.round(alpha * 100) + "%", R.drawable.media_ic_brightness_down);
                else if (ratio > 0)
                    ctrlGroup.showTipsView(true, Math.round(alpha * 100) + "%", R.drawable.media_ic_brightness_up);
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent currentEvent, float distanceXDirectlyForward, float distanceYDirectlyForward) {
                // A vertical drag on the right side changes the volume one step at a time.
                isAdjustsShowTipsView = true;
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }
                // 总移动距离折算的音量档位
                int incrementalPartTag = (int) ((e1.getY() - e2.getY()) / ctrlGroup.getHeight() * vMax);
                // 判断是否变化
                if (incrementalPartTag != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = incrementalPartTag;
                    // If the latest movement runs opposite to the band's sign, the sign is flipped
                    // so the step follows the finger's current direction. The value is then
                    // clamped to +1 or -1, so crossing any band changes the volume by exactly one
                    // step. A band of 0 reached after a different band counts as -1.
                    if ((currentEvent.getY() - e2.getY() < 0 && incrementalPartTag > 0) || (currentEvent.getY() - e2.getY() > 0 && incrementalPartTag < 0))
                        incrementalPartTag = -incrementalPartTag;
                    if (incrementalPartTag > 0) incrementalPartTag = 1;
                    else incrementalPartTag = -1;
                    int volume = AudioMgrHelper.i().setVolume(incrementalPartTag, 0, true);
                    // The percentage uses integer division before Math.round, for example volume 7
                    // with vMax 15 gives 700 / 15 = 46, shown as "46%". A volume of 0 shows the
                    // mute icon.
                    if (volume == 0)
                        ctrlGroup.showTipsView(true, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_mute);
                    else if (incrementalPartTag < 0)
                        ctrlGroup.showTipsView(true, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_down);
                    else ctrlGroup.showTipsView(true, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_up);
                }
                return true;
            }

        });
        // 切换控制层
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);
        // The default picture shown in the shutter view, which the play paths hide with
        // setVisibility(GONE).
        RequestOptions options1 = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(R.drawable.media_vidio_default_picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options1)
                .into((ImageView) (playerView.getShutterView()));
    }


    /* 计算播放进度值 */
    public int progressValue(long position, long duration, int progressMax) {
        // A duration of zero or less, for example before the source is prepared, returns 0 and
        // avoids a division by zero.
        if (duration <= 0) return 0;
        // The product is computed in long before dividing, for example 30,000 * 100 / 120,000 =
        // 25.
        return (int) (position * progressMax / duration);
    }

    /**
     * Listener for audio playback, added before each audio play() call.
     */
    private PlayerListener playerListener = new PlayerListener() {


        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public boolean onPlayProgress(long position, long duration) {
            // While audio is playing, every tick (about every 100 ms) writes a history row and the
            // raw position to the "positionOnPause" preference.
            if (player != null && player.isPlaying() && !isVideo) {
                saveMediaAudioHistory();
                SharePreferencesUtil.putPreferences("positionOnPause", position, mContext);
            }
            // Views are not touched once the activity is finishing.
            if (!isFinishing()) {
                voicePosition.setText(formatSeconds(position));
                voiceDuration.setText(formatSeconds(duration));
                voicePregress.setProgress(progressValue(position, duration, voicePregress.getMax()));
            }
            return true;
        }


        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public void onStateChanged(int state) {
            // update UI
            voiceBuffer.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        }


        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int onCompletion() {
            // When the audio ends, the cover stops and the play icon returns.
            startRotation(false);
            return super.onCompletion();
        }

        @Override
        public void onPrepared() {
            // Only the audio-only screen (playType "2") resumes from the audio history, one second
            // after preparation. In the tabbed screen, audio position comes from cutVideoOrVoice
            // or "positionOnPause" instead.
            if (!TextUtils.isEmpty(playType)) {
                if ("2".equals(playType) && player != null) {
                    segmentTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            player.seekTo(getHistoyCurrentPosition(1));
                        }
                    }, 1000);
                }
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
     * Listener for video playback, added before each video play() call.
     */
    private PlayerListener videoPlayerListener = new PlayerListener() {

        @Override
        public boolean onPlayProgress(long position, long duration) {
            if (!isFinishing()) {
                videoPosition.setText(formatSeconds(position));
                videoDuration.setText(formatSeconds(duration));
            }
            // History is written on every tick only while video plays in video mode.
            if (player != null && player.isPlaying() && isVideo) {
                saveMediaHistory();
            }
            return super.onPlayProgress(position, duration);
        }

        @Override
        public void onPrepared() {
            // The history position is applied only when it is above 2000 ms. For example, a record
            // at 65,000 of 300,000 ms returns 63,000, which is sought 500 ms after preparation.
            if (isVideo) {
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
            super.onPrepared();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            showToast("加载失败");
            return super.onError(what, extra, e);
        }
    };


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps the bar onto playback time, for example progress 50 of 100 on a 200,000 ms source
        // shows 100,000 ms. It runs both while dragging and when playerListener sets the progress.
        if (player != null) {
            voicePosition.setText(formatSeconds((long) (player.getDuration() * ((float) seekBar.getProgress() / voicePregress.getMax()))));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens only when the finger lifts, using the same mapping as
        // onProgressChanged.
        if (player != null) {
            player.seekTo((long) (player.getDuration() * ((float) seekBar.getProgress() / voicePregress.getMax())));
        }
        // The position is read right after seekTo, so it may still show the pre-seek value.
        voicePosition.setText(formatSeconds(player.getCurrentPosition()));
    }

    //音频封面旋转
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean isPlay) {
        // Every call reapplies a 10 s linear turn repeated without end (-1 means infinite).
        animator.setDuration(10000);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        if (isPlay) {
            voicePlay.setVisibility(View.GONE);
            voicePause.setVisibility(View.VISIBLE);
            // A running animator, including a paused one, is resumed at its current angle;
            // otherwise it starts from 0 degrees. Animator pause and resume need API 19, which is
            // why the callers carry @RequiresApi(KITKAT).
            if (animator.isRunning()) {
                animator.resume();
            } else {
                animator.start();
            }
        } else {
            voicePlay.setVisibility(View.VISIBLE);
            voicePause.setVisibility(View.GONE);
            animator.pause();
        }
    }

    /**
     * Exactly one row is selected, the one at select, and an index outside the list selects none.
     * The whole list is then passed to the adapter to redraw it.
     */
    private void setSelect(int select) {
        for (int i = 0; i < videoList.size(); i++) {
            if (i == select) {
                videoList.get(i).setSelect(true);
            } else {
                videoList.get(i).setSelect(false);
            }
        }
        adapter.addList(videoList);
    }

    /**
     * isPlay false clears every play flag. This method does not refresh the adapter, so callers
     * follow it with setSelect.
     */
    private void setPlay(boolean isPlay, int playIndex) {
        for (int i = 0; i < videoList.size(); i++) {
            if (isPlay) {
                if (i == playIndex) {
                    videoList.get(i).setPlay(true);
                } else {
                    videoList.get(i).setPlay(false);
                }
            } else {
                videoList.get(i).setPlay(false);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key calls finish() directly, so finish's preference writes and events run
        // instead of the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showException(String msg) {
        // The retry listener repeats the same request that initData makes, with a loading view
        // shown first.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("", true);
                presenter.requestAudio(mContext, year, subjectiveId, courseType);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The rotation repeats forever, so it is cancelled here before the activity is destroyed.
        animator.cancel();
        super.onDestroy();
    }

    private PowerMgrHelper powerMgrHelper() {
        // The helper and its wake lock are created on first use and reused; onResume and onPause
        // switch stay-awake on and off through it.
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) getSystemService(POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.FULL_WAKE_LOCK, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the toolbar, the tabs and the list, leaving the player with the current
        // item's name as its title. Portrait restores the same toolbar/tab choice that
        // initViewsAndEvents makes from playType.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            refreshStatusBar(R.color.transparent);
            mToolbar.setVisibility(View.GONE);
            tabTitle.setVisibility(View.GONE);
            segmentTabLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            if (playerEntity != null) ivTitle.setText(playerEntity.getMediaName());
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            refreshStatusBar();
            if ("2".equals(playType)) {
                mToolbar.setVisibility(View.VISIBLE);
                tabTitle.setVisibility(View.GONE);
            } else {
                mToolbar.setVisibility(View.GONE);
                tabTitle.setVisibility(View.VISIBLE);
            }
            segmentTabLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the batch download screen with the current mode as "mp4" or "mp3" and the whole
     * download list. ArrayList is Serializable, so the cast holds.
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_subjective;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.parent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Records the video position as a history row of type 2 with millisecond lengths cast to int
     * and a creation time in seconds. A position of 0 is not recorded, and playerEntity must be
     * non-null whenever the player reports progress.
     */
    private void saveMediaHistory() {
        if (player != null) {
            final long currentPosition = player.getCurrentPosition();
            if (currentPosition > 0) {
                MediaHistoryEntity entity = new MediaHistoryEntity();
                entity.setId(playerEntity.getMediaId());
                entity.setName(playerEntity.getMediaName());
                entity.setCompleteLength((int) currentPosition);
                entity.setOnLine(true);
                entity.setUrl(playerEntity.getVideo());
                entity.setType(2);
                entity.setTotalSize((int) player.getDuration());
                entity.setCreatTime((int) (System.currentTimeMillis() / 1000));
                entity.setPlaceholder("");
                mediaHistoryViewModel.updateStoreCommodityEntity(entity);
            }
        }
    }

    /**
     * The audio counterpart uses type 1 and the audio URL. Unlike the video version, it also
     * records a position of 0.
     */
    private void saveMediaAudioHistory() {
        if (!isVideo) {
            if (player != null) {
                final long currentPosition = player.getCurrentPosition();
                MediaHistoryEntity entity = new MediaHistoryEntity();
                entity.setId(playerEntity.getMediaId());
                entity.setName(playerEntity.getMediaName());
                entity.setCompleteLength((int) currentPosition);
                entity.setOnLine(true);
                entity.setUrl(playerEntity.getAudio());
                entity.setType(1);
                entity.setCreatTime((int) (System.currentTimeMillis() / 1000));
                entity.setTotalSize((int) player.getDuration());
                entity.setPlaceholder("");
                mediaHistoryViewModel.updateStoreCommodityEntity(entity);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every resume so that getHistoyCurrentPosition sees rows written
        // during earlier sessions.
        getHistoryRecord();
        if (playerView != null) {
            playerView.onResume();
            powerMgrHelper().stayAwake(true); // 设置保持屏幕常亮
        }
        // Only video is restarted on resume, because onPause pauses only video and audio keeps
        // playing in the background.
        if (player != null) {
            if (isVideo) {
                player.start();
            }
        } else {
            // When no player exists, one is built, and in video mode the current item is replayed
            // and sought to its history one second later.
            initMediaPlayer();
            if (isVideo) {
                if (playerView != null)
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
        // Audio is not paused here, so it can keep playing while the activity is hidden; screen-on
        // is released in both modes.
        if (player != null && isVideo) {
            player.pause();
            postLeanTime(1);
        }
        if (playerView != null && isVideo) {
            playerView.onPause(); // 不要遗漏
        }
        if (playerView != null) {
            powerMgrHelper().stayAwake(false); // 取消屏幕常亮设置
        }
    }

    @Override
    public void finish() {
        // Skipped entirely after an empty page was shown. The second event carries whether audio
        // is still playing at exit.
        if (emptyParent == null) {
            if (!isVideo) {
                postLeanTime(2);
            }
            EventBus.getDefault().post(new EventCenter<>(476, ""));
            if (player != null) {
                if (player.isPlaying() && !isVideo) {
                    EventBus.getDefault().post(new EventCenter<>(446, true));
                } else {
                    EventBus.getDefault().post(new EventCenter<>(446, false));
                }
            }
            // With an item chosen, the course keys, its URL and the mode ("0" video, "1" audio)
            // are saved; initViewsAndEvents reads "media_media_type" back on the next launch that
            // has a playUrl.
            if (playerEntity != null) {
                SharePreferencesUtil.putPreferences("media_type1", "3", mContext);
                SharePreferencesUtil.putPreferences("media_teacher_year", year, mContext);
                SharePreferencesUtil.putPreferences("media_type", subjectiveId, mContext);
                SharePreferencesUtil.putPreferences("media_teacher_phaseName", phaseName, mContext);
                SharePreferencesUtil.putPreferences("media_teacher_type", playType, mContext);
                SharePreferencesUtil.putPreferences("courseType", courseType, mContext);
                if (isVideo) {
                    SharePreferencesUtil.putPreferences("media_teacher_url", playerEntity.getVideo(), mContext);
                    SharePreferencesUtil.putPreferences("media_media_type", "0", mContext);
                } else {
                    SharePreferencesUtil.putPreferences("media_teacher_url", playerEntity.getAudio(), mContext);
                    SharePreferencesUtil.putPreferences("media_media_type", "1", mContext);
                }
            }
        }
        // Only in video mode is the video listener removed and the player shut down before the
        // activity finishes.
        if (player != null && isVideo) {
            player.removeListener(videoPlayerListener);
            player.shutdown();
            playerView.finish();
        }
        super.finish();
    }

    /**
     * Finds the first history row matching the type (1 audio, 2 video) and the current item id.
     * Above 2000 ms it resumes 2000 ms early, for example 65,000 of 300,000 gives 63,000 with a
     * toast. A row at or beyond its total gives 0, and values of 2000 ms or less are returned
     * unchanged. With a non-empty history, playerEntity must be non-null.
     */
    private int getHistoyCurrentPosition(int type) {
        //从历史纪录中拿到播放位置,大于两秒就继续播放,type--1是音频，2是视频
        int returnCompletePosition = 0;
        int completeLength = 0;
        int totalSize = 0;
        if (historyRecord != null && historyRecord.size() > 0) {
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
            //如果播放进度已达到总时长，就判定为没播
            if (completeLength < totalSize) {
                returnCompletePosition = completeLength - 2000;
                showToast("即将跳转到上次播放的位置");
            }
        } else {
            returnCompletePosition = completeLength;
        }
        return returnCompletePosition;
    }

    private void getHistoryRecord() {
        // Reads the history on an io thread with arguments 0, 1000, true and delivers it on the
        // main thread. A load error only shows its message as a toast.
        Observable.just("")
                .map(new Function<String, List<MediaHistoryEntity>>() {
                    @Override
                    public List<MediaHistoryEntity> apply(String s) throws Exception {
                        if (mediaHistoryViewModel != null) {
                            return mediaHistoryViewModel.getMediaHistoryList(0, 1000, true);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediaHistoryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MediaHistoryEntity> mediaHistoryEntities) {
                        if (mediaHistoryEntities != null) {
                            // The list is refilled in place, so code holding historyRecord keeps
                            // seeing the same object.
                            historyRecord.clear();
                            historyRecord.addAll(mediaHistoryEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showToast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void postLeanTime(int type) {
    }

    /**
     * Finds the current item by video URL, then plays the previous ("1") or next ("2") item's
     * video and updates the title. At either end of the list it shows a toast and changes nothing,
     * for example "2" on the last of five items.
     */
    private void cutLastOrNext(String type) {
        if (videoList == null || videoList.size() <= 0 || playerEntity == null) {
            return;
        }
        PlayerEntity playerEntity1 = null;
        for (int i = 0; i < videoList.size(); i++) {
            // Only the first item with a matching video URL is considered; the loop breaks after
            // it whether or not a move happened.
            if (playerEntity.getVideo().equals(videoList.get(i).getVideo())) {
                if ("1".equals(type)) {
                    //左就是上一节
                    if (i != 0) {
                        playerEntity1 = new PlayerEntity(videoList.get(i - 1).getAudio(), videoList.get(i - 1).getVideo(), videoList.get(i - 1).getId(), videoList.get(i - 1).getName());
                    } else {
                        ToastUtils.showShortToast(mContext, "已经是第一节了");
                    }
                } else if ("2".equals(type)) {
                    //右就是下一节
                    if (i != videoList.size() - 1) {
                        playerEntity1 = new PlayerEntity(videoList.get(i + 1).getAudio(), videoList.get(i + 1).getVideo(), videoList.get(i + 1).getId(), videoList.get(i + 1).getName());
                    } else {
                        ToastUtils.showShortToast(mContext, "已经是最后一节了");
                    }
                }
                if (playerEntity1 != null) {
                    playerEntity = playerEntity1;
                    player.pause();
                    postLeanTime(1);
                    player.addListener(videoPlayerListener);
                    player.play(Uri.parse(playerEntity.getVideo()));
                    videoStartTimeStamp = System.currentTimeMillis();
                    ivTitle.setText(playerEntity.getMediaName());
                }
                break;
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        ToastUtils.showShortToast(mContext, "网络已连接");
    }


    @Override
    protected void onNetworkDisConnected() {
        ToastUtils.showShortToast(mContext, "网络已断开");
    }

    @Override
    public void onCurrentQueueIndexUpdated(int queueIndex) {

    }

    @Override
    public void onQueueUpdated(List<? extends IMediaItem> queue) {

    }

    @Override
    public boolean onSkipQueueIndex(int queueIndex) {
        return false;
    }

    @Override
    public void onItemRemoved(int queueIndex) {

    }

    /**
     * Opens the study group page in BaseWebActivity with a fixed title and no bottom bar;
     * showAddGroupHor opens the same page.
     */
    private void showAddGroup() {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "法考学习群");
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
        bundle.putString("BUNDLE_KEY_URL", "http://www.study-group.example/site/hd/resources/app/addGroup.html");
        readyGo(BaseWebActivity.class, bundle);
    }

    private void showAddGroupHor() {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "法考学习群");
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
        bundle.putString("BUNDLE_KEY_URL", "http://www.study-group.example/site/hd/resources/app/addGroup.html");
        readyGo(BaseWebActivity.class, bundle);
    }

    /**
     * Besides showing the message, this assigns emptyParent, which makes finish() skip its events
     * and preference writes.
     */
    private void showEmptyPage(String error) {
        emptyParent = findViewById(R.id.empty_data_parent);
        emptyParent.setVisibility(View.VISIBLE);
        TextView textView = findViewById(R.id.empty_message);
        textView.setText(error);
    }
}
