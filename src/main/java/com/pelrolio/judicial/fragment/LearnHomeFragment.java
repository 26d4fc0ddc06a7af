/*
 * Shows the learning home screen. It has a pull-to-refresh header with shortcut entries, a "last
 * learned" card read from saved preferences, a list of upcoming live courses, and a tabbed pager
 * whose pages are built from the tab codes the server sends. Becoming visible, pulling to refresh,
 * showing an error retry and two event codes all go through initData, which asks a
 * LearnHomePresenterImpl to load. The presenter answers through getData or showError. getData sets
 * the permission flags first, because the last-learned card and the shortcut clicks read them.
 * Whether the pager is rebuilt, updated in place or left alone depends on the refreshChild flag
 * stored by the latest initData call.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.ScrollYzFragment;
import com.pelrolio.app.adapter.VpClearFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.LocalLastLearnEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LearnTimeUnPostUtils;
import com.pelrolio.app.utils.LoginUtil;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.app.utils.RedDotUtil;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.EmptyActivity;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.judicial.activity.MyExaminationActivity;
import com.pelrolio.judicial.activity.MyHomeWorkActivity;
import com.pelrolio.judicial.adapter.LearnHomeReadyStartAdapter;
import com.pelrolio.judicial.entity.LearnHomeEntity;
import com.pelrolio.judicial.presenter.LearnHomePresenter;
import com.pelrolio.judicial.presenter.impl.LearnHomePresenterImpl;
import com.pelrolio.judicial.view.LearnHomeView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter, the click handler for the shortcuts and the service button,
 * the refresh listener, and the listener for taps on live-course items.
 */
public class LearnHomeFragment extends BaseFragment implements View.OnClickListener, LearnHomeView, OnRefreshListener, LearnHomeReadyStartAdapter.OnListenerClickListener {
    private LearnHomePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private XViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private VpClearFragmentAdapter vpAdapter;
    /**
     * Written by each initData call and read later in setTabLayout when the data arrives, so the
     * latest request decides whether child pages are touched.
     */
    private boolean refreshChild = true;
    private LearnHomeReadyStartAdapter rvAdapter;
    private RecyclerView recyclerView;
    /**
     * Holds the entries the live-course adapter shows. It is changed in place and never replaced,
     * because the adapter was built around this list object.
     */
    private List<BaseCourseDetailItemEntity> dataList = new ArrayList<>();
    private AppBarLayout appBarLayout;
    private ImageView ivKf;
    /**
     * Link opened by the service button. getData overwrites it with the server value on each
     * successful load.
     */
    private String yzKfStr = "https://h5.youzan.com/v3/im/index?kdt_id=YOUR_KDT_ID#/index";
    private LinearLayout llReadyRoot;
    private View rvTag;
    /**
     * True only when the server sends "1" as the Q&A permission. It decides whether the Q&A entry
     * opens the real screen or an empty one.
     */
    private boolean hasDyPer = false;
    /**
     * Derived in setPerStatus from the "YGKC" tab having data. It gates the last-learned card and
     * the homework, exam and collection shortcuts.
     */
    private boolean hasPer = false;
    private FontTextView tvLastTitle;
    private TextView tvLastName, tvLastProgress, tvLastButton;
    private View lastSpiltLine;
    private RoundImageView ivLastIcon;
    private LinearLayout llLastRoot;
    private FrameLayout flLastButton;
    private ImageView ivDyDot;
    /**
     * Kept so that a pager rebuild can remove the previous listener before adding a new one.
     * Otherwise each page change would fire once per rebuild.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_learn;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        //顶部占位高度设为状态栏高度
        view.findViewById(R.id.learn_top_tag).getLayoutParams().height = BarUtils.getStatusBarHeight();

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.learn_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.learn_appbar);

        ivKf = (ImageView) view.findViewById(R.id.learn_iv_kf);
        llLastRoot = view.findViewById(R.id.learn_last_root);
        tvLastTitle = view.findViewById(R.id.learn_item_title);
        ivLastIcon = view.findViewById(R.id.learn_item_icon);
        tvLastName = view.findViewById(R.id.learn_item_name);
        tvLastProgress = view.findViewById(R.id.learn_item_remark);
        lastSpiltLine = view.findViewById(R.id.spilt_line);
        flLastButton = view.findViewById(R.id.learn_item_fl_button);
        tvLastButton = view.findViewById(R.id.learn_item_tv_button);

        llReadyRoot = (LinearLayout) view.findViewById(R.id.learn_ready_root);
        recyclerView = (RecyclerView) view.findViewById(R.id.learn_recycler);
        rvTag = view.findViewById(R.id.rv_tag);
        TextView tvWork = (TextView) view.findViewById(R.id.tv_work);
        TextView tvExam = (TextView) view.findViewById(R.id.tv_exam);
        TextView tvDy = (TextView) view.findViewById(R.id.tv_dy);
        TextView tvErrorBook = (TextView) view.findViewById(R.id.tv_error_book);
        TextView tvCollectBook = (TextView) view.findViewById(R.id.tv_collect_book);
        ivDyDot = view.findViewById(R.id.iv_dy_message);
        tvWork.setOnClickListener(this);
        tvExam.setOnClickListener(this);
        tvDy.setOnClickListener(this);
        tvErrorBook.setOnClickListener(this);
        tvCollectBook.setOnClickListener(this);
        ivKf.setOnClickListener(this);

        viewPager = (XViewPager) view.findViewById(R.id.learn_vp);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);

        rvAdapter = new LearnHomeReadyStartAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider colour is fully transparent, so the decoration only adds a 12dp vertical gap
        // between live items.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), ScreenUtil.dip2px(mContext, 12)));
        // The adapter is given the context before it is attached to the RecyclerView.
        rvAdapter.setContext(mContext);
        recyclerView.setAdapter(rvAdapter);
        rvAdapter.setOnListenerClickListener(this);
    }

    @Override
    protected void onFirstUserVisible() {
        // The first time the screen is shown, it loads with animation and builds the child pages.
        initData(true, true);
        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            // Offline learning-time records are sent only when a user id is present, meaning a
            // logged-in user.
            LearnTimeUnPostUtils.submitFeeOffLineData(mContext);
        }
    }

    @Override
    protected void onUserVisible() {
        // Later visits reload the header data without animation and pass false, so the existing
        // pager pages are kept as they are.
        initData(false, false);
        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            LearnTimeUnPostUtils.submitFeeOffLineData(mContext);
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh reloads everything, including updating or rebuilding the child pages,
        // but without the initial animation.
        initData(false, true);
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only these two event codes trigger a reload. Any other event is ignored here.
        if (eventCenter.getEventCode() == 356 || eventCenter.getEventCode() == 366) {
            initData(false, true);
        }
    }

    private void initLastData() {
        // The card needs both a user id and hasPer. Because getData calls setPerStatus first,
        // hasPer here reflects the current response.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2()) && hasPer) {
            // The card's content is a JSON string saved under this preference key. When the string
            // is empty, the card is hidden.
            final String lastData = SharePreferencesUtil.getPreferences("sp_360_last_learn", "", mContext);
            if (TextUtils.isEmpty(lastData)) {
                llLastRoot.setVisibility(View.GONE);
            } else {
                llLastRoot.setVisibility(View.VISIBLE);
                try {
                    // If parsing or any later step throws, the catch below hides the whole card
                    // rather than leaving it half filled.
                    final LocalLastLearnEntity entity = (LocalLastLearnEntity) GsonUtils.getResultObject(lastData, LocalLastLearnEntity.class);
                    tvLastTitle.setText(entity.getTitle());
                    GlideUtils.imageLoader(mContext, entity.getTeacherIcon(), ivLastIcon);
                    tvLastName.setText(entity.getTeacherName());
                    // An empty progress hides the separator and clears the text. A progress of
                    // "45" is shown as "已学习45%" (learned 45%).
                    if (TextUtils.isEmpty(entity.getProgress())) {
                        lastSpiltLine.setVisibility(View.GONE);
                        tvLastProgress.setText("");
                    } else {
                        lastSpiltLine.setVisibility(View.VISIBLE);
                        tvLastProgress.setText("已学习" + entity.getProgress() + "%");
                    }

                    // A new listener replaces the old one on every refresh, so the click always
                    // uses the entity parsed most recently.
                    flLastButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same gate as initData: the course is opened only when
                            // isFastDoubleShake() returns true. The cast to MainActivity is
                            // wrapped in try, so any exception it throws is printed.
                            if (isFastDoubleShake()) {
                                try {
                                    ((MainActivity) requireActivity()).loginCCById(entity.getId(), true, entity.getLineType(), entity.isFree());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });


                } catch (Exception e) {
                    llLastRoot.setVisibility(View.GONE);
                }
            }
        } else {
            llLastRoot.setVisibility(View.GONE);
        }
    }


    //refreshChild 为false表示不刷新子Fragment
    private void initData(boolean hasAnimate, final boolean refreshChild) {
        // When the gate returns false, the load is skipped, but a running pull-to-refresh is still
        // finished so the spinner does not hang.
        if (!isFastDoubleShake()) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
            return;
        }
        this.refreshChild = refreshChild;
        // The presenter is created lazily on the first load and reused after that. The offline
        // retry below relies on it already existing.
        if (null == presenter) {
            presenter = new LearnHomePresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // Loading is posted to the refresh layout's message queue. If the layout is not yet
            // bound, nothing is loaded even when the network is up.
            if(refreshLayout!=null)
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadData(TAG_LOG, hasAnimate);
                }
            }, 0);
        } else {
            // When offline, a network-error view is shown. Its retry loads with animation only if
            // the connection has come back; otherwise the tap does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.loadData(TAG_LOG, true);
                    }
                }
            });
        }
    }

    @Override
    public void getData(LearnHomeEntity entity) {
        // Called by the presenter with the loaded data. It first stops the pull-to-refresh
        // animation.
        refreshLayout.finishRefresh();
        yzKfStr = entity.getCustomerService();
        // Only the exact string "1" grants Q&A permission. Any other value, including null, clears
        // it.
        hasDyPer = TextUtils.equals(entity.getDYPermission(), "1");
        // A tip count above zero shows the red dot on the Q&A entry. Zero or a negative count
        // hides it.
        ivDyDot.setVisibility(entity.getDYIsShowTip() > 0 ? View.VISIBLE : View.GONE);
        initReadyStart(entity.getLiveList());//即将直播
        // Must run before initLastData, which reads hasPer.
        setPerStatus(entity.getTabList());
        initLastData();
        // Runs last, and only acts when the refreshChild flag stored by the triggering initData
        // call is true.
        setTabLayout(entity.getTabList());

    }

    //切换即将开始
    private void initReadyStart(List<BaseCourseDetailItemEntity> liveList) {
        // A null or empty list hides the section and shows rvTag instead. dataList keeps its old
        // entries in that case.
        if (liveList != null && liveList.size() != 0) {
            llReadyRoot.setVisibility(View.VISIBLE);
            rvTag.setVisibility(View.GONE);
            if (dataList.size() > 0) {
                // Each old entry's timer is stopped before the list is cleared, so entities no
                // longer shown stop their timers.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).stopTimer();
                }
            }
            dataList.clear();
            dataList.addAll(liveList);
            rvAdapter.notifyDataSetChanged();
        } else {
            llReadyRoot.setVisibility(View.GONE);
            rvTag.setVisibility(View.VISIBLE);
        }
    }

    private void setTabLayout(final List<LearnHomeEntity.TabListBean> tabList) {
        if (refreshChild) {
            // A missing or empty adapter means the pager has never been filled, so it is built
            // from scratch.
            if (null == vpAdapter || vpAdapter.getCount() <= 0) {
                setVpAdapter(tabList);
            } else {
                // tabList.size() counts tabs of every code, while pages exist only for "YGKC",
                // "MFGKK", "MFZLK" and "RMTJ". A list containing any other code therefore never
                // matches and takes the rebuild branch.
                if (vpAdapter.getCount() == tabList.size()) {//如果tab的数量没变化，就刷新FragmentList里的数据
                    for (int i = 0; i < vpAdapter.getCount(); i++) {
                        // Each existing page is matched to a tab by code and handed that tab's new
                        // data. Pages from "RMTJ" tabs are not updated here.
                        BaseLazyFragment lazyFragment = (BaseLazyFragment) vpAdapter.getItem(i);
                        if (lazyFragment instanceof LearnChildCourseListFragment) {
                            LearnChildCourseListFragment fragment = (LearnChildCourseListFragment) lazyFragment;
                            if (TextUtils.equals(fragment.getCode(), "YGKC")) {
                                for (int j = 0; j < tabList.size(); j++) {
                                    if (TextUtils.equals(tabList.get(j).getCode(), "YGKC")) {
                                        fragment.setData(tabList.get(j));
                                        break;
                                    }
                                }
                            } else if (TextUtils.equals(fragment.getCode(), "MFGKK")) {
                                for (int j = 0; j < tabList.size(); j++) {
                                    if (TextUtils.equals(tabList.get(j).getCode(), "MFGKK")) {
                                        fragment.setData(tabList.get(j));
                                        break;
                                    }
                                }
                            }
                        } else if (lazyFragment instanceof LearnChildPdfFragment) {
                            for (int j = 0; j < tabList.size(); j++) {
                                // The PDF page takes the first "MFZLK" tab found in the list.
                                if (TextUtils.equals(tabList.get(j).getCode(), "MFZLK")) {
                                    ((LearnChildPdfFragment) lazyFragment).initData(tabList.get(j));
                                    break;
                                }
                            }
                        }
                    }
                } else {//如果tab的数量变了，就直接删掉FragmentList重新来
                    // The old fragments are removed from the adapter before setVpAdapter creates a
                    // new adapter with freshly built pages.
                    vpAdapter.removeAllFragment();
                    setVpAdapter(tabList);
                }
            }
        }
    }

    private void setVpAdapter(final List<LearnHomeEntity.TabListBean> tabList) {
        List<BaseLazyFragment> list = getFragments(tabList);
        // Setting the off-screen limit to the page count keeps every page alive while the user
        // switches between tabs.
        viewPager.setOffscreenPageLimit(list.size());
        vpAdapter = new VpClearFragmentAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(vpAdapter);
        // The tab strip is bound after the adapter is set, so its titles come from the new pages.
        tabLayout.setViewPager(viewPager);
        // The page index of the first ScrollYzFragment (from an "RMTJ" tab) is used as the title
        // index. Only that tab gets the icon.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ScrollYzFragment) {
                TextView textView = tabLayout.getTitleView(i);
                Drawable dra = mContext.getResources().getDrawable(R.mipmap.learn_home_hot);
                textView.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                textView.setCompoundDrawablePadding(8);
                break;
            }
        }


        // pageChangeListener is replaced on every build. The new listener captures this call's
        // tabList, which getPageTab uses.
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Each selected tab's title is logged for analytics before any recommendation
                    // handling.
                    String tabName = String.valueOf(vpAdapter.getPageTitle(position));
                    JAnalyticsUtil.study_tag(tabName);
                    // A page whose title contains "推荐" is cast to ScrollYzFragment, and its tab is
                    // found by counting only tabs that yield pages.
                    if (tabName.contains("推荐")) {
                        ((ScrollYzFragment) vpAdapter.getItem(position)).init();
                        // Any exception thrown by the cast, the lookup or the posting is printed,
                        // and the page change still completes.
                        RecommendAdUtil.postInterestedGoods(mContext, "stu01", getPageTab(tabList, position).getJumpUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Maps a pager position back to its tab by counting only the four codes that produce pages.
     * For codes [YGKC, OTHER, MFZLK, RMTJ], position 2 skips OTHER and returns the RMTJ tab. A
     * position past the last page returns null.
     */
    private LearnHomeEntity.TabListBean getPageTab(List<LearnHomeEntity.TabListBean> tabList, int position) {
        int page = 0;
        for (LearnHomeEntity.TabListBean bean : tabList) {
            String code = bean.getCode();
            if (TextUtils.equals(code, "YGKC") || TextUtils.equals(code, "MFGKK") || TextUtils.equals(code, "MFZLK") || TextUtils.equals(code, "RMTJ")) {
                if (page == position) return bean;
                page++;
            }
        }
        return null;
    }

    //获取tab的FragmentList
    private List<BaseLazyFragment> getFragments(List<LearnHomeEntity.TabListBean> tabList) {
        List<BaseLazyFragment> list = new ArrayList<>();
        // Tabs are turned into pages in list order, and tabs with any unrecognized code are
        // skipped. This keeps page positions in step with getPageTab.
        for (int i = 0; i < tabList.size(); i++) {
            LearnHomeEntity.TabListBean bean = tabList.get(i);
            if (TextUtils.equals(bean.getCode(), "YGKC") || TextUtils.equals(bean.getCode(), "MFGKK")) {
                // Course-list pages receive the tab serialized as JSON, along with its name and
                // code. The code is later used to match updates in setTabLayout.
                list.add(LearnChildCourseListFragment.getInstance(bean.getName(), bean.getCode(), GsonUtils.getJson(bean)));
            } else if (TextUtils.equals(bean.getCode(), "MFZLK")) {
                list.add(LearnChildPdfFragment.getInstance(bean.getName(), GsonUtils.getJson(bean)));
            } else if (TextUtils.equals(bean.getCode(), "RMTJ")) {
                // Recommendation tabs become scrollable web-style pages that load the tab's jump
                // URL. Their title is set through setName.
                BaseLazyFragment fragment = ScrollYzFragment.getInstance(false, bean.getJumpUrl(), false);
                fragment.setName(bean.getName());
                list.add(fragment);
            }
        }

        return list;
    }

    @Override
    public void onClick(View v) {
        // Every shortcut and the service button require login. A logged-out user is sent to login
        // and nothing else runs.
        if (!LoginUtil.isLogin()) {
            LoginUtil.login(mContext);
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_work) {
            JAnalyticsUtil.study_jingang("我的作业");
            // Without hasPer, the homework entry opens the empty screen with the title "我的作业" (my
            // homework) instead.
            if (hasPer) {
                readyGo(MyHomeWorkActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", "我的作业");
                readyGo(EmptyActivity.class, bundle);
            }
        } else if (id == R.id.tv_exam) {
            JAnalyticsUtil.study_jingang("我的考试");
            if (hasPer) {
                readyGo(MyExaminationActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", "我的考试");
                readyGo(EmptyActivity.class, bundle);
            }
        } else if (id == R.id.tv_dy) {
            JAnalyticsUtil.study_jingang("答疑");
            // The Q&A red dot is cleared both on screen and in RedDotUtil under "DY" before
            // navigating, whether or not hasDyPer is set.
            ivDyDot.setVisibility(View.GONE);
            RedDotUtil.clearRedDot(mContext, "DY");
            if (hasDyPer) {
                UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineQaServiceActivity", null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", "答疑");
                readyGo(EmptyActivity.class, bundle);
            }
        } else if (id == R.id.tv_error_book) {
            JAnalyticsUtil.study_jingang("错题本");
            Bundle bundle = new Bundle();
            bundle.putString("title", "错题本");
            // The error book always opens through the router. It passes hasPer in the bundle so
            // that the target screen can decide what to show.
            bundle.putBoolean("hasPer", hasPer);
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineCtb", bundle);
        } else if (id == R.id.tv_collect_book) {
            JAnalyticsUtil.study_jingang("收藏本");
            // The same titled bundle is used for either destination of the collection entry.
            Bundle bundle = new Bundle();
            bundle.putString("title", "收藏本");
            if (hasPer) {
                UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineCollect", bundle);
            } else {
                readyGo(EmptyActivity.class, bundle);
            }
        } else if (id == R.id.learn_iv_kf) {
            JAnalyticsUtil.study_service(null);
            // Opens whatever service link the last successful load stored, or the initial default
            // if no load has succeeded yet.
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, yzKfStr);
        }
    }

    //直播课程点击
    @Override
    public void onListenerClick(String type, BaseCourseDetailItemEntity entity) {
        // Taps are dropped when the same gate used by initData returns false.
        if (!isFastDoubleShake()) {
            return;
        }
        // Type "1" opens the live course. Any other type only shows a toast saying the course has
        // not started yet.
        if (TextUtils.equals(type, "1")) {
            try {
                // The entity is marked as not free before it is handed to MainActivity. The cast
                // sits inside try, so any failure is only printed.
                entity.setFree(false);//赋值非免费
                ((MainActivity) requireActivity()).loginCCByEntity(true, entity, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast("课程还未开始，请耐心等待");
        }
    }

    @Override
    public void showError(String msg) {
        // Shows the error view. Its retry performs a full reload with animation and rebuilds the
        // child pages.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData(true, true);
            }
        });
    }


    private void setPerStatus(List<LearnHomeEntity.TabListBean> tabList) {
        // hasPer becomes true when the "YGKC" tab has a non-empty data list. With several "YGKC"
        // tabs the last one wins. With none, hasPer keeps its previous value.
        for (LearnHomeEntity.TabListBean bean : tabList) {
            if (TextUtils.equals(bean.getCode(), "YGKC")) {
                hasPer = !CollectionUtils.isEmpty(bean.getDataList());
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, error and network-error views returned by the base class are placed over
        // this root layout.
        return view.findViewById(R.id.ll_root);
    }


}
