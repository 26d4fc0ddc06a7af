/*
 * Lists past subjective history records page by page, and opens a tapped record in analysis mode.
 * The title, history type and lawid arrive as extras before initViewsAndEvents builds the views,
 * builds the adapter over dataList, and starts the first load. Every load goes through
 * presenter.loadData with the same lawId and type and a page size of 10. pageNum is the shared
 * cursor: refresh resets it to 1, load more advances it, and getData reads it to decide whether to
 * replace or append. An empty first page shows the empty view, and an empty later page turns load
 * more off until the next refresh.
 */
package com.pelrolio.communitycomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.PastSubjectiveHistoryRecyclerViewAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.presenter.PastSubjectiveHistoryPresenter;
import com.pelrolio.communitycomponent.presenter.impl.PastSubjectiveHistoryPresenterImpl;
import com.pelrolio.communitycomponent.view.PastSubjectiveHistoryView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TkPastSubjectiveHistoryActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        BaseRecycleViewAdapter.ItemClickListener, PastSubjectiveHistoryView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    PastSubjectiveHistoryPresenter presenter;
    private PastSubjectiveHistoryRecyclerViewAdapter adapter;
    /**
     * Page cursor starting at 1. onLoadMore increments it before sending the request, so while a
     * request is pending it holds that request's page number.
     */
    private int pageNum = 1;
    private List<PastSubjectiveHistoryEntity> dataList = new ArrayList<>();
    //type为请求获取历史接口的参数
    private String type;
    private String title;
    /**
     * Extras key for the lawId value sent with every load.
     */
    public static final String LAWID = "lawid";

    private String lawId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If an extra is absent, getString returns null, and that null is passed on to setTitle or
        // to the presenter unchanged.
        title = extras.getString(TkConstants.TITLE);
        type = extras.getString(TkConstants.HISTORY_TYPE);
        lawId = extras.getString(LAWID);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initRecyclerViewAdapter();
        initData();
    }

    private void initView() {
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        setTitle(title);
        recyclerView = (RecyclerView) findViewById(R.id.past_exam_subjective_rv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.past_exam_subjective_refresh);
        // This activity receives both pull to refresh and load more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initRecyclerViewAdapter() {
        adapter = new PastSubjectiveHistoryRecyclerViewAdapter(dataList);
        adapter.setContext(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The divider color parses to zero alpha, so it is invisible and rows are set apart only
        // by its size of 32.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 32));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.rl_parent, this);
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    private void initData() {
        if (null == presenter) {
            presenter = new PastSubjectiveHistoryPresenterImpl(mContext, this);
        }
        // Posting with a zero delay defers the first request to a later turn of the main thread,
        // after initViewsAndEvents has returned.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != refreshLayout) {
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The initial load and retry loads pass true as the second argument, while
                        // pull gestures pass false.
                        presenter.loadData(TAG_LOG, true, lawId, type, pageNum, 10);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry asks for the current pageNum, which is still 1 at this point.
                    presenter.loadData(TAG_LOG, true, lawId, type, pageNum, 10);
                }
            });
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_past_exam_subjective;
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.past_exam_subjective_refresh);
    }

    @Override
    public void showError(String errorMessage) {
        toggleShowError(true, errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the request for the current pageNum. Because onLoadMore already
                // incremented it, a failed load more asks for the same page again.
                presenter.loadData(TAG_LOG, true, lawId, type, pageNum, 10);
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void finishRefreshLoadmore() {
        // Both indicators are closed, so the presenter need not track which gesture started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after a refresh pageNum is 1, and two load-more gestures then request pages 2
        // and 3.
        presenter.loadData(TAG_LOG, false, lawId, type, ++pageNum, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes getData clear the list before adding rows. Load more is
        // re-enabled in case an earlier empty page had turned it off.
        pageNum = 1;
        presenter.loadData(TAG_LOG, false, lawId, type, pageNum, 10);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void getData(ArrayList<PastSubjectiveHistoryEntity> pastSubjectiveHistoryEntities) {
        if (null != pastSubjectiveHistoryEntities && pastSubjectiveHistoryEntities.size() > 0) {
            // Page 1 replaces the list; any later page is appended after the rows already shown.
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(pastSubjectiveHistoryEntities);
            adapter.notifyDataSetChanged();
        } else {
            // With no rows on page 1 the empty view is shown. With no rows on a later page, for
            // example page 3, load more is disabled until onRefresh turns it back on.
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
        //点击进入解析
        Bundle bundle = new Bundle();
        // Opens the question screen in analysis mode for the tapped record's uuid; position
        // indexes dataList directly.
        bundle.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS);
        bundle.putString(TkSubjectiveQuestionActivity.UUID, dataList.get(position).getUuid());
        readyGo(TkSubjectiveQuestionActivity.class, bundle);
    }
}
