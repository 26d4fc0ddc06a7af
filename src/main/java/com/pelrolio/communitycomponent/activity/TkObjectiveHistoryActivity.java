/*
 * Shows a paged history list for one law and history type, fetched through an
 * ObjectiveHistoryPresenter that calls back into this activity. Bundle extras supply the title,
 * type and law id, then views are bound and the first page is requested. Pull-to-refresh,
 * load-more and retry all go through presenter.loadData with the shared pageNum. getData merges
 * each page into dataList, shows an empty state or stops further paging when a page is empty.
 * Tapping an item opens the answer report for that entry.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.ObjectiveHistoryRvAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.ObjectiveHistoryEntity;
import com.pelrolio.communitycomponent.presenter.ObjectiveHistoryPresenter;
import com.pelrolio.communitycomponent.presenter.impl.ObjectiveHistoryPresenterImpl;
import com.pelrolio.communitycomponent.view.ObjectiveHistoryView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des:智题库-历史-客观题
 */
public class TkObjectiveHistoryActivity extends BaseActivity implements ObjectiveHistoryView,
        OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener {

    /**
     * Bundle key for the law id; callers must put it alongside TkConstants.TITLE and
     * TkConstants.HISTORY_TYPE.
     */
    public static final String LAWID = "lawid";
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page index shared by every load; onRefresh resets it and onLoadMore advances it,
     * and getData reads it to decide whether to replace or append.
     */
    private int pageNum = 1;
    private String title;
    private String type;
    private String lawId;
    private ObjectiveHistoryPresenter presenter;
    /**
     * Accumulates every page received so far; item positions from clicks index into this list.
     */
    private List<ObjectiveHistoryEntity> dataList = new ArrayList<>();
    private ObjectiveHistoryRvAdapter adapter;


    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString(TkConstants.TITLE);
        type = extras.getString(TkConstants.HISTORY_TYPE);
        lawId = extras.getString(LAWID);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_past_exam_subjective;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * Views must exist first because initData posts its request on refreshLayout and the callbacks
     * use refreshLayout.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        initRecyclerViewAdapter();
        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        // The refresh layout is the area that the base class covers with its network-error, error
        // and empty overlays.
        return findViewById(R.id.past_exam_subjective_refresh);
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

    private void initView() {
        // The status bar and toolbar are both tinted with default_bg, and the status bar text
        // colour is adjusted to suit it.
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        setTitle(title);
        recyclerView = (RecyclerView) findViewById(R.id.past_exam_subjective_rv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.past_exam_subjective_refresh);
        // This activity handles both pull-to-refresh and load-more through one listener.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initRecyclerViewAdapter() {
    }

    /**
     * The presenter is created only once, so repeated calls reuse it. When online the first
     * request is posted on refreshLayout with no delay, so it runs after initViewsAndEvents
     * returns; when offline a network-error view is shown whose click retries the same request.
     */
    private void initData() {
        if (presenter == null) {
            presenter = new ObjectiveHistoryPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The initial load passes true as the second argument, while refresh and
                        // load-more pass false; each request asks for 10 items per page.
                        presenter.loadData(TAG_LOG, true, lawId, type, pageNum, 10);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, true, lawId, type, pageNum, 10);
                }
            });
        }
    }

    /**
     * 所有顶级view的加载错误信息
     *
     * @param erroInfo
     */
    @Override
    public void showError(String erroInfo) {
        // The error overlay shows the presenter's message, and its click re-requests the current
        // pageNum.
        toggleShowError(true, erroInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, true, lawId, type, pageNum, 10);
            }
        });
    }

    @Override
    public void finishRefreshLoadmore() {
        // Both the refresh and load-more indicators are ended, since this single callback serves
        // both kinds of request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after page 1 has loaded, a swipe up sets pageNum to 2 and requests items
        // for page 2, 10 per page.
        pageNum = pageNum + 1;
        presenter.loadData(TAG_LOG, false, lawId, type, pageNum, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes getData clear the list before adding the reply.
        pageNum = 1;
        presenter.loadData(TAG_LOG, false, lawId, type, pageNum, 10);
        // Load-more is turned back on because an earlier empty page may have disabled it.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void getData(ArrayList<ObjectiveHistoryEntity> data) {
        // A non-empty page replaces the list when pageNum is 1 and is appended otherwise. An empty
        // or null reply on page 1 shows the empty view; on a later page it only disables
        // load-more, so the rows already shown stay.
        if (data != null && data.size() > 0) {
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            if (pageNum == 1) {
                toggleShowEmpty(true, "暂无历史记录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        // The history type is mapped to a question type for the report screen; MC and WM both map
        // to ZJMC, and any other type leaves QUESTION_TYPE unset.
        if (TextUtils.equals(type, "LN")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "NBZT");
        } else if (TextUtils.equals(type, "ZX")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "ZTSS_ZT");
        } else if (TextUtils.equals(type, "LX")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "ZTSS_MNT");
        } else if (TextUtils.equals(type, "MC")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "ZJMC");
        } else if (TextUtils.equals(type, "WM")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "ZJMC");
        }

        // The clicked row's id is passed as the exam id that identifies the report to open.
        bundle.putString(TkAnswerReportActivity.EXAM_ID, dataList.get(position).getId());
        readyGo(TkAnswerReportActivity.class, bundle);
    }
}
