/*
 * Home screen fragment that, when first shown, sizes the banner area, wires pull-to-refresh, the
 * message icon and scroll tracking, then loads an exam countdown over its own HTTP request and the
 * banner and function-list content through a presenter. The presenter reports back through
 * getHomeData, showError and cancleRefresh, which fill the carousel and function list, show a
 * retry view, or stop the refresh spinner. Scrolling fades the toolbar background from transparent
 * to opaque across the banner's height. A shared preference flag, "notification_show_dot", drives
 * the red dot: opening messages clears it, and the dot is re-read each time the fragment becomes
 * visible.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.widgets.ObservableScrollView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.HomefragmentFuctionListAdapter;
import com.pelrolio.judicial.entity.BannerEntity;
import com.pelrolio.judicial.entity.BannerListEntity;
import com.pelrolio.judicial.entity.HomeFragmentEntityNew;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.judicial.entity.HomeNumEntity;
import com.pelrolio.judicial.presenter.HomeFragmentPresenterNew;
import com.pelrolio.judicial.presenter.impl.HomeFragmentPresenterImplNew;
import com.pelrolio.judicial.view.HomeFragmentViewNew;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.library.widgets.XSwipeRefreshLayout;
import com.pelrolio.library.widgets.banner.ADInfo;
import com.pelrolio.library.widgets.banner.ImageCycleView;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;

public class HomeFragmentNew extends BaseFragment implements HomeFragmentViewNew, View.OnClickListener, ObservableScrollView.ScrollViewListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.icv_banner)
    ImageCycleView icvBanner;
    @BindView(R.id.refresh_layout)
    XSwipeRefreshLayout refreshLayout;
    @BindView(R.id.time_num2)
    TextView timeNum;
    @BindView(R.id.mine_new_message)
    ImageView message;
    @BindView(R.id.mine_notification_red_dot)
    ImageView redDot;
    @BindView(R.id.homefragment_funtion_list)
    WrapHeightListView homefragmentFuntionList;
    @BindView(R.id.banner_parent)
    LinearLayout bannerParent;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.ll_toobar)
    LinearLayout llToobar;
    @BindView(R.id.top_tag)
    View topTag;

    Unbinder unbinder;
    private HomeFragmentPresenterNew homeFragmentPresenter;
    /**
     * Kept so that a carousel click at index n can look up the nth banner's type and link;
     * replaced only when a non-empty carousel arrives.
     */
    private BannerListEntity bannerListEntity;
    private ArrayList<HomeFragmentFunctionEntity> functionList;
    /**
     * Banner height in pixels, set once in onFirstUserVisible; onScrollChanged uses it as the
     * scroll distance at which the toolbar becomes fully opaque.
     */
    private int bannerHeight;

    @Override
    protected void onFirstUserVisible() {
        // The banner is half as tall as the screen is wide, so a 1080 px wide screen gives a 540
        // px banner.
        bannerHeight = (int) (mScreenWidth * 0.5);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth, bannerHeight);
        bannerParent.setLayoutParams(params);

        // The top spacer takes the status bar's height so the toolbar content sits below the
        // status bar.
        topTag.getLayoutParams().height = BarUtils.getStatusBarHeight();

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
        refreshLayout.setOnRefreshListener(this);
        message.setColorFilter(getResources().getColor(R.color.white));
        message.setOnClickListener(this);

        scrollView.setScrollViewListener(this);

        setRedDot();

        // The countdown request is separate from the presenter load, so either can succeed or fail
        // without the other.
        loadNumInfo();

        //加载数据，首次进入时显示加载视图
        loadData(true);
    }

    /**
     * Creates the presenter lazily on the first call so later refreshes reuse it. With a network,
     * the presenter call is posted to the refresh layout's queue and runs after the current UI
     * pass. Without one, a network-error view is shown, and its click retries only if connectivity
     * has returned. showLoading is true on first entry and false for pull-to-refresh, where the
     * spinner is already showing.
     */
    private void loadData(final boolean showLoading) {
        if (homeFragmentPresenter == null) {
            homeFragmentPresenter = new HomeFragmentPresenterImplNew(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // If refreshLayout is null, no request is made.
            if (refreshLayout != null) {
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeFragmentPresenter.loadData(TAG_LOG, showLoading);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        homeFragmentPresenter.loadData(TAG_LOG, showLoading);
                    }
                }
            });
        }
    }

    @Override
    protected void onUserVisible() {
        // The flag is re-read on every return to view, so a dot cleared by opening messages stays
        // hidden afterwards.
        setRedDot();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void showError(String error) {
        // Retrying from the error view reloads both the countdown and the home data, always with
        // the loading view.
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNumInfo();
                homeFragmentPresenter.loadData(TAG_LOG, true);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return refreshLayout;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void getHomeData(HomeFragmentEntityNew homeFragmentEntity) {
        BannerListEntity newBannerList = homeFragmentEntity.getBanerList();
        functionList = homeFragmentEntity.getFunctionList();

        // The banner is rebuilt only for a non-empty carousel. A missing or empty list keeps both
        // the previous images and bannerListEntity, so click indexes still match what is
        // displayed.
        if (newBannerList != null && newBannerList.getCarouselList() != null && newBannerList.getCarouselList().size() > 0) {
            bannerListEntity = newBannerList;
            initBanner(bannerListEntity.getCarouselList());
        }
        // A new adapter is set on each non-empty result, so refreshed functions replace the old
        // rows instead of being appended to them. An empty result leaves the old rows in place.
        if (functionList != null && functionList.size() > 0) {
            HomefragmentFuctionListAdapter adapter = new HomefragmentFuctionListAdapter(mContext);
            homefragmentFuntionList.setAdapter(adapter);
            adapter.addData(functionList);
        }
    }

    private void initBanner(ArrayList<BannerEntity> carouselList) {
        // Each banner becomes an ADInfo holding its id, image URL and details link, with an empty
        // last field. Order is preserved, so a carousel position equals the index in carouselList.
        ArrayList<ADInfo> list = new ArrayList<>();
        for (BannerEntity entity : carouselList) {
            list.add(new ADInfo(entity.getId(), entity.getImgUrl(), entity.getDetailsLink(), ""));
        }
        if (list.size() > 0 && icvBanner != null) {
            icvBanner.setImageResources(list, new CycleListener());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_new_message:
                //Start the system message interface
                SharePreferencesUtil.putPreferences("notification_show_dot", false, mContext);
                UIRouter.getInstance().openUri(mContext, "DDComp://app/SystemMessageActivity", null);
                break;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha follows the scroll offset. At 0 or less the toolbar is transparent. With
        // bannerHeight 540 and y 270, scale is 0.5 and alpha 127.5, which is cast to 127. Past the
        // banner's height the colour is fully opaque.
        if (y <= 0) {
            llToobar.setBackgroundColor(Color.argb(0, 25, 147, 252));
        } else if (y > 0 && y <= bannerHeight) {
            float scale = (float) y / bannerHeight;
            float alpha = (255 * scale);
            llToobar.setBackgroundColor(Color.argb((int) alpha, 25, 147, 252));
        } else {
            llToobar.setBackgroundColor(Color.argb(255, 25, 147, 252));
        }
    }

    /**
     * Maps a carousel click at postion back to the BannerEntity at the same index in
     * bannerListEntity, relying on initBanner keeping the order. It then passes that banner's type
     * and details link to AdvertIntentUtils.
     */
    private class CycleListener implements ImageCycleView.ImageCycleViewListener {

        @Override
        public void onImageClick(ADInfo info, int postion) {
            BannerEntity entity = bannerListEntity.getCarouselList().get(postion);
            AdvertIntentUtils.intent(mContext, entity.getType(), entity.getDetailsLink());
        }
    }

    @Override
    public void onRefresh() {
        loadNumInfo();
        // false so that no full loading view covers the pull-to-refresh spinner that is already
        // showing.
        loadData(false);
    }

    private void setRedDot() {
        // The default is false, so the dot stays hidden until the flag is set to true.
        if (SharePreferencesUtil.getPreferences("notification_show_dot", false, mContext)) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancleRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * 获取考试倒计时
     */
    public void loadNumInfo() {
        // Posts to the exam countdown endpoint, tagged with TAG_LOG, and uses a Gson TypeToken so
        // the response parses as BaseResultEntity<HomeNumEntity>.
        HttpClient httpClient = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/other/examinecountdown/anon/get")
                .bodyType(3, new TypeToken<BaseResultEntity<HomeNumEntity>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<HomeNumEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<HomeNumEntity> result) {
                if (result == null) {
                    return;
                }

                // Only code "1" with non-null data updates the countdown text; any other result
                // leaves the previous text unchanged.
                if ("1".equals(result.getCode()) && result.getData() != null) {
                    timeNum.setText(result.getData().getExamTime());
                }
            }

            @Override
            public void onError(int result, String error) {
                // Errors and failures fall through to the listener's default handling, so the
                // countdown text is not touched.
                super.onError(result, error);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }
        });
    }
}
