/*
 * Lists a class's leave history page by page. Refresh resets pageNum to 1 and load-more increments
 * it, and both then call loadData, which fetches that page through MsLeaveUtil.getHistory.
 * showData either replaces the list for page 1 or appends to it. The adapter shares dataList, so
 * notifyDataSetChanged is enough to redraw. isFirstRequest decides whether a blocking loading
 * dialog is shown, and it becomes false only after the first successful load.
 */
package com.pelrolio.judicial.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.MsLeaveHistoryAdapter;
import com.pelrolio.judicial.entity.MsLeaveHistoryEntity;
import com.pelrolio.judicial.utils.MsLeaveUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MsLeaveHistoryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MsLeaveHistoryAdapter adapter;
    private String classId;
    /**
     * One-based index of the page last requested; it is rolled back when a later page fails.
     */
    private int pageNum = 1;
    private boolean isFirstRequest = true;
    /**
     * The adapter holds this same list object, so it must be cleared and filled in place, never
     * replaced.
     */
    private List<MsLeaveHistoryEntity.LeaveListBean> dataList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        classId = extras.getString("class_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_history_2024;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.refresh_layout);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("请假历史记录");
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        int itemSpace = DensityUtils.dip2px(mContext, 16);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first item gets top spacing and every item gets bottom spacing, so
                // neighbouring items are separated by a single 16dp gap, not two.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.top = itemSpace;
                }
                outRect.bottom = itemSpace;
            }
        });
        adapter = new MsLeaveHistoryAdapter(dataList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        loadData();
    }

    private void loadData() {
        if (isFirstRequest) {
            showDialogLoading();
        }
        MsLeaveUtil.getHistory(mContext, classId, pageNum, new MsLeaveUtil.HistoryListener() {
            @Override
            public void success(List<MsLeaveHistoryEntity.LeaveListBean> data) {
                if (isFirstRequest) {
                    hideDialogLoading();
                }
                showData(data);
                isFirstRequest = false;
            }

            @Override
            public void error(String msg) {
                // Undoes the increment from onLoadMore: a failed request for page 3 leaves pageNum
                // at 2, so the next load-more asks for page 3 again. Page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                // On the first request the dialog was the only indicator. After that, both the
                // refresh and load-more indicators are stopped, since either one could be running.
                if (isFirstRequest) {
                    hideDialogLoading();
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                showError(msg);
            }
        });
    }

    private void showData(List<MsLeaveHistoryEntity.LeaveListBean> data) {
        if (CollectionUtils.isEmpty(data)) {
            // An empty first page, or an empty result after a refresh, shows the empty state.
            if (isFirstRequest || pageNum == 1) {
                refreshLayout.finishRefresh();
                toggleShowEmpty(true,"暂无数据",null);
            } else {
                // An empty later page means the end has been reached, so load-more stays off until
                // a refresh that returns data turns it back on.
                showToast("暂无更多数据");
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Page 1 replaces the old rows so that a refresh does not duplicate them.
            if (pageNum == 1) {
                dataList.clear();
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.finishLoadMore();
            }
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
