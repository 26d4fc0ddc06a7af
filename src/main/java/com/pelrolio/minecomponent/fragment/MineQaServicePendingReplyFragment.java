/*
 * Shows a paged list of pending-reply questions inside a pull-to-refresh layout, loads pages
 * through MineQaServiceRepliedViewModel and opens a detail screen when a row is tapped.
 * initViewsAndEvents sets up the list, requests page one, and then registers the LiveData
 * observers and the refresh and load-more listeners. pageNum, pageNumBeforeRefresh and isRefresh
 * are shared between the request side (initData and the listener callbacks) and the observers. The
 * observers roll the page counter back on failure and decide whether results replace or extend the
 * list. The root view must be a SmartRefreshLayout, because several methods cast view to it.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineQaDetailsStudentActivity;
import com.pelrolio.minecomponent.adapter.PendingReplyAdapter;
import com.pelrolio.minecomponent.entity.MineQaServiceEntity;
import com.pelrolio.minecomponent.viewmodel.MineQaServiceRepliedViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MineQaServicePendingReplyFragment extends BaseFragment {

    private RecyclerView qaRecycler;

    /**
     * Rows per page expected from the view model. It is not sent with the request; it is only
     * compared with each result's size to decide whether more pages exist.
     */
    private static final int pageSize = 10;
    /**
     * Last page requested. 0 means none yet, and initData pre-increments it, so the first request
     * is page 1.
     */
    private int pageNum = 0;
    /**
     * Page count saved when a pull-to-refresh starts. It is restored if that refresh fails, so
     * load-more continues after the rows still shown.
     */
    private int pageNumBeforeRefresh = 0;
    /**
     * True while a refresh request is outstanding. It tells the observers to replace rows rather
     * than append them, and whichever observer answers first clears it.
     */
    private boolean isRefresh = false;

    private PendingReplyAdapter pendingReplyAdapter;
    private MineQaServiceRepliedViewModel viewModel;

    @Override
    protected View getLoadingTargetView() {
        // Loading, error and empty overlays from the base class are drawn over the list.
        return qaRecycler;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_qa_service;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(MineQaServiceRepliedViewModel.class);
        qaRecycler = view.findViewById(R.id.qa_recycler);
        qaRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        pendingReplyAdapter = new PendingReplyAdapter();
        qaRecycler.setAdapter(pendingReplyAdapter);
        ((SmartRefreshLayout) view).setEnableLoadMore(true);
        showDialogLoading();
        // If the view model sets its value before the observers attach, LiveData still delivers
        // the latest value to them once the fragment is active.
        initData();
        initModel();
        initClick();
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

    /**
     * Plays the layout's refresh animation, which calls onRefresh below and reloads from page 1.
     */
    public void refresh() {
        ((SmartRefreshLayout) view).autoRefresh();
    }

    private void initClick() {
        ((SmartRefreshLayout) view).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                ((SmartRefreshLayout) view).setEnableLoadMore(true);
                // Example: with pages 1 to 3 shown, pageNum 3 is saved and reset to 0, so initData
                // requests page 1.
                pageNumBeforeRefresh = pageNum;
                pageNum = 0;
                initData();
            }
        });
        pendingReplyAdapter.setOnRecyclerClickListener(new OnRecyclerClickListener<MineQaServiceEntity>() {
            @Override
            public void onClick(View view, int position, MineQaServiceEntity data) {
                // Opens the student detail screen for the tapped question with request code 1011.
                Bundle bundle = MineQaDetailsStudentActivity.getBundle(data.getQId());
                readyGoForResult(MineQaDetailsStudentActivity.class, 1011, bundle);
            }
        });
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(@Nullable ModelErrorEntity entity) {
                // Stops the dialog and both layout spinners whatever the error type.
                hideLoading();
                switch (entity.getType()) {
                    case "pendingMsgList":
                        // Undoes initData's increment so a retry asks for the same page. For
                        // example, a failed load-more of page 4 leaves pageNum at 3 again.
                        pageNum--;
                        if (isRefresh) {
                            isRefresh = false;
                            // A failed refresh keeps the old rows, so the counter goes back to the
                            // saved value. With a saved value of 3, the next load-more asks for
                            // page 4.
                            pageNum = pageNumBeforeRefresh;
                        }
                        RecyclerView.Adapter adapter = qaRecycler.getAdapter();
                        // The error overlay, whose retry requests the next page, only covers an
                        // empty list. Otherwise the existing rows stay on screen.
                        if (adapter != null && adapter.getItemCount() == 0) {
                            toggleShowError(true, entity.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialogLoading();
                                    initData();
                                }
                            });
                        }
                        break;
                    default:
                        // Other error types only show a toast, and only when a message is present.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                        break;
                }
            }
        });
        viewModel.getPendingMsgList().observe(this, new Observer<ArrayList<MineQaServiceEntity>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MineQaServiceEntity> mineQaServiceEntities) {
                // A null list is ignored and makes no change to the view.
                if (mineQaServiceEntities == null) {
                    return;
                }
                hideLoading();
                PendingReplyAdapter adapter = (PendingReplyAdapter) qaRecycler.getAdapter();
                if (adapter == null) {
                    toggleShowError(true, "页面错误，请退出重试", null);
                    return;
                }
                // Fewer than pageSize rows marks the last page. With 10 per page, a result of 7
                // rows turns load-more off, while a result of 10 keeps it on.
                if (mineQaServiceEntities.size() < pageSize) {
                    ((SmartRefreshLayout) view).setEnableLoadMore(false);
                } else {
                    ((SmartRefreshLayout) view).setEnableLoadMore(true);
                }
                if (mineQaServiceEntities.isEmpty()) {
                    // An empty refresh result clears the old rows before the empty check below.
                    if (isRefresh) {
                        isRefresh = false;
                        adapter.setData(new ArrayList<MineQaServiceEntity>());
                    }
                    // An empty load-more page leaves existing rows alone. The empty overlay shows
                    // only when nothing is listed.
                    if (adapter.getItemCount() == 0) {
                        toggleShowEmpty(true, "暂无数据", null);
                    }
                } else {
                    // Removes any error or empty overlay before rows are added.
                    toggleRestore();
                    if (isRefresh) {
                        isRefresh = false;
                        adapter.setData(mineQaServiceEntities);
                    } else {
                        adapter.addData(mineQaServiceEntities);
                    }
                }
            }
        });
        viewModel.getUpDate().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                hideLoading();
                // Shows a success or a failure long toast, depending on the update flag.
                if (aBoolean) {
                    ToastUtils.showLongToast(mContext, "提醒成功");
                } else {
                    ToastUtils.showLongToast(mContext, "提醒失败");
                }
            }
        });
    }

    private void initData() {
        // Pre-increments so pageNum always holds the page just requested. The error observer
        // decrements it if the request fails.
        int i = ++pageNum;
        viewModel.getMsgList("0", String.valueOf(i));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ((SmartRefreshLayout) view).finishRefresh();
        ((SmartRefreshLayout) view).finishLoadMore();
    }
}
