/*
 * Shows a paged history of played media that the user can pull to refresh, extend by loading more,
 * and tap to open a player. The activity asks MediaHistoryPresenter for a page number and gets the
 * answer back through the MediaHistoryView callbacks getData and showError. pageNum is the shared
 * state between these paths, and getData uses it to decide whether to replace rows, append rows,
 * show the empty state or stop loading more.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.MediaHistoryAdapter;
import com.pelrolio.judicial.entity.MediaHistoryEntity2024;
import com.pelrolio.judicial.presenter.MediaHistoryPresenter;
import com.pelrolio.judicial.presenter.impl.MediaHistoryPresenterImpl;
import com.pelrolio.judicial.view.MediaHistoryView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/mediaHistory2024", desc = "免费课堂学习历史列表")
public class MediaHistoryActivity2024 extends BaseActivity implements MediaHistoryView, OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private MediaHistoryAdapter adapter;
    /**
     * 1-based page of the latest request; onLoadMore raises it before asking, while onRefresh and
     * showError put it back to 1.
     */
    private int pageNum = 1;
    /**
     * Rows are changed in place, and onItemClicked reads them by adapter position, so their order
     * must match what is shown.
     */
    private List<MediaHistoryEntity2024.PlayVideoListBean> dataList = new ArrayList<>();
    private MediaHistoryPresenter presenter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_history_2024;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        setTitle("学习记录");
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MediaHistoryAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // Clicks are taken on each row's ll_root view and delivered to onItemClicked.
        adapter.setOnItemClickListener(R.id.ll_root,this);
    }

    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("classId", dataList.get(position).getClassId());
        bundle.putString("mediaId", dataList.get(position).getVideoId());
        UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaPlayerNew", bundle);
    }


    private void initData() {
        if (presenter == null)
            presenter = new MediaHistoryPresenterImpl(mContext, this);
        // Without a connection the network-error view is shown instead, and its retry only asks
        // for the page if the connection is back at click time.
        if (NetUtils.isNetworkConnected(mContext)) {
            // The first request is posted with zero delay, so it runs after the current message;
            // if mToolbar is null, no request is made.
            if (mToolbar != null)
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The initial and retry loads pass true as the second argument, while
                        // refresh and load-more pass false.
                        presenter.loadData(TAG_LOG, true, pageNum);
                    }
                }, 0);
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext))
                        presenter.loadData(TAG_LOG, true, pageNum);
                }
            });
        }
    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.refresh_layout);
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
    public void showError(String msg) {
        // Going back to 1 makes the retry reload the first page, even when the failed request was
        // for a later one.
        pageNum = 1;
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, true, pageNum);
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request so that getData sees the page just asked for:
        // after page 1, a swipe up asks for page 2.
        pageNum++;
        presenter.loadData(TAG_LOG, false, pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // This turns load-more back on, since getData turns it off once a later page comes back
        // empty.
        refreshLayout.setEnableLoadMore(true);
        presenter.loadData(TAG_LOG, false, pageNum);
    }

    @Override
    public void getData(MediaHistoryEntity2024 data) {
        // Both indicators are stopped because nothing but pageNum records which gesture started
        // the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<MediaHistoryEntity2024.PlayVideoListBean> playVideoList = data.getPlayVideoList();
        // An empty page 1 shows the empty state; an empty later page shows a toast and turns
        // load-more off, and pageNum stays at that page until a refresh.
        if (CollectionUtils.isEmpty(playVideoList)) {
            if (pageNum == 1) {
                toggleShowEmpty(true, "暂无数据", null);
            } else {
                showToast("暂无更多数据");
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Page 1 replaces the rows so that a refresh adds no duplicates; later pages append,
            // so two pages of 10 rows give 20.
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(playVideoList);
            adapter.notifyDataSetChanged();
        }
    }
}
