/*
 * Plays one course section either as video, through a Player in the on-screen PlayerView, or as
 * audio, through a PlayerBinding bound to AudioQueuePlayerService, and lets the user switch
 * between the two with a two-segment tab. A MediaSectionItemEntity delivered through the event bus
 * to onEventComming rebuilds the video item and the one-item audio queue; every later play, seek,
 * save and time report reads those items. The isVoice flag chooses which player the seek buttons,
 * history saving and time reports act on. The start timestamps set whenever playback begins are
 * used by postLeanTime to report study time to the server. Playback positions are saved through
 * MediaHistoryViewModel and read back on resume to continue where the user stopped. Below the
 * player, a view pager holds the section list, the introduction page and the comments, which are
 * fed by a comment box that can also reply to a specific comment.
 */
package com.pelrolio.mediacomponent;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.RequestPostLeanTime;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.KeyboardStatusDetector;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.MultiLineRadioGroup;
import com.pelrolio.library.widgets.QuantityView;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.mediacomponent.activity.MediaDownloadListActivity;
import com.pelrolio.mediacomponent.entity.MediaCommentEntity;
import com.pelrolio.mediacomponent.entity.MediaInfoEntity;
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;
import com.pelrolio.mediacomponent.fragment.MediaCommentFragment;
import com.pelrolio.mediacomponent.fragment.MediaExplainWebFragment;
import com.pelrolio.mediacomponent.fragment.MediaSelectSectionFragment;
import com.pelrolio.mediacomponent.notifier.AudioQueueNotifier;
import com.pelrolio.mediacomponent.notifier.AudioQueuePlayerService;
import com.pelrolio.mediacomponent.notifier.BitmapCache;
import com.pelrolio.mediacomponent.presenter.MediaCommentUserPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaCommentUserPresenterImpl;
import com.pelrolio.mediacomponent.view.MediaCommentUserView;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MediaHomeActivity extends BaseActivity implements View.OnClickListener, OnTabSelectListener,
        IMediaQueue.Listener, MediaCommentUserView, TextView.OnEditorActionListener,
        MultiLineRadioGroup.OnCheckedChangedListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Bundle keys shared by the intent extras, the saved instance state, the fragment arguments
     * and the extras attached to each media item, so a value written under one key is read back
     * under the same key everywhere.
     */
    public static final String MEDIA_CLASS_ID = "media_class_id";
    public static final String MEDIA_DAYS = "media_days";
    public static final String MEDIA_ID = "media_id";
    public static final String MEDIA_IMG = "media_img";
    public static final String MEDIA_INTRODUCE = "media_introduce";
    public static final String MEDIA_LAST_CHECKED_POSITION = "media_last_checked_position";
    public static final String MEDIA_LAW = "media_law";
    public static final String MEDIA_NAME = "media_name";
    public static final String MEDIA_PATH = "media_path";
    public static final String MEDIA_PHASES_NAME = "phases_name";
    public static final String MEDIA_PLACE_HOLDER = "media_place_holder";
    public static final String MEDIA_POSITION_IN_FRAGMENT_LIST = "media_position_in_fragment_list";
    public static final String MEDIA_TOTAL_SIZE = "media_total_size";
    public static final String MEDIA_UPLOAD_DAYS = "media_upload_days";
    public static final String TEACHER_ID = "teacher_id";

    //ImageButton
    private ImageButton back;
    //PlayerView
    private PlayerView playerView;
    /**
     * Two segments: index 0 is video and index 1 is audio. Selecting a segment drives
     * cutVideoOrVoice.
     */
    private SegmentTabLayout segmentTabLayout;
    //LinearLayout
    private LinearLayout newTitle, mediaStateRoot, voiceDown, videoDown, booksRoot;
    private RelativeLayout other;
    //RelativeLayout
    private RelativeLayout commentRoot;
    //TextView
    private TextView sendComment, commentNum;
    //EditText
    private EditText commentEdt;
    //TextView
    private TextView timeInfo;
    private MultiLineRadioGroup tagContainerLayout;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private MediaSelectSectionFragment sectionFragment;
    private MediaExplainWebFragment webFragment;
    private MediaCommentFragment commentFragment;
    // 数据类
    private MediaCommentUserPresenter commentUserPresenter;
    /**
     * Filled from the launch extras and from restored state. mediaId is replaced by the id of each
     * section that arrives through onEventComming.
     */
    String mediaId, classId, introduces, imgHolder, mediaDays, mediaUploadDays, mediaLaw, mediaName;
    String mediaPhasesName;
    private String teacherId;
    /**
     * Video item built in onEventComming. It stays null until the first section event, which is
     * why the play paths check it before use.
     */
    private MediaInfoEntity mediaItem;
    /**
     * Assigned only in onBindingFinish, so it is null until the audio service binding has
     * completed.
     */
    private IMediaQueue mediaQueue;
    private PowerMgrHelper powerMgrHelper;
    /**
     * Last section received from the event bus. postLeanTime and sendComment read its id.
     */
    private MediaSectionItemEntity sectionItemEntity;
    private ControlGroupView ctrlGroup;
    /**
     * Video player. signOut shuts it down and sets it to null, so later code that reads it must
     * expect null.
     */
    private Player player;
    /**
     * Audio player exposed through the service binding. Its media queue holds at most the single
     * audio item of the current section.
     */
    private IPlayer playerVoice;
    private NotificationManager mNotificationManager;
    private QuantityView voiceQuantityView;
    private LinearLayout voiceRightRoot;

    //考虑到视频和音频的播放，所以计算播放时间要独立开
    private long videoStartTimeStamp = 0, videoEndTimeStamp = 0, audioStartTimeStamp = 0, audioEndTimeStamp = 0;

    /**
     * Obtained first in initViewsAndEvents, because selectHistoryRecord and both save methods call
     * into it.
     */
    private MediaHistoryViewModel mediaHistoryViewModel;

    @Override
    protected View getLoadingTargetView() {
        // The loading view targets media_container, the same id that findIds later looks up as the
        // view pager.
        return findViewById(R.id.media_container);
    }

    /**
     * Set on the first binding to the audio service. onDestroy stops the service and clears this
     * reference.
     */
    private AudioQueuePlayerService services;

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true makes the base class deliver bus events to onEventComming, which is the
        // only path that loads a section.
        return true;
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same fields that getBundleExtras reads, so a recreated activity sees the same
        // values it was launched with.
        outState.putString(MEDIA_ID, mediaId);
        outState.putString(MEDIA_INTRODUCE, introduces);
        outState.putString(MEDIA_IMG, imgHolder);
        outState.putString(MEDIA_ID, mediaId);
        outState.putString(MEDIA_CLASS_ID, classId);
        outState.putString(MEDIA_DAYS, mediaDays);
        outState.putString(MEDIA_UPLOAD_DAYS, mediaUploadDays);
        outState.putString(MEDIA_LAW, mediaLaw);
        outState.putString(MEDIA_NAME, mediaName);
        outState.putString(MEDIA_PHASES_NAME, mediaPhasesName);
        outState.putInt(MEDIA_POSITION_IN_FRAGMENT_LIST, positionInFragmentList);
        outState.putInt(MEDIA_LAST_CHECKED_POSITION, mLastCheckedPosition);
        outState.putString(TEACHER_ID, teacherId);
    }

    static {
        // Runs once when the class loads, before any instance exists. It lets AppCompat inflate
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored values overwrite any that were taken from the extras, and the two int positions
        // default to 0 when missing.
        if (savedInstanceState != null) {
            mediaId = savedInstanceState.getString(MEDIA_ID);
            classId = savedInstanceState.getString(MEDIA_CLASS_ID);
            introduces = savedInstanceState.getString(MEDIA_INTRODUCE);
            imgHolder = savedInstanceState.getString(MEDIA_IMG);
            mediaDays = savedInstanceState.getString(MEDIA_DAYS);
            mediaUploadDays = savedInstanceState.getString(MEDIA_UPLOAD_DAYS);
            mediaLaw = savedInstanceState.getString(MEDIA_LAW);
            mediaName = savedInstanceState.getString(MEDIA_NAME);
            mediaPhasesName = savedInstanceState.getString(MEDIA_PHASES_NAME);
            teacherId = savedInstanceState.getString(TEACHER_ID);
            positionInFragmentList = savedInstanceState.getInt(MEDIA_POSITION_IN_FRAGMENT_LIST);
            mLastCheckedPosition = savedInstanceState.getInt(MEDIA_LAST_CHECKED_POSITION);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // When extras are null, every string field stays null and both positions stay 0. A missing
        // key yields null for getString and 0 for getInt.
        if (extras != null) {
            mediaId = extras.getString(MEDIA_ID);
            classId = extras.getString(MEDIA_CLASS_ID);
            introduces = extras.getString(MEDIA_INTRODUCE);
            imgHolder = extras.getString(MEDIA_IMG);
            mediaDays = extras.getString(MEDIA_DAYS);
            mediaUploadDays = extras.getString(MEDIA_UPLOAD_DAYS);
            mediaLaw = extras.getString(MEDIA_LAW);
            mediaName = extras.getString(MEDIA_NAME);
            mediaPhasesName = extras.getString(MEDIA_PHASES_NAME);
            teacherId = extras.getString(TEACHER_ID);
            positionInFragmentList = extras.getInt(MEDIA_POSITION_IN_FRAGMENT_LIST);
            mLastCheckedPosition = extras.getInt(MEDIA_LAST_CHECKED_POSITION);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads the same fields from the new intent. This method itself only refreshes the
        // fields; it does not rebuild fragments or players, so the new values are picked up by
        // later event handling, saving and reporting.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mediaId = extras.getString(MEDIA_ID);
                classId = extras.getString(MEDIA_CLASS_ID);
                introduces = extras.getString(MEDIA_INTRODUCE);
                imgHolder = extras.getString(MEDIA_IMG);
                mediaDays = extras.getString(MEDIA_DAYS);
                mediaUploadDays = extras.getString(MEDIA_UPLOAD_DAYS);
                mediaLaw = extras.getString(MEDIA_LAW);
                mediaName = extras.getString(MEDIA_NAME);
                mediaPhasesName = extras.getString(MEDIA_PHASES_NAME);
                teacherId = extras.getString(TEACHER_ID);
                positionInFragmentList = extras.getInt(MEDIA_POSITION_IN_FRAGMENT_LIST);
                mLastCheckedPosition = extras.getInt(MEDIA_LAST_CHECKED_POSITION);
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_mediahome;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initViewsAndEvents() {
        mediaHistoryViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);
        mToolbar.setVisibility(View.GONE);
        refreshStatusBar();
        // Order matters here. findIds must run before setListener and initMediaPlayer, which use
        // the views it finds. initFragments reads classId, mediaDays and the two positions taken
        // from the extras.
        findIds();
        setListener();
        initMediaPlayer();
        initVoicePlayer();
        initKeyBoardHelper();
        initFragments();
        // startRotation calls methods on this animator, so it has to exist before any rotation
        // starts. voiceCover was assigned by findVoiceCoverIds inside findIds.
        animator = ObjectAnimator.ofFloat(voiceCover, "rotation", 0f, 360f);
        if (isVoice) {
            voiceRoot.setVisibility(View.VISIBLE);
            startRotation(true);
        } else {
            // In video mode the player view's orientation helper is set to portrait. The audio
            // path only shows the rotating cover.
            playerView.setOrientationHelper(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter != null) {
            // The event data is cast directly to MediaSectionItemEntity, so an event that carries
            // any other data type throws ClassCastException.
            sectionItemEntity = (MediaSectionItemEntity) eventCenter.getData();
            if (sectionItemEntity != null) {
                mediaId = sectionItemEntity.getId();
                // The comment count is turned into a string here and parsed back to a number
                // inside setCommentFragmentName.
                setCommentFragmentName("" + sectionItemEntity.getCommentNum());
                webFragment.setUrl(sectionItemEntity.getIntroduce());
                mLastCheckedPosition = sectionItemEntity.getPositionInViewpager();
                positionInFragmentList = sectionItemEntity.getPositionInFragmentList();
                if (commentFragment != null) {
                    commentFragment.setMediaId(sectionItemEntity.getId());
                }
                // Each section event builds a fresh video item. Its extras bundle carries the
                // placeholder and duration that saveMediaHistory later reads back.
                mediaItem = new MediaInfoEntity();
                mediaItem.setMediaId(sectionItemEntity.getId());
                mediaItem.setMediaUri((sectionItemEntity.getVideo()));
                mediaItem.setTitle(sectionItemEntity.getName());
                mediaItem.setDescription("");
                Bundle bundle = new Bundle();
                bundle.putString(MEDIA_ID, mediaId);
                bundle.putString(MEDIA_CLASS_ID, classId);
                bundle.putString(MEDIA_DAYS, mediaDays);
                bundle.putString(MEDIA_UPLOAD_DAYS, mediaUploadDays);
                bundle.putString(MEDIA_LAW, mediaLaw);
                bundle.putString(MEDIA_NAME, mediaName);
                bundle.putString(MEDIA_PLACE_HOLDER, sectionItemEntity.getPlaceHolder());
                // The video item records the video length, while the audio item below records
                // getAudioTime.
                bundle.putInt(MEDIA_TOTAL_SIZE, sectionItemEntity.getVideoTime());
                bundle.putString(MEDIA_PHASES_NAME, mediaPhasesName);
                bundle.putInt(MEDIA_LAST_CHECKED_POSITION, mLastCheckedPosition);
                bundle.putInt(MEDIA_POSITION_IN_FRAGMENT_LIST, positionInFragmentList);
                mediaItem.setExtras(bundle);
                //视频媒体地址初始化完毕

                MediaInfoEntity mediaItemAudio = new MediaInfoEntity();
                mediaItemAudio.setMediaId(sectionItemEntity.getId());
                mediaItemAudio.setMediaUri((sectionItemEntity.getAudio()));
                mediaItemAudio.setTitle(sectionItemEntity.getName());
                // Only the audio item gets an icon URI. onCurrentQueueIndexUpdated converts that
                // URI to a string to prefetch the artwork.
                mediaItemAudio.setIconUri((imgHolder));
                mediaItemAudio.setDescription("");
                Bundle bundleAudio = new Bundle();
                bundleAudio.putString(MEDIA_ID, mediaId);
                bundleAudio.putString(MEDIA_CLASS_ID, classId);
                bundleAudio.putString(MEDIA_DAYS, mediaDays);
                bundleAudio.putString(MEDIA_UPLOAD_DAYS, mediaUploadDays);
                bundleAudio.putString(MEDIA_LAW, mediaLaw);
                bundleAudio.putString(MEDIA_NAME, mediaName);
                bundleAudio.putString(MEDIA_PLACE_HOLDER, sectionItemEntity.getPlaceHolder());
                bundleAudio.putInt(MEDIA_TOTAL_SIZE, sectionItemEntity.getAudioTime());
                bundleAudio.putString(MEDIA_PHASES_NAME, mediaPhasesName);
                bundleAudio.putInt(MEDIA_LAST_CHECKED_POSITION, mLastCheckedPosition);
                bundleAudio.putInt(MEDIA_POSITION_IN_FRAGMENT_LIST, positionInFragmentList);
                mediaItemAudio.setExtras(bundleAudio);
                //音频媒体地址初始化完毕
                //音频播放列表初始化完毕
                List<IMediaItem> items = new ArrayList<>(1);
                // The queue is cleared and then refilled, so it always holds exactly one item:
                // this section's audio.
                items.add(mediaItemAudio);
                mediaQueue.clear();
                mediaQueue.update(items);
            }
            // For event code 396, a playing video switches to the new item and its study timer
            // restarts. Otherwise, when audio is not playing, pause() is still called, and its
            // return value decides whether the queue skips to index 0.
            if (396 == eventCenter.getEventCode()) {
                if (player.isPlaying()) {
                    player.setPositionUnitList(mediaItem);
                    player.play(mediaItem);
                    player.play();
                    videoStartTimeStamp = System.currentTimeMillis();
                } else if (playerVoice.isPlaying() || playerVoice.pause()) {
                    mediaQueue.skipToIndex(0);
                }
            } else if (386 == eventCenter.getEventCode()) {
                NetUtils.NetType netType = NetUtils.getAPNType(mContext);
                if (!NetUtils.NetType.NONE.equals(netType) && !NetUtils.NetType.WIFI.equals(netType)) {
                    Dialog.showSelectDialog(mContext, "你现在未处在WIFI环境，是否开始播放？", new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            player.setPositionUnitList(mediaItem);
                            player.play(mediaItem);
                            player.play();
                            videoStartTimeStamp = System.currentTimeMillis();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
            // Only the first section event auto-starts video and attaches videoPlayerListener.
            // Later events fall through, and the video then starts on a shutter tap or through the
            // branches above.
            if (isFirstIn) {
                if (mediaItem != null) {
                    playerView.getShutterView().setVisibility(View.GONE);
                    player.addListener(videoPlayerListener);
                    player.setPositionUnitList(mediaItem);
                    player.play(mediaItem);
                    player.play();
                    player.start();
                    videoStartTimeStamp = System.currentTimeMillis();
                }
                isFirstIn = false;
            }
        }
    }

    private void findIds() {
        back = (ImageButton) findViewById(R.id.ib_left_finish);
        back.setVisibility(View.VISIBLE);
        segmentTabLayout = (SegmentTabLayout) findViewById(R.id.stl_tab);
        newTitle = (LinearLayout) findViewById(R.id.ll_new_title);
        playerView = (PlayerView) findViewById(R.id.k_player_view);
        other = (RelativeLayout) findViewById(R.id.ll_other);
        mediaStateRoot = (LinearLayout) findViewById(R.id.ll_back);
        voiceDown = (LinearLayout) findViewById(R.id.ll_forward);
        //videoDown下载入口
        videoDown = (LinearLayout) findViewById(R.id.ll_video_down);
        booksRoot = (LinearLayout) findViewById(R.id.ll_books);

        commentRoot = (RelativeLayout) findViewById(R.id.rl_comment_root);
        sendComment = (TextView) findViewById(R.id.btn_send);
        commentNum = (TextView) findViewById(R.id.tv_comment_num);
        commentEdt = (EditText) findViewById(R.id.et_comment);
        timeInfo = (TextView) findViewById(R.id.tv_time_info);
        tagContainerLayout = (MultiLineRadioGroup) findViewById(R.id.tag);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tl_tab);
        viewPager = (XViewPager) findViewById(R.id.media_container);
        // Segment labels: index 0 is video and index 1 is audio. The onTabSelect check below
        // relies on this order.
        segmentTabLayout.setTabData(new String[]{"视频", "音频"});
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onTabSelect(int position) {
                // The audio tab gives the orientation helper landscape, and the video tab gives it
                // portrait.
                if (position == 1) {
                    playerView.setOrientationHelper(MediaHomeActivity.this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    playerView.setOrientationHelper(MediaHomeActivity.this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // cutVideoOrVoice flips isVoice instead of reading the position, so the tab and
                // the flag must stay in step. onBindingFinish keeps them in step by setting both.
                cutVideoOrVoice();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // setListener later sets this activity as the click listener of the same view, which
        // replaces this anonymous listener. Both paths end in finish().
        ImageButton imageButtonBack = (ImageButton) findViewById(R.id.ib_left_finish);
        imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Needs timeInfo and tagContainerLayout, which were just found, and the day fields taken
        // from the extras.
        setDaysInfo();
        //上面都是父界面的控件
        findVoiceCoverIds();
    }

    private ImageView voiceCover;
    private FrameLayout voiceRoot;

    private ProgressBar voiceBuffer;
    private LinearLayout voiceBottom;

    private ImageView voicePlay, voicePause;
    private TextView voicePosition, voiceDuration;
    private SeekBar voicePregress;
    private TextView tvSpeedVoice;
    private ImageView ivLoseVoice, ivAddVoice;

    private void findVoiceCoverIds() {
        voiceRoot = (FrameLayout) findViewById(R.id.fl_voice);
        voiceCover = (ImageView) findViewById(R.id.tv_over);
        voiceBottom = (LinearLayout) findViewById(R.id.k_ctrl_layer_part_bottom_voice);
        FrameLayout playPause = (FrameLayout) findViewById(R.id.fl_playpause);
        voicePlay = (ImageView) findViewById(R.id.k_play_voice);
        voicePause = (ImageView) findViewById(R.id.k_pause_voice);
        voicePosition = (TextView) findViewById(R.id.k_position_tv_voice);
        voiceDuration = (TextView) findViewById(R.id.k_duration_tv_voice);
        voicePregress = (SeekBar) findViewById(R.id.k_progress_bar_voice);
        voiceBuffer = (ProgressBar) findViewById(R.id.k_ctrl_layer_part_buffer_voice);
        voicePregress.setOnSeekBarChangeListener(this);
        playPause.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View view) {
                // Three cases. A playing track pauses and reports audio time. A track that can be
                // played resumes. Anything else falls back to playing mediaItem through the audio
                // player. Each start records audioStartTimeStamp.
                if (playerVoice != null) {
                    if (playerVoice.isPlaying()) {
                        playerVoice.pause();
                        startRotation(false);
                        postLeanTime(2);
                    } else if (playerVoice.isPlayable()) {
                        playerVoice.start();
                        audioStartTimeStamp = System.currentTimeMillis();
                        startRotation(true);
                    } else {
                        playerVoice.play(mediaItem);
                        audioStartTimeStamp = System.currentTimeMillis();
                    }
                }
            }
        });
    }

    /**
     * The four speed and volume image views are checked for null because nothing shown here
     * assigns them, so those click handlers are only attached when they are set.
     */
    private void setListener() {
        back.setOnClickListener(this);
        mediaStateRoot.setOnClickListener(this);
        voiceDown.setOnClickListener(this);
        videoDown.setOnClickListener(this);
        booksRoot.setOnClickListener(this);
        if (ivLose != null)
            ivLose.setOnClickListener(this);
        if (ivAdd != null)
            ivAdd.setOnClickListener(this);
        sendComment.setOnClickListener(this);
        commentEdt.setOnEditorActionListener(this);
        tabLayout.setOnTabSelectListener(this);
        if (ivAddVoice != null)
            ivAddVoice.setOnClickListener(this);
        if (ivLoseVoice != null)
            ivLoseVoice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles every click source registered in setListener and initMediaPlayer by comparing
        // view ids.
        final int id = v.getId();
        // A tap on the shutter image hides it and starts the video with the same steps as the
        // first section event, including resetting the video study timer.
        if (R.id.k_shutter == id) {
            //此时播放视频
            if (mediaItem != null) {
                playerView.getShutterView().setVisibility(View.GONE);
                player.addListener(videoPlayerListener);
                player.setPositionUnitList(mediaItem);
                player.play(mediaItem);
                player.play();
                player.start();
                videoStartTimeStamp = System.currentTimeMillis();
            }
        } else if (R.id.ll_back == id) {
            if (!isVoice) {
                // Seeks 15,000 ms back. For example, 40,000 becomes 25,000. The value is not
                // clamped here, so 5,000 passes -10,000 to the player.
                player.seekTo(player.getCurrentPosition() - 15 * 1_000);
            } else {
                playerVoice.seekTo(playerVoice.getCurrentPosition() - 15 * 1_000);
            }
        } else if (R.id.ll_forward == id) {
            if (!isVoice) {
                //如果不是在播放音频，那么就对视频进行快进或者快退
                player.seekTo(player.getCurrentPosition() + 15 * 1_000);
            } else {
                //如果是在播放音频那么就对音频进行快进快退
                playerVoice.seekTo(playerVoice.getCurrentPosition() + 15 * 1_000);
            }
        } else if (R.id.ll_video_down == id) {
            // Passes the mode to the download list as 1 for audio and 2 for video. Each inner
            // section list is stored under the prefix plus its index, so three lists become keys
            // ending in 0, 1 and 2.
            ArrayList<ArrayList<MediaSectionItemEntity>> mediaSelectListEntities = getMediaSelectListEntities();
            if (mediaSelectListEntities != null) {
                Bundle bundle = new Bundle();
                if (isVoice) {
                    bundle.putInt("type", 1);
                } else {
                    bundle.putInt("type", 2);
                }
                bundle.putString("name", mediaName);
                bundle.putString("phases_name", mediaPhasesName);
                bundle.putString("mediaLaw", mediaLaw);
                bundle.putString("mediaDays", mediaDays);
                bundle.putString("smalTitle", timeInfo.getText().toString());
                String suffixString = mediaName + "-=-" + mediaPhasesName;
                int i = 0;
                for (ArrayList<MediaSectionItemEntity> list : mediaSelectListEntities) {
                    bundle.putParcelableArrayList("arg_test_prefix_" + i, list);
                    i++;
                }
                // finish() runs signOut, so leaving for the download list saves history, reports
                // study time and stops both players.
                readyGo(MediaDownloadListActivity.class, bundle);
                finish();
            }

        } else if (R.id.ll_books == id) {
            // Opens the store detail page through UIRouter, passing teacherId as productId.
            Bundle bundle = new Bundle();
            bundle.putString("productId", teacherId);
            UIRouter.getInstance().openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);
        } else if (R.id.btn_send == id) {
            String commentInfo = commentEdt.getText().toString();
            if (TextUtils.isEmpty(commentInfo)) {
                showToast("请输入评论内容后提交");
            } else {
                sendComment(commentInfo);
            }
        } else if (R.id.ib_left_finish == id) {
            finish();
        }
    }

    private ObjectAnimator animator;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the history on every resume, so positions saved while the activity was away are
        // available to getHistoyCurrentPosition.
        selectHistoryRecord();
        if (playerView != null) {
            playerView.onResume();
            // Holds the wake lock while the screen is resumed. onPause releases it.
            powerMgrHelper().stayAwake(true);
        }
        if (playerVoice != null) {
            // Re-attaches the audio listener and replays the current playback state, so the play
            // and pause icons and the buffer spinner match what happened while the activity was
            // paused.
            playerVoice.addListener(playerListener);
            playerListener.onStateChanged(playerVoice.getPlaybackState());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
            powerMgrHelper().stayAwake(false);
        }
    }

    private void initMediaPlayer() {
        player = new Player(this);
        player.init(new ExoMediaPlayer(this));
        // The video player reports progress every 100 ms.
        player.setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(player);
        playerView.getShutterView().setOnClickListener(this);
        ctrlGroup = (ControlGroupView) findViewById(R.id.k_ctrl_group);
        // Vertical drags on the left side change window brightness, and vertical drags on the
        // right side step the system volume. Each drag shows a percentage tip.
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            // Drag state kept across callbacks: whether the tip is shown, the last volume step
            // applied, and the maximum volume, which is read lazily once.
            boolean isAdjustsShowTipsView;
            private int lastValidIncrementalPartTag;
            private int vMax = -1;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // On finger up, the tip is hidden and the step tag is reset to 0, so the next drag
                // starts counting steps from scratch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isAdjustsShowTipsView) {
                        ctrlGroup.showTipsView(isAdjustsShowTipsView = false, null, -1);
                        lastValidIncrementalPartTag = 0;
                    }
                }
                return false;
            }

            //亮度
            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent ep, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // The brightness change is the vertical distance from ep to e2 as a fraction of
                // the control height. For example, a height of 600 with ep.getY() 60 px below e2
                // gives 0.1, and a positive value selects the brightness-up icon.
                float brightness = BrightnessHelper.setBrightness(getWindow(), (ep.getY() - e2.getY()) / ctrlGroup.getHeight(), true);
                if ((ep.getY() - e2.getY()) < 0) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100) + "%", R.drawable.media_ic_brightness_down);
                } else if ((ep.getY() - e2.getY()) > 0) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100) + "%", R.drawable.media_ic_brightness_up);
                }
                return true;
            }

            // 声音
            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent ep, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                if (vMax == -1) vMax = AudioMgrHelper.i().getMaxVolume();
                // The drag from e1 is scaled to volume steps. With a height of 600 and vMax 15, a
                // 120 px upward drag gives 3. A new step is applied only when this integer
                // changes, which is about one step per 40 px.
                int incremental = (int) ((e1.getY() - e2.getY()) / ctrlGroup.getHeight() * vMax);
                if (incremental == lastValidIncrementalPartTag) return true;
                else lastValidIncrementalPartTag = incremental;
                // The sign follows the latest movement from ep to e2. A positive step is negated
                // while the finger is moving down, and a negative step is negated while it moves
                // up.
                incremental = (ep.getY() - e2.getY()) < 0 && incremental > 0 ||
                        (ep.getY() - e2.getY()) > 0 && incremental < 0 ? -incremental : incremental;
                // The volume always moves by exactly one unit per new step, whatever the size of
                // incremental.
                int volume = AudioMgrHelper.i().setVolume(incremental > 0 ? 1 : -1, 0, true);
                if (volume == 0) {
                    // The percentage is computed in int arithmetic before Math.round, so a volume
                    // of 7 out of 15 shows 46%.
                    ctrlGroup.showTipsView(true, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_mute);
                } else {
                    if (incremental <= 0) {
                        ctrlGroup.showTipsView(true, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_down);
                    } else {
                        ctrlGroup.showTipsView(true, Math.round(volume * 100 / vMax) + "%", R.drawable.k_ic_volume_up);
                    }
                }
                return true;
            }
        });
        // Starts with the portrait control layer. Orientation changes are handled separately in
        // onConfigurationChanged.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Shows a default picture on the shutter view until it is tapped or hidden. The
        // placeholder and error drawables cover loading and failure.
        Glide.with(mContext).load(R.drawable.media_vidio_default_picture).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into((ImageView) playerView.getShutterView());
    }

    private boolean isFirstIn = true;

    /**
     * Progress callbacks save nothing in video mode. Video history is written only by
     * saveMediaHistory, which signOut calls.
     */
    private PlayerListener videoPlayerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long currentPosition, long totalPosition) {
            //播放视频时候不进行保存
            return super.onPlayProgress(currentPosition, totalPosition);
        }

        @Override
        public void onPrepared() {
            // When the video is ready in video mode, both the control group and the player seek to
            // the saved video position (history type 2). The position is 0 when no record matches.
            if (!isVoice) {
                //获取历史记录中的播放进度
                int currentMediaPosition = getHistoyCurrentPosition(2);
                ctrlGroup.seekTo(currentMediaPosition);
                player.seekTo(currentMediaPosition);
            }
            super.onPrepared();
        }
    };

    /**
     * The binding is created only once. The player inside the service is built on the application
     * context, so it does not hold a reference to this activity.
     */
    private void initVoicePlayer() {
        if (playerVoice == null) {
            playerVoice = new PlayerBinding(getApplicationContext(), AudioQueuePlayerService.class, new APlayerBinding.BindPlayer() {
                @Override
                public IPlayer onBindPlayer() {
                    return new Player(getApplicationContext()).init(new ExoMediaPlayer(getApplicationContext()));
                }
            }, new APlayerBinding.BindingListener() {
                @Override
                public void onFirstBinding(PlayerService boundService) {
                    // Kept so onDestroy can stop the service. The notifier is attached only on the
                    // first binding.
                    services = ((AudioQueuePlayerService) boundService);
                    services.setNotifier(new AudioQueueNotifier());
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onBindingFinish() {
                    // After binding, the audio listener and the queue listener are attached and
                    // the queue's auto-skip mode is set to 32. Only from here on is mediaQueue
                    // usable.
                    playerVoice.addListener(playerListener);
                    mediaQueue = playerVoice.getMediaQueue();
                    mediaQueue.setAutoSkipMode(32);
                    mediaQueue.addListener(MediaHomeActivity.this);
                    //在这个地方监控，如果此时在播放的音频就是这条音频的话，则自动进入音频播放界面
                    //继续播放
                    if (mediaId != null && playerVoice.getMediaQueue() != null && playerVoice.getMediaQueue().getCurrentMediaItem() != null) {
                        String id = playerVoice.getMediaQueue().getCurrentMediaItem().getMediaId();
                        if (mediaId.equals(id) && playerVoice.isPlaying()) {
                            isVoice = true;
                            segmentTabLayout.setCurrentTab(1);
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

    @Override
    public void onCurrentQueueIndexUpdated(final int queueIndex) {
        // Records the current queue item for saveMediaAudioHistory and prefetches its artwork when
        // the bitmap cache does not have it yet.
        IMediaItem item = mediaQueue.getMediaItem(queueIndex);
        mediaItemVoice = item;
        if (item != null) {
            final String iconUri = item.getIconUri().toString();
            BitmapCache bitmapCache = BitmapCache.getInstance();
            if (bitmapCache.getBigImage(iconUri) == null) {
                bitmapCache.fetch(iconUri, new BitmapCache.FetchListener() {
                    @Override
                    public void onFetched(String artUrl, Bitmap bitmap, Bitmap icon) {
                        if (mediaItemVoice != null) {
                            if (mediaItemVoice.getIconUri().toString().equals(artUrl)) {
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Central mode flag: true means audio. It decides which player the seek buttons, history
     * saving and prepared callbacks act on.
     */
    private boolean isVoice = false;
    private TextView tvSpeed;
    private ImageView ivLose, ivAdd;
    /**
     * Playback speeds for each player. The speed is copied across on every switch, so a 1.5x video
     * continues as 1.5x audio.
     */
    private float currentSpeed = 1;
    private float currentSpeedVoice = 1;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutVideoOrVoice() {
        if (!isVoice) {
            //视频变为音频
            player.pause();
            videoEndTimeStamp = System.currentTimeMillis();
            postLeanTime(1);
            voiceRoot.setVisibility(View.VISIBLE);
            if (!mediaQueue.isEmpty()) {
                //动画旋转
                startRotation(true);
                mediaQueue.skipToIndex(0);
                playerVoice.start();
                currentSpeedVoice = currentSpeed;
                playerVoice.setPlaybackSpeed(currentSpeedVoice);
                if (tvSpeedVoice != null)
                    tvSpeedVoice.setText("" + currentSpeedVoice);
                audioStartTimeStamp = System.currentTimeMillis();
            }
        } else {
            //音频转视频
            if (playerVoice != null) {
                // Switching from audio to video: the audio pauses and its study time is reported
                // before the video takes over.
                playerVoice.pause();
                postLeanTime(2);
            }
            voiceRoot.setVisibility(View.GONE);
            startRotation(false);
            // The video resumes where the audio stopped. For example, audio at 95,000 ms makes
            // both the control group and the video seek to 95,000.
            player.setPositionUnitList(mediaItem);
            player.play(mediaItem);
            player.start();
            ctrlGroup.seekTo(playerVoice.getCurrentPosition());
            player.seekTo(playerVoice.getCurrentPosition());
            currentSpeed = currentSpeedVoice;
            player.setPlaybackSpeed(currentSpeed);
            if (tvSpeed != null)
                tvSpeed.setText("" + currentSpeed);
            videoStartTimeStamp = System.currentTimeMillis();
            // Broadcasts the stop action limited to this app's own package, so only receivers
            // inside this app get it.
            Intent intent = new Intent("com.jcodeing.kmedia.action.stop");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        // The flag flips only at the end, so both branches above read the old mode.
        isVoice = !isVoice;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides everything except the player. Portrait restores those views and
        // refreshes the speed label from the video player.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {//横屏
                refreshStatusBar(com.pelrolio.library.R.color.transparent);
                mToolbar.setVisibility(View.GONE);
                segmentTabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                commentRoot.setVisibility(View.GONE);
                newTitle.setVisibility(View.GONE);
                other.setVisibility(View.GONE);
                //提示：需要隐藏控制台的所有控件，谨慎修改
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {//竖屏
                refreshStatusBar();
                mToolbar.setVisibility(View.GONE);
                segmentTabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                commentRoot.setVisibility(View.VISIBLE);
                newTitle.setVisibility(View.VISIBLE);
                other.setVisibility(View.VISIBLE);
                if (tvSpeed != null)
                    tvSpeed.setText(player.getPlaybackSpeed() + "");
                break;
            }
        }
    }

    /**
     * Writes video history only in video mode and only when the position is above 0. The record
     * has type 2, positions and duration in ms cast to int, and the creation time in seconds.
     */
    private void saveMediaHistory() {
        if (!isVoice) {
            if (player != null) {
                long currentPosition = player.getCurrentPosition();
                if (currentPosition > 0) {
                    IMediaItem mediaItem = this.mediaItem;
                    if (mediaItem != null) {
                        MediaHistoryEntity mediaHistoryEntity = new MediaHistoryEntity();
                        mediaHistoryEntity.setId(mediaItem.getMediaId());
                        mediaHistoryEntity.setName(mediaItem.getTitle().toString());
                        mediaHistoryEntity.setCompleteLength((int) currentPosition);
                        mediaHistoryEntity.setOnLine(true);
                        mediaHistoryEntity.setUrl(mediaItem.getMediaUri().toString());
                        mediaHistoryEntity.setType(2);
                        mediaHistoryEntity.setTotalSize((int) player.getDuration());
                        // Seconds since the epoch, stored as an int.
                        mediaHistoryEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));
                        Bundle extras = mediaItem.getExtras();
                        if (extras != null) {
                            mediaHistoryEntity.setPlaceholder(extras.getString(MEDIA_PLACE_HOLDER));
                        }
                        // The record is handed to the view model, which persists it for later
                        // reads by selectHistoryRecord.
                        mediaHistoryViewModel.updateStoreCommodityEntity(mediaHistoryEntity);
                    }
                    String contentStr = "currentPosition:" + currentPosition + " id" + mediaItem.getMediaId();
                }
            }
        }
    }

    /**
     * Audio counterpart of saveMediaHistory. It writes type 1 and uses mediaItemVoice, the item
     * reported by the queue, rather than the video item.
     */
    private void saveMediaAudioHistory() {
        if (isVoice) {
            if (playerVoice != null) {
                long currentPosition = playerVoice.getCurrentPosition();
                if (currentPosition > 0) {
                    IMediaItem mediaItem = this.mediaItemVoice;
                    if (mediaItem != null) {
                        MediaHistoryEntity mediaHistoryEntity = new MediaHistoryEntity();
                        mediaHistoryEntity.setId(mediaItem.getMediaId());
                        mediaHistoryEntity.setName(mediaItem.getTitle().toString());
                        mediaHistoryEntity.setCompleteLength((int) currentPosition);
                        mediaHistoryEntity.setOnLine(true);
                        mediaHistoryEntity.setUrl(mediaItem.getMediaUri().toString());
                        mediaHistoryEntity.setType(1);
                        mediaHistoryEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));
                        mediaHistoryEntity.setTotalSize((int) playerVoice.getDuration());
                        Bundle extras = mediaItem.getExtras();
                        if (extras != null) {
                            mediaHistoryEntity.setPlaceholder(extras.getString(MEDIA_PLACE_HOLDER));
                        }
                        mediaHistoryViewModel.updateStoreCommodityEntity(mediaHistoryEntity);
                    }
                    String contentStr = "currentPosition:" + currentPosition + " id" + (mediaItem != null ? mediaItem.getMediaId() : null);
                }
            }
        }
    }

    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long currentPosition, long totalPosition) {
            // Audio history is written on every progress callback, before the finishing check, so
            // the stored position trails playback by at most one interval.
            saveMediaAudioHistory();
            // While the activity is finishing, the UI updates are skipped but the callback is
            // still reported as handled.
            if (isFinishing()) {
                return true;
            }
            voicePosition.setText(TimeProgress.stringForTime(currentPosition));
            voiceDuration.setText(TimeProgress.stringForTime(totalPosition));
            // Scales the position onto the seek bar range. progressValue returns 0 when the total
            // is unknown or zero.
            voicePregress.setProgress(progressValue(currentPosition, totalPosition, voicePregress.getMax()));
            return true;
        }

        @Override
        public void onPrepared() {
            // In audio mode, prepared audio continues from the video player's position when it is
            // above 0. Otherwise it uses the saved position of history type 2.
            if (isVoice && player != null) {
                if (player.getCurrentPosition() > 0) {
                    playerVoice.seekTo(player.getCurrentPosition());
                } else {
                    playerVoice.seekTo(getHistoyCurrentPosition(2));
                }
            }
            super.onPrepared();
        }

        @Override
        public void onStateChanged(int playbackState) {
            // 3：就绪，2：缓冲中
            if (playbackState == 3) {
                // When the player is ready, a playing track shows the pause icon and a paused but
                // playable track shows the play icon.
                if (playerVoice.isPlaying()) {
                    voicePlay.setVisibility(View.GONE);
                    voicePause.setVisibility(View.VISIBLE);
                } else if (playerVoice.isPlayable()) {
                    voicePlay.setVisibility(View.VISIBLE);
                    voicePause.setVisibility(View.GONE);
                }
            }
            // The buffering spinner is visible only in state 2 and hidden in every other state.
            voiceBuffer.setVisibility(playbackState == 2 ? View.VISIBLE : View.GONE);
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int onCompletion() {
            // The cover stops turning when the track ends.
            startRotation(false);
            return super.onCompletion();
        }
    };

    /**
     * Returns the first history record whose type and id match the current video item. Records
     * load asynchronously in onResume, so this gives 0 until they arrive.
     */
    private int getHistoyCurrentPosition(int type) {
        int currentPosition = 0;
        if (historyRecord != null && historyRecord.size() > 0) {
            LogUtils.e("size" + historyRecord.size());
            for (int i = 0; i < historyRecord.size(); i++) {
                //历史记录中保存的是视频还是音频
                if (type == historyRecord.get(i).getType() && historyRecord.get(i).getId().equals(mediaItem.getMediaId())) {
                    currentPosition = historyRecord.get(i).getCompleteLength();
                    break;
                }
            }
        }
        // Rewinds 2 s for context. For example, 62,000 becomes 60,000 with a toast, while 1,500 is
        // returned unchanged without a toast.
        if (currentPosition > 2 * 1000) {
            currentPosition = currentPosition - 2 * 1000;
            showToast("即将跳转到上次播放的位置");
        }
        return currentPosition;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view gets the key event first. The default handling runs only when the player
        // view does not consume it.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        // Every finish path, whether the back key, the back button, the title button or the
        // download jump, saves progress and stops playback before the activity closes.
        signOut();
        super.finish();
    }

    /**
     * The multiplication comes before the division in long arithmetic to keep precision. For
     * example, 30,000 of 120,000 with a maximum of 1,000 gives 250.
     */
    public int progressValue(long currentPosition, long totalPosition, int maxProgress) {
        if (totalPosition <= 0) {
            return 0;
        }
        return (int) (currentPosition * maxProgress / totalPosition);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key press finishes directly, and repeated key events are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabSelect(int position) {
        // Keeps the pager in step with the tab. Leaving tab 2, the comments, clears the reply
        // target, the text and the keyboard.
        viewPager.setCurrentItem(position);
        if (position != 2) {
            commentEdt.setTag(null);
            commentEdt.setText("");
            hideInputMethod();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Updates both the remembered day position and the checked tag in the day group.
     */
    public void setItemChecked(int position) {
        mLastCheckedPosition = position;
        tagContainerLayout.setItemChecked(position);
    }

    /**
     * Creates the helper and its full wake lock lazily on first use, then returns the same
     * instance afterwards.
     */
    private PowerMgrHelper powerMgrHelper() {
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) getSystemService(POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this screen from the audio player and its queue and unbinds the service, so the
        // service keeps nothing of it.
        if (playerVoice != null) {
            playerVoice.removeListener(playerListener);
            if (mediaQueue != null)
                mediaQueue.removeListener(this);
            ((PlayerBinding) playerVoice).unbind();
        }
        // The service is stopped after unbinding, and the reference is cleared so it is not
        // stopped twice.
        if (services != null) {
            services.stopSelf();
            services = null;
        }
    }

    /**
     * True only between the start and the end of a touch on the audio seek bar.
     */
    private boolean isChanging;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        if (isChanging) {
            // Previews the time while the thumb is being dragged. For example, progress 250 of
            // 1,000 with a 200,000 ms duration shows 50,000 ms.
            float knob = (float) seekBar.getProgress() / voicePregress.getMax();
            voicePosition.setText(TimeProgress.stringForTime((long) (playerVoice.getDuration() * knob)));
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isChanging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isChanging = false;
        // Seeks only when the thumb is released, then shows the position the player reports.
        float knob = (float) seekBar.getProgress() / voicePregress.getMax();
        playerVoice.seekTo((long) (playerVoice.getDuration() * knob));
        voicePosition.setText(TimeProgress.stringForTime(playerVoice.getCurrentPosition()));
    }

    /**
     * Type 1 reports video and type 2 reports audio. Time is reported only when a start time was
     * recorded and the end is later. For example, a start of 1,000,000 ms and an end of 1,095,500
     * ms give leanTime 95 s, while playTime is the current position in whole seconds.
     */
    private void postLeanTime(int type) {
        if (type == 1) {
            videoEndTimeStamp = System.currentTimeMillis();
            //开始时间和结束时间都不为0且结束时间晚于开始时间时，才上传本次的学习时间
            if (videoStartTimeStamp != 0 && videoEndTimeStamp != 0 && videoEndTimeStamp > videoStartTimeStamp) {
                //当前的播放进度
                int playTime = (int) (player.getCurrentPosition() / 1000);
                int leanTime = (int) ((videoEndTimeStamp - videoStartTimeStamp) / 1000);
                //本节课时间到哪为止，实际播放多少时间
                postLearningTime(sectionItemEntity.getId(), "1", playTime, leanTime);
            }
        } else if (type == 2) {
            // The audio branch repeats the video calculation using the audio timestamps and
            // playerVoice's position.
            audioEndTimeStamp = System.currentTimeMillis();
            if (audioStartTimeStamp != 0 && audioEndTimeStamp != 0 && audioEndTimeStamp > audioStartTimeStamp) {
                //当前的播放进度
                int playTime = (int) (playerVoice.getCurrentPosition() / 1000);
                int leanTime = (int) ((audioEndTimeStamp - audioStartTimeStamp) / 1000);
                //本节课时间到哪为止，实际播放多少时间
                postLearningTime(sectionItemEntity.getId(), "2", playTime, leanTime);
            }
        }
    }

    //退出时保存进度并停止播放
    private void signOut() {
        // Playing audio is saved, reported, paused and then told to stop through the
        // package-limited broadcast.
        if (playerVoice != null && playerVoice.isPlaying()) {
            saveMediaAudioHistory();
            postLeanTime(2);
            playerVoice.pause();
            Intent intent = new Intent("com.jcodeing.kmedia.action.stop");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        // The video is saved and reported only while it is playing, but it is always shut down and
        // set to null, so a second call skips this block.
        if (player != null) {
            if (player.isPlaying()) {
                saveMediaHistory();
                postLeanTime(1);
                player.pause();
            }
            player.shutdown();
            player = null;
        }
        if (playerView != null) {
            playerView.finish();
        }
    }

    /**
     * 上传学习时间
     *
     * @param vidioId  vidioId 视频ID
     * @param playType 播放类型：视频：1，音频：2
     * @param playTime 播放时间：截止到当前播放时间 s
     * @param leanTime 本次播放时间：本次播放总时长 S
     */

    private void postLearningTime(final String vidioId, final String playType, final int playTime, final int leanTime) {
        //1视频，2音频
        final String type = playType;
        // The request carries the section id, the play type, the fixed value "2" and both times,
        // and is sent as JSON under the "data" parameter.
        RequestPostLeanTime requestPostLeanTime = new RequestPostLeanTime(vidioId, type, "2", playTime, leanTime);
        String logInfo = "playTime:" + playTime + "leanTime:" + leanTime;
        HttpClient httpClient = new HttpClient.Builder()
                .tag(BaseAppCompatActivity.TAG_LOG)
                .params("data", GsonUtils.getJson(requestPostLeanTime))
                .url("api/other/userplayrecord/upload/playrecord")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        // Every result handler returns without any UI feedback, so a failed upload goes unnoticed
        // by the user.
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                if (result != null) {
                    if (!"1".equals(result.getCode())) {
                        if (StrUtil.isEmpty(result.getData())) {
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (StrUtil.isEmpty(msg)) {
                    return;
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                if (StrUtil.isEmpty(error)) {
                    return;
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean flag) {
        // The animation is reconfigured on every call: one turn every 5 s, repeating forever, at
        // constant speed.
        animator.setDuration(5000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        //开始动画
        if (flag) {
            // If the animator is already running, resume() continues a paused rotation. Otherwise
            // start() begins a new turn from 0 degrees.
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
     * Builds the summary from the law, the total days and the uploaded days. String concatenation
     * prints "null" for any missing field.
     */
    public void setDaysInfo() {
        timeInfo.setText(mediaLaw + mediaDays + "天" + "(已上传" + mediaUploadDays + "/" + mediaDays + ")");
        int days = 0;
        // A missing or non-numeric upload count leaves days at 0, so no day tags are added.
        try {
            days = Integer.parseInt(mediaUploadDays);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Adds one tag per uploaded day, labelled from 1. Tag index i therefore stands for day i +
        // 1.
        for (int i = 0; i < days; i++) {
            int dayNum = i + 1;
            tagContainerLayout.append(String.valueOf(dayNum));
        }
        tagContainerLayout.setOnCheckChangedListener(this);
    }

    /**
     * Pager order is sections at 0, introduction at 1 and comments at 2. onTabSelect relies on
     * index 2 being the comments tab.
     */
    private void initFragments() {
        ArrayList<BaseLazyFragment> fragments = new ArrayList<>();
        sectionFragment = new MediaSelectSectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MEDIA_CLASS_ID, classId);
        bundle.putString(MEDIA_DAYS, mediaDays);
        bundle.putInt(MEDIA_POSITION_IN_FRAGMENT_LIST, positionInFragmentList);
        bundle.putInt(MEDIA_LAST_CHECKED_POSITION, mLastCheckedPosition);
        sectionFragment.setName("选章节");
        sectionFragment.setArguments(bundle);
        webFragment = new MediaExplainWebFragment();
        webFragment.setName("课程介绍");
        commentFragment = new MediaCommentFragment();
        commentFragment.setName("评论");
        fragments.add(sectionFragment);
        fragments.add(webFragment);
        fragments.add(commentFragment);
        VPFragmentAdapter adapter = new VPFragmentAdapter(((FragmentActivity) mContext).getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setEnableScroll(true);
        tabLayout.setViewPager(viewPager);
    }

    //返回章节列表数据
    public ArrayList<ArrayList<MediaSectionItemEntity>> getMediaSelectListEntities() {
        // Used by the download click. The value is whatever the section fragment currently holds,
        // and the caller checks for null.
        return sectionFragment.getMediaSelectListEntities();
    }

    @Override
    public void onItemChecked(MultiLineRadioGroup group, int position, boolean checked) {
        TLog.e(BaseAppCompatActivity.TAG_LOG + "position + ... + checked :---------->", position + "..." + checked);
        // Pages the section fragment only when the checked day actually changes, so re-checking
        // the same day does nothing.
        if (mLastCheckedPosition != position) {
            mLastCheckedPosition = position;
            sectionFragment.changeViewpager(mLastCheckedPosition);
        }
    }

    private void sendComment(String commentInfo) {
        // The presenter is created on the first send and reused afterwards.
        if (commentUserPresenter == null) {
            commentUserPresenter = new MediaCommentUserPresenterImpl(mContext, this);
        }
        // The tag holds the reply target id. An empty string means a top-level comment,
        // invokingEdit sets a real id, and hiding the keyboard resets it to empty.
        if (commentEdt.getTag() == null) {
            //设置向其他人回复空
            commentEdt.setTag("");
        }
        //提交评论
        commentUserPresenter.comment(BaseAppCompatActivity.TAG_LOG, sectionItemEntity.getId(), commentInfo, commentEdt.getTag().toString());
    }

    public void setCommentFragmentName(String name) {
        // Integer.valueOf throws NumberFormatException for non-numeric text. For example, 150
        // shows "99+" on the counter while the tab title keeps the full number.
        if (Integer.valueOf(name) > 99) {
            commentNum.setText("99+");
        } else {
            commentNum.setText(name);
        }
        commentFragment.setName("评论（" + name + ")");
        // Tells the tab layout to redraw so the renamed comments title appears.
        tabLayout.notifyDataSetChanged();
    }

    /**
     * Both positions are passed to the section fragment and into each item's extras. They default
     * to 0.
     */
    private int positionInFragmentList = 0, mLastCheckedPosition = 0;

    @Override
    public void commentUserView(boolean success, MediaCommentEntity mediaCommentEntity) {
        if (success) {
            showToast("评论成功！");
            hideInputMethod();
            String num = commentNum.getText().toString();
            // The count increments only while the counter holds plain digits. Once it shows "99+",
            // isDigitsOnly fails and the count stays as it is.
            if (num.length() > 0 && TextUtils.isDigitsOnly(num)) {
                setCommentFragmentName(String.valueOf(Integer.parseInt(num) + 1));
            }
            commentFragment.addCommentEntity(mediaCommentEntity);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action submits. The method returns true for every action, so the editor
        // never falls back to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String content = commentEdt.getText().toString();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入评论内容后提交");
            } else {
                sendComment(content);
            }
        }
        return true;
    }

    private void initKeyBoardHelper() {
        // When the keyboard hides, the text is cleared and the tag is reset to empty, which also
        // drops any pending reply target.
        KeyboardStatusDetector keyboardStatusDetector = new KeyboardStatusDetector();
        keyboardStatusDetector.registerActivity(this).setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                if (keyboardVisible) {
                    TLog.e("keyboardVisible", "键盘弹起");
                } else {
                    commentEdt.setTag("");
                    commentEdt.setText("");
                    TLog.e("keyboardVisible", "键盘收起");
                }
            }
        });
    }

    @Override
    public void onItemRemoved(int index) {

    }

    @Override
    public void onQueueUpdated(List<? extends IMediaItem> items) {

    }

    /**
     * Returns false for every index.
     */
    @Override
    public boolean onSkipQueueIndex(int index) {
        return false;
    }

    /**
     * The queue item last reported by onCurrentQueueIndexUpdated. saveMediaAudioHistory saves
     * under this item's id.
     */
    private IMediaItem mediaItemVoice;

    /**
     * Prefills the reply prefix and puts the cursor right before the trailing space. For example,
     * a 4-character name gives an 8-character text with the cursor at 7. The reply id goes into
     * the tag for sendComment.
     */
    public void invokingEdit(String mediaId, String replyId, String replyUserName) {
        commentEdt.setFocusable(true);
        commentEdt.setFocusableInTouchMode(true);
        commentEdt.requestFocus();
        commentEdt.setText("回复@" + replyUserName + " ");
        commentEdt.setSelection(replyUserName.length() + 3);
        commentEdt.setTag(replyId);
        showInputMethod();
    }

    /**
     * 查询播放历史记录
     */
    private void selectHistoryRecord() {
        // Queries getMediaHistoryList(0, 100, true) on an io thread and delivers the result on the
        // main thread, where getHistoyCurrentPosition reads it.
        Observable.just("")
                .map(new Function<String, List<MediaHistoryEntity>>() {
                    @Override
                    public List<MediaHistoryEntity> apply(String string) throws Exception {
                        if (mediaHistoryViewModel != null) {
                            return mediaHistoryViewModel.getMediaHistoryList(0, 100, true);
                        } else {
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediaHistoryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MediaHistoryEntity> entities) {
                        // A null result keeps the previous records, and a non-null list replaces
                        // them all.
                        if (entities != null) {
                            historyRecord.clear();
                            historyRecord.addAll(entities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Query errors are shown to the user as a toast with the exception
                        // message.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cached history records. They are replaced only in onNext on the main thread and read by
     * getHistoyCurrentPosition, which runs on the player's prepared callbacks.
     */
    List<MediaHistoryEntity> historyRecord = new ArrayList<>();
}
