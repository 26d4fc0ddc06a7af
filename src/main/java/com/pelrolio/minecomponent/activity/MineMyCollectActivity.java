/*
 * Shows a paged list of collected items inside a pull-to-refresh layout, where each row can be
 * opened on a store detail screen or removed from the collection. pageNum and isRefresh are shared
 * by the refresh/load-more listener, the request method and the observers: each request
 * pre-increments the page, a list error undoes that, and a refresh resets it. Cancel taps are
 * queued by row position and matched first-in-first-out with results that arrive on their own
 * LiveData, while list pages and errors arrive on two others. The loading dialog shown at start is
 * hidden by both the list observer and the error observer.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineMyCollectActivityAdapter;
import com.pelrolio.minecomponent.entity.MyCollectSubjectEntity;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineMyCollectViewModel;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedList;

public class MineMyCollectActivity extends BaseActivity {

    private SmartRefreshLayout mineMyCollectRoot;
    private RecyclerView mineMyCollectRecycler;

    private MineMyCollectViewModel viewModel;

    private MineMyCollectActivityAdapter adapter;

    /**
     * Holds the last page requested. It starts at 0 so that the first request asks for page 1.
     */
    private int pageNum = 0;
    private final int pageSize = 10;

    /**
     * Pull-to-refresh sets this so the next list result replaces the rows instead of appending to
     * them. Only a non-empty refresh result clears it.
     */
    private boolean isRefresh = false;

    /**
     * Positions of tapped items whose cancel request is still waiting for its result, in tap order.
     */
    private final LinkedList<Integer> pendingCancelPositions = new LinkedList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_my_collect;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mineMyCollectRecycler;
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(MineMyCollectViewModel.class);
        setTitle("我的收藏");
        showDialogLoading();
        // The first page is requested before the views and observers exist. LiveData holds the
        // result and delivers it once initModel observes it.
        initData();
        findIds();
        initView();
        initClicl();
        initModel();
    }

    private void initClicl() {
        mineMyCollectRoot.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes the next request fetch page 1 again.
                pageNum = 0;
                isRefresh = true;
                initData();
            }
        });
        adapter.setOnClickListener(new OnRecyclerClickListener<MyCollectSubjectEntity>() {
            @Override
            public void onClick(final View v, final int position, final MyCollectSubjectEntity data) {
                if (v.getId() == R.id.mine_item_my_collect_collect) {
                    // The position is queued before the request so that the result observer can
                    // tell which row to remove.
                    pendingCancelPositions.add(position);
                    viewModel.cancelCollect(data.getProductId());
                } else if (v.getId() == R.id.mine_item_my_collect_root) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productType", data.getType());
                    bundle.putString("productId", data.getProductId());
                    // The detail screen is opened through the component router, with the product
                    // type and id passed as extras.
                    UIRouter.getInstance()
                            .openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);
                }
            }
        });

    }

    private void initData() {
        // With the pre-increment, the first call from 0 asks for page 1 and each load-more asks
        // for the next page. A list error decrements the counter back.
        viewModel.getCollectList(++pageNum, pageSize);
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, errorObserver);
        viewModel.collectEntity.observe(this, resultBeanObserver);
        viewModel.cancelCollect.observe(this, cancelCollectObserver);
    }

    private final Observer<String> cancelCollectObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String s) {
            // Each result removes the row of one waiting tap only; a value with no waiting tap is ignored.
            Integer position = pendingCancelPositions.poll();
            if (position == null) {
                return;
            }
            showToast(s);
            adapter.deleteItem(position);
            // Rows after the removed one move up by one, so waiting positions above it are shifted
            // to keep pointing at the same items. For example, with [3, 7] waiting, a result
            // removes row 3 and leaves [6].
            for (int i = 0; i < pendingCancelPositions.size(); i++) {
                if (pendingCancelPositions.get(i) > position) {
                    pendingCancelPositions.set(i, pendingCancelPositions.get(i) - 1);
                }
            }
        }
    };

    private final Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
            finishRefreshAndLoadMore();
            hideDialogLoading();
            String type = modelErrorEntity.getType();
            // A missing type is treated as empty so the string comparisons below cannot fail on
            // null.
            if (type == null) {
                type = "";
            }
            if (type.equals("cancelCollect")) {
                // A failed cancel drops the oldest waiting position, which keeps the queue lined
                // up with the requests still in flight.
                pendingCancelPositions.poll();
            }
            if (type.equals("collectEntity")) {
                // This undoes the pre-increment in initData so the next try asks for the same
                // page.
                --pageNum;
                if (adapter.getItemCount() == 0) {
                    // With nothing on screen, the error view replaces the list and its retry click
                    // requests the same page again. The toast below is skipped.
                    toggleShowError(true, modelErrorEntity.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                    return;
                }
            }
            String message = modelErrorEntity.getMessage();
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
            }
        }
    };


    private final Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean liveDataResultBean) {
            if ("collectEntity".equals(liveDataResultBean.getType())) {
                ArrayList<MyCollectSubjectEntity> data = (ArrayList<MyCollectSubjectEntity>) liveDataResultBean.getData();
                hideDialogLoading();
                finishRefreshAndLoadMore();
                // A refresh result with no items shows a toast and returns early, leaving the old
                // rows and the refresh flag in place, so the next list result is also handled as a
                // refresh.
                if (isRefresh) {
                    if (data.size() == 0) {
                        showToast("暂无数据");
                        return;
                    }
                    adapter.setData(data);
                    isRefresh = false;
                    // A short page may have turned load-more off earlier, and a successful refresh
                    // turns it back on.
                    mineMyCollectRoot.setEnableLoadMore(true);
                    toggleRestore();
                } else {
                    if (data.size() == 0 && adapter.getItemCount() == 0) {
                        showError("还没有收藏课程。");
                    } else {
                        adapter.addData(data);
                        toggleRestore();
                    }
                    // A page shorter than pageSize is taken as the last one. With pageSize 10, a
                    // page of 7 items turns load-more off, and so does an empty first page.
                    if (data.size() < pageSize) {
                        mineMyCollectRoot.setEnableLoadMore(false);
                    }
                }
            }
        }
    };



    /**
     * Ends both the refresh and the load-more animations, so either kind of request can call this
     * whichever one is running.
     */
    private void finishRefreshAndLoadMore() {
        mineMyCollectRoot.finishRefresh();
        mineMyCollectRoot.finishLoadMore();
    }


    private void initView() {
        mineMyCollectRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MineMyCollectActivityAdapter();
        mineMyCollectRecycler.setAdapter(adapter);
    }


    private void findIds() {
        mineMyCollectRoot = findViewById(R.id.mine_my_collect_root);
        mineMyCollectRecycler = findViewById(R.id.mine_my_collect_recycler);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


}
