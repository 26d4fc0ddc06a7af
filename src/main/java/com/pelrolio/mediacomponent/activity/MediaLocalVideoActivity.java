package com.pelrolio.mediacomponent.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.MediaPlayerStatusEntity;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.MediaTimeProgress;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaLocalListRvAdapter;
import com.pelrolio.mediacomponent.adapter.MediaLocalPlayerListHorAdapter;
import com.pelrolio.mediacomponent.ctrllayer.MyLandCtrlLayer;
import com.pelrolio.mediacomponent.presenter.MediaLocalPlayerPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaLocalPlayerPresenterImp;
import com.pelrolio.mediacomponent.utils.VideoTimer;
import com.pelrolio.mediacomponent.view.MediaLocalView;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.utils.TimeProgress;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the MediaLocalView the presenter reports to, and as the click and seek-bar listener
 * for its own controls. One Player instance is reused for every item; a switch calls play() again
 * with the new item's URL instead of creating a new player.
 */
@RouteNode(path = "/mediaLocalVideo", desc = "本地视频播放页")
public class MediaLocalVideoActivity extends BaseShareActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener ,MediaLocalView{


    /**
     * Created once in initMediaPlayer and shut down from saveNecessaryParams when the screen
     * finishes.
     */
    private Player player;
    private MyLandCtrlLayer horPlayerView;
    private PlayerView playerView;
    private RecyclerView recyclerView;
    private TextView tvWindowDefaultHor, tvWindowFullHor;

    private MediaLocalListRvAdapter adapterVer;
    /**
     * Starts as true, but getBundleExtras overwrites it; Bundle.getBoolean yields false when the
     * "isVideo" key is absent. It chooses between the video view and the audio layout, and between
     * the video and audio position fields of each item.
     */
    private boolean isVideo = true;

    private MediaLocalPlayerListHorAdapter adapterHor;
    private ListView mediaListHor;
    private TextView tvSpeed75, tvSpeed100, tvSpeed125, tvSpeed150, tvSpeed175, tvSpeed200;
    private TextView tvTimeNone, tvTimeComplete, tvTime30, tvTime60, tvTime90;
    private ImageView ivBack15Hor, ivFast15Hor;


    //Ver UI
    private ImageView ivBack15, ivFast15;
    private TextView ivTitleLine;
    //Voice UI
    private ImageView voiceCover, voicePlay, voicePause;
    private ProgressBar voiceBuffer;
    private ControlGroupView ctrlGroup;
    private TextView voicePosition, voiceDuration, tvTitleVoice;
    private SeekBar voicePregress;
    private FrameLayout voiceRoot, playerViewParent;
    private Switch switchAutoRotate, switchContinuity;
    /**
     * Rotates the audio cover from 0 to 360 degrees; startRotation configures and drives it and
     * onDestroy cancels it.
     */
    private ObjectAnimator animator;
    private TextView ivTitle, tvPhaseNameHor;

    /**
     * Id of the item to start with; when it is empty or matches nothing in the list, getData falls
     * back to index 0.
     */
    private String mediaId;
    /**
     * The item currently loaded; each switch path reassigns it and then updates title, selection,
     * URL, speed and resume seek in that order.
     */
    private DBDownloadExtraEntity playerEntity;
    /**
     * Resume position picked up by takePlayerToSeek; the delayed runnable reads it and resets it
     * to 0 after a successful seek.
     */
    private long mediaHistotyPosition = 0;
    /**
     * Last chosen playback speed; it is reapplied after every play() call so a newly loaded item
     * keeps the user's speed.
     */
    private float defaultSpeed = 1.0f;
    /**
     * Holds one of five keys: "media_timing_none", "media_timing_complete", "media_timing_30",
     * "media_timing_60" or "media_timing_90". setHorTimingUI, initTimerTask and onCompletion all
     * branch on it.
     */
    private String defaultTiming = "media_timing_none";
    /**
     * Boxed value read from preferences; it is unboxed where cutNext and onCompletion test it.
     */
    private Boolean isContinuityPlay;
    private Boolean  isDefaultWindowStyle;
    private MediaLocalPlayerPresenter presenter;
    private ArrayList<DBDownloadExtraEntity> videoList = new ArrayList<>();
    private PowerMgrHelper powerMgrHelper;
    /**
     * 0 means no completion-driven switch has happened yet; otherwise it holds the millisecond
     * time of the last one, for the 2-second gap in cutNextOnComplied.
     */
    private long lastCutTime = 0;
    private VideoTimer videoTimer;
    private LinearLayout llBottomRoot;
    /**
     * List as it arrived in the extras; it goes to the presenter and into the resume record, while
     * videoList is the working copy shown in both lists.
     */
    private ArrayList<DBDownloadExtraEntity> dataList;
    private long startTimeStamp;
    private MediaHistoryViewModel mediaHistoryViewModel;
    private boolean isAutoRotate;


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public boolean setNavigationBarBlack() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Keys read: "isVideo" for the mode, "videoId" for the starting item and "videoList" for
        // the serialized item list. With null extras all three fields keep their defaults.
        if (extras != null) {
            isVideo = extras.getBoolean("isVideo");
            mediaId = extras.getString("videoId");
            dataList = (ArrayList<DBDownloadExtraEntity>) extras.getSerializable("videoList");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        startTimeStamp = System.currentTimeMillis();
        // All three preference reads default to true when nothing has been stored yet.
        isContinuityPlay = SharePreferencesUtil.getPreferences("continuity_play", true, mContext);
        isDefaultWindowStyle = SharePreferencesUtil.getPreferences("is_default_window_style", true, mContext);
        isAutoRotate = (boolean) SharePreferencesUtil.getPreferences("auto_rotate", true, mContext);//自动旋转
        // The same view model is handed to the presenter in initData and receives history updates
        // from saveMediaHistory.
        mediaHistoryViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);

        BarUtils.setStatusBarColor(MediaLocalVideoActivity.this, getResources().getColor(R.color.color_212121));
        // initView must come first because initMediaPlayer uses playerView and its shutter view,
        // which initView looks up. The orientation helper is attached only after both have run.
        initView();
        initMediaPlayer();
        if (isVideo) {
            if(isAutoRotate) {
                // Mode 1 is used when auto-rotate is on and mode 2 when it is off; the same pair
                // is chosen again after the settings dialog closes and when the auto-rotate switch
                // changes.
                playerView.setOrientationHelper(MediaLocalVideoActivity.this, 1);
            }else{
                playerView.setOrientationHelper(MediaLocalVideoActivity.this, 2);
            }
            playerView.setVisibility(View.VISIBLE);
            voiceRoot.setVisibility(View.GONE);
        } else {
            playerView.setVisibility(View.GONE);
            voiceRoot.setVisibility(View.VISIBLE);
        }

        // Called last so that the adapters, views and player already exist when the presenter
        // calls back into getData.
        initData();
    }

    private void initView() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_212121));
        textViewTitle.setTextColor(getResources().getColor(R.color.white));
        leftBtn.setColorFilter(getResources().getColor(com.pelrolio.app.R.color.white));
        leftBtn.setOnClickListener(MediaLocalVideoActivity.this);
        playerViewParent=findViewById(R.id.player_view_parent);
        playerView = findViewById(R.id.k_player_view);
        llBottomRoot = findViewById(R.id.ll_bottom_root);
        horPlayerView = findViewById(R.id.k_ctrl_layer_land);
        initVoiceUI();
        initMediaVerticalUI();
        initMediaHorUI();
        // Built once here; startRotation sets its duration, repeat and interpolator on each call.
        animator = ObjectAnimator.ofFloat(voiceCover, "rotation", 0f, 360F);
        // The screen starts in portrait sizing; landscape sizing is applied from
        // onConfigurationChanged.
        setLayoutParmas(false);
    }

    public void initData() {
        // The presenter is created lazily and reused on later calls.
        if (presenter == null) {
            presenter = new MediaLocalPlayerPresenterImp(mediaHistoryViewModel,mContext,this);
        }
        // The presenter hands its result back through getData.
        presenter.getMediaData(BaseAppCompatActivity.TAG_LOG,dataList);
    }

    @Override
    public void getData(ArrayList<DBDownloadExtraEntity> dataList) {
        // videoList is replaced only by a non-empty result; a null or empty list leaves the
        // previous contents in place.
        if (dataList != null && dataList.size() > 0) {
            videoList.clear();
            videoList.addAll(dataList);
        }
        if (videoList != null) {
            adapterHor.addList(videoList);
            adapterVer.notifyDataSetChanged();

            // Example: with mediaId "b" and items a, b, c the loop stops at index 1; if no id
            // matches, playback starts at index 0.
            int index = 0;
            if (!TextUtils.isEmpty(mediaId)) {
                for (int i = 0; i < videoList.size(); i++) {
                    if (TextUtils.equals(mediaId, videoList.get(i).getId())) {
                        index = i;
                        break;
                    }
                }
            }
            playerEntity = videoList.get(index);
            setMediaTitle();
            adapterVer.setSelect(index);
            adapterHor.setSelect(index);

            // Video mode hides the shutter cover so the surface shows. Audio mode starts the cover
            // rotation, which also swaps the play and pause icons.
            if (isVideo) {
                playerView.getShutterView().setVisibility(View.GONE);
            } else {
                startRotation(true);
            }
            // Play first, then speed, then resume seek: setSpeed and takePlayerToSeek both act on
            // the item that play() has just loaded.
            player.play(Uri.parse(playerEntity.getUrl()));
            setSpeed(defaultSpeed);
            takePlayerToSeek();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch is chosen by view id. The back button in the toolbar and the toolbar click
        // both lead to finish.
        if (id == R.id.ib_leftbtn) {
            finish();
        } else if (id == R.id.fl_playpause) {
            // Toggles playback. The cover rotation and play/pause icons follow in both modes,
            // although those views belong to the audio layout.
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
        } else if (id == R.id.player_more || id == R.id.player_more_voice) {
            JAnalyticsUtil.player_set(null);
            showSettingDialog();
        } else if (id == R.id.tv_window_default) {
            tvWindowDefaultHor.setTextColor(getResources().getColor(R.color.tv_default_blue));
            tvWindowFullHor.setTextColor(getResources().getColor(R.color.white));
            SharePreferencesUtil.putPreferences("is_default_window_style", true, mContext);
            isDefaultWindowStyle = true;
            setLayoutParmas(true);
        } else if (id == R.id.tv_window_full) {
            tvWindowFullHor.setTextColor(getResources().getColor(R.color.tv_default_blue));
            tvWindowDefaultHor.setTextColor(getResources().getColor(R.color.white));
            SharePreferencesUtil.putPreferences("is_default_window_style", false, mContext);
            isDefaultWindowStyle = false;
            setLayoutParmas(true);
        } else if (id == R.id.iv_fast_15_ver || id == R.id.iv_fast_15_hor) {
            // Only acts while playing. Example: at 60000 ms of a 600000 ms item the seek goes to
            // 75000; within the last 15 seconds the sum is not below the duration and nothing
            // happens.
            if (player != null && player.isPlaying()) {
                long currentPosition = player.getCurrentPosition();
                long sumTime = currentPosition + 15000;
                long duration = player.getDuration();
                if (sumTime < duration) {
                    JAnalyticsUtil.player_forward(null);
                    player.seekTo(sumTime);
                }
            }
        } else if (id == R.id.iv_back_15_ver || id == R.id.iv_back_15_hor) {
            // Example: at 40000 ms the seek goes to 25000. At 10000 ms the result is -5000, and at
            // exactly 15000 ms it is 0; neither is above 0, so no seek happens.
            if (player != null && player.isPlaying()) {
                long currentPosition = player.getCurrentPosition();
                long sumTime = currentPosition - 15000;
                if (sumTime > 0) {
                    JAnalyticsUtil.player_back(null);
                    player.seekTo(sumTime);
                }
            }
        }
    }

    /**
     * Shared by the portrait RecyclerView and the landscape ListView; position indexes videoList.
     */
    public void itemClick(int position) {
        //保存当前课程播放进度
        saveCurrentPlayPosition();
        DBDownloadExtraEntity item = videoList.get(position);
        // Clicking the item already loaded toggles play and pause instead of reloading it; the
        // rotation follows only in audio mode.
        if (TextUtils.equals(item.getId(), playerEntity.getId())) {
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
        } else {
            postLearnTime();
            // Switch sequence: new item, title, selection in both lists, play, speed, resume seek,
            // and rotation in audio mode.
            playerEntity = item;
            setMediaTitle();
            adapterHor.setSelect(position);
            adapterVer.setSelect(position);

            player.play(Uri.parse(playerEntity.getUrl()));
            setSpeed(defaultSpeed);
            takePlayerToSeek();
            if (!isVideo) {
                startRotation(true);
            }
            // Updates the resume record so it names the new item.
            saveHomeButtonParms();
        }
    }

    /**
     * 即可短短时间内点击了多次播放完成，去切换，做一下时间间隔
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutNextOnComplied(long currentTime) {
        // Drops completions that arrive less than 2000 ms after the previous switch. Example: a
        // switch at 10000 ms, then completions at 11500 ms (gap 1500, ignored) and at 12500 ms
        // (gap 2500, switches and updates lastCutTime).
        if (lastCutTime == 0) {
            lastCutTime = currentTime;
            cutNext();
        } else {
            long delta = currentTime - lastCutTime;
            if (delta < 2000) {
                return;
            }
            lastCutTime = currentTime;
            cutNext();
        }
    }

    /**
     * 切换下一个，播放完成和点击下一个按钮
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cutNext() {
        // Finds the loaded item by id and moves to the next one; if the id is not in the list, the
        // loop ends without a change.
        if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                if (TextUtils.equals(playerEntity.getId(), videoList.get(i).getId())) {
                    // On the last item nothing is played. The toast appears only when continuous
                    // play is off, so auto-advance at the end of the list stops without a message.
                    if (i == videoList.size() - 1) {
                        if (!isContinuityPlay) {
                            showToast("已经是最后一节了");
                        }
                        break;
                    }
                    // Stores the outgoing position before playerEntity is reassigned, since the
                    // save writes into playerEntity.
                    postLearnTime();
                    saveCurrentPlayPosition();
                    int index = i + 1;
                    playerEntity = videoList.get(index);
                    adapterVer.setSelect(index);
                    adapterHor.setSelect(index);
                    setMediaTitle();
                    player.play(Uri.parse(playerEntity.getUrl()));
                    setSpeed(defaultSpeed);
                    takePlayerToSeek();
                    if (!isVideo) {
                        startRotation(true);
                    }
                    saveHomeButtonParms();
                    break;
                }
            }
        }
    }

    /**
     * 弹窗设置项
     */
    private void showSettingDialog() {
        // While the dialog is open, video mode uses orientation mode 0; onDismiss restores mode 1
        // or 2.
        if (isVideo) {
            playerView.setOrientationHelper(this, 0);
        }
        // The dialog receives the current speed and timing key so it can show the active choices.
        Dialog.showVideoSettingDialog(this, true, true, isVideo, false, defaultSpeed, defaultTiming,
                new Dialog.DialogVideoSettingClickListener() {
                    @Override
                    public void onSpeedChanged(float speed) {
                        setSpeed(speed);
                    }

                    @Override
                    public void onTimingChanged(String status) {
                        // A timing chosen in the dialog updates the landscape panel and restarts
                        // the timer; for none or complete, initTimerTask only stops the old timer.
                        defaultTiming = status;
                        setHorTimingUI();
                        initTimerTask();
                    }

                    @Override
                    public void onDefinitionChanged(String status) {

                    }

                    @Override
                    public void onSkipChange(boolean isChange) {

                    }

                    @Override
                    public void onContinuityChanged(boolean isChange) {
                        // setChecked fires the switch's change listener when the value differs,
                        // and that listener stores the preference and logs the change.
                        isContinuityPlay = isChange;
                        switchContinuity.setChecked(isContinuityPlay);
                    }

                    @Override
                    public void onAutoRotateChanged(boolean isChange) {
                        // Ignored in audio mode. In video mode setChecked fires the switch
                        // listener, which stores the preference and reapplies the orientation
                        // helper when the value changes.
                        if(isVideo) {
                            isAutoRotate = isChange;
                            switchAutoRotate.setChecked(isAutoRotate);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        if(isVideo) {
                            if (isAutoRotate) {
                                playerView.setOrientationHelper(MediaLocalVideoActivity.this, 1);
                            } else {
                                playerView.setOrientationHelper(MediaLocalVideoActivity.this, 2);
                            }
                        }
                    }
                },false,null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key returns to portrait instead of closing; in portrait it
        // finishes. The key is consumed either way.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //vertical 竖屏  horizontal 横屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//后退键
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//返回竖屏
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Posted straight to the default bus; this screen itself does not register with EventBus,
        // as isBindEventBusHere returns false.
        EventBus.getDefault().post(new EventCenter<Boolean>(464, true));
        postLearnTime();
        // saveNecessaryParams writes the resume record before shutting down the player, because
        // the record reads the current position and duration from it.
        saveNecessaryParams();
        // Stops a running sleep timer so it cannot fire after the screen has closed.
        if (videoTimer != null) {
            videoTimer.stop();
        }
        super.finish();
    }

    private void saveNecessaryParams() {

        saveHomeButtonParms();
        // Teardown order: pause playback, pause the view, remove the listener so no more progress
        // callbacks reach the views, shut down the player, then release the view.
        if (player != null && playerView != null) {
            player.pause();
            playerView.onPause();
            player.removeListener(playerListener);
            player.shutdown();
            playerView.finish();
        }
    }

    /**
     * 为返回首页保存播放的课程参数
     */
    private void saveHomeButtonParms() {
        // Does nothing before an item is loaded. The record holds the mode, item id, full
        // dataList, names and play rate, and is stored as JSON under one key, replacing any
        // earlier record.
        if (playerEntity != null) {
            MediaPlayerStatusEntity entity = new MediaPlayerStatusEntity();
            entity.initDownloadData("5", isVideo, playerEntity.getId(), dataList, playerEntity.getFileName(),
                    playerEntity.getTeacherName(), MediaTimeProgress.getPlayRate(player.getCurrentPosition(), player.getDuration()));
            SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(entity), mContext);
        }
    }

    private void saveMediaHistory() {

            // Called from onPlayProgress on every update while playing, so the history row for the
            // current id is rewritten many times during playback.
            if (player != null) {
                long position = player.getCurrentPosition();
                if (playerEntity != null) {
                    MediaHistoryEntity entity = new MediaHistoryEntity();
                    entity.setId(playerEntity.getId());
                    entity.setName(playerEntity.getFileName());
                    // The position in milliseconds is cast to int, as is the duration below.
                    entity.setCompleteLength((int) position);
                    entity.setOnLine(false);
                    entity.setUrl(playerEntity.getUrl());
                    if (isVideo) {
                        entity.setType(2);
                    } else {
                        entity.setType(1);
                    }
                    entity.setTotalSize((int) player.getDuration());
                    long creatTime = System.currentTimeMillis();
                    // Creation time is stored in whole seconds, e.g. 1700000000123 ms becomes
                    // 1700000000.
                    entity.setCreatTime((int) (creatTime / 1000));
                    entity.setPlaceholder(playerEntity.getTeacherIcon());
                    mediaHistoryViewModel.updateStoreCommodityEntity(entity);
                }
            }

    }

    private void postLearnTime(){
    }

    /**
     * 保存播放记录
     */
    private void saveCurrentPlayPosition() {
        // Writes the position into the in-memory item under the field for the current mode, so
        // video and audio positions are kept apart.
        if (isVideo) {
            playerEntity.setVideoPosition(player.getCurrentPosition());
        } else {
            playerEntity.setAudioPosition(player.getCurrentPosition());
        }
        // Duration is recorded only while it is still 0, so the first value read is kept.
        if (playerEntity.getMediaDuration() == 0) {
            playerEntity.setMediaDuration(player.getDuration());
        }
    }


    /**
     * @param status true 开始旋转  false  停止旋转
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean status) {
        // One full turn takes 10000 ms at constant speed and repeats without end.
        animator.setDuration(10000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        if (status) {
            voicePlay.setVisibility(View.INVISIBLE);
            voicePause.setVisibility(View.VISIBLE);
            // A paused animator is resumed so the cover continues from its current angle instead
            // of restarting at 0.
            if (animator.isRunning()) {
                animator.resume();
            } else {
                animator.start();
            }
        } else {
            voicePause.setVisibility(View.INVISIBLE);
            voicePlay.setVisibility(View.VISIBLE);
            // Pausing keeps the current angle for the next resume.
            animator.pause();
        }
    }

    /**
     * 设置倍数
     */
    private void setSpeed(final float speed) {
        // The value is stored and highlighted first, so the panel shows it even if the player
        // cannot take it yet.
        defaultSpeed = speed;
        setHorSpeedUI(speed);
        if (player != null && player.isPlaying()) {
            player.setPlaybackSpeed(defaultSpeed);
        } else {
            // When not playing, for example just after play(), the speed is applied 500 ms later.
            // The runnable reads defaultSpeed when it runs, so the most recent choice wins if
            // several are queued.
            mToolbar.postDelayed(new Runnable() {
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
     * 播放滑动到上次学习的位置
     */
    private void takePlayerToSeek() {
        // Reads the saved position for the current mode into mediaHistotyPosition; the seek itself
        // happens one second later.
        if (playerEntity != null) {
            if (isVideo) {
                mediaHistotyPosition = playerEntity.getVideoPosition();
            } else {
                mediaHistotyPosition = playerEntity.getAudioPosition();
            }

            mToolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Seeks only when a position was saved and more than 5000 ms remain. Example:
                    // saved 300000 of 600000 gives 300000 remaining, so it seeks; saved 597000
                    // gives 3000 remaining, so playback stays at the start.
                    if (player != null && mediaHistotyPosition > 0 &&
                            (player.getDuration() - mediaHistotyPosition) > 5000) {
                        showToast("即将跳转到上次播放的位置");
                        player.seekTo(mediaHistotyPosition);
                        // Cleared so that a later runnable cannot seek to the same position again.
                        mediaHistotyPosition = 0;
                    }
                }
            }, 1000);
        }
    }

    private void initMediaVerticalUI() {

        ivTitleLine = findViewById(R.id.part_top_tv_line);

        // Hides the portrait controls this screen does not use.
        findViewById(R.id.tv_cut_voice).setVisibility(View.GONE);
        findViewById(R.id.iv_media_share_ver).setVisibility(View.GONE);

        ImageView ivMore = findViewById(R.id.player_more);
        findViewById(R.id.iv_small_window).setVisibility(View.GONE);
        ivBack15 = findViewById(R.id.iv_back_15_ver);
        ivFast15 = findViewById(R.id.iv_fast_15_ver);
        ivMore.setOnClickListener(this);
        ivBack15.setOnClickListener(this);
        ivFast15.setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_local_media);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over videoList, which getData fills before calling
        // notifyDataSetChanged.
        adapterVer = new MediaLocalListRvAdapter(videoList);
        adapterVer.setContext(mContext);
        adapterVer.setVideo(isVideo);
        recyclerView.setAdapter(adapterVer);

        // A click on a row's root view is routed to itemClick with that row's position.
        adapterVer.setOnItemClickListener(R.id.media_item_root, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                itemClick(position);
            }
        });

    }

    private void initVoiceUI() {
        // The play/pause frame routes its clicks to onClick, and the seek bar routes dragging to
        // onStopTrackingTouch.
        FrameLayout frameLayout = findViewById(R.id.fl_playpause);
        voiceRoot = findViewById(R.id.fl_voice);
        voiceCover = findViewById(R.id.tv_over);
        voicePlay = findViewById(R.id.k_play_voice);
        voicePause = findViewById(R.id.k_pause_voice);

        voicePosition = findViewById(R.id.k_position_tv_voice);
        voiceDuration = findViewById(R.id.k_duration_tv_voice);
        voicePregress = findViewById(R.id.k_progress_bar_voice);
        voiceBuffer = findViewById(R.id.k_ctrl_layer_part_buffer_voice);
        tvTitleVoice = findViewById(R.id.tv_title_voice);

        // Hides the audio controls this screen does not use.
        findViewById(R.id.tv_cut_video).setVisibility(View.GONE);

        findViewById(R.id.iv_media_share_voice_ver).setVisibility(View.GONE);
        ImageView ivMore = findViewById(R.id.player_more_voice);
        findViewById(R.id.iv_small_window_voice).setVisibility(View.GONE);

        frameLayout.setOnClickListener(this);
        voicePregress.setOnSeekBarChangeListener(this);
        ivMore.setOnClickListener(this);

    }

    /**
     * 横屏播放界面
     */

    private void initMediaHorUI() {

        ivTitle = findViewById(R.id.part_top_tv);
        tvWindowDefaultHor = findViewById(R.id.tv_window_default);
        tvWindowFullHor = findViewById(R.id.tv_window_full);
        // Hides the landscape sections this screen does not use.
        findViewById(R.id.ll_skip).setVisibility(View.GONE);
        findViewById(R.id.ll_auto_pip).setVisibility(View.GONE);
        switchContinuity = findViewById(R.id.sc_continuity_hor);
        // Changing the switch updates the in-memory flag, logs the value and stores it under
        // "continuity_play".
        switchContinuity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isContinuityPlay = b;
                JAnalyticsUtil.player_continue(b + "");
                SharePreferencesUtil.putPreferences("continuity_play", b, mContext);
            }
        });
        switchAutoRotate = findViewById(R.id.sc_auto_rotate);
        // Changing the switch stores the value under "auto_rotate" and reattaches the orientation
        // helper with mode 1 or 2.
        switchAutoRotate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isAutoRotate = b;
                SharePreferencesUtil.putPreferences("auto_rotate", b, mContext);
                if(isAutoRotate) {
                    playerView.setOrientationHelper(MediaLocalVideoActivity.this, 1);
                }else{
                    playerView.setOrientationHelper(MediaLocalVideoActivity.this, 2);
                }
            }
        });
        tvPhaseNameHor = findViewById(R.id.media_phase_name_hor);
        mediaListHor = findViewById(R.id.media_list_hor);

        findViewById(R.id.iv_small_window_hor).setVisibility(View.GONE);
        findViewById(R.id.media_share_hor).setVisibility(View.GONE);
        ImageView ivNext = findViewById(R.id.iv_next);
        findViewById(R.id.tv_cut_voice_hor).setVisibility(View.GONE);
        ivBack15Hor = findViewById(R.id.iv_back_15_hor);
        ivFast15Hor = findViewById(R.id.iv_fast_15_hor);

        tvWindowDefaultHor.setOnClickListener(this);
        tvWindowFullHor.setOnClickListener(this);
        ivBack15Hor.setOnClickListener(this);
        ivFast15Hor.setOnClickListener(this);
        ivNext.setOnClickListener(this);

        // Starts empty; getData fills it with addList and sets the selection.
        adapterHor = new MediaLocalPlayerListHorAdapter(mContext);
        mediaListHor.setAdapter(adapterHor);

        // Landscape list clicks go through the same itemClick as portrait rows.
        mediaListHor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClick(position);
            }
        });
        // Must run after the switches and window-style labels above are looked up, since it sets
        // their state.
        initHorSettingTextColor();
        initHorTiming();
        initHorSpeed();
    }

    /**
     * 初始化倍数
     */
    private void initHorSpeed() {
        tvSpeed75 = findViewById(R.id.speed_75_hor);
        tvSpeed100 = findViewById(R.id.speed_100_hor);
        tvSpeed125 = findViewById(R.id.speed_125_hor);
        tvSpeed150 = findViewById(R.id.speed_150_hor);
        tvSpeed175 = findViewById(R.id.speed_175_hor);
        tvSpeed200 = findViewById(R.id.speed_200_hor);

        // Each button logs its rate and calls setSpeed with the same fixed value, which also
        // updates the highlight.
        tvSpeed75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JAnalyticsUtil.player_rate("0.75");
                setSpeed(0.75f);
            }
        });
        tvSpeed100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JAnalyticsUtil.player_rate("1.0");
                setSpeed(1.0f);
            }
        });
        tvSpeed125.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JAnalyticsUtil.player_rate("1.25");
                setSpeed(1.25f);
            }
        });
        tvSpeed150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JAnalyticsUtil.player_rate("1.5");
                setSpeed(1.5f);
            }
        });
        tvSpeed175.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JAnalyticsUtil.player_rate("1.75");
                setSpeed(1.75f);
            }
        });
        tvSpeed200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JAnalyticsUtil.player_rate("2.0");
                setSpeed(2.0f);

            }
        });
    }

    /**
     * Highlights the label whose fixed value equals speed exactly; these are the same float
     * literals the buttons pass, and any other value leaves the colors unchanged.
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
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (speed == 1.25f) {
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (speed == 1.5f) {
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (speed == 1.75f) {
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (speed == 2.0f) {
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(Color.parseColor("#3CB0F9"));
        }
    }

    /**
     * 初始化定时功能
     */
    private void initHorTiming() {
        tvTimeNone = findViewById(R.id.tv_timing_none);
        tvTimeComplete = findViewById(R.id.tv_timing_complete);
        tvTime30 = findViewById(R.id.tv_timing_30);
        tvTime60 = findViewById(R.id.tv_timing_60);
        tvTime90 = findViewById(R.id.tv_timing_90);


        // Preselects "none", which matches the initial defaultTiming.
        tvTimeNone.setSelected(true);

        tvTimeNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing none stops a running timer directly instead of going through
                // initTimerTask.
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
            public void onClick(View view) {
                // No timer is started; "complete" is handled in onCompletion when the current item
                // ends.
                defaultTiming = "media_timing_complete";
                JAnalyticsUtil.player_auto_close(defaultTiming);
                setHorTimingUI();
            }
        });
        tvTime30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each fixed-length option restarts the timer through initTimerTask; the 60 and 90
                // options below do the same.
                defaultTiming = "media_timing_30";
                JAnalyticsUtil.player_auto_close(defaultTiming);
                setHorTimingUI();
                initTimerTask();
            }
        });
        tvTime60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                defaultTiming = "media_timing_60";
                JAnalyticsUtil.player_auto_close(defaultTiming);
                setHorTimingUI();
                initTimerTask();
            }
        });
        tvTime90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                defaultTiming = "media_timing_90";
                JAnalyticsUtil.player_auto_close(defaultTiming);
                setHorTimingUI();
                initTimerTask();
            }
        });
    }

    private void setHorTimingUI() {
        // Marks exactly one label as selected for a known key; an unknown key leaves the selection
        // unchanged.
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
        // Syncs the panel with the loaded preferences; setChecked may fire the listeners, which
        // store the same values again.
        switchContinuity.setChecked(isContinuityPlay);
        switchAutoRotate.setChecked(isAutoRotate);
        if (isDefaultWindowStyle){
            tvWindowDefaultHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvWindowFullHor.setTextColor(getResources().getColor(R.color.white));
        }else {
            tvWindowFullHor.setTextColor(Color.parseColor("#3CB0F9"));
            tvWindowDefaultHor.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void setMediaTitle() {
        // Video mode sets both the landscape and portrait title labels; audio mode sets only the
        // audio title.
        if (isVideo) {
            ivTitle.setText(playerEntity.getFileName());
            ivTitleLine.setText(playerEntity.getFileName());
        } else {
            tvTitleVoice.setText(playerEntity.getFileName());
        }
        // The toolbar title joins year, teacher, law name and phase name, each passed through
        // StrUtil.isEmptyResultString.
        setTitle(StrUtil.isEmptyResultString(playerEntity.getYear())  +
                StrUtil.isEmptyResultString(playerEntity.getTeacherName()) +
                StrUtil.isEmptyResultString(playerEntity.getLawName()) +
                StrUtil.isEmptyResultString(playerEntity.getPhaseName()));

        tvPhaseNameHor.setText(StrUtil.isEmptyResultString(playerEntity.getPhaseName(), ""));
    }

    private void initMediaPlayer() {
        // Uses the application context, and is backed by an ExoMediaPlayer instance.
        player = new Player(getApplicationContext());//创建播放器
        player.init(new ExoMediaPlayer(getApplicationContext()));
        // Sets a 100 ms progress update interval, which paces onPlayProgress and with it
        // saveMediaHistory.
        player.setUpdatePlayProgressDelayMs(100);

        playerView.setPlayer(player);

        playerView.getShutterView().setOnClickListener(this);
        ctrlGroup = (ControlGroupView) findViewById(R.id.k_ctrl_group);
        // The proxy keeps its gesture state in its own fields: the last volume step tag, the
        // cached maximum volume and whether a tips view is shown.
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            private int lastValidIncrementalPartTag;
            private int vMax = -1;
            boolean isAdjustsShowTipsView;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // When a finger lifts after a brightness or volume drag, the tips view is hidden
                // and the step tag reset. Returning false leaves the event to other handlers.
                if (event.getAction() == MotionEvent.ACTION_UP && this.isAdjustsShowTipsView) {
                    this.isAdjustsShowTipsView = false;
                    ctrlGroup.showTipsView(false, null, -1);
                    lastValidIncrementalPartTag = 0;
                }

                return false;
            }

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent e, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // invert to lift up to increase the luminance
                float value = (e.getY() - e2.getY()) / ctrlGroup.getHeight();
                float luminance = BrightnessHelper.setBrightness(getWindow(), value, true);
                if (value < 0) {
                    ctrlGroup.showTipsView(true, Math.round(luminance * 100) + "%", R.drawable.media_ic_brightness_down);
                } else if (value > 0) {
                    ctrlGroup.showTipsView(true, Math.round(luminance * 100) + "%", R.drawable.media_ic_brightness_up);
                }
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent e, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // The maximum volume is read once on the first volume drag and cached.
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }
                // The tag is the drag fraction times the maximum volume. Example: a 200 px upward
                // drag on a 1000 px view with vMax 15 gives (int) 3.0 = 3.
                int partTag = (int) (((e1.getY() - e2.getY()) / ctrlGroup.getHeight()) * vMax);
                // Volume changes only when the tag moves to a new whole step, so each drag step
                // adds or removes one volume unit rather than one per touch event.
                if (partTag != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = partTag;
                    // Flips the sign when the latest movement goes against the overall drag, so
                    // reversing direction mid-gesture changes the volume the other way.
                    if (e.getY() - e2.getY() < 0 && partTag > 0 || e.getY() - e2.getY() > 0 && partTag < 0) {
                        partTag = -partTag;
                    }
                    boolean shouldClear = !(partTag > 0);
                    int curIndex = AudioMgrHelper.i().setVolume(shouldClear ? -1 : +1, 0, true);
                    // The percent uses integer division. Example: curIndex 7 with vMax 15 gives
                    // 700 / 15 = 46, shown as "46%".
                    if (curIndex == 0)
                        ctrlGroup.showTipsView(true, Math.round(curIndex * 100 / vMax) + "%", R.drawable.k_ic_volume_mute);
                    else if (shouldClear) {
                        ctrlGroup.showTipsView(true, Math.round(curIndex * 100 / vMax) + "%", R.drawable.k_ic_volume_down);
                    } else {
                        ctrlGroup.showTipsView(true, Math.round(curIndex * 100 / vMax) + "%", R.drawable.k_ic_volume_up);
                    }
                }
                return true;
            }
        });
        // Starts with the portrait control layer.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);

        //Player 封面
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)//图片加载失败后，显示的图片
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The shutter view shows a fixed default cover image, with a placeholder while loading and
        // another image on error.
        Glide.with(this).load(R.drawable.media_vidio_default_picture).
                transition(DrawableTransitionOptions.withCrossFade())
                .apply(options).into((ImageView) playerView.getShutterView());
        // Added last, after the views it updates exist; saveNecessaryParams removes it before
        // shutdown.
        player.addListener(playerListener);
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
            // Maps the bar position to time. Example: progress 250 of max 1000 on a 400000 ms item
            // seeks to 100000 ms.
            float pre = (float) seekBar.getProgress() / (float) (voicePregress.getMax());
            player.seekTo((long) (pre * player.getDuration()));

        }
    }

    private PlayerListener playerListener = new PlayerListener() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public boolean onPlayProgress(long position, long duration) {
            try {
                // Progress is handled only while playing; any exception from the saves or view
                // updates is printed and swallowed so the callback still returns true.
                if (player != null &&  player.isPlaying()) {
                    saveMediaHistory();
                    if (!isVideo) {
                        voicePosition.setText(TimeProgress.stringForTime(position));
                        voiceDuration.setText(TimeProgress.stringForTime(duration));
                        voicePregress.setProgress(TimeProgress.progressValue(position, duration, voicePregress.getMax()));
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
            // Only the audio layout has this buffer indicator; it is visible while the state
            // equals 2 and hidden for every other state.
            if (!isVideo)
                voiceBuffer.setVisibility(playbackState == 2 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPrepared() {
            super.onPrepared();

        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int onCompletion() {
            // With "complete" selected, the item ends without advancing and the timing returns to
            // none. Otherwise continuous play moves to the next item, and with it off audio mode
            // stops the rotation.
            if (!TextUtils.equals(defaultTiming, "media_timing_complete")) {
                if (isContinuityPlay) {
                    cutNextOnComplied(System.currentTimeMillis());
                } else if (!isVideo) {
                    startRotation(false);
                }
            } else {
                defaultTiming = "media_timing_none";
                setHorTimingUI();
            }
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            // Shows a toast and then leaves the rest of the handling to the default
            // implementation.
            showToast("加载失败");
            return super.onError(what, extra, e);
        }
    };


    private VideoTimer.ChjTimerInter timerInter = new VideoTimer.ChjTimerInter() {
        @Override
        public void second(int res) {

        }

        @Override
        public void expire() {
            // On expiry playback is paused and the timing reset; if the player is already paused,
            // both stay as they are.
            if (player != null && player.isPlaying()) {
                player.pause();
                defaultTiming = "media_timing_none";
                setHorTimingUI();
            }

        }

        @Override
        public void stop(int res) {

        }
    };

    private void initTimerTask() {
        // Any existing timer is stopped first so that only one countdown runs.
        if (videoTimer != null) {
            videoTimer.stop();
        }
        // None and complete need no countdown, so nothing is started for them.
        if (TextUtils.equals(defaultTiming, "media_timing_none")
                || TextUtils.equals(defaultTiming, "media_timing_complete")) {
            return;
        }
        videoTimer = new VideoTimer(timerInter);
        videoTimer.stop();
        // The count is the option's minutes times 60: 1800, 3600 and 5400 for 30, 60 and 90.
        if (TextUtils.equals(defaultTiming, "media_timing_30")) {
            videoTimer.start(1800);
        } else if (TextUtils.equals(defaultTiming, "media_timing_60")) {
            videoTimer.start(3600);
        } else if (TextUtils.equals(defaultTiming, "media_timing_90")) {
            videoTimer.start(5400);
        }
    }


    /**
     * The helper and its wake lock are created lazily on first use, then reused by onResume and
     * onPause.
     */
    private PowerMgrHelper powerMgrHelper() {
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) getSystemService(Context.POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen awake only while this screen is in the foreground.
        powerMgrHelper().stayAwake(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        powerMgrHelper().stayAwake(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the infinite rotation stops with the screen.
        animator.cancel();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape sizes the player to the display, makes the status bar transparent, hides the
        // toolbar and bottom list, and goes fullscreen; portrait undoes each of these.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLayoutParmas(true);
            BarUtils.setStatusBarColor(MediaLocalVideoActivity.this, getResources().getColor(R.color.transparent));
            mToolbar.setVisibility(View.GONE);
            llBottomRoot.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setLayoutParmas(false);
            BarUtils.setStatusBarColor(MediaLocalVideoActivity.this, getResources().getColor(R.color.color_212121));
            mToolbar.setVisibility(View.VISIBLE);
            llBottomRoot.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_local_video;
    }

    /**
     * 设置显示状态
     *
     * @param isHor 是否横屏
     */
    private void setLayoutParmas(boolean isHor) {
        Display display = getWindowManager().getDefaultDisplay();
        Point p = new Point();
        // From API 19 getRealSize includes the system bar areas; older versions use getSize.
        if (Build.VERSION.SDK_INT >= 19) {
            display.getRealSize(p);
        } else {
            display.getSize(p);
        }
        int w = p.x;
        int h = p.y;
        if (isHor) {
            if(isDefaultWindowStyle) {
                playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                // The default style letterboxes only on wide screens. Example: 2340 by 1080 gives
                // a ratio of about 2.17, which is at least 1.97, so the video box is made narrower
                // than the screen.
                if((float) w / (float) h >= 1.97) {
                    // For one manufacturer string, and only when a virtual bar height is reported,
                    // that height is taken off h before sizing.
                    if (TextUtils.equals(DeviceUtils.getManufacturer(), "Xiaomi") && getVirtualBarHeigh(mContext) > 0) {
                                h -= getVirtualBarHeigh(mContext);
                    }
                    // The cast covers only the difference, then integer division halves it.
                    // Example: w 2340, h 1080, statusBarHeight 0 gives (int) 419.76 = 419, and 419
                    // / 2 = 209 px of left margin for a box 1920 px wide.
                    int left = (int) (w - (h * 1.778) - statusBarHeight) / 2;
                    FrameLayout.LayoutParams surfaceLayoutParams = new FrameLayout.LayoutParams((int) (h * 1.778), h);
                    // A negative margin, which happens when the computed box is wider than the
                    // screen, is clamped to 0.
                    if (left < 0) {
                        left = 0;
                    }
                    surfaceLayoutParams.leftMargin = left;
                    playerView.getSurfaceView().setLayoutParams(surfaceLayoutParams);
                    playerView.getShutterView().setLayoutParams(surfaceLayoutParams);
                    horPlayerView.setLayoutParams(surfaceLayoutParams);
                }else{
                    FrameLayout.LayoutParams surfaceLayoutParams = new FrameLayout.LayoutParams(w, h);
                    playerView.getSurfaceView().setLayoutParams(surfaceLayoutParams);
                    playerView.getShutterView().setLayoutParams(surfaceLayoutParams);
                    horPlayerView.setLayoutParams(surfaceLayoutParams);
                }
            }else{
                // The full style stretches the parent, surface, shutter and landscape control
                // layer to fill the screen.
                playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                FrameLayout.LayoutParams surfaceLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                playerView.getSurfaceView().setLayoutParams(surfaceLayoutParams);
                playerView.getShutterView().setLayoutParams(surfaceLayoutParams);
                horPlayerView.setLayoutParams(surfaceLayoutParams);
            }
        } else {

            // Portrait height is 0.563 of the width, e.g. 1080 px wide gives (int) 608.04 = 608
            // px.
            int finalH = (int) (w * 0.563);
            playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(w, finalH));
            // On tall screens, with height over width at least 1.97 (e.g. 2340 / 1080 = 2.17), the
            // surface and shutter get that exact size; otherwise they match the width and wrap
            // their height.
            if((float) h / (float) w>= 1.97) {
                playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(w, finalH));
                playerView.getShutterView().setLayoutParams(new FrameLayout.LayoutParams(w, finalH));
            }else {
                playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                playerView.getShutterView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives the base class the player's parent view as its loading target.
        return findViewById(R.id.media_player_parent);
    }
}
