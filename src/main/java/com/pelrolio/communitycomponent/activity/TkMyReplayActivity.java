/*
 * Shows the signed-in user's questions as a paged list with pull-to-refresh and load-more. Pages
 * of 10 are requested from MyReplayPresenter, which answers through the MyReplayView callbacks
 * getData, showError and finishRefreshLoadmore. pageNum is the page being requested and loadedPage
 * the last page that arrived. getData reads pageNum to decide whether to replace or append rows in
 * dataList, the list the adapter draws from. Tapping a row opens TkMyReplayDetailActivity with
 * that row's id.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.MyReplayRvAdapter;
import com.pelrolio.communitycomponent.entity.MyReplayEntity;
import com.pelrolio.communitycomponent.presenter.MyReplayPresenter;
import com.pelrolio.communitycomponent.presenter.impl.MyReplayPresenterImpl;
import com.pelrolio.communitycomponent.view.MyReplayView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TkMyReplayActivity extends BaseActivity implements OnRefreshLoadMoreListener, MyReplayView, BaseRecycleViewAdapter.ItemClickListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MyReplayRvAdapter adapter;
    private MyReplayPresenter presenter;
    /**
     * Page of the request in flight; getData reads it, so it must be set before each loadData
     * call.
     */
    private int pageNum = 1;
    /**
     * The last page whose rows reached dataList; load-more asks for the page after it.
     */
    private int loadedPage = 0;
    /**
     * This same instance is handed to the adapter, so it is mutated in place and then
     * notifyDataSetChanged is called; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<MyReplayEntity> dataList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_my_replay;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected View getLoadingTargetView() {
        return findViewById(R.id.notification_refresh);
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: initView looks up recyclerView and refreshLayout, initRecyclerView needs
        // recyclerView, and initData needs the adapter ready for the first result.
        initView();
        initRecyclerView();
        initData();
    }


    private void initView() {
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        StatusBarUtil.StatusBarLightMode(this);
        findViewById(R.id.iv_title_line).setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.notification_recycler);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.notification_refresh);
        setTitle("我的提问");
        refreshLayout.setOnRefreshLoadMoreListener(this);//配合implements OnRefreshLoadMoreListener
    }

    private void initRecyclerView() {
        adapter = new MyReplayRvAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dip2px(mContext, 12)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.ll_my_replay_parent, this);
    }

    private void initData() {
        if (presenter == null) {
            presenter = new MyReplayPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {//刷新布局不为空时
                // The first load is posted with no delay so it starts after initViewsAndEvents
                // returns; if refreshLayout is null no request is made.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (presenter != null) {
                            presenter.loadData(TAG_LOG, true, pageNum, 10);
                        }
                    }
                }, 0);
            }
        } else {
            // Offline at start: the error view's click retries the same first request, page
            // pageNum (1 unless changed) with 10 rows.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, true, pageNum, 10);
                }
            });
        }
    }


    @Override
    public void showError(String msg) {
        // The retry reuses pageNum, so after a failed load-more it asks again for that same page
        // rather than page 1.
        toggleShowEmpty(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, true, pageNum, 10);
            }
        });
    }

    @Override
    public void finishRefreshLoadmore() {
        if (refreshLayout == null) {
            return;
        }
        // Both indicators are ended because nothing records whether a refresh or a load-more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes getData clear dataList before adding, and load-more is
        // re-enabled because getData may have turned it off after an empty page.
        pageNum = 1;
        presenter.loadData(TAG_LOG, false, 1, 10);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before the request so that getData sees the page being fetched, the one after the
        // last page that loaded, e.g. 1 then 2 then 3.
        pageNum = loadedPage + 1;
        presenter.loadData(TAG_LOG, false, pageNum, 10);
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public void getData(ArrayList<MyReplayEntity> list) {
        // A null or empty list counts as no data; dataList and loadedPage stay unchanged.
        if (list != null && list.size() > 0) {
            if (pageNum == 1) {//从第一页开始的数据则清除原数据，上拉加载时则在原数据上进行追加
                dataList.clear();
            }
            dataList.addAll(list);
            // Only a non-empty page advances loadedPage, so after pages 1 and 2 load and page 3
            // comes back empty, the next load-more still asks for page 3.
            loadedPage = pageNum;
            adapter.notifyDataSetChanged();
        } else {
            // An empty first page shows the empty view with a click that does nothing; an empty
            // later page stops further load-more until the next refresh.
            if (pageNum == 1) {
                toggleShowEmpty(true, "暂无回复消息，快去提问吧", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 查看回复详情
     * @param view
     * @param position
     */
    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes dataList directly, which works because it is the adapter's own list;
        // the key matches TkMyReplayDetailActivity.CARD_ID, which that screen reads in
        // getBundleExtras.
        bundle.putString("card_id", dataList.get(position).getId());
        readyGo(TkMyReplayDetailActivity.class, bundle);
    }

}
