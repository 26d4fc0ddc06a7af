/*
 * Shows one teacher's profile: a header with photo and name, an intro video played by an
 * ExoPlayer-backed Player, and two tabs with the teacher's introduction and student reviews.
 * teacherEntity must already be injected by the router when initViewsAndEvents runs, because
 * findIds, initFragments and initMediaPlayer all read from it. Tapping the shutter image starts
 * the video, and rotating to landscape hides everything except the player area. Resume and pause
 * are forwarded to the player view and switch a screen wake lock on and off. The book button asks
 * a presenter for the teacher's commodity and opens its store page when getCommodityOfteacherId
 * receives the result.
 */
package com.pelrolio.mediacomponent.activity;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.ChangeTeacherEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.QuantityView;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.fragment.MediaChangeTeacherFragment;
import com.pelrolio.mediacomponent.presenter.StorecCommodityForTeacherIdPresenter;
import com.pelrolio.mediacomponent.presenter.impl.StorecCommodityForTeacherIdPresenterImpl;
import com.pelrolio.mediacomponent.view.StoreCommodityForTeacherIdView;
import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

/**
 * 老师简介页
 */
@RouteNode(path = "/mediaTeacherInfo", desc = "教师详情页面")
public class MediaTeacherIntroduceActivity extends BaseActivity implements View.OnClickListener, QuantityView.OnQuantityChangeListener, StoreCommodityForTeacherIdView {

    /**
     * Tab descriptors in the same order as the fragments built in initFragments; the tab layout
     * pairs them by index.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private CommonTabLayout tabLayout;
    private FrameLayout frameLayout;
    private RelativeLayout relativeLayout;
    private PlayerView playerView;
    private TextView tvSpeed;
    private ImageView ivAdd;
    private ImageView ivLose;
    private FrameLayout frameLayoutTitle;
    private ControlGroupView ctrlGroup;
    private IPlayer playerVoice;
    /**
     * Created lazily; read it through powerMgrHelper() rather than directly.
     */
    private PowerMgrHelper powerMgrHelper;
    /**
     * Created in initMediaPlayer, started from the shutter click and shut down in onDestroy.
     */
    private Player player;
    private float currentSpeed = 1.0f;
    /**
     * Built on the first book click and reused for later clicks.
     */
    private StorecCommodityForTeacherIdPresenter forTeacherIdPresenter;
    /**
     * Filled from the "teacherEntity" extra by the generated injector.
     */
    @Autowired
    ChangeTeacherEntity teacherEntity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_teachrt_introduce;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setVisibility(View.GONE);
        refreshStatusBar();
        // Each tab takes a title, a selected icon and an unselected icon.
        mTabEntities.add(new TabEntity("老师简介", R.mipmap.media_tab_teacher_is, R.mipmap.media_tab_teacher_nor));
        mTabEntities.add(new TabEntity("考生评价", R.mipmap.media_tab_student_is, R.mipmap.media_tab_student_nor));
        // Order matters: findIds binds tabLayout and playerView, which initFragments and
        // initMediaPlayer use next.
        findIds();
        initFragments();
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        player = new Player(this);
        player.init(new ExoMediaPlayer(this));
        // Playback progress is updated every 100 ms.
        player.setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(player);
        playerView.setOrientationHelper(this, Configuration.ORIENTATION_PORTRAIT);
        // onClick handles this click only if the shutter view's id is R.id.k_shutter.
        playerView.getShutterView().setOnClickListener(this);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The video cover goes into the shutter with a placeholder while loading, a fallback image
        // on error, a cross-fade and full disk caching.
        Glide.with(mContext).load(teacherEntity.getVideoImg()).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into((ImageView) playerView.getShutterView());
    }

    private void initFragments() {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        MediaChangeTeacherFragment changeTeacherFragment = new MediaChangeTeacherFragment();
        changeTeacherFragment.setName("老师简介");
        Bundle bundle = new Bundle();
        // Each tab fragment gets its text under "change_info": the introduction for the first tab
        // and the student reviews for the second.
        bundle.putString("change_info", teacherEntity.getIntroduce());
        changeTeacherFragment.setArguments(bundle);
        mFragments.add(changeTeacherFragment);
        MediaChangeTeacherFragment changeTeacherFragment1 = new MediaChangeTeacherFragment();
        changeTeacherFragment1.setName("考生评价");
        Bundle bundle1 = new Bundle();
        bundle1.putString("change_info", teacherEntity.getStudentValuate());
        changeTeacherFragment1.setArguments(bundle1);
        mFragments.add(changeTeacherFragment1);
        // Binds tab descriptors and fragments together; the fragments are shown inside fl_change.
        tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
    }

    private void findIds() {
        mToolbar.setVisibility(View.GONE);
        ImageButton ibLeftbtn = findViewById(R.id.ib_leftbtn_introduce);
        relativeLayout = findViewById(R.id.relativeLayout);
        frameLayoutTitle = findViewById(R.id.fl_title);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivImg = findViewById(R.id.iv_img);
        ImageView ivShutter = findViewById(R.id.k_shutter);
        TextView tvClass = findViewById(R.id.tv_class);
        TextView tvBook = findViewById(R.id.tv_book);
        playerView = findViewById(R.id.k_player_view);
        ctrlGroup = findViewById(R.id.k_ctrl_group);
        // The controls start on the portrait control layer.
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);
        tabLayout = findViewById(R.id.tl_tab);
        frameLayout = findViewById(R.id.fl_change);
        tvSpeed = findViewById(R.id.tv_speed);
        Glide.with(mContext).load(teacherEntity.getImage()).into(ivImg);
        Glide.with(mContext).load(teacherEntity.getVideoImg()).into(ivShutter);
        // Name and title are joined by a space; for example, lawName "A" and name "B" show "A B".
        tvTitle.setText(teacherEntity.getLawName() + " " + teacherEntity.getName());
        ibLeftbtn.setOnClickListener(this);
        tvClass.setOnClickListener(this);
        ivShutter.setOnClickListener(this);
        tvBook.setOnClickListener(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.sv_root);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape are handled; any other orientation value leaves visibility
        // unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                refreshStatusBar();
                tabLayout.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayoutTitle.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // In landscape the status bar becomes transparent and the title bar, tabs, tab
                // content and relativeLayout are hidden.
                refreshStatusBar(R.color.transparent);
                tabLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                frameLayoutTitle.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.ib_leftbtn_introduce == v.getId()) {
            finish();
        } else if (R.id.tv_class == v.getId()) {
            Bundle bundle = new Bundle();
            // Opens the media list route with an empty bundle.
            UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaList", bundle);
        } else if (R.id.tv_book == v.getId()) {
            if (forTeacherIdPresenter == null) {
                forTeacherIdPresenter = new StorecCommodityForTeacherIdPresenterImpl(mContext, this);
            }
            // The result comes back asynchronously in getCommodityOfteacherId; TAG_LOG tags the
            // request.
            forTeacherIdPresenter.getRefreshCommodity(TAG_LOG, teacherEntity.getId());
        } else if (R.id.k_shutter == v.getId()) {
            // The shutter is hidden before the URL is checked, so when there is no video the toast
            // appears with the shutter already gone.
            playerView.getShutterView().setVisibility(View.GONE);
            if (teacherEntity != null && teacherEntity.getVideo() != null) {
                player.play(Uri.parse(teacherEntity.getVideo()));
            } else {
                ToastUtils.showLongToast(getApplicationContext(), "读取文件错误");
            }
        }
    }

    /**
     * Tab descriptor used by CommonTabLayout: a title and icon resources for the selected and
     * unselected states.
     */
    public class TabEntity implements CustomTabEntity {

        public String title;
        public int selectedIcon;
        public int unSelectedIcon;

        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }

    }

    @Override
    public void getCommodityOfteacherId(StoreCommodityEntity entity) {

        Bundle bundle = new Bundle();
        // Commodity type and id are both sent as strings under productType and productId.
        bundle.putString("productType", String.valueOf(entity.getType()));
        bundle.putString("productId", String.valueOf(entity.getId()));
        UIRouter.getInstance().openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);

    }

    @Override
    public void onLimitReached() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded so that resuming before the views are bound does nothing.
        if (playerView != null) {
            playerView.onResume();
            //保持屏幕常亮
            powerMgrHelper().stayAwake(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is shut down before super.onDestroy so its playback resources are released
        // while the activity still exists.
        if (player != null) {
            player.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
            powerMgrHelper().stayAwake(false);
        }
    }

    private PowerMgrHelper powerMgrHelper() {
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) getSystemService(POWER_SERVICE));
            // FULL_WAKE_LOCK keeps the screen bright, and ON_AFTER_RELEASE resets the user
            // activity timer on release, so the screen stays on a little longer after pausing.
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    @Override
    public void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically) {
        // The new quantity is passed straight through as the speed; for example, quantity 2 plays
        // at 2x.
        player.setPlaybackSpeed(newQuantity);
    }
}
