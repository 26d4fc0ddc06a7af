/*
 * Shows a list of task-card entries fetched by a presenter, using a request string passed in the
 * fragment arguments. The first time the page becomes visible it requests the list. The presenter
 * answers through the anonymous view callback, either with entries or with a failure message, and
 * both paths stop the pull-to-refresh spinner. If a task-card id was also passed, the first
 * successful load scrolls to the matching entry and then clears the id. Pull-to-refresh repeats
 * the same request, and pending presenter requests are cancelled when the view is destroyed.
 */
package com.pelrolio.communitycomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.TkBrushTaskCardItemAdapter;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;
import com.pelrolio.communitycomponent.presenter.BrushTaskCardFragmentPresenter;
import com.pelrolio.communitycomponent.presenter.impl.BrushTaskCardFragmentPresenterImpl;
import com.pelrolio.communitycomponent.util.SwipeRefreshLayoutUtils;
import com.pelrolio.communitycomponent.view.BrushTaskCardFragmentView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片
 */
public class TkBrushTaskCardFragment extends BaseFragment {
    /**
     * Argument key for the request string that is handed unchanged to the presenter.
     */
    public static final String BUNDLE_DATA = "data";

    /**
     * Argument key for the id of the entry to scroll to after the first load.
     */
    public static final String ID_TASKCARD = "taskcard";
    private BrushTaskCardFragmentPresenter presenter;

    private String requestData = "";

    /**
     * Kept only until the first successful load, which consumes it; empty means no scroll.
     */
    private String taskcardId = "";

    private RecyclerView recyclerView;
    private TkBrushTaskCardItemAdapter itemAdapter;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Stores both strings in the arguments, which initViewsAndEvents reads back into the fields.
     */
    public static TkBrushTaskCardFragment getInstance(String data, String taskCardId) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_DATA, data);
        bundle.putString(ID_TASKCARD, taskCardId);
        TkBrushTaskCardFragment fragment = new TkBrushTaskCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private BrushTaskCardFragmentView brushTaskCardFragmentView = new BrushTaskCardFragmentView() {
        @Override
        public void loadTaskCardPlanList(final ArrayList<VipTaskCardEntity> data) {
            // The adapter was built on this same list object, so the contents are replaced in
            // place and the adapter is notified, rather than assigning a new list.
            dataList.clear();
            dataList.addAll(data);
            itemAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(taskcardId) && recyclerView != null) {
                // Posting defers the scroll until after the layout pass queued by
                // notifyDataSetChanged, so the target position exists in the list.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each match starts a new smooth scroll, so if several entries share the
                        // id, the last match is where the list ends up.
                        for (int i = 0; i < data.size(); i++) {
                            if (TextUtils.equals(data.get(i).getId(), taskcardId)) {
                                recyclerView.smoothScrollToPosition(i);
                            }
                        }
                        // Clearing the id makes the scroll one-shot, so later refreshes keep the
                        // user's position.
                        taskcardId = "";
                    }
                });
            }
            hiddRefreshLoading();
        }

        @Override
        public void onFieled(String msg) {
            showToast(msg);
            hiddRefreshLoading();
        }

    };

    private void hiddRefreshLoading() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_brush_taskcard;
    }

    @Override
    protected void onFirstUserVisible() {
        initData();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void initData() {
        // Always sends the same request string, both on first visibility and on pull-to-refresh.
        presenter.getTaskCardPlanList(requestData);
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments the fields keep their empty defaults, so the request is empty and no
        // scroll happens.
        Bundle arguments = getArguments();
        if (arguments != null) {
            requestData = arguments.getString(BUNDLE_DATA);
            taskcardId = arguments.getString(ID_TASKCARD);
        }
        // The presenter is created once and reused if the views are set up again.
        if (presenter == null) {
            presenter = new BrushTaskCardFragmentPresenterImpl(mContext, brushTaskCardFragmentView);
        }
        recyclerView = view.findViewById(R.id.brushTaskCard_recycler);
        refreshLayout = view.findViewById(R.id.brushTaskCard_refresh);
        // The adapter must exist before any presenter callback runs, because loadTaskCardPlanList
        // uses it directly.
        initRecyclerView();
        initRefreshLayout();
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping outstanding requests here stops late results from reaching views that are gone.
        if (presenter != null) {
            presenter.cancelAll();
        }
    }

    private void initRefreshLayout() {
        SwipeRefreshLayoutUtils.initSwipeRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Reloads only while the layout actually shows its spinner, which the load callbacks
            // later hide.
            if (refreshLayout.isRefreshing()) {
                initData();
            }
        }
    };

    /**
     * Initialised at construction, so it already exists when initRecyclerView hands it to the
     * adapter.
     */
    private List<VipTaskCardEntity> dataList = new ArrayList<>();

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        itemAdapter = new TkBrushTaskCardItemAdapter(dataList);
        itemAdapter.setContext(mContext);
        // Converts 8 dp to pixels for the gap between cards.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(mContext, 8)));
        recyclerView.setAdapter(itemAdapter);
    }


}
