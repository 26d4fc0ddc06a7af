/*
 * Drives the question-bank home screen. It binds the header widgets and asks HomeNewPresenter for
 * summary counts, banner ads, VIP flags and per-law practice statistics, then routes taps to
 * practice, list or login screens. The two tab bars set zkgType and questionType, and the pair
 * picks one of four cached statistic lists. initStatistice copies the chosen cache into finalData,
 * the list the adapter renders, or asks the presenter for it when that cache is empty. Replies
 * come back through getData, getQuestionRecordData and loadVipData. Login-state events and each
 * return to the screen run initData again, and a logout first empties all caches.
 */
package com.pelrolio.communitycomponent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.cclogin.CCLoginPresenter;
import com.pelrolio.app.cclogin.CCLoginView;
import com.pelrolio.app.entity.live.LiveLoginEntity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkCollectionBookActivity;
import com.pelrolio.communitycomponent.activity.TkErrorQuestionActivity_Ktl;
import com.pelrolio.communitycomponent.activity.TkLawEntryHomeActivity;
import com.pelrolio.communitycomponent.activity.TkMockTestActivity;
import com.pelrolio.communitycomponent.activity.TkMyVipActivity;
import com.pelrolio.communitycomponent.activity.TkNotesActivity;
import com.pelrolio.communitycomponent.activity.TkObjectiveListActivity;
import com.pelrolio.communitycomponent.activity.TkPastExamActivity;
import com.pelrolio.communitycomponent.activity.TkPastExamSubjectiveActivity;
import com.pelrolio.communitycomponent.activity.TkSearchActivityNew;
import com.pelrolio.communitycomponent.activity.TkSubjectiveMntListActivity;
import com.pelrolio.communitycomponent.activity.TkSubjectiveZtListActivity;
import com.pelrolio.communitycomponent.adapter.HomeQuetionStatisticeRecyclerViewAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.CheckedUserIsVipEntity;
import com.pelrolio.communitycomponent.entity.HomeQuestionStatisticsEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveZtssEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.TabEntity;
import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;
import com.pelrolio.communitycomponent.presenter.HomeNewPresenter;
import com.pelrolio.communitycomponent.presenter.impl.HomeNewPresenterImpl;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.view.HomeNewView;
import com.pelrolio.communitycomponent.widget.banner.TkBanner;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.MathUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for the home presenter and the CC login presenter, and as the listener for
 * refresh, plain clicks and adapter row clicks. The tab and row handlers read the same
 * zkgType/questionType pair, so what is shown and where a tap leads stay in step.
 */
public class TkHomeFragment extends TkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, HomeNewView, BaseRecycleViewAdapter.ItemClickListener, View.OnClickListener, CCLoginView {
    /**
     * These values are compared with getZkg() on returned statistic rows, so they must match the
     * reply's encoding: 2 for the objective tab and 1 for the subjective tab.
     */
    public static int TYPE_KGT = 2;
    public static int TYPE_ZGT = 1;
    private CommonTabLayout homeNewTab;
    private AppBarLayout homefragmentAppbar;
    private HomeNewPresenter presenter;
    private LinearLayout llRoot;
    private RecyclerView homeNewRecycler;
    private TextView homeNewTodayTaskRecordTitle;
    private TextView homeNewTodayTaskRecordContent;
    private ProgressBar homeNewTodayTaskRecordProgress;
    /**
     * Container of the resume card; initNewestQuestionRecord shows or hides it and sets its tap
     * action.
     */
    private LinearLayout homeNewTodayTaskRecordParent;
    private HomeQuetionStatisticeRecyclerViewAdapter adapter;
    private SegmentTabLayout homeNewQuestionTypeTab;
    private ImageView ivVip;
    private ImageView ivFtss;
    private ImageView ivZjmk;
    private ImageView ivNbzt;
    private RelativeLayout rlCollection;
    private RelativeLayout rlNote;
    private RelativeLayout rlError;
    private TextView tvErrorNum;
    private TextView tvCollectionNum;
    private TextView tvNoteNum;
    private TkBanner banner;
    /**
     * The app bar listener switches this on and off, so a refresh can start only from the very
     * top.
     */
    private XSwipeRefreshLayout refreshLayout;
    private TextView tvQuestionDate;
    private TextView tvQuestionNum;
    private TextView tvQuestionRate;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_home_fragment;
    }

    /**
     * Loading overlays from the base fragment cover the root layout bound in initViewsAndEvents.
     */
    @Override
    protected View getLoadingTargetView() {
        return llRoot;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return super.isBindEventBusHere();
    }
    private TextView homeNewSearch;
    /**
     * Its scroll position, together with the app bar offset, decides whether pull-to-refresh is
     * allowed.
     */
    private NestedScrollView slBottom;

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height so the content starts below the status
        // bar.
        view.findViewById(R.id.top_tag).getLayoutParams().height= BarUtils.getStatusBarHeight();
        homeNewSearch = (TextView) view.findViewById(R.id.home_new_search);
        homeNewTodayTaskRecordTitle = (TextView) view.findViewById(R.id.home_new_today_task_record_title);
        homeNewTodayTaskRecordContent = (TextView) view.findViewById(R.id.home_new_today_task_record_content);
        homeNewTodayTaskRecordProgress = (ProgressBar) view.findViewById(R.id.home_new_today_task_record_progress);
        homeNewTodayTaskRecordParent = (LinearLayout) view.findViewById(R.id.home_new_today_task_record_parent);
        homeNewTab = (CommonTabLayout) view.findViewById(R.id.home_new_tab);
        homefragmentAppbar = (AppBarLayout) view.findViewById(R.id.homefragment_appbar);
        refreshLayout = (XSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        llRoot = (LinearLayout) view.findViewById(R.id.ll_root);
        homeNewRecycler = (RecyclerView) view.findViewById(R.id.home_new_recycler);
        homeNewQuestionTypeTab = (SegmentTabLayout) view.findViewById(R.id.home_new_question_type_tab);
        ivVip = (ImageView) view.findViewById(R.id.iv_vip);//VIP刷题
        ivFtss = (ImageView) view.findViewById(R.id.iv_law_entry);//法条速刷
        ivZjmk = (ImageView) view.findViewById(R.id.iv_zjmk);//组卷模考
        ivNbzt = (ImageView) view.findViewById(R.id.iv_nbzt);//年编真题
        rlError = (RelativeLayout) view.findViewById(R.id.rl_error);
        rlCollection = (RelativeLayout) view.findViewById(R.id.rl_collection);
        rlNote = (RelativeLayout) view.findViewById(R.id.rl_note);
        tvErrorNum = (TextView) view.findViewById(R.id.tv_error_num);
        tvCollectionNum = (TextView) view.findViewById(R.id.tv_collection_num);
        tvNoteNum = (TextView) view.findViewById(R.id.tv_note_num);
        slBottom = (NestedScrollView) view.findViewById(R.id.sl_bottom);
        tvQuestionDate = (TextView) view.findViewById(R.id.tv_question_date);
        tvQuestionNum = (TextView) view.findViewById(R.id.tv_question_num);
        tvQuestionRate = (TextView) view.findViewById(R.id.tv_question_rate);
        banner = (TkBanner) view.findViewById(R.id.tk_banner);

        // All entry tiles share onClick, which dispatches on the view id. The list rows are wired
        // separately in initQuestionStatisticsAdapter.
        homeNewSearch.setOnClickListener(this);
        ivVip.setOnClickListener(this);
        ivFtss.setOnClickListener(this);
        ivZjmk.setOnClickListener(this);
        ivNbzt.setOnClickListener(this);
        rlError.setOnClickListener(this);
        rlCollection.setOnClickListener(this);
        rlNote.setOnClickListener(this);

    }

    /**
     * Handles only login-status changes, and only after the first visible pass has set isShow,
     * because the adapter and tabs are built there. The event data is a string: "login" triggers a
     * quiet reload, and any other value is treated as a logout.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter != null) {
            if (eventCenter.getEventCode() == TkConstants.EVENT_TK_LOGIN_STATUS_CHANGE) {
                String userInfo = (String) eventCenter.getData();
                if (TextUtils.equals(userInfo, "login")) {
                    if (isShow) {
                        initData(false);

                    }
                } else {
                    // On logout every cached statistic list is dropped, so the previous account's
                    // rows cannot be served from cache. The adapter is notified only when
                    // finalData actually held rows.
                    if (isShow) {
                        if (kgtZtList.size() > 0) {
                            kgtZtList.clear();
                        }
                        if (kgtMntList.size() > 0) {
                            kgtMntList.clear();
                        }
                        if (zgtZtList.size() > 0) {
                            zgtZtList.clear();
                        }
                        if (zgtMntList.size() > 0) {
                            zgtMntList.clear();
                        }
                        if (finalData.size() > 0) {
                            finalData.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // The reload refills only the cache for the selected tab pair. The other
                        // three stay empty until their tab is chosen.
                        initData(false);
                    }

                }
            }
        }
    }

    /**
     * Runs on first visibility and builds everything that needs the views: refresh colours and
     * listener, the app bar listener, the tabs and the adapter. The adapter must exist before
     * initData, because getQuestionRecordData calls initStatistice, which notifies it.
     * initData(true) here is the only call that asks for the loading overlay.
     */
    @Override
    protected void onFirstUserVisible() {
        isShow = true;
        refreshLayout.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.gplus_color_1, null),
                ResourcesCompat.getColor(getResources(), R.color.gplus_color_2, null),
                ResourcesCompat.getColor(getResources(), R.color.gplus_color_3, null),
                ResourcesCompat.getColor(getResources(), R.color.gplus_color_4, null));
        refreshLayout.setOnRefreshListener(this);
        setAppBarLayoutListener();
        initTab();
        initQuestionStatisticsAdapter();//初始化统计列表
        initData(true);
        initNewestQuestionRecord();
    }

    /**
     * Later returns to the screen reload quietly and re-read the last practice record, which may
     * have changed while another screen was open.
     */
    @Override
    protected void onUserVisible() {
        initData(false);
        initNewestQuestionRecord();
    }

    @Override
    protected void onUserInvisible() {
    }

    /**
     * Per-category caches: objective past exams, objective mock, subjective past exams and
     * subjective mock. Each is replaced only by a non-empty reply for its category and emptied on
     * logout, so switching tabs reuses a filled cache without a request.
     */
    ArrayList<HomeQuestionStatisticsEntity> kgtZtList = new ArrayList<>();
    ArrayList<HomeQuestionStatisticsEntity> kgtMntList = new ArrayList<>();

    ArrayList<HomeQuestionStatisticsEntity> zgtZtList = new ArrayList<>();
    ArrayList<HomeQuestionStatisticsEntity> zgtMntList = new ArrayList<>();

    /**
     * This is the list instance handed to the adapter. This class only mutates it in place (clear,
     * then addAll), which keeps the adapter rendering the current rows.
     */
    ArrayList<HomeQuestionStatisticsEntity> finalData = new ArrayList<>();

    /**
     * Both fields start at the first tab of their tab bar (objective, "ZT"). Every record request
     * from initData and initStatistice is sent with the current pair.
     */
    private int zkgType = TYPE_KGT;//当前的客观题或者主观题//初始化没数据的时候默认为KGT
    private String questionType = "ZT";//当前的真题或者模拟题//初始化没数据的时候默认为ZT

    private boolean isMakeTask = false;
    /**
     * Becomes true in onFirstUserVisible. Login events are ignored until then.
     */
    private boolean isShow = false;




    /**
     * Allows pull-to-refresh only when the app bar is fully expanded (offset 0) and the inner
     * NestedScrollView cannot scroll further up (canScrollVertically(-1) is false). Otherwise a
     * downward drag meant to scroll the content back would start a refresh.
     */
    private void setAppBarLayoutListener() {
        homefragmentAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0 && !slBottom.canScrollVertically(-1)) {
                    refreshLayout.setEnabled(true);//顶部时刷新可用
                } else {
                    refreshLayout.setEnabled(false);//滚动中无法刷新
                }
            }
        });
    }

    /**
     * Tab positions map to state. In the top bar, 0 is objective and 1 is subjective; in the
     * segment bar, 0 is "ZT" and 1 is "MC". Each selection changes one field and calls
     * initStatistice, which shows the matching cache or fetches it. Example: with "MC" selected,
     * tapping the second top tab sets zkgType to 1 and shows zgtMntList.
     */
    private void initTab() {
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(new TabEntity("客观题", 0, 0));
        customTabEntities.add(new TabEntity("主观题", 0, 0));
        homeNewTab.setTabData(customTabEntities);
        homeNewTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    zkgType = TYPE_KGT;
                } else {
                    zkgType = TYPE_ZGT;
                }
                initStatistice();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        homeNewQuestionTypeTab.setTabData(new String[]{"真题", "模拟题"});
        homeNewQuestionTypeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    questionType = "ZT";
                } else {
                    questionType = "MC";
                }
                initStatistice();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * The rows scroll with the surrounding NestedScrollView, because the layout manager refuses
     * vertical scrolling and nested scrolling is off. The transparent divider of size 24 only adds
     * spacing between rows.
     */
    private void initQuestionStatisticsAdapter() {
        adapter = new HomeQuetionStatisticeRecyclerViewAdapter(finalData);
        adapter.setContext(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeNewRecycler.setLayoutManager(linearLayoutManager);
        homeNewRecycler.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 24));
        homeNewRecycler.setHasFixedSize(true);
        homeNewRecycler.setNestedScrollingEnabled(false);
        homeNewRecycler.setAdapter(adapter);
        // Both click targets of a row reach onItemClicked, which tells them apart by view id. The
        // whole row resumes practice, and the catalog control opens the chapter list.
        adapter.setOnItemClickListener(R.id.item_home_new_statistice_parent, this);
        adapter.setOnItemClickListener(R.id.item_home_new_catalog, this);

    }


    /**
     * The swipe spinner stays on through the one-second delay, and initData(false) then reloads
     * without the overlay.
     */
    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(false);
            }
        }, 1000);
    }

    /**
     * Creates the presenter lazily on first use, passing this fragment as its view. With a
     * network, the three loads are posted to the root view with zero delay, so they run after the
     * current main-thread work instead of inside it. The record request covers only the current
     * tab pair.
     */
    private void initData(final boolean showLoading) {
        if (presenter == null) {
            presenter = new HomeNewPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (llRoot != null) {
                llRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.loadData(TAG_LOG, showLoading);
                            presenter.loadQuestionRecordData(TAG_LOG, questionType, zkgType);
                            presenter.loadVipData();
                        }
                    }
                }, 0);
            }
        } else {
            // Offline, the code only shows a toast and stops the spinner; the data already on
            // screen stays as it is.
            ToastUtils.showShortToast(mContext, "网络连接异常");
            cancleRefresh();
        }

    }


    @Override
    public void cancleRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Stores the three VIP flags so onClick can decide without a request. A null reply keeps
     * whatever was stored before.
     */
    @Override
    public void loadVipData(CheckedUserIsVipEntity entity) {
        if (entity != null) {
            SharePreferencesUtil.putPreferences(TkConstants.VIP_IS_VIP, entity.getIsVip(), mContext);
            SharePreferencesUtil.putPreferences(TkConstants.VIP_IS_KG_VIP, entity.getKgVip(), mContext);
            SharePreferencesUtil.putPreferences(TkConstants.VIP_IS_ZG_VIP, entity.getZgVip(), mContext);
        }
    }

    @Override
    public void getCCLoginData(LiveLoginEntity entity) {
    }

    /**
     * Fills the header counters and rebuilds the banner from the summary reply. A null reply
     * leaves the previous values in place.
     */
    @Override
    public void getData(TkHomeFragmentEntity tkHomeFragmentEntity) {
        if (tkHomeFragmentEntity != null) {
            tvQuestionDate.setText(tkHomeFragmentEntity.getDays());
            tvQuestionNum.setText(tkHomeFragmentEntity.getNum());
            tvQuestionRate.setText(tkHomeFragmentEntity.getRate());
            tvErrorNum.setText(tkHomeFragmentEntity.getErrorCount());
            tvCollectionNum.setText(tkHomeFragmentEntity.getCollectCount());
            tvNoteNum.setText(tkHomeFragmentEntity.getNoteCount());
            initBanner(tkHomeFragmentEntity.getAdList());
        }
    }

    /**
     * Copies each ad into a TkBanner.MyInfo in list order, keeping its type, image URL, link and
     * name, and then replaces the banner's data.
     */
    private void initBanner(List<TkHomeFragmentEntity.AdListBean> banners) {
        final ArrayList<TkBanner.MyInfo> banners2 = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            TkHomeFragmentEntity.AdListBean adListBean = banners.get(i);
            banners2.add(new TkBanner.MyInfo(adListBean.getType(), adListBean.getImgUrl(), adListBean.getDetailsLink(), adListBean.getName()));
        }
        banner.setBannerData(banners2, new TkBanner.ImageCycleViewListener() {

            @Override
            public void onImageClick(TkBanner.MyInfo info) {
                //未登录时 直播(ZB)和JSXQ类型需要先登录
                if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2()) && (TextUtils.equals(info.getType(), AdvertIntentUtils.ZB) || TextUtils.equals(info.getType(), AdvertIntentUtils.JSXQ))) {
                    goLogin();
                    return;
                }
                // The analytics event is recorded only for clicks that pass the login check.
                // ZB-type ads go to loginCC with their detail link; every other type goes to
                // AdvertIntentUtils with its type and link.
                JAnalyticsUtil.tk_banner(info.getBkglId());
                if (TextUtils.equals(info.getType(), AdvertIntentUtils.ZB)) {
                    loginCC(info.getDetailsLink());
                } else {
                    AdvertIntentUtils.intent(mContext, info.getType(), info.getDetailsLink());
                }
            }
        });
    }

    /**
     * Routes a reply into one cache by the zkg and qtype of its first row, so all rows of a reply
     * are taken to share them. Example: a first row with zkg 2 and qtype "MC" replaces kgtMntList.
     * A null or empty reply changes nothing, and a qtype other than "ZT" or "MC" fills no cache.
     * initStatistice then shows the selected category, which may differ from the one just filled.
     */
    @Override
    public void getQuestionRecordData(ArrayList<HomeQuestionStatisticsEntity> historyQuestionStatistice) {
        if (historyQuestionStatistice != null && historyQuestionStatistice.size() > 0) {
            int zkgType = historyQuestionStatistice.get(0).getZkg();
            String qtype = historyQuestionStatistice.get(0).getQtype();
            if (zkgType == TYPE_ZGT) {
                if (TextUtils.equals(qtype, "ZT")) {
                    zgtZtList.clear();
                    zgtZtList.addAll(historyQuestionStatistice);
                } else if (TextUtils.equals(qtype, "MC")) {
                    zgtMntList.clear();
                    zgtMntList.addAll(historyQuestionStatistice);
                }
            } else if (zkgType == TYPE_KGT) {
                if (TextUtils.equals(qtype, "ZT")) {
                    kgtZtList.clear();
                    kgtZtList.addAll(historyQuestionStatistice);
                } else if (TextUtils.equals(qtype, "MC")) {
                    kgtMntList.clear();
                    kgtMntList.addAll(historyQuestionStatistice);
                }
            }
            initStatistice();
        }
    }

    /**
     * Shows the cache for the current tab pair. When that cache is empty it requests it instead,
     * and the reply returns through getQuestionRecordData, which calls back here. An empty reply
     * never calls back, so an empty category does not trigger repeated requests.
     */
    private void initStatistice() {
        if (zkgType == TYPE_ZGT) {
            if (TextUtils.equals(questionType, "ZT")) {//主观真题
                if (zgtZtList.size() > 0) {
                    finalData.clear();
                    finalData.addAll(zgtZtList);
                    adapter.notifyDataSetChanged();
                } else {
                    presenter.loadQuestionRecordData(TAG_LOG, questionType, zkgType);
                }
            } else if (TextUtils.equals(questionType, "MC")) {//主观模拟题
                if (zgtMntList.size() > 0) {
                    finalData.clear();
                    finalData.addAll(zgtMntList);
                    adapter.notifyDataSetChanged();
                } else {
                    presenter.loadQuestionRecordData(TAG_LOG, questionType, zkgType);
                }
            }
        } else if (zkgType == TYPE_KGT) {
            if (TextUtils.equals(questionType, "ZT")) {//客观真题
                if (kgtZtList.size() > 0) {
                    finalData.clear();
                    finalData.addAll(kgtZtList);
                    adapter.notifyDataSetChanged();
                } else {
                    presenter.loadQuestionRecordData(TAG_LOG, questionType, zkgType);
                }
            } else if (TextUtils.equals(questionType, "MC")) {//客观模拟题
                if (kgtMntList.size() > 0) {
                    finalData.clear();
                    finalData.addAll(kgtMntList);
                    adapter.notifyDataSetChanged();
                } else {
                    presenter.loadQuestionRecordData(TAG_LOG, questionType, zkgType);
                }
            }
        }
    }

    /**
     * Shows a resume card for the last practice record, which is saved as JSON in preferences.
     * When logged out the card is hidden. With no saved record the method returns early and leaves
     * the card as it was. A record of another user, or one that fails to parse or read, hides the
     * card.
     */
    private void initNewestQuestionRecord() {
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            homeNewTodayTaskRecordParent.setVisibility(View.GONE);
        } else {
            String newestHistory = SharePreferencesUtil.getPreferences(TkConstants.LAST_QUESTION_HISTORY, "", mContext);
            if (TextUtils.isEmpty(newestHistory)) {
                return;
            }
            try {

                final DBQuestionHistoryEntity resultObject = (DBQuestionHistoryEntity) GsonUtils.getResultObject(newestHistory, DBQuestionHistoryEntity.class);
                if (TextUtils.equals(AppApplication.getInstance().getUserId_2(), resultObject.getUserId())) {
                    homeNewTodayTaskRecordParent.setVisibility(View.VISIBLE);
                    homeNewTodayTaskRecordTitle.setText(resultObject.getHomeShowName());
                    int position = resultObject.getPosition();
                    int size = resultObject.getSize();
                    // position is zero-based, so one is added to get the number of questions done.
                    // Example: position 4 with size 20 shows "5题/20题  完成率" followed by the rate
                    // getRate(5, 20) returns, and the progress bar takes that same rate.
                    int rate = MathUtils.getRate(position + 1, size);
                    homeNewTodayTaskRecordContent.setText(position + 1 + "题/" + size + "题" + "  完成率" + rate + "%");
                    homeNewTodayTaskRecordProgress.setProgress(rate);
                    homeNewTodayTaskRecordParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.equals(resultObject.getZkgType(), "ZGT")) {
                                Go2Question.toZgtLatestHistoryQuestion(mContext, resultObject);
                            } else if (TextUtils.equals(resultObject.getZkgType(), "KGT")) {
                                Go2Question.toKgtLatestHistoryQuestion(mContext, resultObject);
                            } else if (TextUtils.equals(resultObject.getZkgType(), "FTSS")) {

                            }
                        }
                    });
                } else {
                    homeNewTodayTaskRecordParent.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                homeNewTodayTaskRecordParent.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Each tile first requires a user id and sends users without one to login. With a user id, the
     * tile logs an analytics event and opens its screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_vip) {//VIP刷题//是VIP则跳转到vip首页
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                goLogin();
            } else {
                JAnalyticsUtil.tk_jingang("VIP刷题");
                // The flag comes from loadVipData. "1" or "2" counts as VIP and opens the VIP
                // home. Any other value, including no stored value, opens the YZXQ target with the
                // question-bank VIP link.
                String isVip = SharePreferencesUtil.getPreferences(TkConstants.VIP_IS_VIP, "", mContext);
                if (TextUtils.equals(isVip, "1") || TextUtils.equals(isVip, "2")) {
                    readyGo(TkMyVipActivity.class);
                } else {
                    AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, Constants.YZ_TK_VIP);
                }
            }
        } else if (id == R.id.iv_law_entry) {//法条速刷
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                goLogin();
            } else {
                JAnalyticsUtil.tk_jingang("法条速刷");
                readyGo(TkLawEntryHomeActivity.class);
            }
        } else if (id == R.id.iv_zjmk) {
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                goLogin();
            } else {
                JAnalyticsUtil.tk_jingang("组卷模考");
                readyGo(TkMockTestActivity.class);
            }
        } else if (id == R.id.iv_nbzt) {
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                goLogin();
            } else {
                // The past-exam tile asks for objective or subjective in a dialog; cancel does
                // nothing.
                Dialog.showZkgDialog(mContext, new Dialog.DialogZkgClickListener() {
                    @Override
                    public void kgt() {
                        JAnalyticsUtil.tk_jingang("年编真题 - 客观题");
                        readyGo(TkPastExamActivity.class);
                    }

                    @Override
                    public void zgt() {
                        JAnalyticsUtil.tk_jingang("年编真题 - 主观题");
                        readyGo(TkPastExamSubjectiveActivity.class);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        } else if (id == R.id.rl_error) {
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                goLogin();
            } else {
                JAnalyticsUtil.tk_jingang("错题本");
                readyGo(TkErrorQuestionActivity_Ktl.class);
            }
        } else if (id == R.id.rl_collection) {
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                goLogin();
            } else {
                JAnalyticsUtil.tk_jingang("收藏本");
                readyGo(TkCollectionBookActivity.class);
            }
        } else if (id == R.id.rl_note) {
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                goLogin();
            } else {
                JAnalyticsUtil.tk_jingang("笔记本");
                readyGo(TkNotesActivity.class);
            }
        } else if (id == R.id.home_new_search) {
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                goLogin();
            } else {
                JAnalyticsUtil.tk_search(null);
                readyGo(TkSearchActivityNew.class);
            }
        }
    }

    private LiveLoginEntity ccLoginEntity;
    private CCLoginPresenter ccLoginPresenter;

    /**
     * position indexes finalData, the same list the adapter renders, so the row's law id and name
     * come from the category currently shown.
     */
    @Override
    public void onItemClicked(View view, int position) {
        if (view.getId() == R.id.item_home_new_statistice_parent) {//去做题//做题是点击的整个item
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                goLogin();
            } else {
                // The row's law id selects the newest local history record for that law. With no
                // record the chapter list opens; otherwise practice resumes at the saved position.
                String lawId = finalData.get(position).getLawId();
                if (zkgType == TYPE_ZGT) {
                    if (TextUtils.equals(questionType, "ZT")) {//主观真题
                        //获取上次最新一条刷题记录
                        DBQuestionHistoryEntity entity = QuestionHistoryDao.getSubjectiveNewestRecordFromLaw("ZT", lawId);
                        Bundle bundle = new Bundle();
                        if (entity == null) {//没有刷题记录 跳转到目录 自行选择章节
                            bundle.putString(TkSubjectiveZtListActivity.LAW_ID, lawId);
                            bundle.putString(TkConstants.TITLE, finalData.get(position).getLawName());
                            readyGo(TkSubjectiveZtListActivity.class, bundle);
                        } else {//有刷题记录 直接进入习题界面 position 指向上次刷到的题
                            //封装一个请求数据的实体类
                            RequestSubjectiveQuestionEntity requestEntity = new RequestSubjectiveQuestionEntity();
                            // The subjective past-exam request is rebuilt from the record's qtype,
                            // year and law and passed to Go2Question with the true flag and the
                            // saved position.
                            requestEntity.setQtype(entity.getQtype());
                            requestEntity.setYear(entity.getYear());
                            requestEntity.setLaw(entity.getLaw());
                            Go2Question.toZgtZt(mContext, requestEntity, true, entity.getPosition());
                        }
                    } else if (TextUtils.equals(questionType, "MC")) {//主观模拟题
                        // The mock tab value "MC" is passed to the history store as "MNT".
                        DBQuestionHistoryEntity entity = QuestionHistoryDao.getSubjectiveNewestRecordFromLaw("MNT", lawId);
                        Bundle bundle = new Bundle();
                        if (entity == null) {//没有刷题记录 跳转到目录 自行选择章节
                            bundle.putString(TkSubjectiveMntListActivity.LAW_ID, lawId);
                            bundle.putString(TkConstants.TITLE, finalData.get(position).getLawName());

                            readyGo(TkSubjectiveMntListActivity.class, bundle);
                        } else {//有刷题记录 直接进入习题界面 position 指向上次刷到的题
                            //封装一个请求数据的实体类
                            RequestSubjectiveQuestionEntity requestEntity = new RequestSubjectiveQuestionEntity();
                            requestEntity.setQtype(entity.getQtype());
                            // Subjective mock resumes copy the chapter instead of the year.
                            requestEntity.setChapter(entity.getChapter());
                            requestEntity.setLaw(entity.getLaw());
                            Go2Question.toZgtMnt(mContext, requestEntity, true, entity.getPosition());
                        }
                    }
                } else if (zkgType == TYPE_KGT) {
                    if (TextUtils.equals(questionType, "ZT")) {//客观真题
                        //获取上次最新一条刷题记录
                        DBQuestionHistoryEntity entity = QuestionHistoryDao.getObjectiveNewestRecordFromLaw("ZT", lawId);
                        Bundle bundle = new Bundle();
                        if (entity == null) {//没有刷题记录 跳转到目录 自行选择章节
                            bundle.putString(TkObjectiveListActivity.LAW_ID, lawId);
                            bundle.putString(TkConstants.TITLE, finalData.get(position).getLawName());
                            // Objective lists also receive the current questionType, because one
                            // list activity serves both past-exam and mock questions.
                            bundle.putString(TkConstants.QUESTION_TYPE, questionType);
                            readyGo(TkObjectiveListActivity.class, bundle);
                        } else {
                            //封装一个请求数据的实体类
                            RequestObjectiveZtssEntity requestEntity = new RequestObjectiveZtssEntity();
                            // Objective resumes copy year, qtype, law and chapter, and also pass
                            // the record's display name and spare1 to Go2Question.
                            requestEntity.setYears(entity.getYear());
                            requestEntity.setQtype(entity.getQtype());
                            requestEntity.setLawId(entity.getLaw());
                            requestEntity.setChapter(entity.getChapter());
                            Go2Question.toKgtZt(mContext, entity.getHomeShowName(), requestEntity, true, entity.getPosition(), entity.getSpare1());
                        }
                    } else if (TextUtils.equals(questionType, "MC")) {//客观模拟题
                        DBQuestionHistoryEntity entity = QuestionHistoryDao.getObjectiveNewestRecordFromLaw("MNT", lawId);
                        Bundle bundle = new Bundle();
                        if (entity == null) {//没有刷题记录 跳转到目录 自行选择章节
                            bundle.putString(TkObjectiveListActivity.LAW_ID, lawId);
                            bundle.putString(TkConstants.TITLE, finalData.get(position).getLawName());
                            bundle.putString(TkConstants.QUESTION_TYPE, questionType);
                            readyGo(TkObjectiveListActivity.class, bundle);
                        } else {
                            //封装一个请求数据的实体类
                            RequestObjectiveZtssEntity requestEntity = new RequestObjectiveZtssEntity();
                            requestEntity.setYears(entity.getYear());
                            requestEntity.setQtype(entity.getQtype());
                            requestEntity.setLawId(entity.getLaw());
                            requestEntity.setChapter(entity.getChapter());
                            Go2Question.toKgtMnt(mContext, entity.getHomeShowName(), requestEntity, true, entity.getPosition(), entity.getSpare1());
                        }
                    }
                }
            }
        } else if (view.getId() == R.id.item_home_new_catalog) {//目录
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                goLogin();
            } else {
                // The catalog control skips the history lookup. It always opens the chapter list
                // for the row's law, with the same screen and extras as the no-history branch
                // above.
                if (zkgType == TYPE_ZGT) {
                    if (TextUtils.equals(questionType, "ZT")) {//主观真题
                        Bundle bundle = new Bundle();
                        bundle.putString(TkSubjectiveZtListActivity.LAW_ID, finalData.get(position).getLawId());
                        bundle.putString(TkConstants.TITLE, finalData.get(position).getLawName());
                        readyGo(TkSubjectiveZtListActivity.class, bundle);
                    } else if (TextUtils.equals(questionType, "MC")) {//主观模拟题
                        Bundle bundle = new Bundle();
                        bundle.putString(TkSubjectiveMntListActivity.LAW_ID, finalData.get(position).getLawId());
                        bundle.putString(TkConstants.TITLE, finalData.get(position).getLawName());
                        readyGo(TkSubjectiveMntListActivity.class, bundle);
                    }
                } else if (zkgType == TYPE_KGT) {
                    if (TextUtils.equals(questionType, "ZT")) {//客观真题
                        Bundle bundle = new Bundle();
                        bundle.putString(TkObjectiveListActivity.LAW_ID, finalData.get(position).getLawId());
                        bundle.putString(TkConstants.TITLE, finalData.get(position).getLawName());
                        bundle.putString(TkConstants.QUESTION_TYPE, questionType);
                        readyGo(TkObjectiveListActivity.class, bundle);
                    } else if (TextUtils.equals(questionType, "MC")) {//客观模拟题
                        Bundle bundle = new Bundle();
                        bundle.putString(TkObjectiveListActivity.LAW_ID, finalData.get(position).getLawId());
                        bundle.putString(TkConstants.TITLE, finalData.get(position).getLawName());
                        bundle.putString(TkConstants.QUESTION_TYPE, questionType);
                        readyGo(TkObjectiveListActivity.class, bundle);
                    }
                }
            }
        }
    }
}
