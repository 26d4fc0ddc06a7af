/*
 * Plays a list of course video sources for one class id and shows the class's rich-text
 * description beside them. The screen switches between a portrait layout, with a toolbar and a
 * lower content area, and a full-screen landscape layout. Startup runs view binding, player
 * creation, portrait sizing and then a deferred data request, in that order. The presenter answers
 * through getMediaData, which fills the shared list and marks and plays the first source. List
 * taps, the next button and the speed controls all go through cutNext and setSpeed, which keep
 * playerEntity, the list's selection flags and defaultSpeed in step, while gestures on the control
 * group change window brightness and stream volume.
 */
package com.pelrolio.mediacomponent.activity;

import android.content.Context;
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.HtmlUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.Media360RvAdapter;
import com.pelrolio.mediacomponent.ctrllayer.MyLandCtrlLayer;
import com.pelrolio.mediacomponent.entity.Media360Entity;
import com.pelrolio.mediacomponent.presenter.Media360PlayPresenter;
import com.pelrolio.mediacomponent.presenter.impl.Media360PlayerPresenterImp;
import com.pelrolio.mediacomponent.view.Media360PlayerView;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 360课程播放页
 */
@RouteNode(path = "/MediaPlayer360", desc = "360课程播放页")
public class Media360PlayerActivity extends BaseShareActivity implements View.OnClickListener, Media360PlayerView,
        BaseRecycleViewAdapter.ItemClickListener {

    /**
     * Shows the HTML description; showData(false) makes it visible only when hasData is true.
     */
    private WebView webView;
    /**
     * Two tabs: fl_video_list switches the lower area to the source list and fl_video_material to
     * the description, both handled in onClick.
     */
    private FrameLayout flVideo, flMaterial;
    /**
     * Holds the tabs and the content area; onConfigurationChanged hides it in landscape, and
     * initData posts the first request through it.
     */
    private LinearLayout llParent;
    //传入的classId
    private String classId;
    //列表
    private RecyclerView recyclerView;
    private Media360RvAdapter adapter;
    /**
     * This same list instance is handed to the adapter in initView, so it is changed in place
     * (clear/addAll or setSelect) and followed by notifyDataSetChanged; cutNext indexes into it by
     * adapter position.
     */
    private List<Media360Entity.LiveListBean> dataList = new ArrayList<Media360Entity.LiveListBean>();
    //网络请求
    private Media360PlayPresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read without a default; if the extra is absent, classId is null and is passed on as is
        // to the presenter and to the share link.
        classId = extras.getString("classId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_360_player;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both flags are read once here: isDefaultWindowStyle decides how setLayoutParmas sizes
        // the landscape player, and isAutoRotate picks the orientation helper mode below.
        isDefaultWindowStyle = SharePreferencesUtil.getPreferences("is_default_window_style", true, mContext);
        isAutoRotate = SharePreferencesUtil.getPreferences("auto_rotate", true, mContext);

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_212121));

        // The order matters: initPlayer must run before setLayoutParmas because it binds
        // playerViewParent, playerView and horPlayerView, and initView must run before initData
        // because getMediaData fills the adapter created there.
        initView();
        initPlayer();
        setLayoutParmas(false);
        initData();

        // Mode 1 or 2 is chosen from the preference; showSpeedDialog switches to mode 0 while its
        // dialog is open and restores this choice on dismiss.
        if (isAutoRotate) {
            playerView.setOrientationHelper(this, 1);
        } else {
            playerView.setOrientationHelper(this, 2);
        }
    }

    private void initView() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_212121));
        textViewTitle.setTextColor(getResources().getColor(R.color.white));
        leftBtn.setOnClickListener(this);
        leftBtn.setColorFilter(getResources().getColor(R.color.white));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(R.mipmap.media_share1));
        rightBtn.setColorFilter(getResources().getColor(R.color.white));
        rightBtn.setOnClickListener(this);

        llParent = (LinearLayout) findViewById(R.id.ll_content_p);
        flVideo = (FrameLayout) findViewById(R.id.fl_video_list);
        flMaterial = (FrameLayout) findViewById(R.id.fl_video_material);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        webView = (WebView) findViewById(R.id.webView);

        flVideo.setOnClickListener(this);
        flMaterial.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        adapter = new Media360RvAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // Clicks on an item's rv_item view come back through onItemClicked with the adapter
        // position.
        adapter.setOnItemClickListener(R.id.rv_item, this);

        // llNothing is bound here because showData toggles it, and getMediaData can call showData
        // as soon as data arrives.
        flRoot = (FrameLayout) findViewById(R.id.fl_root);
        llNothing = (LinearLayout) findViewById(R.id.ll_nothing);
        ImageView imageView = (ImageView) findViewById(R.id.iv_nothing);
        TextView textView = (TextView) findViewById(R.id.tv_nothing);
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.message_icon_empty));
        textView.setText("暂无数据");
        // The empty-state view starts hidden; showData later decides whether it is shown.
        llNothing.setVisibility(View.GONE);
    }

    private void initData() {
        // The presenter is created only once, so later calls reuse it; the null first argument is
        // passed to its constructor as is.
        if (presenter == null) {
            presenter = new Media360PlayerPresenterImp(null, mContext, this);
        }

        if (NetUtils.isNetworkConnected(mContext)) {
            // If the content container is missing, the request is skipped entirely, and the page
            // stays without data and without an error view.
            if (llParent == null) {
                return;
            }
            // A zero delay still posts the request to the main message queue, so it runs after
            // initViewsAndEvents has returned rather than inside it.
            llParent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getMediaData(TAG_LOG, classId);
                }
            }, 0);
        } else {
            // With no connection the error view is shown instead; the retry handler set up in
            // showError issues the request again.
            showError(getResources().getString(R.string.common_error_msg));
        }
    }

    @Override
    public void showError(String msg) {
        // The retry listener calls the presenter directly, without the connectivity check that
        // initData makes, so a retry while offline goes straight to the request.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getMediaData(TAG_LOG, classId);
            }
        });
    }

    /**
     * True only when the last received entity had non-empty content; showData(false) uses it to
     * choose between the web view and the empty-state view.
     */
    private boolean hasData = false;

    /**
     * 获取到网络数据
     */
    @Override
    public void getMediaData(Media360Entity media360Entity) {
        // A null entity skips every update here but still reaches showData(true) below, which then
        // shows the empty view unless sources were loaded earlier.
        if (media360Entity != null) {
            //设置标题
            setTitle(StrUtil.isEmptyResultString(media360Entity.getName(), "详情"));

            /**
             * 加载富文本
             */
            if (TextUtils.isEmpty(media360Entity.getContent())) {
                hasData = false;
            } else {
                hasData = true;
                // The HTML goes through HtmlUtils.setImgSizeAuto before loading. With a null base
                // URL, relative links in the content are not resolved against any site.
                webView.loadDataWithBaseURL(null, HtmlUtils.INSTANCE.setImgSizeAuto(media360Entity.getContent()),
                        "text/html", "UTF-8", null);
            }

            //设置第一个片源，并且加载
            if (media360Entity.getLiveList() != null && media360Entity.getLiveList().size() > 0) {
                // The first source becomes the current one and is flagged as selected. The other
                // entries keep whatever select flag the entity delivered until setSelect resets
                // all of them.
                playerEntity = media360Entity.getLiveList().get(0);
                playerEntity.setSelect(true);
                dataList.clear();
                dataList.addAll(media360Entity.getLiveList());
                adapter.notifyDataSetChanged();

                //试播
                titleHorizontal.setText(playerEntity.getTitle());
                titleLine.setText(playerEntity.getTitle());
                // Playback starts at once on the first source; unlike cutNext, this path does not
                // reapply the speed.
                player.play(Uri.parse(playerEntity.getLiveUrl()));
            }
        }
        // Once data arrives the list tab is shown, whichever tab was active before.
        showData(true);
    }

    @Override
    public void onClick(View v) {
        // Every click on this screen is routed here by view id: the tabs, the toolbar buttons, the
        // speed labels, the next button and the 15-second seek buttons in both orientations.
        if (v.getId() == R.id.fl_video_list) {
            showData(true);
        } else if (v.getId() == R.id.fl_video_material) {
            showData(false);
        } else if (v.getId() == R.id.ib_rightbtn) {
            Dialog.showShareDialog(this, new Dialog.DialogCertificateClickListener() {
                @Override
                public void share(String plantform) {
                    // The share link combines the HTTP client's base URL with classId; the title
                    // and summary strings are fixed.
                    shareH5ForPlatform360(plantform, HttpClient.BASE_URL + "/site/hd/resources/app/freePlayShare.html?id=" + classId,
                            "好课不容错过，0元也有精品！", "法考网络学习，就选厚大在线");
                }
            });
        } else if (v.getId() == R.id.player_more) {
            JAnalyticsUtil.player_set(null);
            showSpeedDialog();
        } else if (v.getId() == R.id.ib_leftbtn) {
            finish();
        } else if (v.getId() == R.id.speed_75_hor) {
            JAnalyticsUtil.player_rate("0.75");
            setSpeed(0.75f);
        } else if (v.getId() == R.id.speed_100_hor) {
            JAnalyticsUtil.player_rate("1.0");
            setSpeed(1.0f);
        } else if (v.getId() == R.id.speed_125_hor) {
            JAnalyticsUtil.player_rate("1.25");
            setSpeed(1.25f);
        } else if (v.getId() == R.id.speed_150_hor) {
            JAnalyticsUtil.player_rate("1.5");
            setSpeed(1.5f);
        } else if (v.getId() == R.id.speed_175_hor) {
            JAnalyticsUtil.player_rate("1.75");
            setSpeed(1.75f);
        } else if (v.getId() == R.id.speed_200_hor) {
            JAnalyticsUtil.player_rate("2.0");
            setSpeed(2.0f);
        } else if (v.getId() == R.id.iv_next) {
            JAnalyticsUtil.player_full_next(null);
            // Passing -1 makes cutNext move to the entry after the current one rather than to a
            // given position.
            cutNext(-1);
        } else if (v.getId() == R.id.iv_fast_15_ver || v.getId() == R.id.iv_fast_15_hor) {
            // Seeking works only while the player is playing; when paused or stopped, the tap is
            // ignored.
            if (player == null || !player.isPlaying())
                return;
            long curPosition = player.getCurrentPosition();
            long duration = player.getDuration();
            // The jump is skipped, not shortened, when it would reach the end. At 50 s of a 60 s
            // video, 50000 + 15000 = 65000 is not below 60000, so nothing happens.
            if ((curPosition + 15 * 1000) < duration) {
                JAnalyticsUtil.player_forward(null);
                player.seekTo(curPosition + 15 * 1000);
            }
        } else if (v.getId() == R.id.iv_back_15_ver || v.getId() == R.id.iv_back_15_hor) {
            if (player == null || !player.isPlaying())
                return;
            long curPosition = player.getCurrentPosition();
            // Rewinding likewise needs more than 15 s played. At 10 s, 10000 - 15000 is negative,
            // so the position stays and no event is logged; at exactly 15 s the result 0 is not
            // above 0 either.
            if ((curPosition - 15 * 1000) > 0) {
                JAnalyticsUtil.player_back(null);
                player.seekTo(curPosition - 15 * 1000);
            }
        }
    }


    /**
     * 显示内容数据，默认为列表
     */
    private void showData(boolean isVideo) {
        // After each call exactly one of the list, the web view and the empty view is visible. The
        // list branch checks the size of dataList, and the description branch checks hasData.
        if (isVideo) {
            webView.setVisibility(View.GONE);
            if (dataList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                llNothing.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                llNothing.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            if (hasData) {
                webView.setVisibility(View.VISIBLE);
                llNothing.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.GONE);
                llNothing.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A single back press ends the screen through the overridden finish, which pauses and
        // shuts down the player; held-key repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
    public boolean setNavigationBarBlack() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class places its loading and error views over media_player_parent.
        return findViewById(R.id.media_player_parent);
    }

    // 当前选中的课程片源
    private Media360Entity.LiveListBean playerEntity;

    @Override
    public void onItemClicked(View view, int position) {
        // A tapped row goes straight to cutNext with its adapter position, so the source reloads
        // even when it is already the current one.
        cutNext(position);
    }

    /**
     * Switches playback to the entry at position, or with -1 to the entry after the current one,
     * then updates the selection flags, titles, source and speed.
     */
    private void cutNext(int position) {
        // With an empty list nothing happens, so a next tap before data arrives is ignored.
        if (dataList != null && !dataList.isEmpty()) {
            if (position == -1) {
                //下一节，自动加载
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.equals(playerEntity.getId(), dataList.get(i).getId())) {
                        // When the current source is the last entry, a toast is shown and playback
                        // stays unchanged.
                        if (i == dataList.size() - 1) {
                            showToast("已经是最后一节了");
                            return;
                        }
                        position = i + 1;
                        break;
                    } else {
                        position = 0;
                    }
                }
            }
            //选中是谁
            playerEntity = dataList.get(position);
            // setSelect rewrites every entry's flag, so exactly one row is marked afterwards.
            setSelect(position);
            //设置标题
            titleHorizontal.setText(playerEntity.getTitle());
            titleLine.setText(playerEntity.getTitle());
            player.play(Uri.parse(playerEntity.getLiveUrl()));
            // Reapplies the chosen speed to the new source; because playback has just been
            // restarted, setSpeed usually takes its delayed path.
            setSpeed(defaultSpeed);
        }
    }


    /**
     * Marks only the entry at position as selected, clears all others and refreshes the whole
     * list; a position outside the list clears every flag.
     */
    private void setSelect(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            if (position == i) {
                dataList.get(i).setSelect(true);
            } else {
                dataList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * ####################################################################################################
     * ####################################################################################################
     * <p>
     * V A R I A B L E S
     */

    private PlayerView playerView;
    //全屏播放的视图
    private MyLandCtrlLayer horPlayerView;
    // 控制层信息
    private ControlGroupView ctrlGroup;
    // 视频播放对象
    private Player player;
    // power mgr for keep stay bright
    private PowerMgrHelper powerMgrHelper;
    // 需要展示标题的view
    private TextView titleHorizontal, titleLine;
    // 播放器所在的容器
    private FrameLayout playerViewParent;
    //倍速
    private TextView tvSpeed75, tvSpeed100, tvSpeed125, tvSpeed150, tvSpeed175, tvSpeed200;
    private ImageView ivMore, ivNext;
    /**
     * 空数据提示
     */
    private LinearLayout llNothing;
    /**
     * 根布局
     */
    private FrameLayout flRoot;
    /**
     * 设置默认播放速率
     */
    private float defaultSpeed = 1.0f;
    /**
     * ###################################################################################################
     */

    private Boolean isDefaultWindowStyle = true;
    //是否自动旋转
    private boolean isAutoRotate = true;

    /**
     * Binds the player views and control buttons and hides the controls this screen does not
     * offer. It then builds the player on the ExoPlayer engine, installs the gesture proxy and the
     * placeholder image, and registers the listener.
     */
    private void initPlayer() {
        //播放器
        playerView = (PlayerView) findViewById(R.id.k_player_view);

        titleHorizontal = (TextView) findViewById(R.id.part_top_tv);
        titleLine = (TextView) findViewById(R.id.part_top_tv_line);
        playerViewParent = (FrameLayout) findViewById(R.id.player_view_parent);

        //横屏
        horPlayerView = (MyLandCtrlLayer) findViewById(R.id.k_ctrl_layer_land);

        //选择速度
        tvSpeed75 = (TextView) findViewById(R.id.speed_75_hor);
        tvSpeed100 = (TextView) findViewById(R.id.speed_100_hor);
        tvSpeed125 = (TextView) findViewById(R.id.speed_125_hor);
        tvSpeed150 = (TextView) findViewById(R.id.speed_150_hor);
        tvSpeed175 = (TextView) findViewById(R.id.speed_175_hor);
        tvSpeed200 = (TextView) findViewById(R.id.speed_200_hor);
        tvSpeed75.setOnClickListener(this);
        tvSpeed100.setOnClickListener(this);
        tvSpeed125.setOnClickListener(this);
        tvSpeed150.setOnClickListener(this);
        tvSpeed175.setOnClickListener(this);
        tvSpeed200.setOnClickListener(this);

        ivMore = (ImageView) findViewById(R.id.player_more);
        ivMore.setOnClickListener(this);

        ivNext = (ImageView) findViewById(R.id.iv_next);
        ivNext.setOnClickListener(this);

        ImageView ivBack15Ver = (ImageView) findViewById(R.id.iv_back_15_ver);
        ImageView ivFast15Ver = (ImageView) findViewById(R.id.iv_fast_15_ver);
        ImageView ivBack15Hor = (ImageView) findViewById(R.id.iv_back_15_hor);
        ImageView ivFast15Hor = (ImageView) findViewById(R.id.iv_fast_15_hor);

        // The vertical and horizontal variants share the same handlers in onClick.
        ivBack15Ver.setOnClickListener(this);
        ivFast15Ver.setOnClickListener(this);
        ivBack15Hor.setOnClickListener(this);
        ivFast15Hor.setOnClickListener(this);


        //竖屏
        View ivWindow = findViewById(R.id.iv_small_window);
        View ivAudio = findViewById(R.id.tv_cut_voice);
        View ivShareVer = findViewById(R.id.iv_media_share_ver);
        //横屏
        View ivShareHor = findViewById(R.id.media_share_hor);

        View ivSetting = findViewById(R.id.iv_setting);
        View ivClassNum = findViewById(R.id.media_select_class_num_tv);
        View ivAudioHor = findViewById(R.id.tv_cut_voice_hor);
        View ivWinodwHor = findViewById(R.id.iv_small_window_hor);
        // These controls exist in the shared layout, but this screen keeps every one of them
        // hidden.
        ivWindow.setVisibility(View.GONE);
        ivAudio.setVisibility(View.GONE);
        ivShareVer.setVisibility(View.GONE);
        ivShareHor.setVisibility(View.GONE);
        ivClassNum.setVisibility(View.GONE);
        ivSetting.setVisibility(View.GONE);
        ivAudioHor.setVisibility(View.GONE);
        ivWinodwHor.setVisibility(View.GONE);
        //1.创建并初始化播放器
        player = new Player(getApplicationContext());
        //使用exo内核
        player.init(new ExoMediaPlayer(getApplicationContext()));
        // Listeners get progress callbacks every 100 ms.
        player.setUpdatePlayProgressDelayMs(100);
        //2.给视频填充
        playerView.setPlayer(this.player);

        //3.设置手势控制（亮度、音量）
        ctrlGroup = (ControlGroupView) findViewById(R.id.k_ctrl_group);
        // The proxy keeps its own state across gesture events: vMax caches the maximum volume,
        // lastValidIncrementalPartTag the last volume step applied, and isAdjustsShowTipsView
        // whether a tip is on screen.
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            private int vMax = -1;
            private int lastValidIncrementalPartTag;
            boolean isAdjustsShowTipsView;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // When the finger lifts after an adjustment, the tip is hidden and the step memory
                // reset, so the next drag starts from zero. Returning false leaves the event
                // unconsumed.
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
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent event, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // The vertical offset between event and e2 is taken as a fraction of the control
                // group's height, so 50 px on a 1000 px group gives 0.05. BrightnessHelper applies
                // it to this window and returns the new level, shown as a rounded percentage.
                float heightPercentTag = (event.getY() - e2.getY()) / ctrlGroup.getHeight();
                float newBrightness = BrightnessHelper.setBrightness(getWindow(), heightPercentTag, true);
                // The sign picks the icon; a zero offset still passes through setBrightness but
                // leaves the tip as it was.
                if (heightPercentTag < 0) {
                    ctrlGroup.showTipsView(true, Math.round(newBrightness * 100) + "%", R.drawable.media_ic_brightness_down);
                } else if (heightPercentTag > 0) {
                    ctrlGroup.showTipsView(true, Math.round(newBrightness * 100) + "%", R.drawable.media_ic_brightness_up);
                }
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent event, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // The maximum volume is fetched once, on the first right-side drag, and cached; -1
                // marks it as not yet fetched.
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }
                // The drag distance from e1 to e2 is scaled to volume steps and truncated: with
                // vMax 15 and a 600 px group, a 100 px drag gives 100 / 600 * 15 = 2.5, so 2.
                int incrementalPartTag = (int) ((e1.getY() - e2.getY()) / ctrlGroup.getHeight() * vMax);
                // The volume moves by one step only when the step count differs from the last one
                // handled, so each whole step of dragging changes it once rather than on every
                // move event.
                if (incrementalPartTag != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = incrementalPartTag;
                    // 方向控制，向下为-1
                    if (((event.getY() - e2.getY() < 0) && incrementalPartTag > 0)
                            || (event.getY() - e2.getY() > 0) && (incrementalPartTag < 0)) {
                        incrementalPartTag = -incrementalPartTag;
                    }
                    int direction = (incrementalPartTag > 0) ? 1 : -1;
                    // Moves the volume one step in the given direction and returns the new level.
                    int nIntoVol = AudioMgrHelper.i().setVolume(direction, 0, true);
                    if (nIntoVol == 0) {
                        // Integer division happens before rounding: level 7 of 15 gives 700 / 15 =
                        // 46, shown as 46%. Level 0 gets the mute icon.
                        ctrlGroup.showTipsView(true, Math.round(nIntoVol * 100 / vMax) + "%", R.drawable.k_ic_volume_mute);
                    } else if (direction < 0) {
                        ctrlGroup.showTipsView(true, Math.round(nIntoVol * 100 / vMax) + "%", R.drawable.k_ic_volume_down);
                    } else {
                        ctrlGroup.showTipsView(true, Math.round(nIntoVol * 100 / vMax) + "%", R.drawable.k_ic_volume_up);
                    }
                }
                return true;
            }

        });
        // The portrait control layer is the active one at start.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);

        //背景图
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The player's shutter view gets a local default picture, center-cropped and shown with a
        // cross-fade.
        Glide.with(this)
                .load(R.drawable.media_vidio_default_picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into((ImageView) playerView.getShutterView());

        //添加需要的监听器
        player.addListener(playerListener);
    }

    /**
     * Each override hands straight back to the base implementation; finish removes this same
     * instance from the player.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long currentTime, long bufferingProgress) {
            return super.onPlayProgress(currentTime, bufferingProgress);
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public boolean onError(int what, int extra, Exception error) {
            return super.onError(what, extra, error);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The wake lock is held while the screen is in the foreground and released in onPause.
        powerMgrHelper().stayAwake(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        powerMgrHelper().stayAwake(false);
    }

    /**
     * Creates the helper and its wake lock on first use; later calls return the same instance, so
     * onResume and onPause act on one lock.
     */
    private PowerMgrHelper powerMgrHelper() {
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) getSystemService(
                    Context.POWER_SERVICE));
            // A full wake lock keeps the screen and CPU on, and ON_AFTER_RELEASE restarts the
            // screen-off timer when the lock is released.
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    @Override
    public void finish() {
        // Teardown runs in order: pause if playing, detach the listener, shut down the player,
        // then finish the player view. With no player, only the base finish runs.
        if (this.player != null) {
            if (this.player.isPlaying()) {
                this.player.pause();
            }
            this.player.removeListener(playerListener);
            this.player.shutdown(); // call it by onPause() is better
            playerView.finish();
        }
        super.finish();
    }

    /**
     * Stores the speed first, so later sources reuse it through cutNext, and updates the landscape
     * labels.
     */
    private void setSpeed(float prefSpeed) {
        defaultSpeed = prefSpeed;
        setHorSpeedUI(defaultSpeed);
        // A playing player gets the speed at once. Otherwise it is set after 500 ms, reading
        // defaultSpeed at that moment, so a later setSpeed within the delay decides the final
        // value.
        if (player != null && player.isPlaying()) {
            player.setPlaybackSpeed(defaultSpeed);
        } else {
            playerView.postDelayed(new Runnable() {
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
     * 弹出速度
     */
    private void showSpeedDialog() {
        // Skipped while the activity is finishing; the orientation helper stays in mode 0 while
        // the dialog is open.
        if (!isFinishing()) {
            playerView.setOrientationHelper(this, 0);
            // The dialog opens with the current defaultSpeed and reports changes through the
            // listener below; only speed and auto-rotate changes have an effect here.
            Dialog.showVideoSettingDialog(this, false, false, true, false, defaultSpeed,
                    null, new Dialog.DialogVideoSettingClickListener() {
                        @Override
                        public void onSpeedChanged(float speed) {
                            setSpeed(speed);
                        }

                        @Override
                        public void onSkipChange(boolean selected) {

                        }

                        @Override
                        public void onContinuityChanged(boolean selected) {

                        }

                        @Override
                        public void onTimingChanged(String checkedName) {

                        }

                        @Override
                        public void onDefinitionChanged(String checkedName) {

                        }

                        @Override
                        public void onAutoRotateChanged(boolean selected) {
                            // The new choice is kept only in this field and takes effect when the
                            // dialog closes.
                            isAutoRotate = selected;
                        }

                        @Override
                        public void onDismiss() {
                            // On dismiss the orientation mode is set again from isAutoRotate,
                            // which the dialog may have changed.
                            if (isAutoRotate) {
                                playerView.setOrientationHelper(Media360PlayerActivity.this, 1);
                            } else {
                                playerView.setOrientationHelper(Media360PlayerActivity.this, 2);
                            }
                        }
                    }, false, null);
        }
    }

    /**
     * Highlights the label that matches prefSpeed and paints the other five white. The comparisons
     * are exact, so only the six listed values change anything; any other speed leaves the colours
     * as they were.
     */
    private void setHorSpeedUI(float prefSpeed) {
        if (prefSpeed == 0.75f) {
            tvSpeed75.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (prefSpeed == 1.0f) {
            tvSpeed100.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (prefSpeed == 1.25f) {
            tvSpeed125.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (prefSpeed == 1.5f) {
            tvSpeed150.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (prefSpeed == 1.75f) {
            tvSpeed175.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed200.setTextColor(getResources().getColor(R.color.white));
        } else if (prefSpeed == 2.0f) {
            tvSpeed200.setTextColor(Color.parseColor("#3CB0F9"));
            tvSpeed75.setTextColor(getResources().getColor(R.color.white));
            tvSpeed100.setTextColor(getResources().getColor(R.color.white));
            tvSpeed125.setTextColor(getResources().getColor(R.color.white));
            tvSpeed150.setTextColor(getResources().getColor(R.color.white));
            tvSpeed175.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * ####################################################################################################
     * ####################################################################################################
     * <p>
     * SCREEN ORIENTATION
     */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // In landscape the player fills the screen and the toolbar and content area are hidden; in
        // portrait they come back. Other orientation values leave the layout untouched.
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLayoutParmas(true);
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
            mToolbar.setVisibility(View.GONE);
            llParent.setVisibility(View.GONE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setLayoutParmas(false);
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_212121));
            mToolbar.setVisibility(View.VISIBLE);
            llParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 这个方法在onCreate也需要调用
     *
     * @param isHor 是否是水平的
     */
    private void setLayoutParmas(boolean isHor) {
        //获取屏幕高度（方法1）
        //尺寸(长宽)
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // On API 19 and above, getRealSize includes the areas taken by system bars, so the size is
        // that of the full physical display.
        if (Build.VERSION.SDK_INT >= 19) {
            //可能有虚拟按键的情况
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }

        // These are the current width and height, so in landscape x is the long side.
        int surfaceViewWidth = point.x;
        int surfaceViewHeight = point.y;

        /**获取全面屏的高度*/
        if (isHor) {
            // The default window style sizes the player from the measured pixels; otherwise the
            // parent and the surface simply match their parents.
            if (isDefaultWindowStyle) {
                playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(surfaceViewWidth, surfaceViewHeight));
                // Displays at least 1.97 times as wide as they are high get a narrower surface
                // offset from the left; for example, 2340 x 1080 gives 2.17.
                double scale = (double) surfaceViewWidth / surfaceViewHeight;
                //只有 >1.97时
                if (scale >= 1.97f) {
                    // For one manufacturer string, the virtual bar height is first subtracted from
                    // the height when it is positive.
                    if (TextUtils.equals(DeviceUtils.getManufacturer(), "Xiaomi")) {
                        if (getVirtualBarHeigh(mContext) > 0) {
                            surfaceViewHeight = surfaceViewHeight - getVirtualBarHeigh(mContext);
                        }
                    }
                    // The surface width is 1.778 times the height. With 2340 x 1080 and
                    // statusBarHeight 80, w = 1920.24, and the left margin is (int)(2340 - 1920.24
                    // - 80) / 2 = 339 / 2 = 169 by integer division.
                    double w = surfaceViewHeight * 1.778;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) w, surfaceViewHeight);
                    int leftSpace = (int) (surfaceViewWidth - w - statusBarHeight) / 2;
                    // When the surface plus the status bar is wider than the screen, the negative
                    // margin is clamped to 0.
                    params.leftMargin = leftSpace < 0 ? 0 : leftSpace;
                    playerView.getSurfaceView().setLayoutParams(params);
                    // The landscape control layer gets the same size and margin as the video
                    // surface.
                    horPlayerView.setLayoutParams(params);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(surfaceViewWidth, surfaceViewHeight);
                    playerView.getSurfaceView().setLayoutParams(params);
                    horPlayerView.setLayoutParams(params);
                }
            } else {
                playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                playerView.getSurfaceView().setLayoutParams(params);
                horPlayerView.setLayoutParams(params);
            }
        } else {
            // The portrait player height is 0.563 times the screen width, so a 1080 px width gives
            // 608 px.
            int playerH = (int) (surfaceViewWidth * 0.563);
            playerViewParent.setLayoutParams(new LinearLayout.LayoutParams(surfaceViewWidth, playerH));
            // Here the ratio is height over width, e.g. 2340 / 1080 = 2.17. Such tall screens get
            // a surface fixed to the player box; others get a full-width surface that sizes its
            // own height.
            double scale = (double) surfaceViewHeight / surfaceViewWidth;
            //只有 >1.97时
            if (scale >= 1.97f) {
                playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(surfaceViewWidth, playerH));
            } else {
                playerView.getSurfaceView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }

        }
    }

}
