/*
 * Fetches an audio summary for the class id passed in the launching Bundle and plays it under a
 * small control row: a tappable play area, a speed picker, a seek bar and a cover image that spins
 * while audio plays. Extras are read first and the views are wired in initViewsAndEvents. The
 * network result then decides whether initPlayer builds the Player. The player field, canSeek and
 * defaultSpeed are shared by the click handlers, the player listener and the lifecycle methods.
 * finish and onDestroy both release the player and null the field, so whichever runs second skips
 * the release.
 */
package com.pelrolio.mediacomponent.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaPackageVipClassSunmmaryEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaPackageVipSunmmaryEntity;
import com.jcodeing.kmedia.AndroidMediaPlayer;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.utils.TimeProgress;

/**
 * 会员班课精华
 */

public class MediaPackageVipClassSunmmary extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Dialog.DialogSpeedClickListener {

    /**
     * Read from the "class_id" extra and sent as the video id of the summary request; stays null
     * when the activity starts without extras.
     */
    private String classId;
    private FrameLayout playParent;
    private ImageView image;
    private ImageView ivPlay;
    private ImageView ivPause;
    private TextView title;
    private TextView time;
    private TextView tvSpeed;
    private SeekBar seekBar;
    /**
     * Null until a summary with both a URL and a name arrives, and null again after finish or
     * onDestroy; the click, speed and lifecycle handlers check it before use.
     */
    private Player player;
    private String moduleName;
    /**
     * Spins the cover image from 0 to 360 degrees; created once in initViewsAndEvents and then
     * configured, started and paused only through startRotation.
     */
    private ObjectAnimator animator;
    /**
     * Current playback speed, starting at 1; handed to the speed dialog, applied when the player
     * is built, and replaced by confirm.
     */
    private float defaultSpeed = 1;
    /**
     * Turns true only when a playable summary arrives, so seek-bar drags made before that are
     * ignored and never touch a null player.
     */
    private boolean canSeek = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras both classId and moduleName remain null, and the request then carries a
        // null video id.
        if (extras != null) {
            classId = extras.getString("class_id");
            moduleName = extras.getString("module_name");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_package_vip_class_summary;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.search_question_detail_play_parent);
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle(moduleName);
        playParent = (FrameLayout) findViewById(R.id.search_question_detail_play_parent);
        image = (ImageView) findViewById(R.id.summary_img);
        ivPlay = (ImageView) findViewById(R.id.search_question_detail_play);
        ivPause = (ImageView) findViewById(R.id.search_question_detail_pause);
        title = (TextView) findViewById(R.id.search_question_detail_title);
        time = (TextView) findViewById(R.id.search_question_detail_time);
        tvSpeed = (TextView) findViewById(R.id.search_question_detail_speed);
        seekBar = (SeekBar) findViewById(R.id.k_progress_bar_voice);
        playParent.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        // Only the animator object is built here; its duration, repeat count and interpolator are
        // set each time startRotation runs.
        animator = ObjectAnimator.ofFloat(image, "rotation", 0f, 360f);
        // The request is sent only after every view is bound, because its success callback writes
        // the title and builds the player.
        initData();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 网络请求
     */
    private void initData() {
        RequestMediaPackageVipSunmmaryEntity mRequestMediaPackageVipSunmmaryEntity = new RequestMediaPackageVipSunmmaryEntity();
        mRequestMediaPackageVipSunmmaryEntity.setVideoId(classId);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/other/freeclassvideo/anon/get/summary")
                .params("data", GsonUtils.getJson(mRequestMediaPackageVipSunmmaryEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaPackageVipClassSunmmaryEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MediaPackageVipClassSunmmaryEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MediaPackageVipClassSunmmaryEntity> result) {
                        // A null result gets the generic error toast, but a non-success code or
                        // missing data falls through and shows no message at all.
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                                if (!TextUtils.isEmpty(result.getData().getSummary())
                                        && !TextUtils.isEmpty(result.getData().getSummaryName())) {
                                    // Seeking is enabled here, before initPlayer has even called
                                    // prepare.
                                    canSeek = true;
                                    initPlayer(result.getData().getSummary(), result.getData().getSummaryName());
                                } else {
                                    Toast.makeText(mContext, "暂无" + moduleName, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(mContext, getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(mContext, getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // When playing, a tap pauses; otherwise start is used if the player reports itself
        // playable and play if not. Icons and rotation are not changed here; they follow from the
        // listener's state callbacks.
        if (v.getId() == R.id.search_question_detail_play_parent) {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    if (player.isPlayable()) {
                        player.start();
                    } else {
                        player.play();
                    }
                }
            }
        } else if (v.getId() == R.id.search_question_detail_speed) {
            // The dialog receives the current speed and reports the user's choice back through
            // confirm.
            Dialog.ShowSpeedDialog(this, defaultSpeed, this);
        }

    }

    private void initPlayer(String url, String name) {
        title.setText(name);
        player = new Player(mContext).init(new AndroidMediaPlayer());
        player.init(new ExoMediaPlayer(this));
        // Progress callbacks come every 100 ms, which sets how often the time text and seek bar
        // refresh.
        player.setUpdatePlayProgressDelayMs(100);
        player.addListener(playerListener);
        player.prepare(Uri.parse(url));
        // A speed picked while the request was still loading was kept in defaultSpeed and is
        // applied here right after prepare.
        player.setPlaybackSpeed(defaultSpeed);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing player is paused, and its icon and rotation are reset; the player itself
        // is kept so a tap can resume after returning.
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                startRotation(false);
            }
        }
    }

    @Override
    public void finish() {
        // The player is stopped and shut down on finish, or on destroy if the activity goes away
        // without finishing. onPause just pauses it, so a later tap can resume playback.
        super.finish();
        if (player != null) {
            player.stop();
            player.shutdown();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.stop();
            player.shutdown();
            player = null;
        }
        // The animator repeats forever, so it is cancelled here so it does not keep running after
        // the activity is gone.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long position, long duration) {
            // Updates only while playing, so the last position stays on screen when paused.
            // Example: position 30000 of duration 120000 with a bar max of 100 sets the bar to 25.
            if (player.isPlaying()) {
                time.setText(TimeProgress.stringForTime(position) + "/" + TimeProgress.stringForTime(duration));
                seekBar.setProgress(progressValue(position, duration, seekBar.getMax()));
            }
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onStateChanged(int playbackState) {
            // Only state 3 is handled: a playing player shows the pause icon and spins the image,
            // and a stopped but playable one shows the play icon with the rotation paused.
            if (playbackState == 3) { //是否加载好数据
                if (player.isPlaying()) {
                    startRotation(true);
                } else {
                    if (player.isPlayable()) {
                        startRotation(false);
                    }
                }
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int onCompletion() {
            // Completion resets the icon to play and pauses the rotation before returning the
            // listener's default result.
            startRotation(false);
            return super.onCompletion();
        }
    };

    @Override
    public void confirm(float speed) {
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
        defaultSpeed = speed;
        tvSpeed.setText(speed + "X");
    }

    /**
     * 播放或暂停时切换图标
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startRotation(boolean flag) {
        // Reapplied on every call: one full turn per 10000 ms, repeating without end at a constant
        // rate.
        animator.setDuration(10000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        if (flag) {
            ivPlay.setVisibility(View.GONE);
            ivPause.setVisibility(View.VISIBLE);
            // A started animator that was paused is resumed so the image continues from its
            // current angle instead of jumping back to 0.
            if (animator.isRunning()) {
                animator.resume();
            } else {
                animator.start();
            }
        } else {
            ivPause.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            // Pausing keeps the current angle, so the next resume continues from it.
            animator.pause();
        }
    }

    /**
     * 计算进度值
     */
    public int progressValue(long progress, long totalTime, int maxProgress) {
        // Multiplies before dividing so integer division keeps precision, and a duration of zero
        // or less gives 0. Example: progress 45000, total 180000, max 100 gives 4500000 / 180000 =
        // 25.
        return totalTime <= 0 ? 0 : (int) (progress * maxProgress / totalTime);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (canSeek) {
            // Seeks only when the finger is lifted, mapping the bar fraction to the same fraction
            // of getDuration(): progress 50 of max 100 on a duration of 200000 seeks to 100000.
            player.seekTo((long) ((player.getDuration()) * ((float) seekBar.getProgress() / seekBar.getMax())));
        }
    }
}
