/*
 * Shows one type of history record in a paged pull-to-refresh list and opens an answer report for
 * the tapped record. The history type, law id and plan id come from the arguments and are copied
 * once into a single reusable RequestHistoryEntity; after that only its page number changes. The
 * presenter reports back through getData, showError and finishRefreshLoadmore. pageNum starts at
 * 1. Load-more increments it and refresh resets it, and a page of fewer than 10 records turns
 * load-more off until the next refresh.
 */
package com.pelrolio.communitycomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkAnswerReport2023Activity;
import com.pelrolio.communitycomponent.adapter.ObjectiveHistoryRvAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.ObjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestHistoryEntity;
import com.pelrolio.communitycomponent.presenter.ObjectiveHistoryPresenter;
import com.pelrolio.communitycomponent.presenter.impl.ObjectiveHistoryPresenterImpl;
import com.pelrolio.communitycomponent.view.ObjectiveHistoryView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */
public class TkObjectiveHistoryFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener, ObjectiveHistoryView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Passed to the adapter's constructor; getData changes this list and then notifies the
     * adapter.
     */
    private List<ObjectiveHistoryEntity> dataList = new ArrayList<>();
    private ObjectiveHistoryRvAdapter adapter;
    private ObjectiveHistoryPresenter presenter;
    /**
     * Page numbers are 1-based; getData treats page 1 as replacing the list rather than appending
     * to it.
     */
    private int pageNum = 1;
    private String historyType;
    private String lawId;
    private String planId;

    /**
     * One request object serves every load; callers update only its page number before calling
     * presenter.loadData.
     */
    private final RequestHistoryEntity requestHistoryEntity = new RequestHistoryEntity();

    /**
     * @param name        fragment名称
     * @param historyType 需要获取的历史类型
     * @param lawId       法律id
     * @param planId      计划id
     */
    public static TkObjectiveHistoryFragment getInstance(String name, String historyType, String lawId, String planId) {
        // The keys written here must match those read in initViewsAndEvents:
        // TkConstants.HISTORY_TYPE, "law_id" and "PLANID".
        TkObjectiveHistoryFragment fragment = new TkObjectiveHistoryFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString(TkConstants.HISTORY_TYPE, historyType);
        bundle.putString("law_id", lawId);
        bundle.putString("PLANID", planId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // Requires arguments from getInstance; without them getArguments() is null and this line
        // throws.
        historyType = getArguments().getString(TkConstants.HISTORY_TYPE);
        lawId = getArguments().getString("law_id");
        planId = getArguments().getString("PLANID");

        requestHistoryEntity.setType(historyType);
        requestHistoryEntity.setLawId(lawId);
        requestHistoryEntity.setPlanId(planId);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);

        // This fragment handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initRecyclerView();
        initData();
    }

    /**
     * init RecyclerView
     */
    private void initRecyclerView() {
        //init adapter
        adapter = new ObjectiveHistoryRvAdapter(dataList, historyType);
        //init recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Clicks on the R.id.fl_root view inside each item are routed to onItemClicked with the
        // item position.
        recyclerView.setAdapter(adapter);
        //set item click
        adapter.setOnItemClickListener(R.id.fl_root, this);
    }

    /**
     * init data
     */
    private void initData() {
        // The presenter is created once and reused by every later load and retry.
        if (presenter == null) {
            presenter = new ObjectiveHistoryPresenterImpl(mContext, this);
        }

        requestHistoryEntity.setPageNo(pageNum);
        //check network
        if (NetUtils.isNetworkConnected(mContext)) {
            //load after initialization
            if (null != refreshLayout) {
                // Posting with a zero delay runs the first load after the current message
                // finishes, not inside view setup.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, true, requestHistoryEntity);
                    }
                }, 0);
            }
        } else {
            //network error
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry reuses the shared request, so it asks again for the page number
                    // currently set.
                    presenter.loadData(TAG_LOG, true, requestHistoryEntity);
                }
            });
        }
    }

    /**
     * show error view
     *
     * @param msg error message
     */
    @Override
    public void showError(String msg) {
        // Retrying reuses the request as it is, so a failed load-more asks again for the same
        // page, since pageNum was already incremented.
        toggleShowError(true, msg, view -> presenter.loadData(TAG_LOG, true, requestHistoryEntity));
    }

    /**
     * finish refresh and load more
     */
    @Override
    public void finishRefreshLoadmore() {
        // Both are finished because the presenter does not say which gesture started the load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * load more
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request is sent; only a refresh sets it back to 1.
        pageNum++;
        requestHistoryEntity.setPageNo(pageNum);
        presenter.loadData(TAG_LOG, false, requestHistoryEntity);
    }

    /**
     * refresh
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from page 1; getData then clears the old list when the first page arrives.
        pageNum = 1;
        requestHistoryEntity.setPageNo(1);
        presenter.loadData(TAG_LOG, false, requestHistoryEntity);
        // 重新把上拉加载启用
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * receive loaded data
     *
     * @param entityList ArrayList<ObjectiveHistoryEntity>
     */
    @Override
    public void getData(ArrayList<ObjectiveHistoryEntity> entityList) {
        // Example: a refresh returns 10 records, so the list is cleared and refilled and load-more
        // stays on. The next page returns 4, which are appended, and 4 < 10 turns load-more off.
        // An empty page 1 shows the empty view; an empty later page leaves the list as it is.
        if (entityList != null && entityList.size() > 0) {
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(entityList);
            adapter.notifyDataSetChanged();
        } else if (pageNum == 1) {
            toggleShowEmpty(true, "暂无内容", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        //if query < 10 data,disabled load more
        if (entityList != null && entityList.size() < 10) {
            // A null list skips this check, so load-more stays enabled after a null result.
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        // Maps historyType to the report's question_type by exact match: "LN" gives "NBZT", and
        // both "MC" and "WM" give "ZJMC". "WM" does not catch "WM,MN" because equals is exact. Any
        // unmatched type shows a toast and does not navigate.
        if (TextUtils.equals(historyType, "LN")) {
            bundle.putString("question_type", "NBZT");
        } else if (TextUtils.equals(historyType, "ZX")) {
            bundle.putString("question_type", "ZTSS_ZT");
        } else if (TextUtils.equals(historyType, "LX")) {
            bundle.putString("question_type", "ZTSS_MNT");
        } else if (TextUtils.equals(historyType, "FFBX")) {
            bundle.putString("question_type", "FFBX");
        } else if (TextUtils.equals(historyType, "MC")) {
            bundle.putString("question_type", "ZJMC");
        } else if (TextUtils.equals(historyType, "WM")) {
            bundle.putString("question_type", "ZJMC");
        } else if (historyType.contains("ZNDK") || historyType.contains("ZNZJ")) {  //if else 处理，只能用一个，否则上面的已经刷走了下面的执行不到
            // Types containing ZNDK or ZNZJ take question_type from the tapped record; a record
            // with an empty type stops with a toast. historyType must be non-null to reach this
            // point, since contains is called on it.
            if (!TextUtils.isEmpty(dataList.get(position).getType())) {
                bundle.putString("question_type", dataList.get(position).getType());
            } else {

                showToast("未知类型，请定义。");
                return;
            }
        } else if (TextUtils.equals(historyType, "WM,MN")) {
            // Only "WM,MN" also passes the record's year and test id to the report.
            bundle.putString("question_type", "WM,MN");
            bundle.putString("year", dataList.get(position).getYear());
            bundle.putString(TkAnswerReport2023Activity.ID_TEXT, dataList.get(position).getTestId());
        } else if (TextUtils.equals(historyType, "TASKCARD_KG")) {
            bundle.putString("question_type", "TASKCARD");
        } else {
            showToast("未知类型，请定义。");
            return;
        }
        // Every branch that does not return adds the tapped record's id under ID_EXAM before the
        // report opens.
        bundle.putString(TkAnswerReport2023Activity.ID_EXAM, dataList.get(position).getId());
        //start TkAnswerReport2023Activity
        readyGo(TkAnswerReport2023Activity.class, bundle);
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error views from the base fragment are placed over the refresh
        // layout.
        return view.findViewById(R.id.refresh_layout);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_public_refresh_recycler;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false keeps the fragment off the event bus, so onEventComming receives
        // nothing.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter event) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

}
