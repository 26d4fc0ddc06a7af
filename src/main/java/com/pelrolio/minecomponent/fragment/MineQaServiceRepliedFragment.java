/*
 * Shows a paged list of replied question entries inside a pull-to-refresh layout that is the
 * fragment's root view, and opens a student detail screen when an entry is tapped. initData
 * advances pageNum and asks the view model for that page. The two LiveData observers set up in
 * initModel answer each request: they replace or append adapter data, or roll pageNum back on
 * error. A refresh restarts paging at page 1 but remembers the old page, so a failed refresh can
 * resume where it was.
 */
package com.pelrolio.minecomponent.fragment;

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
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineQaDetailsStudentActivity;
import com.pelrolio.minecomponent.adapter.RepliedAdapter;
import com.pelrolio.minecomponent.entity.MineQaServiceEntity;
import com.pelrolio.minecomponent.viewmodel.MineQaServiceRepliedViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MineQaServiceRepliedFragment extends BaseFragment {
    /**
     * A page holding fewer items than this is taken as the last one, which switches load-more off.
     */
    private static final int pageSize = 10;


    private MineQaServiceRepliedViewModel viewModel;
    private RecyclerView qaRecycler;
    private RepliedAdapter repliesAdapter;

    /**
     * Number of the last page requested; 0 means none yet, and initData bumps it before each
     * request.
     */
    private int pageNum = 0;
    /**
     * Saved by onRefresh so a failed refresh can put paging back: pageNum 3, refresh fails,
     * pageNum returns to 3 and the next load-more asks for page 4.
     */
    private int pageNumBeforeRefresh = 0;
    /**
     * Set while a refresh is outstanding; the observers use it to replace rather than append, then
     * clear it.
     */
    private boolean isRefresh = false;

    @Override
    protected View getLoadingTargetView() {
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
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {

        // The request made by initData below is answered through LiveData, which hands its latest
        // value to the observers attached afterwards in initModel.
        viewModel = ViewModelProviders.of(this, null).get(MineQaServiceRepliedViewModel.class);
        qaRecycler = (RecyclerView) view.findViewById(R.id.qa_recycler);
        qaRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        repliesAdapter = new RepliedAdapter();
        qaRecycler.setAdapter(repliesAdapter);
        ((SmartRefreshLayout)view).setEnableLoadMore(true);
        // The dialog stays up until hideLoading runs from one of the observers.
        showDialogLoading();
        initData();
        initModel();
        initClick();
    }

    public void refresh(){
        ((SmartRefreshLayout)view).autoRefresh();
    }

    private void initClick() {
        ((SmartRefreshLayout)view).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                ((SmartRefreshLayout)view).setEnableLoadMore(true);
                // Remember the current page, then restart from 0 so initData requests page 1.
                pageNumBeforeRefresh = pageNum;
                pageNum=0;
                initData();
            }
        });
        repliesAdapter.setOnRecyclerClickListener((view, position, entity) -> {
            // Opens the student detail screen for the tapped entry's question id and expects a
            // result under this request code.
            readyGoForResult(MineQaDetailsStudentActivity.class, 1011, MineQaDetailsStudentActivity.getBundle(entity.getQId()));
        });
    }

    private void initModel() {

        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
                // Errors of every type end the dialog and the pull animations.
                hideLoading();
                switch (modelErrorEntity.getType()) {
                    case "repliedMsgList":
                        // Undo the increment from initData so the failed page is asked for again;
                        // after a failed refresh the saved page replaces this value.
                        pageNum--;
                        if (isRefresh) {
                            isRefresh = false;
                            pageNum = pageNumBeforeRefresh;
                        }
                        RecyclerView.Adapter adapter = qaRecycler.getAdapter();
                        // The error view with its retry button appears only when nothing is
                        // listed; otherwise the items already shown stay visible.
                        if(adapter!=null&&adapter.getItemCount() == 0){
                            toggleShowError(true, modelErrorEntity.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialogLoading();
                                    initData();
                                }
                            });
                        }
                        break;
                    default:
                        // Errors from other requests only show a toast, and only when they carry a
                        // message.
                        if (!TextUtils.isEmpty(modelErrorEntity.getMessage()))
                            showToast(modelErrorEntity.getMessage());

                        break;
                }
            }
        });

        viewModel.getRepliedMsgList().observe(this, new Observer<ArrayList<MineQaServiceEntity>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MineQaServiceEntity> mineQaServiceEntities) {
                // A null list returns before hideLoading, so the loading state is left as it was.
                if (mineQaServiceEntities == null) return;
                hideLoading();
                RepliedAdapter adapter = (RepliedAdapter) qaRecycler.getAdapter();
                // Without an adapter the list can't be updated, so a fixed error message replaces
                // the content.
                if(adapter==null){
                    toggleShowError(true,"页面错误，请退出重试",null);
                    return;
                }
                // For example, 10 items keep load-more on; 7 items mark the end of the list.
                if(mineQaServiceEntities.size()<pageSize){
                    ((SmartRefreshLayout)view).setEnableLoadMore(false);
                }else{
                    ((SmartRefreshLayout)view).setEnableLoadMore(true);
                }
                // An empty page from load-more leaves the existing items in place; an empty refresh
                // clears them. The empty view shows only when the list holds nothing.
                if (mineQaServiceEntities.isEmpty()) {
                    if (isRefresh) {
                        isRefresh = false;
                        adapter.setData(mineQaServiceEntities);
                    }
                    if(adapter.getItemCount() == 0){
                        toggleShowEmpty(true, "暂无数据", null);
                    }

                } else {
                    // Data arrived, so any error or empty view is dismissed before the adapter
                    // changes.
                    toggleRestore();
                    if (isRefresh) {
                        isRefresh = false;
                        adapter.setData(mineQaServiceEntities);
                    } else
                        adapter.addData(mineQaServiceEntities);
                }
            }
        });

    }

    @Override
    public void hideLoading() {
        // Besides the base loading state, both pull gestures are finished, so whichever spinner
        // started the request stops.
        super.hideLoading();
        ((SmartRefreshLayout)view).finishRefresh();
        ((SmartRefreshLayout)view).finishLoadMore();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both arguments go as strings; pageNum is advanced first, so a fresh fragment requests
        // page 1.
        viewModel.getMsgList("1", ++pageNum+"");
    }
}
