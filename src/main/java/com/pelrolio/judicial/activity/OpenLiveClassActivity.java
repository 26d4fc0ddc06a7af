/*
 * Shows a screen with an image banner carousel above a tab strip bound to a pager that holds one
 * fragment per tab entry. initViewsAndEvents finds the three views and calls initData, which
 * creates the presenter and asks it for tab and banner data, using TAG_LOG and BANNER_LIST as
 * request tags. Results come back through getTabData and getBannerData, and failures through
 * showError. Banner entities are kept in mBannerList, so a banner click can map the clicked index
 * back to its entity and open its target. When offline, no request is made until the network-error
 * view's retry is clicked.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.BannerEntity;
import com.pelrolio.judicial.entity.OpenLiveTabEntity;
import com.pelrolio.judicial.fragment.OpenLiveFragment;
import com.pelrolio.judicial.presenter.OpenLiveHomePresenter;
import com.pelrolio.judicial.presenter.impl.OpenLiveHomePresenterImpl;
import com.pelrolio.judicial.view.OpenLiveHomeView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.SlideableViewpage;
import com.pelrolio.library.widgets.banner.ADInfo;
import com.pelrolio.library.widgets.banner.ImageCycleView2;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/openLiveClass", desc = "法考最新消息速递。")
public class OpenLiveClassActivity extends BaseActivity implements OpenLiveHomeView {
    /**
     * Tag given to the banner request. showError treats an error message equal to this value as a
     * banner failure and shows only a toast, not the full error view.
     */
    public static final String BANNER_LIST = "bannerList";

    private ImageCycleView2 openBanner;
    private SlidingTabLayout tabLayout;
    private SlideableViewpage vp;

    /**
     * Backing list for the banner. Its order must match the ADInfo list given to openBanner,
     * because CycleListener indexes it by the clicked position.
     */
    private ArrayList<BannerEntity> mBannerList = new ArrayList<>();
    private OpenLiveHomePresenter homePresenter;

    private String title;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is dereferenced, so it must be non-null. A missing "title" leaves title null, and
        // initViewsAndEvents then keeps the default title.
        title = extras.getString("title");
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_root);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_live_class;
    }

    @Override
    protected void initViewsAndEvents() {
        if (!TextUtils.isEmpty(title)) setTitle(title);

        openBanner = findViewById(R.id.open_banner);
        tabLayout = findViewById(R.id.tab_layout);
        vp = findViewById(R.id.viewpager);
        // The views must be found before initData, because the presenter callbacks write into
        // tabLayout, vp and openBanner.
        initData();
        initClick();
    }

    private void initClick() {
        // Both callbacks are empty, so selecting a tab does nothing beyond the page switch the tab
        // layout makes on the pager bound in getTabData.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 初始化banner
     *
     */
    private void initBanner(ArrayList<BannerEntity> entityList) {
        // Converts each entity, in order, into an ADInfo built from its id, image URL and details
        // link, with an empty content string. Index i in infos therefore matches index i in
        // entityList.
        ArrayList<ADInfo> infos = new ArrayList<>();
        for (int i = 0; i < entityList.size(); i++) {
            BannerEntity bannerData = entityList.get(i);
            infos.add(new ADInfo(bannerData.getId(), bannerData.getImgUrl(), bannerData.getDetailsLink(), ""));
        }

        // An empty list leaves the banner as it was. The null check covers a call made before
        // openBanner has been looked up.
        if (infos.size() > 0) {
            if (openBanner != null) {
                openBanner.setImageResources(infos, new CycleListener());
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Created only once and then reused, so the retry listeners below call the same presenter.
        if (homePresenter == null)
            homePresenter = new OpenLiveHomePresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tabLayout != null) {
                // A delay of 0 puts both requests on the UI message queue, so they run after
                // initViewsAndEvents returns rather than inside it.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homePresenter.loadTabData(TAG_LOG);
                        homePresenter.loadBannerData(BANNER_LIST);
                    }
                }, 0);
            }
        } else {
            // Retry reissues both requests without checking the network again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homePresenter.loadTabData(TAG_LOG);
                    homePresenter.loadBannerData(BANNER_LIST);
                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        // A failure reported as "bannerList" only shows a toast and leaves the tabs in place. Any
        // other message covers the screen with the error view, whose retry reloads both tabs and
        // banners.
        if (TextUtils.equals(errorMsg, BANNER_LIST)) {
            showToast("轮播图加载失败");
        } else {
            toggleShowError(true, errorMsg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homePresenter.loadTabData(TAG_LOG);
                    homePresenter.loadBannerData(BANNER_LIST);
                }
            });
        }
    }

    @Override
    public void getTabData(List<OpenLiveTabEntity> entityList) {
        // A null or empty list leaves the pager and tabs unchanged.
        if (entityList != null && entityList.size() > 0) {
            List<BaseLazyFragment> fragments = new ArrayList<>();
            for (int i = 0; i < entityList.size(); i++) {
                // Builds one fragment per entry from its name and id, in list order, so tab i
                // shows fragment i.
                fragments.add(OpenLiveFragment.getInstance(entityList.get(i).getName(), entityList.get(i).getId()));
            }
            // Setting the offscreen limit to the tab count keeps every page's fragment alive once
            // it is created, so switching tabs does not rebuild them.
            vp.setOffscreenPageLimit(entityList.size());
            VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
            vp.setAdapter(vpFragmentAdapter);
            // This must come after setAdapter, because the tab layout reads its pages from the
            // pager's adapter.
            tabLayout.setViewPager(vp);
        }
    }

    @Override
    public void getBannerData(ArrayList<BannerEntity> entityList) {
        // Replaces the previous banners rather than appending; an empty list keeps the banners
        // already shown. entityList must not be null.
        if (entityList.isEmpty()) return;
        // Banners are copied into mBannerList before initBanner, so clicks index the same list the
        // banner was built from.
        mBannerList.clear();
        mBannerList.addAll(entityList);
        initBanner(mBannerList);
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    private class CycleListener implements ImageCycleView2.ImageCycleViewListener {

        @Override
        public void onImageClick(ADInfo info, int postion) {
            // Logs the URL and content joined by a comma. The content is always empty here,
            // because initBanner sets it to "".
            JAnalyticsUtil.new_message_banner(info.getUrl() + "," + info.getContent());
            // The clicked position is used directly as an index into mBannerList.
            BannerEntity bannerEntity = mBannerList.get(postion);
            // For the YZXQ type only, interest in the item is reported before navigating.
            if (TextUtils.equals(bannerEntity.getType(), AdvertIntentUtils.YZXQ)) {
                RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.IDX_12, bannerEntity.getDetailsLink());
            }
            // Navigation runs for every type, using the entity's type and details link.
            AdvertIntentUtils.intent(mContext, bannerEntity.getType(), bannerEntity.getDetailsLink());
        }
    }
}
