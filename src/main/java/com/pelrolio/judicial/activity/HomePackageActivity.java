/*
 * Shows a vertical list of HomePackageEntity items fetched through a presenter, and opens the
 * tapped item either through WeChatUtil.Applet or through AdvertIntentUtils. initViewsAndEvents
 * sets up the RecyclerView and adapter before initData asks the presenter to load, so the adapter
 * exists when the presenter calls getData back. dataList is shared by reference with the adapter,
 * and getData refills it and notifies the adapter. Load failures and a missing network show retry
 * views provided by the base class.
 */
package com.pelrolio.judicial.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.utils.WeChatUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.HomePackageAdapter;
import com.pelrolio.judicial.entity.HomePackageEntity;
import com.pelrolio.judicial.presenter.HomePackagePresenter;
import com.pelrolio.judicial.presenter.impl.HomePackagePresenterImpl;
import com.pelrolio.judicial.view.HomePackageView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.CommItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomePackageActivity extends BaseActivity implements BaseRecycleViewAdapter.ItemClickListener, HomePackageView {

    private HomePackagePresenter presenter;
    /**
     * The adapter renders this same list instance, so its contents are replaced in place rather
     * than the field being reassigned; a new list would leave the adapter showing the old one.
     */
    private List<HomePackageEntity> dataList = new ArrayList<>();
    private HomePackageAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_package;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.recyclerView);
    }

    private void initView() {
        setTitle("学习包");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is fully transparent, so it only adds 12dp of vertical spacing between
        // items.
        CommItemDecoration commItemDecoration = CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), ScreenUtil.dip2px(mContext, 12));
        recyclerView.addItemDecoration(commItemDecoration);
        adapter = new HomePackageAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        // Only taps on the item's fl_root view reach onItemClicked.
        adapter.setOnItemClickListener(R.id.fl_root, this);
    }

    @Override
    public void onItemClicked(View view, int position) {
        // position comes from the adapter and indexes dataList directly, which holds because both
        // share the same list.
        HomePackageEntity homePackageEntity = dataList.get(position);
        // Type "1" is compared as a string; any other value, including null, falls through to the
        // AdvertIntentUtils route with the details link.
        if (TextUtils.equals(homePackageEntity.getType(), "1")) {
            WeChatUtil.Applet(mContext, homePackageEntity.getParam(), homePackageEntity.getDetailsLink());
        } else {
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, homePackageEntity.getDetailsLink());
        }
    }

    private void initData() {
        if (null == presenter) {
            presenter = new HomePackagePresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // Posting with zero delay defers the load to a later turn of the main message queue,
            // after the current initialization has finished.
            mToolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadData(TAG_LOG);
                }
            }, 0);
        } else {
            // When offline at start, the error view's retry reloads only if a connection is
            // present when tapped; otherwise the tap does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.loadData(TAG_LOG);
                    }

                }
            });
        }
    }

    @Override
    public void showError(String message) {
        // Unlike the offline retry, this one reloads without checking the network first.
        toggleShowError(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG);
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void getData(ArrayList<HomePackageEntity> arrayList) {
        // Clear followed by addAll keeps the adapter's list reference valid; a null arrayList
        // would throw at addAll.
        dataList.clear();
        dataList.addAll(arrayList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
