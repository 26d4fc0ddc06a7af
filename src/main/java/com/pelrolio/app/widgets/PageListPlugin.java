/*
 * Drives paged loading for a list. Pull-to-refresh fetches page 1 and replaces the adapter data,
 * while load-more fetches the next page and appends it. Pages come from the caller's
 * getPageService, and each request reports its outcome through complete: an empty string on
 * success, or the error message on failure. Load-more stays enabled only while the last page came
 * back full.
 */
package com.pelrolio.app.widgets;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrolio.app.R;
import com.pelrolio.app.entity.BasePageEntity;
import com.pelrolio.app.utils.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 分页列表组件
 */
public class PageListPlugin<Y, T extends BasePageEntity<Y>> {

    private static final int PAGE_SIZE = 10;

    /**
     * 1-based page number of the most recent request.
     */
    private int currentPage = 1;
    private BaseQuickAdapter<Y, BaseViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;
    private PagePluginCallback<T> pluginInput;

    public PageListPlugin(BaseQuickAdapter<Y, BaseViewHolder> adapter, SmartRefreshLayout refreshLayout, PagePluginCallback<T> pluginInput) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.pluginInput = pluginInput;
        initView();
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Shown when the adapter has no items; tapping it runs a refresh from page 1.
        adapter.setEmptyView(getEmptyView());
    }

    private View getEmptyView() {
        final View emptyView = View.inflate(this.refreshLayout.getContext(), R.layout.message, null);
        final TextView message = emptyView.findViewById(R.id.message_info);
        message.setText("暂无数据");
        emptyView.setOnClickListener(view -> initData());
        return emptyView;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
    }

    public void initData(){
        loadData(true);
    }

    @SuppressLint("CheckResult")
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh always restarts from page 1.
            currentPage = 1;
        } else {
            // Incremented before the request is made. An error rolls it back.
            currentPage ++;
        }
        pluginInput.getPageService(currentPage, PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(entity -> {
                    List<Y> resultData;
                    // A null or empty data list becomes a new empty list, so the adapter calls and
                    // the size check below never see null; on refresh this clears the list and
                    // shows the empty view.
                    if (ObjectUtils.isEmpty(entity.getData())) {
                        resultData = new ArrayList<>();
                    } else {
                        resultData = entity.getData();
                    }
                    if (isRefresh) {
                        adapter.setNewData(resultData);
                        refreshLayout.finishRefresh();
                    } else {
                        adapter.addData(resultData);
                        refreshLayout.finishLoadMore();
                    }
                    refreshLayout.setEnableLoadMore(isHaveNextPage(resultData));
                    pluginInput.complete("");
                }, throwable -> {
                    // A failed refresh keeps the current list and leaves the page at 1.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        currentPage --;
                    }
                    pluginInput.complete(throwable.getMessage());
                });
    }

    /**
     * With PAGE_SIZE 10, any page of at least 10 items counts as possibly having more. For
     * example, a page of 7 disables load-more, and a last page of exactly 10 leads to one more
     * request that returns empty.
     */
    private boolean isHaveNextPage(List<Y> resultData) {
        return resultData.size() >= PAGE_SIZE;
    }

    /**
     * getPageService receives the 1-based page and the page size; complete is called once per
     * request.
     */
    public interface PagePluginCallback<T> {
        Observable<T> getPageService(int currentPage, int pageSize);
        void complete(String msg);
    }

}
