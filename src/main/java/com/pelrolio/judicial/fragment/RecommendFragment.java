/*
 * Builds a scrolling home page that several presenter callbacks fill in. On first view, the page
 * sizes its banners, creates the presenter and fires four requests: main sections, banners, extra
 * info and a product list. Each later view or pull-to-refresh fires the same four again. The
 * results arrive in getData, getBanners, getOther and get360, which rebuild the tabbed teacher
 * list, the news list, the banners, the grids, the countdown and an embedded muted live preview. A
 * card for the last played item is read from preferences. Clicks go to login when no user id is
 * set, otherwise to other screens or to the host activity.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.bokecc.dwlivedemo.hd.VerticalLiveLoginUtil;
import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.MediaPlayerStatusEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.CustomServiceActivity;
import com.pelrolio.judicial.activity.JsWebViewActivity;
import com.pelrolio.judicial.activity.LearnReportActivity;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.judicial.activity.OpenLiveClassActivity;
import com.pelrolio.judicial.activity.ZxwsActivity;
import com.pelrolio.judicial.adapter.Home360Adapter;
import com.pelrolio.judicial.adapter.RecommendJpwkAdapter2024;
import com.pelrolio.judicial.adapter.RecommendNewsRvAdapter;
import com.pelrolio.judicial.adapter.RecommendTeacherRVAdapter;
import com.pelrolio.judicial.entity.CountDownInfo;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.judicial.entity.HomeKfEntity;
import com.pelrolio.judicial.entity.HomeLiveEntity;
import com.pelrolio.judicial.entity.RecommendBannerEntity;
import com.pelrolio.judicial.entity.RecommendBannerListEntity;
import com.pelrolio.judicial.entity.RecommendDataEntity;
import com.pelrolio.judicial.entity.RecommendOtherEntity;
import com.pelrolio.judicial.entity.SjkMoreEntity;
import com.pelrolio.judicial.presenter.RecommendFragmentPresenter;
import com.pelrolio.judicial.presenter.impl.RecommendFragmentPresenterImpl;
import com.pelrolio.judicial.view.RecommendFragmentView;
import com.pelrolio.judicial.widgets.CountDownView2;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.pelrolio.library.widgets.WrapHeightGridView;
import com.pelrolio.library.widgets.XSwipeRefreshLayout;
import com.pelrolio.library.widgets.banner.ADInfo;
import com.pelrolio.library.widgets.banner.ImageCycleView;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecommendFragmentView {
    /**
     * Read back in initViewsAndEvents from the argument bundle written by getInstance, and passed
     * to every loadData request.
     */
    private String parentId;
    private XSwipeRefreshLayout refreshLayout;
    /**
     * Set to false only by the live-start button, so leaving the page to open the live room keeps
     * the preview alive. onUserVisible sets it back to true, so any other exit stops and destroys
     * it.
     */
    private boolean needClearRoom = true;//能否销毁直播间

    private RecommendFragmentPresenter presenter;
    private RecommendTeacherRVAdapter teacherAdapter;
    private RecommendNewsRvAdapter newsAdapter;
    private Home360Adapter home360Adapter;

    private OnTipChangedListener onTipChangedListener;


    private TextView tvLearnHour, tvLearnMinute, tvLearnNum;


    private TextView tvLearnReport;

    private TextView tvCountDownTip, tvCountDown;

    private ImageCycleView bannerOne, bannerTwo;

    private CountDownView2 testBanner;

    private TextView tvKgMfkt, tvZgMfkt;

    private LinearLayout llXxb;
    private TextView tvNewsMore;

    private RecyclerView rvTeacher, rvNews;
    private FontTextView tvNbk;

    private RecyclerView rv_0_360;

    //购买课程
    private FrameLayout flBuyCourse;
    private TextView tvBuyCourseName, tvBuyCourseTime;

    /**
     * The same list instance is handed to the news adapter, so it must be cleared and refilled in
     * place, never replaced. Click handlers index into it by adapter position.
     */
    private List<HomeFragmentFunctionEntity.TwoMenuListBean> newsData = new ArrayList<>();
    private List<HomeFragmentFunctionEntity.TwoMenuListBean> courseData = new ArrayList<>();


    /**
     * Rebuilt on every getData call. The tab click handlers and initZKGStatus read its Kgb and Zgb
     * entries, so they rely on getData having run first.
     */
    private RecommendDataEntity dataEntity;

    private RelativeLayout scrollBarBg;
    private View scrollBar;
    private ImageView ivCustcare;

    private LinearLayout llLastPlay;
    private ImageView ivLastPlayClose;
    private TextView tvLastPlayTitle, tvLastPlayName, tvLastPlayPosition;
    private TextView tvJpwkMore;
    private WrapHeightGridView gvJpwk;
    private TextView tvGdmsMore;
    private WrapHeightGridView gvGdms;
    private TextView tvSjkMore;
    private FrameLayout flJpwk, flGdms, flZxsd;
    private RecommendJpwkAdapter2024 jpwkAdapter, gdmsAdapter;

    private FrameLayout flMoreOne, flMoreTwo;
    /**
     * Replaced only when a banner response carries a non-null value, so an older value stays in
     * use when later responses omit it.
     */
    private SjkMoreEntity sjkMoreEntity;
    private SjkMoreEntity xxbMoreEntity;

    private RelativeLayout rlLive;
    private LinearLayout llLive;
    private FontTextView tvLiveTitle;
    private TextView tvLiveStart;
    /**
     * Holds the current preview player; stopVideoView clears it to null. Delayed tasks and
     * callbacks check for null so they do nothing after it is torn down.
     */
    private LiveVideoView mLiveVideoView;

    /**
     * Section codes matched against HomeFragmentFunctionEntity.getCode in getData and against item
     * codes in the teacher click handler.
     */
    private static String CODE_KG_MFKT = "KGB";
    private static String CODE_ZG_MFKT = "ZGB";
    private static String CODE_GKZB = "GKZB";

    /**
     * Tracks which of the two teacher tabs is selected. The tab click handlers use it to ignore a
     * tap on the tab that is already active.
     */
    private boolean isKgmfkt = true;

    /**
     * Stores parentId in the argument bundle rather than a field, so it survives the fragment
     * being recreated from its arguments.
     */
    public static RecommendFragment getInstance(String name, String parentId) {
        RecommendFragment recommendFragment = new RecommendFragment();
        recommendFragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString("parentId", parentId);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    protected void onFirstUserVisible() {
        // Order matters: initPage sizes views before any data arrives, and loadData creates the
        // presenter that later visibility and refresh calls require.
        initPage();
        loadData();
        showLocalRecord(true);
    }

    @Override
    protected void onUserVisible() {
        // The presenter is null until the first visible pass has run loadData, so a refresh before
        // then is skipped. These reloads pass false where the first load passes true.
        if (presenter != null) {
            presenter.loadData(TAG_LOG, parentId, false);
            presenter.loadBanner(TAG_LOG);
            presenter.loadOther(TAG_LOG);
            presenter.load360(TAG_LOG);
        }
        // Re-reads the record only while the card is shown, so a card the user closed stays hidden
        // until event 464 brings it back.
        if (llLastPlay.getVisibility() == View.VISIBLE) {
            initLocalRecordData();
        }
        needClearRoom = true;
    }

    @Override
    protected void onUserInvisible() {
        // Skipped when the live-start button was just pressed, so the preview survives the jump to
        // the live room.
        if (needClearRoom) {
            stopVideoView();
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        try {
            switch (eventCenter.getEventCode()) {
                case 464:
                    // The event data must be a Boolean. Any other type or a null throws on the
                    // cast or unboxing, and the catch below only prints it.
                    boolean show = (boolean) eventCenter.getData();
                    if (show) {
                        // Shows the card only while show_home_last_record still holds its default
                        // of "1". The card's close button writes "2", which keeps the card hidden
                        // on later events.
                        showLocalRecord(TextUtils.equals(SharePreferencesUtil.getPreferences("show_home_last_record", "1", mContext), "1"));
                    } else {
                        showLocalRecord(false);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Throws if the fragment was created without arguments, so instances should come from
        // getInstance.
        parentId = getArguments().getString("parentId");
        refreshLayout = (XSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        tvLearnHour = (TextView) view.findViewById(R.id.tv_learn_hour);
        tvLearnMinute = (TextView) view.findViewById(R.id.tv_learn_minute);
        tvLearnNum = (TextView) view.findViewById(R.id.tv_learn_num);
        tvLearnReport = (TextView) view.findViewById(R.id.tv_learn_report);
        tvCountDownTip = (TextView) view.findViewById(R.id.tv_count_down_tip);
        tvCountDown = (TextView) view.findViewById(R.id.tv_count_down);
        bannerOne = (ImageCycleView) view.findViewById(R.id.banner_one);
        flMoreOne = (FrameLayout) view.findViewById(R.id.fl_more_one);
        bannerTwo = (ImageCycleView) view.findViewById(R.id.banner_two);
        flMoreTwo = (FrameLayout) view.findViewById(R.id.fl_more_two);

        tvKgMfkt = (TextView) view.findViewById(R.id.tv_kg_mfkt);
        tvZgMfkt = (TextView) view.findViewById(R.id.tv_zg_mfkt);
        llXxb = (LinearLayout) view.findViewById(R.id.ll_xxb);
        tvNewsMore = (TextView) view.findViewById(R.id.tv_news_more);
        rvTeacher = (RecyclerView) view.findViewById(R.id.rv_teacher);
        rvNews = (RecyclerView) view.findViewById(R.id.rv_news);
        tvNbk = (FontTextView) view.findViewById(R.id.tv_nbk);
        rv_0_360 = (RecyclerView) view.findViewById(R.id.rv_0_360);

        flBuyCourse = (FrameLayout) view.findViewById(R.id.fl_buy_course);
        tvBuyCourseName = (TextView) view.findViewById(R.id.tv_buy_course_name);
        tvBuyCourseTime = (TextView) view.findViewById(R.id.tv_buy_course_time);
        scrollBarBg = (RelativeLayout) view.findViewById(R.id.parent_layout);
        scrollBar = view.findViewById(R.id.main_line);
        ivCustcare = (ImageView) view.findViewById(R.id.iv_custcare);

        llLastPlay = (LinearLayout) view.findViewById(R.id.ll_last_play);
        ivLastPlayClose = (ImageView) view.findViewById(R.id.iv_last_play_close);
        tvLastPlayTitle = (TextView) view.findViewById(R.id.tv_last_play_title);
        tvLastPlayName = (TextView) view.findViewById(R.id.tv_last_play_name);
        tvLastPlayPosition = (TextView) view.findViewById(R.id.tv_last_play_position);

        testBanner = (CountDownView2) view.findViewById(R.id.test_banner);
        tvJpwkMore = (TextView) view.findViewById(R.id.tv_jpwk_more);
        gvJpwk = (WrapHeightGridView) view.findViewById(R.id.gv_jpwk);
        tvGdmsMore = (TextView) view.findViewById(R.id.tv_gdms_more);
        gvGdms = (WrapHeightGridView) view.findViewById(R.id.gv_gdms);
        tvSjkMore = (TextView) view.findViewById(R.id.tv_sjk_more);
        flJpwk = (FrameLayout) view.findViewById(R.id.fl_jpwk);
        flGdms = (FrameLayout) view.findViewById(R.id.fl_gdms);
        flZxsd = (FrameLayout) view.findViewById(R.id.fl_zxsd);

        rlLive = (RelativeLayout) view.findViewById(R.id.rl_live);
        llLive = (LinearLayout) view.findViewById(R.id.ll_live);
        tvLiveTitle = (FontTextView) view.findViewById(R.id.tv_live_title);
        tvLiveStart = (TextView) view.findViewById(R.id.tv_live_start);

        LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.ll_recommend_root);
        // Focus goes to the root layout, and the nested lists below are made non-focusable, so
        // focus stays on the root rather than moving to one of them.
        llRoot.requestFocus();

        rvTeacher.setFocusable(false);
        gvJpwk.setFocusable(false);
        gvGdms.setFocusable(false);
        rvNews.setFocusable(false);
        rv_0_360.setFocusable(false);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
        refreshLayout.setOnRefreshListener(this);

        tvLearnReport.setOnClickListener(this);
        tvKgMfkt.setOnClickListener(this);
        tvZgMfkt.setOnClickListener(this);
        llXxb.setOnClickListener(this);
        tvNewsMore.setOnClickListener(this);

        flMoreOne.setOnClickListener(this);
        flMoreTwo.setOnClickListener(this);

        tvJpwkMore.setOnClickListener(this);
        tvGdmsMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_learn_report:
                // An empty user id from the application singleton is the not-logged-in test used
                // throughout the page.
                if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {//未登录
                    login();
                    return;
                }
                JAnalyticsUtil.home_study_report();
                readyGo(LearnReportActivity.class);
                break;
            case R.id.tv_kg_mfkt:
                // Acts only when the other tab is active. It recolors both tabs, saves the choice
                // as "1" so initZKGStatus restores it after the next load, and shows the Kgb
                // section's items.
                if (!isKgmfkt) {
                    isKgmfkt = true;
                    tvKgMfkt.setTextColor(getResources().getColor(R.color.tv_default_blue));
                    tvZgMfkt.setTextColor(getResources().getColor(R.color.color_666666));
                    // 记录主客观美法课堂选择,1客观 2主观
                    SharePreferencesUtil.putPreferences("home_media_type", "1", mContext);
                    initTeacherRecyclerView(dataEntity.getKgb().getTwoMenuList());
                    JAnalyticsUtil.home_free_tag("客观");
                }
                break;
            case R.id.tv_zg_mfkt:
                // Mirror of the branch above. It saves "2" and shows the Zgb section's items.
                if (isKgmfkt) {
                    isKgmfkt = false;
                    tvKgMfkt.setTextColor(getResources().getColor(R.color.color_666666));
                    tvZgMfkt.setTextColor(getResources().getColor(R.color.tv_default_blue));
                    // 记录主客观美法课堂选择
                    SharePreferencesUtil.putPreferences("home_media_type", "2", mContext);
                    initTeacherRecyclerView(dataEntity.getZgb().getTwoMenuList());
                    JAnalyticsUtil.home_free_tag("主观");
                }
                break;
            case R.id.ll_xxb:
                JAnalyticsUtil.home_study_pack();
                // Does nothing until a banner response has supplied xxbMoreEntity.
                if (xxbMoreEntity != null) {
                    AdvertIntentUtils.intent(mContext, xxbMoreEntity.getType(), xxbMoreEntity.getDetailsLink());
                }
                break;
            case R.id.tv_news_more:
                JAnalyticsUtil.home_new_more();
                Bundle bundle = new Bundle();
                bundle.putString("title", "最新速递");
                readyGo(OpenLiveClassActivity.class, bundle);
                break;
            case R.id.fl_more_two:
                JAnalyticsUtil.home_private_more();
                if (sjkMoreEntity != null) {
                    AdvertIntentUtils.intent(mContext, sjkMoreEntity.getType(), sjkMoreEntity.getDetailsLink());
                }
                break;
            case R.id.fl_more_one:
                HdAnalyticsUtil.onFkspEvent(mContext, "product_home_360");
                JAnalyticsUtil.home_360_more();
                readyGo(ZxwsActivity.class);
                break;
            case R.id.tv_jpwk_more:
                HdAnalyticsUtil.onFkspEvent(mContext, "product_home_ms");
                JAnalyticsUtil.home_online_more();
                readyGo(ZxwsActivity.class);
                break;
            case R.id.tv_gdms_more:
                JAnalyticsUtil.home_offline_more();
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, "https://shop.example/v2/feature/offline");
                break;
            default:
                break;
        }
    }

    /**
     * Creates the presenter only once, because onUserVisible and onRefresh reuse it.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new RecommendFragmentPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // With a delay of 0, the four requests run on a later pass of the view's message
                // queue rather than inside this call. No request is made if refreshLayout is null.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, parentId, true);
                        presenter.loadBanner(TAG_LOG);
                        presenter.loadOther(TAG_LOG);
                        presenter.load360(TAG_LOG);
                    }
                }, 0);
            }
        } else {
            // Without a network, an error view is shown instead. Its retry button reloads only
            // once a connection is present, and otherwise leaves the error view in place.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.loadData(TAG_LOG, parentId, true);
                        presenter.loadBanner(TAG_LOG);
                        presenter.loadOther(TAG_LOG);
                        presenter.load360(TAG_LOG);
                    }
                }
            });
        }
    }


    @Override
    public void showError(String errorMsg) {
        // Retrying from the error view repeats all four requests. The presenter exists here, since
        // the error comes from a request it made.
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, parentId, true);
                presenter.loadBanner(TAG_LOG);
                presenter.loadOther(TAG_LOG);
                presenter.load360(TAG_LOG);
            }
        });
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadData(TAG_LOG, parentId, false);
            presenter.loadBanner(TAG_LOG);
            presenter.loadOther(TAG_LOG);
            presenter.load360(TAG_LOG);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.refresh_layout);
    }

    @Override
    public void cancelRefresh() {
        // Stops the spinner only when it is running, so this can be called after any response.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getData(ArrayList<HomeFragmentFunctionEntity> result) {
        // Both tab labels are hidden first, then each is shown only if its code appears in the
        // result. A section missing from this response therefore leaves its tab hidden.
        dataEntity = new RecommendDataEntity();
        tvKgMfkt.setVisibility(View.GONE);
        tvZgMfkt.setVisibility(View.GONE);
        if (result.size() > 0) {
            // Entries with other codes are ignored. If a code appears twice, the later entry
            // overwrites the earlier one in dataEntity.
            for (int i = 0; i < result.size(); i++) {
                if (TextUtils.equals(result.get(i).getCode(), CODE_KG_MFKT)) {//客观美法课堂
                    tvKgMfkt.setVisibility(View.VISIBLE);
                    dataEntity.setKgb(result.get(i));
                } else if (TextUtils.equals(result.get(i).getCode(), CODE_ZG_MFKT)) {//主观美法课堂
                    tvZgMfkt.setVisibility(View.VISIBLE);
                    dataEntity.setZgb(result.get(i));
                } else if (TextUtils.equals(result.get(i).getCode(), CODE_GKZB)) {
                    dataEntity.setGkzb(result.get(i));
                }
            }
            if (dataEntity.getGkzb() != null) {//加载最新速递
                initNewsRecyclerView(dataEntity.getGkzb().getTwoMenuList());
            }

            // Runs after both tabs' visibility is settled, because it chooses the selected tab
            // from which labels are visible.
            initZKGStatus();
        } else {
            // An empty result clears the shared news list in place and passes null to the teacher
            // adapter. The news section's container visibility is left as it was.
            newsData.clear();
            if (newsAdapter != null) {
                newsAdapter.notifyDataSetChanged();
            }
            if (teacherAdapter != null) {
                teacherAdapter.addData(null);
            }
        }

    }

    @Override
    public void getBanners(RecommendBannerListEntity entity) {
        // A null response is ignored, so the whole previous banner state stays on screen.
        if (entity == null) return;
        tvLearnNum.setText("在线学习" + entity.getStudyCount() + "人");
        // The support button appears only when the flag's value is exactly "1". Its image string
        // is loaded as a GIF when it ends in "gif", otherwise as a still image.
        if (entity.getKfFlag() != null && TextUtils.equals(entity.getKfFlag().getValue(), "1")) {//开通客服
            ivCustcare.setVisibility(View.VISIBLE);
            HomeKfEntity kfFlagEntity = entity.getKfFlag();
            if (!TextUtils.isEmpty(kfFlagEntity.getBz()) && kfFlagEntity.getBz().endsWith("gif")) {
                GlideUtils.loadGIF(mContext, kfFlagEntity.getBz(), ivCustcare);
            } else {
                GlideUtils.imageLoader(mContext, kfFlagEntity.getBz(), ivCustcare);
            }
            // The support list is attached to the flag entity before it is serialized. The click
            // handler turns the whole entity into JSON and passes it as "data" to the support
            // screen.
            kfFlagEntity.setDataList(entity.getKfList());
            ivCustcare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JAnalyticsUtil.home_service();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", GsonUtils.getJson(kfFlagEntity));
                    readyGo(CustomServiceActivity.class, bundle);
                }
            });
        } else {
            ivCustcare.setVisibility(View.GONE);
        }
        if (entity.getSjkMore() != null) {
            sjkMoreEntity = entity.getSjkMore();
            tvSjkMore.setText(sjkMoreEntity.getName());
        }
        if (entity.getXxbMore() != null) {
            xxbMoreEntity = entity.getXxbMore();
        }

        // Stores the study-group value from this response under sp_show_mine_stydy_group, with "0"
        // as the fallback argument, where other screens can read it from preferences.
        SharePreferencesUtil.putPreferences("sp_show_mine_stydy_group", StrUtil.isEmptyResultString(entity.getStudyGroup(), "0"), mContext);


        // Each section builder handles its own null or empty list. The two banners keep their old
        // images in that case, while the two grids and the live block hide themselves.
        initBannerOne(entity.getWsList());
        initBannerTwo(entity.getSjkList());
        initJpwk(entity.getMsList());
        initGdms(entity.getGdmsList());
        initLive(entity.getLiveRoom());
    }

    @Override
    public void getOther(RecommendOtherEntity entity) {
        if (entity == null) return;
        long learnTime = entity.getLearnTime();
        // The time is divided by 60 once to get l, which is split into hours and minutes only when
        // l is above 60. For example, 7500 gives l = 125, shown as 2 and 5. A value of 1800 gives
        // l = 30, shown as 0 and 30, and anything under 60 shows 0 and 0.
        if (learnTime >= 60) {
            long l = learnTime / 60;
            if (l > 60) {
                tvLearnHour.setText(String.valueOf(l / 60));
                tvLearnMinute.setText(String.valueOf(l % 60));
            } else {
                tvLearnHour.setText("0");
                tvLearnMinute.setText(String.valueOf(l));
            }
        } else {
            tvLearnHour.setText("0");
            tvLearnMinute.setText("0");
        }

        // The home tip text is handed to whoever registered through setOnTipChangedListener. It is
        // dropped if no listener is set.
        if (onTipChangedListener != null) {
            onTipChangedListener.setTip(entity.getHomeText());
        }
        initCountDown(entity.getExamTimeList());
    }

    @Override
    public void get360(ArrayList<StoreCommodityEntity> datas) {
        initFreeCourse(datas);
    }

    private void initPage() {
        // All sizes come from screen width. For a width of 1080, the banners get 788 by 216, since
        // (int)(1080*0.73) = 788 and (int)(788*0.275) = 216. The "more" panels get 172 wide at the
        // same height.
        int mScreenWidth = this.mScreenWidth;
        int bOneWidth = (int) (mScreenWidth * 0.73);//banner宽度
        int mBanHeight = (int) (bOneWidth * 0.275);
        int moreWidth = (int) (mScreenWidth * 0.16);
        //banner1
        ViewGroup.LayoutParams bannerOneParams = bannerOne.getLayoutParams();
        bannerOneParams.width = bOneWidth;
        bannerOneParams.height = mBanHeight;


        ViewGroup.LayoutParams flMoreOneParams = flMoreOne.getLayoutParams();
        flMoreOneParams.width = moreWidth;
        flMoreOneParams.height = mBanHeight;

        //banner2
        ViewGroup.LayoutParams bannerTwoParams = bannerTwo.getLayoutParams();
        bannerTwoParams.width = bOneWidth;
        bannerTwoParams.height = mBanHeight;

        ViewGroup.LayoutParams flMoreTwoParams = flMoreTwo.getLayoutParams();
        flMoreTwoParams.width = moreWidth;
        flMoreTwoParams.height = mBanHeight;

        //课程
        ViewGroup.LayoutParams flBuyCourseParams = flBuyCourse.getLayoutParams();
        flBuyCourseParams.width = bOneWidth;
        flBuyCourseParams.height = mBanHeight;
    }

    /**
     * 初始化倒计时
     */
    private void initCountDown(List<RecommendOtherEntity.ExamTimeListBean> list) {
        // A null or empty list leaves the countdown showing whatever it already had.
        if (list == null || list.size() == 0) return;

        ArrayList<CountDownInfo> countDownInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CountDownInfo ci = new CountDownInfo();
            ci.setTip(list.get(i).getText());
            ci.setNum(list.get(i).getExamTime());
            countDownInfos.add(ci);
        }
        // Passes the countdown view's current width and height, which are measured values and so
        // depend on the view having been laid out.
        testBanner.setImageResources(countDownInfos, testBanner.getWidth(), testBanner.getHeight());
    }

    /**
     * 初始化顶部banner
     */
    private void initBannerOne(final ArrayList<RecommendBannerEntity> list) {
        // A null or empty list returns early and keeps the previous banner images.
        if (list == null || list.size() == 0) return;
        ArrayList<ADInfo> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each ADInfo is built in the same order as the list, so the click position also
            // indexes the original list for the analytics name and image.
            ADInfo info = new ADInfo("", list.get(i).getImgUrl(), list.get(i).getDetailsLink(), list.get(i).getType());
            result.add(info);
        }

        bannerOne.setImageResources(result, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(ADInfo info, int postion) {

                // Only ZB and JSXQ banners require login. Other types open without a user id.
                if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())
                        && (TextUtils.equals(info.getType(), AdvertIntentUtils.ZB) || TextUtils.equals(info.getType(), AdvertIntentUtils.JSXQ))) {//未登录情况下,跳转直播
                    login();
                    return;
                }
                HdAnalyticsUtil.onFkspEvent(mContext, "product_home_360");
                JAnalyticsUtil.home_360_banner(list.get(postion).getName(), list.get(postion).getImgUrl());
                if (TextUtils.equals(info.getType(), AdvertIntentUtils.ZB)) {
                    // A ZB banner's content is used as the course id. It is handed to the host
                    // activity with app-float off, line "line_type_1" and the free flag set.
                    loginCC(info.getContent(), false, "line_type_1", true);//默认免费
                } else {
                    // YZXQ banners are also reported through RecommendAdUtil under slot IDX_02
                    // before opening, while the middle banner uses IDX_07.
                    if (TextUtils.equals(info.getType(), AdvertIntentUtils.YZXQ)) {//有赞商品，上报大数据
                        RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.IDX_02, info.getContent());
                    }
                    AdvertIntentUtils.intent(mContext, info.getType(), info.getContent());
                }

            }
        });
    }

    /**
     * 初始化中间banner
     */
    private void initBannerTwo(final ArrayList<RecommendBannerEntity> list) {
        if (list == null || list.size() == 0) return;
        ArrayList<ADInfo> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ADInfo info = new ADInfo("", list.get(i).getImgUrl(), list.get(i).getDetailsLink(), list.get(i).getType());
            result.add(info);
        }
        bannerTwo.setImageResources(result, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(ADInfo info, int postion) {
                // Same login rule as the top banner. This banner sends no HdAnalytics event and
                // reports YZXQ items under IDX_07.
                if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())
                        && (TextUtils.equals(info.getType(), AdvertIntentUtils.ZB) || TextUtils.equals(info.getType(), AdvertIntentUtils.JSXQ))) {//未登录情况下,跳转直播
                    login();
                    return;
                }
                JAnalyticsUtil.home_private_banner(list.get(postion).getName(), list.get(postion).getImgUrl());
                if (TextUtils.equals(info.getType(), AdvertIntentUtils.ZB)) {
                    loginCC(info.getContent(), false, "line_type_1", true);//默认免费
                } else {
                    if (TextUtils.equals(info.getType(), AdvertIntentUtils.YZXQ)) {//有赞商品，上报大数据
                        RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.IDX_07, info.getContent());
                    }
                    AdvertIntentUtils.intent(mContext, info.getType(), info.getContent());
                }
            }
        });
    }


    private void initJpwk(final ArrayList<RecommendBannerEntity> list) {
        // The adapter and its click handler are set up once and reused across responses. Later
        // calls only swap the data.
        if (jpwkAdapter == null) {
            jpwkAdapter = new RecommendJpwkAdapter2024();
            jpwkAdapter.setContext(mContext);
            gvJpwk.setAdapter(jpwkAdapter);
            jpwkAdapter.setOnWsClick(new RecommendJpwkAdapter2024.OnWsClick() {
                @Override
                public void OnCommodityClick(RecommendBannerEntity data) {
                    HdAnalyticsUtil.onFkspEvent(mContext, "product_home_360");
                    JAnalyticsUtil.home_online_content(data.getName());
                    if (TextUtils.equals(data.getType(), AdvertIntentUtils.YZXQ)) {//有赞商品，上报大数据
                        // The item's details link serves both as the reported id and as the target
                        // passed to AdvertIntentUtils.
                        RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.IDX_08, data.getDetailsLink());
                    }
                    AdvertIntentUtils.intent(mContext, data.getType(), data.getDetailsLink());

                }
            });
        }
        // CollectionUtils.isEmpty treats null as empty, so a missing list hides the section. The
        // null is still passed on to addData.
        flJpwk.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        jpwkAdapter.addData(list);
    }

    private void initGdms(final ArrayList<RecommendBannerEntity> list) {
        // Same setup as initJpwk on the second grid. It uses its own analytics event and reports
        // YZXQ items under IDX_10.
        if (gdmsAdapter == null) {
            gdmsAdapter = new RecommendJpwkAdapter2024();
            gdmsAdapter.setContext(mContext);
            gvGdms.setAdapter(gdmsAdapter);
            gdmsAdapter.setOnWsClick(new RecommendJpwkAdapter2024.OnWsClick() {
                @Override
                public void OnCommodityClick(RecommendBannerEntity data) {
                    HdAnalyticsUtil.onFkspEvent(mContext, "product_home_360");
                    JAnalyticsUtil.home_offline_content(data.getName());
                    if (TextUtils.equals(data.getType(), AdvertIntentUtils.YZXQ)) {//有赞商品，上报大数据
                        RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.IDX_10, data.getDetailsLink());
                    }
                    AdvertIntentUtils.intent(mContext, data.getType(), data.getDetailsLink());

                }
            });
        }
        flGdms.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        gdmsAdapter.addData(list);
    }


    /**
     * 名师课堂
     */
    private void initTeacherRecyclerView(List<HomeFragmentFunctionEntity.TwoMenuListBean> info) {

        // The thumb track is shown only for more than 8 items. Since the grid lays out two rows
        // horizontally, that is more than four columns. It is INVISIBLE rather than GONE, so it
        // keeps its space.
        if (info != null && info.size() > 8) {
            scrollBarBg.setVisibility(View.VISIBLE);
        } else {
            scrollBarBg.setVisibility(View.INVISIBLE);
        }

        if (teacherAdapter == null) {
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTeacher.setLayoutManager(linearLayoutManager);
            teacherAdapter = new RecommendTeacherRVAdapter(mContext);
            rvTeacher.setAdapter(teacherAdapter);
            rvTeacher.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Keeps the largest scroll range seen so far, so the thumb position is measured
                // against the widest content measured.
                public int range = 0;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int rangeNow = recyclerView.computeHorizontalScrollRange();
                    if (rangeNow > range) {
                        range = rangeNow;
                    }
                    int offset = recyclerView.computeHorizontalScrollOffset();
                    int extent = recyclerView.computeHorizontalScrollExtent();

                    // The offset is turned into a fraction of the scrollable distance, and the
                    // thumb is moved by that fraction of the free track width. For example, range
                    // 2000, extent 1000 and offset 500 give 0.5. With a 200 px track and a 50 px
                    // thumb, that moves the thumb 75 px.
                    float percent = (float) (offset * 1.0 / (range - extent));
                    float width = scrollBarBg.getWidth() - scrollBar.getWidth();
                    scrollBar.setTranslationX(width * percent);
                }
            });
        }
        // Replaces the adapter's data on each tab switch or load. The click listener below is set
        // again each time, and the new one replaces the old.
        teacherAdapter.addData(info);
        teacherAdapter.setOnItemClinckListener(new RecommendTeacherRVAdapter.OnClickListenerr() {
            @Override
            public void onItemClickListener(View view, HomeFragmentFunctionEntity.TwoMenuListBean data) {
                if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                    login();
                } else {
                    JAnalyticsUtil.home_free_teacher(data.getName());
                    Bundle bundle = new Bundle();

                    // The item's own code chooses courseType "1" or "2". Items with neither code
                    // are sent without a courseType, and the item's jump URL is passed as
                    // teacherId.
                    if (TextUtils.equals(data.getCode(), CODE_KG_MFKT)) {//客观美法课堂
                        bundle.putString("courseType", "1");
                    } else if (TextUtils.equals(data.getCode(), CODE_ZG_MFKT)) {//主观美法课堂
                        bundle.putString("courseType", "2");
                    }
                    bundle.putString("teacherId", data.getJumpUrl());
                    UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaList", bundle);
                }
            }

            @Override
            public void onLongItemClickListener(View view, HomeFragmentFunctionEntity.TwoMenuListBean data) {

            }
        });

    }

    /**
     * 最新信息
     */
    private void initNewsRecyclerView(List<HomeFragmentFunctionEntity.TwoMenuListBean> twoMenuList) {

        if (newsAdapter == null) {
            // Vertical scrolling is turned off so the list's height follows the outer page's
            // scrolling.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvNews.setLayoutManager(linearLayoutManager);
            rvNews.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#f8f8f8"), 2));
            newsAdapter = new RecommendNewsRvAdapter(newsData, mContext);
            rvNews.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener(R.id.item_news_root, new BaseRecycleViewAdapter.ItemClickListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    // Reads from the shared newsData list, which is refreshed in place below, so
                    // positions match what the adapter shows.
                    JAnalyticsUtil.home_info_list(newsData.get(position).getName());
                    Bundle bundle = new Bundle();
                    bundle.putString(JsWebViewActivity.TITLE, newsData.get(position).getName());
                    bundle.putString(JsWebViewActivity.URL, newsData.get(position).getJumpUrl());
                    UIRouter.getInstance().openUri(mContext, "DDComp://app/MyWebViewActivity", bundle);
                }
            });
        }
        // The section is hidden for a null or empty list. newsData is still cleared, so no stale
        // items remain.
        flZxsd.setVisibility(CollectionUtils.isEmpty(twoMenuList) ? View.GONE : View.VISIBLE);
        newsData.clear();
        if (twoMenuList != null) {
            newsData.addAll(twoMenuList);
        }
        newsAdapter.notifyDataSetChanged();

    }

    private void initFreeCourse(ArrayList<StoreCommodityEntity> info) {
        if (home360Adapter == null) {
            rv_0_360.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rv_0_360.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Every item, the first included, gets a 16 dp top gap, converted to pixels once
                // when the decoration is created.
                private int top = DensityUtils.dip2px(mContext, 16);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = top;
                }
            });

            home360Adapter = new Home360Adapter();
            rv_0_360.setAdapter(home360Adapter);
        }
        // The heading is hidden when the list is null or empty. The list itself is still passed to
        // the adapter.
        tvNbk.setVisibility(CollectionUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        home360Adapter.setData(info);
    }

    public void setOnTipChangedListener(OnTipChangedListener onTipChangedListener) {
        this.onTipChangedListener = onTipChangedListener;
    }

    /**
     * Implemented by the host to receive the home tip text delivered in getOther.
     */
    public interface OnTipChangedListener {
        void setTip(String text);
    }


    private void initZKGStatus() {
        // With both tabs present, the saved choice from home_media_type (default "1") picks the
        // tab. With only one present, that tab is selected regardless of the saved value. With
        // neither, the teacher list is left unchanged.
        if (tvKgMfkt.getVisibility() == View.VISIBLE && tvZgMfkt.getVisibility() == View.VISIBLE) {
            // 获取主客观美法课堂选择
            String media_type = SharePreferencesUtil.getPreferences("home_media_type", "1", mContext);
            if (TextUtils.equals(media_type, "1")) {//客观
                tvKgMfkt.setTextColor(getResources().getColor(R.color.tv_default_blue));
                tvZgMfkt.setTextColor(getResources().getColor(R.color.color_666666));
                isKgmfkt = true;
                initTeacherRecyclerView(dataEntity.getKgb().getTwoMenuList());
            } else {//主观
                tvKgMfkt.setTextColor(getResources().getColor(R.color.color_666666));
                tvZgMfkt.setTextColor(getResources().getColor(R.color.tv_default_blue));
                isKgmfkt = false;
                initTeacherRecyclerView(dataEntity.getZgb().getTwoMenuList());
            }
        } else if (tvKgMfkt.getVisibility() == View.VISIBLE) {
            tvKgMfkt.setTextColor(getResources().getColor(R.color.tv_default_blue));
            isKgmfkt = true;
            initTeacherRecyclerView(dataEntity.getKgb().getTwoMenuList());

        } else if (tvZgMfkt.getVisibility() == View.VISIBLE) {
            tvZgMfkt.setTextColor(getResources().getColor(R.color.tv_default_blue));
            isKgmfkt = false;
            initTeacherRecyclerView(dataEntity.getZgb().getTwoMenuList());
        }
    }


    /**
     * With false, only the card is hidden. With true, the card's visibility is decided by whether
     * a saved record exists.
     */
    private void showLocalRecord(boolean showLocal) {
        if (showLocal) {
            initLocalRecordData();
        } else {
            llLastPlay.setVisibility(View.GONE);
        }
    }

    private void initLocalRecordData() {

        try {
            // The last played item is stored as JSON under media_status_on_finish_02. Any parse
            // failure or other exception in this method is caught and printed, leaving the card as
            // already set.
            String jsonData = SharePreferencesUtil.getPreferences("media_status_on_finish_02", "", mContext);
            if (TextUtils.isEmpty(jsonData)) {
                llLastPlay.setVisibility(View.GONE);
            } else {
                llLastPlay.setVisibility(View.VISIBLE);
                final MediaPlayerStatusEntity resultObject = GsonUtils.getResultObject(jsonData, MediaPlayerStatusEntity.class);
                ivLastPlayClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JAnalyticsUtil.home_video_close();
                        llLastPlay.setVisibility(View.GONE);
                        // Writing "2" makes the preference check on event 464 keep the card hidden
                        // afterwards.
                        SharePreferencesUtil.putPreferences("show_home_last_record", "2", mContext);
                    }
                });

                if (TextUtils.isEmpty(resultObject.getClassName())) {
                    tvLastPlayTitle.setVisibility(View.GONE);
                } else {
                    tvLastPlayTitle.setVisibility(View.VISIBLE);
                    tvLastPlayTitle.setText(resultObject.getClassName());
                }
                if (TextUtils.isEmpty(resultObject.getTeacherName())) {
                    tvLastPlayName.setVisibility(View.GONE);
                } else {
                    tvLastPlayName.setVisibility(View.VISIBLE);
                    tvLastPlayName.setText("主讲：" + resultObject.getTeacherName());
                }
                if (TextUtils.isEmpty(resultObject.getProgress())) {
                    tvLastPlayPosition.setVisibility(View.GONE);
                } else {
                    tvLastPlayPosition.setVisibility(View.VISIBLE);
                    tvLastPlayPosition.setText("已学习" + resultObject.getProgress());
                }

                llLastPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {//未登录
                            login();
                        } else {
                            JAnalyticsUtil.home_video_play();
                            // The click stops here whenever isFastDoubleShake returns false.
                            if (!isFastDoubleShake()) return;
                            // The record's type picks the target: "1" and "5" open media player
                            // routes keyed by class or media id, "2" and "3" open the video and
                            // audio players, and "4" hands the live id to the host activity. Any
                            // other type does nothing.
                            if (TextUtils.equals(resultObject.getType(), "1")) {
                                HdAnalyticsUtil.onFkmfEvent(mContext, "home_video_play", resultObject.getClassId(), "free");
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isVideo", resultObject.isVideo());
                                bundle.putString("classId", resultObject.getClassId());
                                bundle.putString("mediaId", resultObject.getMediaId());
                                UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaPlayerNew", bundle);
                            } else if (TextUtils.equals(resultObject.getType(), "2")) {//视频
                                HdAnalyticsUtil.onFkmfEvent(mContext, "home_video_play", resultObject.getId(), "video");
                                Bundle data = new Bundle();
                                data.putInt("playType", resultObject.getPlayType());
                                data.putString("path", resultObject.getPath());
                                data.putString("name", resultObject.getClassName());
                                data.putString("videoId", resultObject.getId());
                                data.putString("roomId", resultObject.getRoomId());
                                data.putBoolean("isOnLine", resultObject.isOnline());
                                data.putBoolean("is_free", resultObject.isFree());
                                UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaCurrencyPlayer", data);
                            } else if (TextUtils.equals(resultObject.getType(), "3")) {//音频
                                HdAnalyticsUtil.onFkmfEvent(mContext, "home_video_play", resultObject.getId(), "video");
                                Bundle data = new Bundle();
                                data.putBoolean("isOnLine", resultObject.isOnline());
                                data.putString("path", resultObject.getPath());
                                data.putString("name", resultObject.getClassName());
                                data.putString("voiceId", resultObject.getId());
                                UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVoice", data);
                            } else if (TextUtils.equals(resultObject.getType(), "4")) {//直播
                                HdAnalyticsUtil.onFkzbEvent(mContext, "home_video_play", resultObject.getLiveId(), "live");
                                RecommendFragment.this.loginCC(resultObject.getLiveId(), true, resultObject.getLineType(), resultObject.isFree());
                            } else if (TextUtils.equals(resultObject.getType(), "5")) {//视频下载
                                HdAnalyticsUtil.onFkmfEvent(mContext, "home_video_play", resultObject.getMediaId(), "free");
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isVideo", resultObject.isVideo());
                                bundle.putString("videoId", resultObject.getMediaId());
                                bundle.putSerializable("videoList", resultObject.getDownloadList());
                                UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVideo", bundle);

                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loginCC(String courseID, boolean appFloat, String viewNum, boolean isFree) {
        try {
            // Only works when the host is a MainActivity. A different host throws
            // ClassCastException, and a detached fragment makes requireActivity throw
            // IllegalStateException; both are caught and only printed.
            MainActivity activity = (MainActivity) requireActivity();
            activity.loginCCById(courseID, appFloat, viewNum, isFree);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void login() {
        VerificationUtil.login(mContext);
    }

    private void initLive(HomeLiveEntity data) {
        // A null room hides the live block. A non-null room tears down any earlier preview before
        // building a new one, so two players are never attached.
        if (data == null) {
            rlLive.setVisibility(View.GONE);
        } else {
            stopVideoView();
            rlLive.setVisibility(View.VISIBLE);
            tvLiveTitle.setText(data.getTitle());
            mLiveVideoView = new LiveVideoView(getActivity());
            // Clears the container first so only the new player view is shown.
            llLive.removeAllViews();
            llLive.addView(mLiveVideoView);
            VerticalLiveLoginUtil.loginHome(mContext, data.getRoomId(), new VerticalLiveLoginUtil.LoginListener() {
                @Override
                public void loginSuccess() {
                    if (mLiveVideoView != null) {
                        mLiveVideoView.start();
                    }
                    // Two seconds after a successful login, the volume is set to 0 and the
                    // progress indicator is hidden. This is skipped if the player was torn down in
                    // the meantime.
                    rlLive.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mLiveVideoView != null) {
                                DWLiveCoreHandler.getInstance().setVolume(0);
                                mLiveVideoView.hideProgress();
                            }
                        }
                    }, 2000);

                }

                @Override
                public void loginError() {
                }
            });
            tvLiveStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps onUserInvisible from destroying the preview while the live room opens.
                    // A loading indicator covers the login and is hidden on both success and
                    // error.
                    needClearRoom = false;
                    JAnalyticsUtil.home_live();
                    showCCLoading();
                    VerticalLiveLoginUtil.loginLive(mContext, data.getRoomId(), data.getLiveId(), new VerticalLiveLoginUtil.LoginListener() {
                        @Override
                        public void loginSuccess() {
                            hideCCLoading();
                        }

                        @Override
                        public void loginError() {
                            hideCCLoading();
                        }
                    });
                }
            });

        }
    }

    private void stopVideoView() {
        // Each step checks for null, so calling this when no preview exists, or calling it twice,
        // does nothing.
        if (mLiveVideoView != null) {
            mLiveVideoView.stop();
        }
        if (mLiveVideoView != null) {
            mLiveVideoView.destroy();
        }
        if (mLiveVideoView != null) {
            mLiveVideoView = null;
        }
    }

}
