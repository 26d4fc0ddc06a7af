/*
 * Shows the user's exchange record as a pull-to-refresh list. A presenter loads the history for
 * the current user and reports back through getMinePrizeHistory or showError. onResume triggers a
 * refresh every time the screen comes forward. onRefresh waits 200 ms before the request when
 * online and shows the network-error view when offline. Each non-empty result is loaded into a new
 * adapter, and a null or empty result shows the empty-data view.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineRecordLvAdapter;
import com.pelrolio.minecomponent.entity.MinePrizeHistoryEntity;
import com.pelrolio.minecomponent.presenter.MinePrizeHistoryPresenter;
import com.pelrolio.minecomponent.presenter.impl.MinePrizeHistoryPresenterImpl;
import com.pelrolio.minecomponent.view.MinePrizeHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 兑换记录
 */

public class MineRecordActivity extends BaseActivity implements MinePrizeHistoryView, OnRefreshLoadMoreListener {
    /**
     * Returned as the loading target, so the base activity's error and network-error views are
     * shown over this frame.
     */
    private FrameLayout root;
    private ListView lv;
    private LinearLayout emptyData;

    private View mNothing;
    private MineRecordLvAdapter mineRecordLvAdapter;

    private SmartRefreshLayout refreshLayout;
    private MinePrizeHistoryPresenter historyPresenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads the list, which calls onRefresh through the refresh
        // layout's listener.
        refreshLayout.autoRefresh();
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_record;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        findIds();
        setTitle("兑换记录");

        // Load-more is switched off, so onLoadMore runs only if it is enabled elsewhere. Only
        // pull-to-refresh and autoRefresh start requests.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        mineRecordLvAdapter = new MineRecordLvAdapter(mContext);
        lv.setAdapter(mineRecordLvAdapter);
        // The presenter is created once and then reused by every refresh, retry and load-more
        // call.
        if (historyPresenter == null) {
            historyPresenter = new MinePrizeHistoryPresenterImpl(mContext, this);
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void showError(String message) {
        // Stops the refresh indicator before the error view appears. The retry button then repeats
        // the same request a refresh makes.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        toggleShowError(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyPresenter.getHistory(TAG_LOG, 266, AppApplication.getInstance().getUserId_2());
            }
        });
    }

    private void findIds() {
        root = (FrameLayout) findViewById(R.id.fl_root);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        lv = (ListView) findViewById(R.id.mine_record_lv);
        emptyData = (LinearLayout) findViewById(R.id.empty_data);
        mNothing = findViewById(R.id.ll_nothing);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Sends 276 where the refresh and retry paths send 266, with the same tag and user id.
        historyPresenter.getHistory(TAG_LOG, 276, AppApplication.getInstance().getUserId_2());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When online, the request is posted 200 ms later on root and is sent only if root exists.
        // When offline, the network-error view is shown, and its retry sends the request only if
        // the device is connected by then.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (root != null) {
                root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        historyPresenter.getHistory(TAG_LOG, 266, AppApplication.getInstance().getUserId_2());
                    }
                }, 200);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        historyPresenter.getHistory(TAG_LOG, 266, AppApplication.getInstance().getUserId_2());
                    }
                }
            });
        }
    }

    @Override
    public void getMinePrizeHistory(ArrayList<MinePrizeHistoryEntity> entities) {
        // Every result stops the refresh and loading indicators. A non-null, non-empty result
        // replaces the adapter's rows. For null or empty results the empty-data view is shown.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (entities != null && entities.size() > 0) {
            emptyData.setVisibility(View.GONE);
            // A new adapter is built for every result, so the rows replace the previous list
            // instead of being appended to it.
            mineRecordLvAdapter = new MineRecordLvAdapter(mContext);
            lv.setAdapter(mineRecordLvAdapter);
            mineRecordLvAdapter.addData(entities);
            if (entities.size() == 0) {
                mNothing.setVisibility(View.VISIBLE);
            } else {
                mNothing.setVisibility(View.GONE);
            }
            mineRecordLvAdapter.notifyDataSetChanged();
        } else {
            emptyData.setVisibility(View.VISIBLE);
        }
    }
}
