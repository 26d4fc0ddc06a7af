/*
 * Shows a paged list of selected question-and-answer items, filtered by a category picked from a
 * five-column grid above the list. At start the category list is requested through the view model.
 * When it arrives, a "全部" entry with an empty id is put first and selected, and a page is
 * requested. Pages are fetched by initData, which pre-increments pageNum. Pull-to-refresh resets
 * pageNum and sets isRefresh, so the next result replaces the adapter data instead of being
 * appended. Results and errors arrive as LiveData observed in initModel.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.LawListAdapter;
import com.pelrolio.minecomponent.adapter.RepliedAdapter;
import com.pelrolio.minecomponent.entity.MineQaServiceEntity;
import com.pelrolio.minecomponent.viewmodel.MineQaServiceRepliedViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 *    精选问答
 *
 */
public class MineFineQaActivity extends BaseActivity {

    /**
     * Size of a full page; a shorter page turns load-more off, since no further page is assumed.
     */
    private static final int pageSize = 10;

    private RecyclerView qaRecycler;
    private RecyclerView mafq_law_rv;
    private SmartRefreshLayout mafq_srl;

    /**
     * Last page number requested. initData pre-increments it, so starting at 0 makes the first
     * request ask for page 1. A list error decrements it so that a retry asks for the same page
     * again.
     */
    private int pageNum = 0;
    /**
     * True while a refresh is pending; the next list result or list error clears it, and a
     * non-empty result then replaces the adapter contents instead of appending to them.
     */
    private boolean isRefresh = false;

    private RepliedAdapter pendingReplyAdapter = new RepliedAdapter();
    private LawListAdapter lawListAdapter = new LawListAdapter();

    private MineQaServiceRepliedViewModel viewModel;

    /**
     * Category id sent with every page request; the "全部" entry uses an empty string.
     */
    private String lawId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_fine_qa;
    }

    @Override
    protected View getLoadingTargetView() {
        return mafq_srl;
    }

    @Override
    protected void initViewsAndEvents() {

        viewModel = ViewModelProviders.of(this, null).get(MineQaServiceRepliedViewModel.class);
        setTitle("精选问答");
        mafq_srl = findViewById(R.id.mafq_srl);
        mafq_law_rv = findViewById(R.id.mafq_law_rv);
        qaRecycler = findViewById(R.id.mafq_recycler);
        qaRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        pendingReplyAdapter.setType("teacher");
        qaRecycler.setAdapter(pendingReplyAdapter);
        // Load-more stays off until a refresh turns it on or a full page arrives.
        mafq_srl.setEnableLoadMore(false);
        // The grid gets its adapter before getLawList runs, so the category observer has an
        // attached adapter to fill.
        initLawRvAdapter();
        getLawList();
        initModel();
        initClick();
    }

    private void getLawList(){
        showDialogLoading();
        viewModel.getLawListData();
    }

    public void refresh(){
        // Starts the layout's refresh, which calls onRefresh below and reloads from page 1.
        mafq_srl.autoRefresh();
    }

    private void initClick(){
        mafq_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page after pageNum; isRefresh is left false, so the result is
                // appended.
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                mafq_srl.setEnableLoadMore(true);
                // Reset to 0 so initData asks for page 1 and the result replaces the list.
                pageNum = 0;
                initData();
            }
        });
        // Tapping a question opens its detail screen with the question id and "0".
        pendingReplyAdapter.setOnRecyclerClickListener((view, i, entity) -> readyGo(MineQaDetailsStudentActivity.class,
                MineQaDetailsStudentActivity.getBundle(entity.getQId(), "0")));

        // Picking a category stores its id and starts a refresh, so the list restarts at page 1
        // for that category.
        lawListAdapter.setOnRecyclerClickListener((view, i, entity) -> {
            hideLoading();
            lawId = entity.getId();
            refresh();
        });
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(@Nullable ModelErrorEntity errorEntity) {
                hideLoading();
                String type = errorEntity.getType();
                // The error type tells which request failed: the page list, the category list
                // ("getPackageID") or any other.
                switch (type) {
                    case "pendingMsgList":
                        // Undoes initData's pre-increment so the next request retries the same
                        // page; a failed load of page 3 leaves pageNum at 2.
                        pageNum--;
                        RecyclerView.Adapter adapter = qaRecycler.getAdapter();
                        // The full error view replaces the list only when nothing is shown yet or
                        // a refresh failed; a failed load-more keeps the rows already shown.
                        if (adapter == null || adapter.getItemCount() == 0 || isRefresh) {
                            toggleShowError(true, errorEntity.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialogLoading();
                                    isRefresh = true;
                                    initData();
                                }
                            });
                        }
                        if (isRefresh){
                            isRefresh = false;
                        }
                        break;
                    case "getPackageID":
                        // Category load failed. With no categories shown, an empty view offers a
                        // retry; otherwise only a toast appears.
                        if (lawListAdapter.getItemCount() == 0){
                            toggleShowEmpty(true, errorEntity.getMessage(), v -> {
                                showDialogLoading();
                                viewModel.getLawListData();
                            });
                        }else {
                            showToast(errorEntity.getMessage());
                        }
                        break;
                    default:
                        if (!TextUtils.isEmpty(errorEntity.getMessage()))
                            showToast(errorEntity.getMessage());
                        break;
                }
            }
        });
        viewModel.getPendingMsgList().observe(this, new Observer<ArrayList<MineQaServiceEntity>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MineQaServiceEntity> list) {
                // A null result is handled as an empty page.
                if (list == null) {
                    list = new ArrayList<>();
                }
                hideLoading();
                // For example, 7 items with a page size of 10 turn load-more off, while exactly 10
                // leave it on even if the next page is empty.
                if (list.size() < MineFineQaActivity.pageSize) {
                    mafq_srl.setEnableLoadMore(false);
                } else {
                    mafq_srl.setEnableLoadMore(true);
                }
                // An empty refresh clears the adapter. An empty load-more keeps the existing rows
                // and shows the empty view only when there are none.
                if (list.isEmpty()) {
                    if (isRefresh) {
                        isRefresh = false;
                        pendingReplyAdapter.setData(list);
                    }
                    if (pendingReplyAdapter.getItemCount() == 0) {
                        toggleShowEmpty(true, "暂无数据", null);
                    }
                } else {
                    // A non-empty page brings back the content view hidden by an earlier error or
                    // empty view.
                    toggleRestore();
                    if (isRefresh) {
                        isRefresh = false;
                        pendingReplyAdapter.setData(list);
                    } else {
                        pendingReplyAdapter.addData(list);
                    }
                }
            }
        });
        viewModel.getLawList().observe(this, new Observer<ArrayList<MineLibraryEntity>>() {
            @Override
            public void onChanged(ArrayList<MineLibraryEntity> lawList) {
                // A null category list shows an empty view with a retry when the grid is empty,
                // otherwise a toast.
                if (lawList == null){
                    hideLoading();
                    if (lawListAdapter.getItemCount() == 0) {
                        toggleShowEmpty(true, "暂无数据", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialogLoading();
                                viewModel.getLawListData();
                            }
                        });
                    }else {
                        showToast("暂无数据");
                    }
                    return;
                }

                // Added "全部" entry with an empty id, put first so that it is the initial
                // selection.
                MineLibraryEntity entity = new MineLibraryEntity();
                entity.setName("全部");
                entity.setId("");

                // The copy lets the entry be inserted at index 0 without changing the list object
                // delivered by the LiveData.
                ArrayList<MineLibraryEntity> subjects = new ArrayList<>(lawList);
                subjects.add(0,entity);
                lawListAdapter.setData(subjects);
                // Selects "全部" and requests the next page, which is page 1 on the first load.
                lawId = subjects.get(0).getId();
                initData();
            }
        });
    }

    private void initLawRvAdapter() {
        // A 4.8dp horizontal gap on each side and a 10dp top gap, both converted to pixels.
        int rect48 = DensityUtils.dip2px(mContext, 4.8f);
        int rectTop = DensityUtils.dip2px(mContext, 10F);
        mafq_law_rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        mafq_law_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.right = outRect.left = rect48;
                // position / 5 is the row in the five-column grid. Position 7 is in row 1 and gets
                // the top gap; positions 0–4 are in row 0 and do not.
                if (position / 5 != 0) {
                    outRect.top = rectTop;
                }
            }
        });
        mafq_law_rv.setAdapter(lawListAdapter);
    }

    private void initData() {
        // Pre-increment: with pageNum at 0 this sends "1" and stores 1.
        viewModel.getFineQaData("0",String.valueOf(++pageNum),lawId);
    }

    @Override
    public void hideLoading() {
        // Besides the base loading view, finishes both the refresh and load-more animations, so
        // any result or error stops the spinner.
        super.hideLoading();
        mafq_srl.finishRefresh();
        mafq_srl.finishLoadMore();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
