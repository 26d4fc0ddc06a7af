/*
 * Plays one audio item, a local file or an online URL, with a rotating cover image, a play/pause
 * toggle, a seek bar and a speed picker. initViewsAndEvents runs these steps in order: it queries
 * the history database for a saved position, binds the views, builds the rotation animator, then
 * creates the player, starts playback and schedules a resume seek one second later. The history
 * query runs on an io thread, so its position counts only if it sets completeLength before that
 * delayed seek reads the field. During playback each progress callback updates the labels and seek
 * bar and rewrites the history record. On finish the current state is serialised to shared
 * preferences and the player is shut down, and delayed tasks check player for null before they
 * touch playback.
 */
package com.pelrolio.mediacomponent.activity;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.MediaPlayerStatusEntity;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.MediaTimeProgress;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.mediacomponent.R;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.utils.TimeProgress;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 本地音频播放页
 *
 */

@RouteNode(desc = "本地音频播放页", path = "/mediaLocalVoice")
public class MediaLocalVoiceActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private TextView tvProgress, tvDuration, tvSpeed;
    private ImageView ivPlay, ivPause, ivIcon;
    private SeekBar sbProgress;
    private ProgressBar pbBuffer;
    /**
     * Created in initVoicePlayer and set to null by finish or onDestroy, so listeners and delayed
     * runnables test it for null before using it.
     */
    private Player player;
    /**
     * Playback speed, where 1.0 is normal speed; it is also passed to the settings dialog as the
     * current choice.
     */
    private float defaultSpeed = 1.0f;
    private ObjectAnimator animator;
    private long startTimeStamp;
    private MediaHistoryViewModel mediaHistoryViewModel;

    /**
     * 本地/线上 音频
     */
    @Autowired
    boolean isOnLine;
    /**
     * 音频地址
     */
    @Autowired
    String path;
    /*
        音频名字
     */
    @Autowired
    String name;
    /**
     * voiceId
     */
    @Autowired
    String voiceId;

    /**
     * 音频播放位置
     */
    @Autowired
    int completeLength;


    /**
     * The order matters: the view model must exist before getHistoryRecord queries it, and
     * initView must bind ivIcon before the animator targets it, because initVoicePlayer starts
     * that animator through startRotation.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initViewsAndEvents() {
        startTimeStamp = System.currentTimeMillis();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_212121));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_212121));
        textViewTitle.setTextColor(getResources().getColor(R.color.white));
        leftBtn.setColorFilter(getResources().getColor(com.pelrolio.app.R.color.white));
        mediaHistoryViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);
        // Type 1 selects audio records, the same type that saveMediaAudioHistory stores.
        getHistoryRecord(voiceId, 1, isOnLine);
        initView();
        // One turn from 0 to 360 degrees; startRotation sets the duration, repeat count and
        // interpolator each time it runs.
        animator = ObjectAnimator.ofFloat(ivIcon, "rotation", 0f, 360f);
        initVoicePlayer();
    }

    /**
     * Sets the title, hides the share, more, cut and small-window controls, and sends clicks from
     * the back button, the play/pause frame and the speed label to onClick.
     */
    private void initView() {
        setTitle(name);
        ((TextView)findViewById(R.id.tv_title_voice)).setText(name);
        findViewById(R.id.iv_media_share_voice_ver).setVisibility(View.INVISIBLE);
        findViewById(R.id.player_more_voice).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_cut_video).setVisibility(View.GONE);
        findViewById(R.id.iv_small_window_voice).setVisibility(View.GONE);
        FrameLayout fl_playpause = findViewById(R.id.fl_playpause);
        ivPlay = (ImageView) findViewById(R.id.k_play_voice);
        ivPause = (ImageView) findViewById(R.id.k_pause_voice);
        ivIcon = (ImageView) findViewById(R.id.tv_over);
        tvProgress = (TextView) findViewById(R.id.k_position_tv_voice);
        tvDuration = (TextView) findViewById(R.id.k_duration_tv_voice);
        sbProgress = (SeekBar) findViewById(R.id.k_progress_bar_voice);
        pbBuffer = (ProgressBar) findViewById(R.id.k_ctrl_layer_part_buffer_voice);
        tvSpeed = (TextView) findViewById(R.id.tv_speed_single_voice);
        tvSpeed.setVisibility(View.VISIBLE);
        tvSpeed.setOnClickListener(this);
        fl_playpause.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        sbProgress.setOnSeekBarChangeListener(this);
    }

    private void initVoicePlayer() {
        player = new Player(getApplicationContext()).init(new ExoMediaPlayer(getApplicationContext()));
        if (!isOnLine && path.startsWith("file://")) {
            String filePath = path.replace("file://", "");
            File file = new File(filePath);
            if (!file.exists()) {
                showToast("该文件已被删除，如需观看请重新下载");
                return;
            }
        }
        // Registered before play so the first state and progress callbacks already reach the UI.
        player.addListener(playerListener);
        player.play(Uri.parse(path));
        startRotation(true);
        // The seek runs one second later and reads completeLength and the duration at that time.
        takePlayerToSeek();
    }


    /**
     * Play/pause asks the player for its current state rather than keeping its own flag, and keeps
     * the cover rotation in step with it. In the speed dialog only the speed callback has a body;
     * all the other callbacks are empty.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ib_leftbtn) {
            finish();
        } else if (R.id.fl_playpause == i) {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                    startRotation(false);
                } else {
                    player.play();
                    startRotation(true);
                }
            }
        } else if (i == R.id.tv_speed_single_voice) {
            // The current defaultSpeed is passed in as the preselected speed.
            Dialog.showVideoSettingDialog(MediaLocalVoiceActivity.this, false, false, false,
                    false, defaultSpeed, null, new Dialog.DialogVideoSettingClickListener() {
                        @Override
                        public void onDefinitionChanged(String definitionStatus) {

                        }

                        @Override
                        public void onSpeedChanged(float speed) {
                            // Goes through setSpeed, which delays applying the speed when playback
                            // is not running.
                            setSpeed(speed);
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onTimingChanged(String timingStatus) {

                        }

                        @Override
                        public void onAutoRotateChanged(boolean isAutoRotate) {

                        }

                        @Override
                        public void onSkipChange(boolean isSkipChange) {

                        }

                        @Override
                        public void onContinuityChanged(boolean isContinuity) {

                        }
                    }, false, null);
        }
    }

    /***
     * 保存当前音频播放状态
     */
    private void saveHomeBottomData() {
        // Writes a JSON snapshot under the fixed key media_status_on_finish_02 and replaces any
        // earlier one. It reads from player, so finish calls it before the player is released.
        MediaPlayerStatusEntity entity = new MediaPlayerStatusEntity();
                // The position is cast to int milliseconds, and MediaTimeProgress.getPlayRate
                // derives a rate from the position and the duration.
                entity.initVoiceData("3",
                        voiceId, path, name, isOnLine, (int) player.getCurrentPosition(), MediaTimeProgress.getPlayRate(player.getCurrentPosition(),
                        player.getDuration()));
        SharePreferencesUtil.putPreferences("media_status_on_finish_02",
                GsonUtils.getJson(entity), mContext);
    }

    /***
     * 保存音频播放进度
     */
    private void saveMediaAudioHistory(long currentPosition, long duration) {
        // Called on every progress tick while playing, so the same record is rewritten many times.
        // The id and name pass through StrUtil.isEmptyResultString before they are stored, and any
        // Throwable is caught so a failure to save does not propagate into the player callback.
        try {
            MediaHistoryEntity historyEntity = new MediaHistoryEntity();
            historyEntity.setId(StrUtil.isEmptyResultString(voiceId));
            historyEntity.setName(StrUtil.isEmptyResultString(name));
            // Position and duration are narrowed to int milliseconds, which stays exact up to
            // about 24.8 days.
            historyEntity.setCompleteLength((int) currentPosition);
            historyEntity.setOnLine(isOnLine);
            historyEntity.setUrl(path);
            historyEntity.setType(1);
            // Creation time is stored in whole seconds, e.g. 1,700,000,000,000 ms becomes
            // 1,700,000,000.
            historyEntity.setCreatTime((int) (System.currentTimeMillis() / 1000));
            historyEntity.setTotalSize((int) duration);
            mediaHistoryViewModel.updateStoreCommodityEntity(historyEntity);
        } catch (Throwable throwable) {
            String s = "saveMediaAudioHistory: " + throwable.getMessage();
        }
    }

    private void postLearnTime() {
    }

    /**
     * Posts event code 464 on the default EventBus. It then saves the snapshot while the player
     * still exists, and only afterwards pauses, detaches and shuts the player down. Setting player
     * to null makes onDestroy skip a second shutdown.
     */
    @Override
    public void finish() {
        EventBus.getDefault().post(new EventCenter<>(464, Boolean.TRUE));
        postLearnTime();
        saveHomeBottomData();
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.removeListener(playerListener);
            player.shutdown();
            player = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Covers exits that never pass through finish; after finish has run, player is null and
        // this block is skipped.
        if (player != null) {
            player.removeListener(playerListener);
            player.shutdown();
            player = null;
        }
        // Cancelling stops the infinite rotation from driving ivIcon after the activity is
        // destroyed.
        animator.cancel();
        super.onDestroy();
    }

    /**
     * Progress updates are ignored once player is null or not playing, so a paused track keeps its
     * last saved position.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long time, long duration) {
            if (null != player && player.isPlaying()) {
                tvDuration.setText(TimeProgress.stringForTime(duration));
                tvProgress.setText(TimeProgress.stringForTime(time));
                // Example: time 30000, duration 120000 and max 100 give progress 25.
                sbProgress.setProgress(progressValue(time, duration, sbProgress.getMax()));
                // 保存音频播放进度
                saveMediaAudioHistory(time, duration);
            }

            return true;
        }

        @Override
        public void onStateChanged(int playState) {
            // When the player is not playing, the play icon is shown only if the player reports it
            // is playable; otherwise both icons stay as they were.
            if (player.isPlaying()) {
                ivPlay.setVisibility(View.GONE);
                ivPause.setVisibility(View.VISIBLE);
            } else {
                if (player.isPlayable()) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPause.setVisibility(View.GONE);
                }
            }

            // 2: 缓冲中
            if (playState == 2) {
                pbBuffer.setVisibility(View.VISIBLE);
            } else {
                // Every state other than 2 hides the buffering spinner.
                pbBuffer.setVisibility(View.GONE);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int onCompletion() {
            // Stops the cover rotation at the end of the track, then defers to the default
            // completion handling.
            startRotation(false);
            return super.onCompletion();
        }
    };

    /**
     * Back goes through finish, which saves the state and releases the player, and is consumed by
     * returning true; other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resumes only when the saved position is past 2000 ms and more than 5000 ms remain. Example:
     * completeLength 60000 with duration 62000 leaves 2000 ms, so playback stays at the start,
     * while duration 300000 leaves 240000 ms and the player seeks to 60000.
     */
    private void takePlayerToSeek() {
        // Posted on leftBtn, so it runs on the main thread one second later.
        leftBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    if (completeLength > 2000) {
                        if (player.getDuration() - completeLength > 5000) {
                            MediaLocalVoiceActivity.this.showToast("即将跳转到上次播放的位置");
                            player.seekTo(completeLength);
                        }
                    }
                }
            }
        }, 1000);
    }

    /**
     * 设置倍速播放
     */
    private void setSpeed(float Speed) {
        // The speed is stored first, so the delayed task applies the latest choice. When playback
        // is not running, the speed is applied 500 ms later, after a null check because the
        // activity may have finished in the meantime.
        defaultSpeed = Speed;
        if (player != null && player.isPlaying()) {
            player.setPlaybackSpeed(defaultSpeed);
        } else {
            tvSpeed.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.setPlaybackSpeed(defaultSpeed);
                    }
                }
            }, 500);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_local_voice;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.media_local_voice_parent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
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
    protected boolean isBindEventBusHere() {
        // Returns false; this screen only posts to EventBus in finish and handles no incoming
        // events.
        return false;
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

    /**
     * 获取播放记录
     */
    private void getHistoryRecord(final String id, final int type, final boolean isOnline) {
        // Skips the lookup when the router already supplied a position over 2000 ms. Otherwise the
        // query runs on an io thread and the result arrives on the main thread, where it fills
        // completeLength only if the field is still 0, so a small non-zero routed value is kept.
        if (completeLength > 2000) {
            return;
        }
        // The emitted item is ignored; it only triggers the query on Schedulers.io().
        Observable.just("").map(new Function<String, MediaHistoryEntity>() {
            @Override
            public MediaHistoryEntity apply(String s) throws Exception {
                if (mediaHistoryViewModel != null) {
                    return mediaHistoryViewModel.getMediaHistoryEntity(id, type, isOnline);
                }
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaHistoryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MediaHistoryEntity entity) {
                        if (entity != null) {
                            if (completeLength == 0) {
                                completeLength = entity.getCompleteLength();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = "onError: " + e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置旋转
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean isStart) {
        // Every call re-applies a 5000 ms turn, infinite repeat and a linear interpolator. It then
        // resumes the animator if it is already running, which includes a paused animator, or
        // starts it otherwise.
        animator.setDuration(5000);
//无限重复
        animator.setRepeatCount(ObjectAnimator.INFINITE);
//线性速度
        animator.setInterpolator(new LinearInterpolator());
        if (isStart) {
            if (animator.isRunning()) {
                animator.resume();
            } else {
                animator.start();
            }
        } else {
            // Pausing keeps the current angle, so the cover turns on from where it stopped.
            animator.pause();
        }
    }

    /**
     * Returns 0 when the duration is zero or negative, which avoids dividing by zero. The
     * multiplication happens in long before the division, so position 45000, duration 90000 and
     * max 1000 give 500 rather than being truncated to 0 first.
     */
    private int progressValue(long position, long duration, int progressMax) {
        int progress = 0;
        if (duration <= 0) {
            return progress;
        }
        progress = (int) ((position * progressMax) / duration);
        return progress;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Fires for user drags and for setProgress calls alike, and maps the bar fraction back to
        // a time: progress 50 of 100 on a 200000 ms track shows 100000 ms.
        float currPercent = (float) seekBar.getProgress() / sbProgress.getMax();
        long pastTime = (long) (player.getDuration() * currPercent);
        tvProgress.setText(TimeProgress.stringForTime(pastTime));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens only when the drag ends, so while dragging the label previews the time
        // without moving playback.
        float currPercent = (float) seekBar.getProgress() / sbProgress.getMax();
        player.seekTo((long) (player.getDuration() * currPercent));
        // Shows the position the player reports right after seekTo.
        tvProgress.setText(TimeProgress.stringForTime(player.getCurrentPosition()));
    }
}
