/*
 * Plays a live course's replay video and shows its introduction in a tab below. initViewsAndEvents
 * finds the views, builds the introduction tab from the router-filled liveItemEntity, creates a
 * player bound to the PlayerView with gesture handlers, then starts playing the entity's back
 * link. Vertical drags that the gesture proxy reports as left change window brightness, those
 * reported as right change system volume, with a tip view shown during the drag and hidden when
 * the finger lifts. A wake lock is held between onResume and onPause; finish releases the view and
 * player, and orientation changes show or hide the toolbar and the lower panel.
 */
package com.pelrolio.mediacomponent.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseWebFragment;
import com.pelrolio.app.entity.live.LiveItemEntity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.SlideableViewpage;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaInfoEntity;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

/**
 * 直播详情
 */
@RouteNode(path = "/mediaLiveIntroduce", desc = "直播视频")
public class MediaLiveIntroduceActivity extends BaseActivity implements View.OnClickListener {
    static {
        // Runs once when the class loads and lets AppCompat load vector drawables from resources
        // on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Filled from the "liveItemEntity" extra by the generated syringe class; it is null when the
     * extra is missing, which findIds and initFragment check for.
     */
    @Autowired
    public LiveItemEntity liveItemEntity;


    /**
     * 传递数据
     */
    public final static String BUNDLE_KEY_DATA = "BUNDLE_KEY_DATA";

    private PlayerView playerView;
    private Player player;
    private LinearLayout other;

    private SlidingTabLayout tabLayout;
    private SlideableViewpage viewpager;

    /**
     * Created lazily by powerMgrHelper() on its first call.
     */
    private PowerMgrHelper powerMgrHelper;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_live_introduce;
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
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected void initViewsAndEvents() {
        // findIds must come first, since later steps use viewpager, tabLayout and playerView; the
        // player must exist before initMediaData calls play.
        findIds();
        initFragment();
        initMediaPlayer();
        initMediaData();

    }

    private void initMediaData() {
        MediaInfoEntity mediaInfoEntity=new MediaInfoEntity();
        // Id, back-link URI and title are copied into a media entity, with the title also used as
        // its description, then registered and played.
        mediaInfoEntity.setMediaId(liveItemEntity.getId());
        mediaInfoEntity.setMediaUri(liveItemEntity.getBackLink());
        mediaInfoEntity.setTitle(liveItemEntity.getTitle());
        mediaInfoEntity.setDescription(liveItemEntity.getTitle());
        player.setPositionUnitList(mediaInfoEntity);
        player.play(mediaInfoEntity);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        ArrayList<BaseLazyFragment> list = new ArrayList<>();
        // At most one tab, carrying the introduction HTML; without an entity the pager gets an
        // empty list.
        if (liveItemEntity!=null){
            BaseLazyFragment fragment=new BaseWebFragment();
            fragment.setName("简介");
            Bundle args = new Bundle();
            args.putString("BUNDLE_KEY_WEB_CONTNET",liveItemEntity.getContentIntroduce());
            fragment.setArguments(args);
            list.add(fragment);
        }

        viewpager.setOffscreenPageLimit(list.size());
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(vpFragmentAdapter);
        tabLayout.setViewPager(viewpager);
    }

    private ControlGroupView ctrlGroup;

    /**
     * 获取Id
     */
    private void findIds() {
        other = (LinearLayout) findViewById(R.id.ll_other);
        playerView = (PlayerView) findViewById(R.id.k_player_view);

        TextView tvTitle = (TextView) findViewById(R.id.tv_tltle);
        TextView tvDown = (TextView) findViewById(R.id.tv_download);
        tabLayout = (SlidingTabLayout) findViewById(R.id.stl_tab);
        viewpager = (SlideableViewpage) findViewById(R.id.vp_introduce);
        tvDown.setOnClickListener(this);
        if (liveItemEntity!=null)tvTitle.setText(liveItemEntity.getTitle());
    }

    private void initMediaPlayer() {

        player = new Player(this);
        // Playback progress is refreshed every 100 ms.
        player.init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100);

        playerView.setPlayer(player);
        // The orientation helper starts from portrait.
        playerView.setOrientationHelper(this, Configuration.ORIENTATION_PORTRAIT);
        playerView.getShutterView().setOnClickListener(this);

        ctrlGroup = findViewById(R.id.k_ctrl_group);
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            boolean isAdjustsShowTipsView;
            // -1 marks that the maximum volume has not been read yet; it is fetched once on the
            // first volume drag.
            private int vMax = -1;
            // Last step count acted on, so the volume moves once per step boundary crossed rather
            // than on every scroll event.
            private int lastValidIncrementalPartTag;

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                // On finger lift after an adjustment, the tip is hidden and the step count reset
                // so the next drag starts from zero.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    if (isAdjustsShowTipsView) {
                        isAdjustsShowTipsView = false;
                        ctrlGroup.showTipsView(false, null, -1);
                        lastValidIncrementalPartTag = 0;
                    }
                }
                return false;
            }

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent absE, MotionEvent e1, MotionEvent e2,
                                                    float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                //调节 当前屏幕的 亮度
                float pct = (e2.getY() - e1.getY()) / ctrlGroup.getHeight();
                // The returned brightness is shown as Math.round(brightness * 100) followed by
                // "%".
                float brightness = BrightnessHelper.setBrightness(getWindow(), pct, true);
                if (pct < 0) {
                    ctrlGroup.showTipsView(true,
                            Math.round(brightness * 100) + "%",
                            R.drawable.media_ic_brightness_down);
                } else if (pct > 0) {
                    ctrlGroup.showTipsView(true,
                            Math.round(brightness * 100) + "%",
                            R.drawable.media_ic_brightness_up);
                }
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent absE, MotionEvent e1, MotionEvent e2,
                                                     float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                //调节 系统的 音量
                if (vMax == -1) vMax = AudioMgrHelper.i().getMaxVolume();
                // Example: height 600, vMax 15 and 120px from e1 to absE give 0.2 * 15 = 3 steps.
                int incrementalPart = (int) (((absE.getY() - e1.getY()) / ctrlGroup.getHeight()) * vMax);
                if (incrementalPart != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = incrementalPart;
                    // Forces the sign to follow the drag: when e2 is above e1 the result is
                    // negative, when below it is positive; with no movement the sign is left
                    // alone.
                    if (e2.getY() - e1.getY() < 0 && incrementalPart > 0
                            || e2.getY() - e1.getY() > 0 && incrementalPart < 0) {
                        incrementalPart = -incrementalPart;
                    }
                    int direction = incrementalPart > 0 ? 1 : -1;
                    // Moves the volume one step in that direction and returns the new level.
                    int volume = AudioMgrHelper.i().setVolume(direction, 0, true);
                    // The percent uses integer arithmetic on vMax, e.g. volume 9 of 15 gives 900 /
                    // 15 = 60, so "60%"; the icon is mute at 0, otherwise down or up by direction.
                    if (volume == 0) {
                        ctrlGroup.showTipsView(true,
                                Math.round(volume * 100 / vMax) + "%",
                                R.drawable.k_ic_volume_mute);
                    } else if (direction < 0) {
                        ctrlGroup.showTipsView(true,
                                Math.round(volume * 100 / vMax) + "%",
                                R.drawable.k_ic_volume_down);
                    } else {
                        ctrlGroup.showTipsView(true,
                                Math.round(volume * 100 / vMax) + "%",
                                R.drawable.k_ic_volume_up);
                    }
                }
                return true;
            }
        });
        // Controls start on the portrait layer.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the status bar turns transparent and the toolbar and ll_other are hidden;
        // portrait brings them back.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {   //横屏
            refreshStatusBar(com.pelrolio.library.R.color.transparent);

            mToolbar.setVisibility(View.GONE);
            other.setVisibility(View.GONE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {  //竖屏
            refreshStatusBar();
            mToolbar.setVisibility(View.VISIBLE);
            other.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view handles keys first; the activity sees them only when the player view
        // does not consume them.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        // Null checks cover a finish that runs before initialization assigned these; the view is
        // finished before the player is shut down.
        if (playerView != null) playerView.finish();
        if (player != null) player.shutdown();
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wake lock is held only while the activity is in the foreground and dropped again in
        // onPause.
        playerView.onResume();
        powerMgrHelper().stayAwake(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerView.onPause();

        powerMgrHelper().stayAwake(false);
    }

    private PowerMgrHelper powerMgrHelper() {
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper(((PowerManager) getSystemService(Context.POWER_SERVICE)));
            // FULL_WAKE_LOCK keeps the screen bright; ON_AFTER_RELEASE resets the user-activity
            // timer when the lock is released, so the screen stays on a little longer.
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    public void onClick(View v) {

    }
}
