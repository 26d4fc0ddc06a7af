/*
 * Runs the question-bank home screen: it finds the views, wires every entry button to one click
 * handler, and hosts a two-page pager of objective and subjective practice lists. A presenter
 * created in initData loads the day's stats, two ad lists and the user's permissions, then reports
 * back through getData, getUserPermission, showError and cancelRefresh. Pull-to-refresh and each
 * later return to the screen go through refreshPage, which reloads the presenter data and both
 * pager pages. The "last practice" card is rebuilt from a JSON history saved in shared preferences
 * whenever the fragment becomes visible. Every button first requires a non-empty user id.
 */
package com.pelrolio.communitycomponent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkBlackListActivity;
import com.pelrolio.communitycomponent.activity.TkCollectionBookActivity;
import com.pelrolio.communitycomponent.activity.TkErrorQuestionActivity_Ktl;
import com.pelrolio.communitycomponent.activity.TkIntelligenceSetQuestionsActivity;
import com.pelrolio.communitycomponent.activity.TkMockExamsActivity;
import com.pelrolio.communitycomponent.activity.TkMyNotesActivity;
import com.pelrolio.communitycomponent.activity.TkNewMyVipActivity;
import com.pelrolio.communitycomponent.activity.TkPastExamActivity;
import com.pelrolio.communitycomponent.activity.TkRememberBookActivity;
import com.pelrolio.communitycomponent.activity.TkSearchActivityNew;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;
import com.pelrolio.communitycomponent.entity.UserPermissionEntity;
import com.pelrolio.communitycomponent.presenter.HomeFragmentPresenter;
import com.pelrolio.communitycomponent.presenter.impl.HomeFragmentPresenterImpl;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.util.ProductUtil;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.util.UserPerHelper;
import com.pelrolio.communitycomponent.view.HomeFragmentView;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.communitycomponent.widget.banner.TkBannerNew;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.XViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Acts as its own click listener for all entry buttons, as the view the presenter reports to, and
 * as the refresh listener for the pull-to-refresh layout.
 */
public class TkNewHomeFragment extends TkBaseFragment implements View.OnClickListener, HomeFragmentView, OnRefreshListener {
    /**
     * Created lazily in initData; the retry listeners and onEventComming call it without a null
     * check, so they rely on initData having run first.
     */
    private HomeFragmentPresenter homeFragmentPresenter;
    private TextView tvHomeSearch;
    private TextView tvTodayDoDay;
    private SmartRefreshLayout refreshLayout;
    private TextView tvLastBrushTitle, tvLastBrushNum;
    private LinearLayout llLastBrush, tvLastBrushContinue;
    private AppBarLayout appBarLayout;
    private NestedScrollView scrollView;
    private FontTextView tvTodayDoNum, tvTodayDoRate;

    private TextView tvVip, tvCtb, tvScb, tvHmd, tvBjb, tvZnct, tvNbzt, tvHdmk, tvJyb;
    private TkBannerNew banner, banner1;

    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    /**
     * True when the latest home data carried a non-empty objective exclusive value; it stays false
     * until getData runs and is passed as the "showZx" extra when the smart-question setup screen
     * opens.
     */
    private boolean mShowKgZx = false;
    /**
     * Holds the pager pages in a fixed order, objective at index 0 and subjective at index 1;
     * refreshPage and setZxStatus cast by those indexes.
     */
    private VPFragmentAdapter ztssVpAdapter;
    private UserPermissionEntity userPermissionEntity;

    @Override
    protected void initViewsAndEvents() {
        // initView must run first because every later step uses the fields it fills; the pager is
        // built before data loads so getData can push the exclusive flags into pages that already
        // exist.
        initView();
        setAppBarLayoutListener();
        initZtss();
        initData();
    }

    private void setAppBarLayoutListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // pull-to-refresh only when the app bar is fully expanded and the content is at the top
                if (verticalOffset >= 0 && !scrollView.canScrollVertically(-1)) {
                    refreshLayout.setEnableRefresh(true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
            }
        });
    }

    private void initData() {
        if (null == homeFragmentPresenter) {
            homeFragmentPresenter = new HomeFragmentPresenterImpl(mContext, this);
        }
        // Offline, a network-error view is shown whose tap retries only once a connection exists
        // again; a tap while still offline does nothing.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // The first load is posted through the refresh layout with a 100 ms delay, so
                // nothing loads if that layout is null; this path and the retry paths pass true to
                // loadData, while refreshPage passes false.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeFragmentPresenter.loadData(TAG_LOG, true);
                        homeFragmentPresenter.loadPermissions(TAG_LOG);
                    }
                }, 100);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        homeFragmentPresenter.loadData(TAG_LOG, true);
                        homeFragmentPresenter.loadPermissions(TAG_LOG);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // The presenter's message is not shown; the error view gets an empty text and its tap
        // reloads both the home data and the permissions.
        toggleShowError(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeFragmentPresenter.loadData(TAG_LOG, true);
                homeFragmentPresenter.loadPermissions(TAG_LOG);
            }
        });
    }

    /**
     * Reached from pull-to-refresh and from each later return to the screen; the presenter null
     * check covers a refresh that arrives before initData has created it.
     */
    private void refreshPage() {
        if (null != homeFragmentPresenter) {
            homeFragmentPresenter.loadData(TAG_LOG, false);
            homeFragmentPresenter.loadPermissions(TAG_LOG);
        }
        //刷新客观题、主观题两个分页
        if (null != ztssVpAdapter) {
            ((TkZtssFragment) ztssVpAdapter.getItem(0)).refreshData();
            ((TkZtssFragment) ztssVpAdapter.getItem(1)).refreshData();
        }
    }

    @Override
    public void cancelRefresh() {
        // Called by the presenter to stop the pull-to-refresh indicator once a load ends.
        refreshLayout.finishRefresh();
    }

    @Override
    public void getUserPermission(UserPermissionEntity entity) {
        userPermissionEntity = entity;
    }

    @Override
    public void getData(TkHomeFragmentEntity entity) {
        tvTodayDoDay.setText(entity.getDays());
        tvTodayDoNum.setText(entity.getNum());
        tvTodayDoRate.setText(entity.getRate());
        initBanner(banner, entity.getAdList(), true);
        initBanner(banner1, entity.getAdListSo(), false);

        // Each page's exclusive flag follows only whether its own string is non-empty; for
        // example, an objective value with an empty subjective value shows the exclusive entry on
        // page 0 only.
        mShowKgZx = !TextUtils.isEmpty(entity.getKgExclusive());
        setZxStatus(!TextUtils.isEmpty(entity.getKgExclusive()), !TextUtils.isEmpty(entity.getZgExclusive()));
    }

    private void initView() {
        // Sizes the top spacer to the status bar height so the header content starts below the
        // status bar.
        view.findViewById(R.id.top_tag).getLayoutParams().height = BarUtils.getStatusBarHeight();
        tvHomeSearch = view.findViewById(R.id.tv_home_search);
        tvTodayDoDay = view.findViewById(R.id.tv_today_do_day);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        appBarLayout = view.findViewById(R.id.home_fragment_appbar);
        scrollView = view.findViewById(R.id.home_scrollview);
        tvTodayDoNum = view.findViewById(R.id.tv_today_do_num);
        tvTodayDoRate = view.findViewById(R.id.tv_today_do_rate);
        tvVip = view.findViewById(R.id.tv_vip);

        tvZnct = view.findViewById(R.id.tv_znct);
        tvNbzt = view.findViewById(R.id.tv_nbzt);
        tvHdmk = view.findViewById(R.id.tv_hdmk);
        tvCtb = view.findViewById(R.id.tv_ctb);
        tvScb = view.findViewById(R.id.tv_scb);
        tvBjb = view.findViewById(R.id.tv_bjb);
        tvJyb = view.findViewById(R.id.tv_jyb);
        tvHmd = view.findViewById(R.id.tv_hmd);
        banner = view.findViewById(R.id.bn_banner);
        banner1 = view.findViewById(R.id.bn_banner1);
        llLastBrush = view.findViewById(R.id.ll_last_brush);
        tvLastBrushTitle = view.findViewById(R.id.tv_last_brush_title);
        tvLastBrushNum = view.findViewById(R.id.tv_last_brush_num);
        tvLastBrushContinue = view.findViewById(R.id.tv_last_brush_continue);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);

        refreshLayout.setOnRefreshListener(this);

        tvHomeSearch.setOnClickListener(this);
        tvVip.setOnClickListener(this);

        tvZnct.setOnClickListener(this);
        tvNbzt.setOnClickListener(this);
        tvHdmk.setOnClickListener(this);
        tvCtb.setOnClickListener(this);
        tvScb.setOnClickListener(this);
        tvJyb.setOnClickListener(this);
        tvHmd.setOnClickListener(this);
        tvBjb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any tap made without a user id goes to login and returns before analytics or navigation
        // run.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            goLogin();
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_home_search) {//搜索
            JAnalyticsUtil.tk_search(null);
            readyGo(TkSearchActivityNew.class);
        }  else if (i == R.id.tv_vip) {//vip
            JAnalyticsUtil.tk_jingang("VIP刷题");
            // Holding full VIP for either objective or subjective questions opens the VIP screen;
            // otherwise the interest is posted and the VIP product page is opened through the
            // advert intent helper.
            if (UserPerHelper.hasKGVIPAll(mContext) || UserPerHelper.hasZGVIPAll(mContext)) {
                readyGo(TkNewMyVipActivity.class);
            } else {
                RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.ATK_02, Constants.YZ_TK_VIP);
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, Constants.YZ_TK_VIP);
            }
        }  else if (i == R.id.tv_znct) {//智能出题
            JAnalyticsUtil.tk_jingang("智能出题");
            DBQuestionHistoryEntity znctHistory1 = QuestionHistoryDao.getZnctHistory("ZNDK");
            DBQuestionHistoryEntity znctHistory2 = QuestionHistoryDao.getZnctHistory("ZNZJ");
            DBQuestionHistoryEntity historyData = null;
            // When both saved histories exist, the one with the larger timestamp wins; for
            // example, 100 against 200 picks the second, and equal timestamps pick the first
            // because the comparison is strict.
            if (znctHistory1 != null && znctHistory2 != null) {
                historyData = znctHistory1.getTimeStamp() < znctHistory2.getTimeStamp() ? znctHistory2 : znctHistory1;
            } else if (znctHistory1 == null && znctHistory2 != null) {
                historyData = znctHistory2;
            } else if (znctHistory1 != null && znctHistory2 == null) {
                historyData = znctHistory1;
            }
            // An unfinished smart-question session prompts the user; with no saved session the
            // setup screen opens directly.
            if (null != historyData) {
                showContinueDialog(historyData);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showZx", mShowKgZx);
                readyGo(TkIntelligenceSetQuestionsActivity.class, bundle);
            }
        }  else if (i == R.id.tv_nbzt) {//年编真题
            JAnalyticsUtil.tk_jingang("年编真题");
            readyGo(TkPastExamActivity.class);
        }  else if (i == R.id.tv_hdmk) {//模考
            JAnalyticsUtil.tk_jingang("远山模考");
            readyGo(TkMockExamsActivity.class);
        }  else if (i == R.id.tv_ctb) {//错题本
            JAnalyticsUtil.tk_jingang("错题本");
            readyGo(TkErrorQuestionActivity_Ktl.class);
        } else if (i == R.id.tv_scb) {//收藏本
            JAnalyticsUtil.tk_jingang("收藏本");
            readyGo(TkCollectionBookActivity.class);
        } else if (i == R.id.tv_jyb) {//记忆本
            JAnalyticsUtil.tk_jingang("记忆本");
           // Without the memory-book permission, the product detail for "JYB" is requested instead
           // of opening the book.
           if(UserPerHelper.hasJYB(mContext)){
            readyGo(TkRememberBookActivity.class);
           }else{
               ProductUtil.getProductDetail(mContext,"JYB","2",null);
           }
        }  else if (i == R.id.tv_hmd) {//黑名单
            JAnalyticsUtil.tk_jingang("黑名单");
            readyGo(TkBlackListActivity.class);
        } else if (i == R.id.tv_bjb) {//笔记本
            JAnalyticsUtil.tk_jingang("笔记本");
            readyGo(TkMyNotesActivity.class);
        }
    }

    /**
     * confirm() opens the setup screen with the exclusive flag, while cancel() logs the saved law
     * and reopens the saved session through Go2Question.
     */
    private void showContinueDialog(final DBQuestionHistoryEntity historyData) {
        TkDialog.showSelectDialog(mContext, "您还有未提交的题目,是否继续？", "继续练习", "重新出题", new TkDialog.DialogClickListener() {
            @Override
            public void confirm() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showZx", mShowKgZx);
                readyGo(TkIntelligenceSetQuestionsActivity.class, bundle);
            }

            @Override
            public void cancel() {
                HdAnalyticsUtil.onTkkgZnEvent(mContext, historyData.getLaw());
                Go2Question.toZnctQuestion(mContext, historyData);
            }
        });
    }

    private void initZtss() {
        // The pager's height is set before the pages are added, so the nested pager has a fixed
        // size inside the scrolling content.
        setViewPagerHeight();
        ArrayList<BaseLazyFragment> ztssFragments = new ArrayList<>();
        ztssFragments.add(TkZtssFragment.getInstance("客观题", 2));
        ztssFragments.add(TkZtssFragment.getInstance("主观题", 1));
        // Setting the offscreen limit to the page count keeps both pages alive while the other tab
        // is shown, so refreshPage and setZxStatus always reach both.
        viewPager.setOffscreenPageLimit(ztssFragments.size());
        ztssVpAdapter = new VPFragmentAdapter(getChildFragmentManager(), ztssFragments);
        viewPager.setAdapter(ztssVpAdapter);
        tabLayout.setViewPager(viewPager);
    }

    private void setZxStatus(boolean kg, boolean zg) {
        // The null check guards calls that arrive before initZtss has built the adapter.
        if (null != ztssVpAdapter) {
            ((TkZtssFragment) ztssVpAdapter.getItem(0)).setShowZx(kg);
            ((TkZtssFragment) ztssVpAdapter.getItem(1)).setShowZx(zg);
        }
    }

    /**
     * 设置viewpager的高度
     */
    private void setViewPagerHeight() {
        // Converts a fixed 680 dp to pixels for the current screen density, which comes to roughly
        // 680 times that density.
        viewPager.getLayoutParams().height = DensityUtils.dip2px(mContext, 680.0F);
    }

    /**
     * Shows the last-practice card only when a user is logged in and the saved history belongs to
     * that user; otherwise the card is hidden.
     */
    private void initNewsHistoryStatus() {
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            llLastBrush.setVisibility(View.GONE);
        } else {
            try {
                // A missing or unparsable saved value, including a null result that then throws on
                // getUserId, ends in the catch below, which hides the card.
                final DBQuestionHistoryEntity resultObject = (DBQuestionHistoryEntity) GsonUtils.getResultObject(SharePreferencesUtil.getPreferences(TkConstants.LAST_QUESTION_HISTORY, "", mContext), DBQuestionHistoryEntity.class);
                if (TextUtils.equals(AppApplication.getInstance().getUserId_2(), resultObject.getUserId())) {
                    llLastBrush.setVisibility(View.VISIBLE);
                    tvLastBrushTitle.setText(resultObject.getHomeShowName());
                    // The saved position is zero-based, so position 4 of size 20 is shown as
                    // "5/20题".
                    tvLastBrushNum.setText((resultObject.getPosition() + 1) + "/" + resultObject.getSize() + "题");
                    tvLastBrushContinue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the "ZGT" and "KGT" types react to the tap; any other saved
                            // type leaves the continue button doing nothing.
                            if (TextUtils.equals(resultObject.getZkgType(), "ZGT")) {//主观题
                                onZgEvent(mContext, resultObject);
                                SubjectiveHelper.go2SubjectiveByHistory(mContext, resultObject);
                            } else if (TextUtils.equals(resultObject.getZkgType(), "KGT")) {//客观题
                                onKgEvent(mContext, resultObject);
                                Go2Question.toKgtLatestHistoryQuestion(mContext, resultObject);
                            }
                        }
                    });
                } else {
                    llLastBrush.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                llLastBrush.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the saved question type to a subjective study event; "NBZT" and the two card types send
     * a null law, and unknown types send no event.
     */
    private void onZgEvent(Context context, DBQuestionHistoryEntity resultObject) {
        String questionType = resultObject.getQuestionType();
        if (TextUtils.equals(questionType, "ZT")) {
            HdAnalyticsUtil.onTkzgEvent(context, "zg_zt_study", resultObject.getLaw(), "zt");
        } else if (TextUtils.equals(questionType, "MNT")) {
            HdAnalyticsUtil.onTkzgEvent(context, "zg_mn_study", resultObject.getLaw(), "mn");
        } else if (TextUtils.equals(questionType, "ZXT")) {
            HdAnalyticsUtil.onTkzgEvent(context, "zg_vip_study", resultObject.getLaw(), "vip");
        } else if (TextUtils.equals(questionType, "NBZT")) {
            HdAnalyticsUtil.onTkzgEvent(context, "zg_zt_study", null, "zt");
        } else if (TextUtils.equals(questionType, "CARD_SINGLE") || TextUtils.equals(questionType, "CARD_TEST")) {
            HdAnalyticsUtil.onTkzgEvent(context, "zg_vip_study", null, "vip");
        }
    }

    /**
     * Mirrors onZgEvent with objective event names, so the two mappings must be changed together.
     */
    private void onKgEvent(Context context, DBQuestionHistoryEntity resultObject) {
        String questionType = resultObject.getQuestionType();
        if (TextUtils.equals(questionType, "ZT")) {
            HdAnalyticsUtil.onTkkgEvent(context, "kg_zt_study", resultObject.getLaw(), "zt");
        } else if (TextUtils.equals(questionType, "MNT")) {
            HdAnalyticsUtil.onTkkgEvent(context, "kg_mn_study", resultObject.getLaw(), "mn");
        } else if (TextUtils.equals(questionType, "ZXT")) {
            HdAnalyticsUtil.onTkkgEvent(context, "kg_vip_study", resultObject.getLaw(), "vip");
        } else if (TextUtils.equals(questionType, "NBZT")) {
            HdAnalyticsUtil.onTkkgEvent(context, "kg_zt_study", null, "zt");
        } else if (TextUtils.equals(questionType, "CARD_SINGLE") || TextUtils.equals(questionType, "CARD_TEST")) {
            HdAnalyticsUtil.onTkkgEvent(context, "kg_vip_study", null, "vip");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        initNewsHistoryStatus();
    }

    @Override
    protected void onUserVisible() {
        // Each later return refreshes the card, the home data, the permissions and both pager
        // pages.
        initNewsHistoryStatus();
        refreshPage();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error states are drawn over the root layout of this fragment.
        return view.findViewById(R.id.ll_root);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_home;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registers the fragment for events so onEventComming receives permission refresh
        // requests.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only a permission refresh event whose data is true reloads permissions; the data is cast
        // to Boolean, so a payload of another type or null would throw here.
        if (eventCenter.getEventCode() == TkConstants.EVENT_REFRESH_USER_PERMISSION
                && (Boolean) eventCenter.getData()) {
            homeFragmentPresenter.loadPermissions(TAG_LOG);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshPage();
    }
}
