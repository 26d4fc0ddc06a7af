/*
 * Shows a paged list of live items in a RecyclerView, with pull-to-refresh and load-more driven by
 * the SmartRefreshLayout. initViewsAndEvents attaches the adapter to liveItemEntities, then
 * loadData creates the presenter and requests page 1, or shows a network-error view whose tap
 * retries. The presenter answers through getRefreshInformations, which replaces the list, or
 * getLordmoreInformations, which appends to it. Each of these re-enables load-more only when the
 * returned page held at least 10 items. Tapping a row opens its replay link, as a web page or
 * through the router, and otherwise falls back to its live link.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.entity.live.LiveItemEntity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.LiveAdapter;
import com.pelrolio.judicial.presenter.LiveListPresenter;
import com.pelrolio.judicial.presenter.impl.LiveListPresenterImpl;
import com.pelrolio.judicial.view.LiveListView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class LiveListActivity extends BaseActivity implements OnRefreshLoadMoreListener, LiveListView, BaseRecycleViewAdapter.ItemClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fl_root)
    FrameLayout root;

    private LiveListPresenter liveListPresenter;


    /**
     * Page to request next: it starts at 1, is reset to 1 on refresh and is incremented before
     * each load-more, so after two load-mores it is 3.
     */
    private int pageNum = 1;

    /**
     * The adapter is built over this list, the presenter callbacks change it in place and then
     * notify the adapter, and onItemClicked reads rows from it by position.
     */
    private ArrayList<LiveItemEntity> liveItemEntities = new ArrayList<>();

    private LiveAdapter liveAdapter;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_root);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_livelist;
    }

    @Override
    protected void initViewsAndEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        liveAdapter = new LiveAdapter(liveItemEntities);
        liveAdapter.setContext(mContext);
        recyclerView.setAdapter(liveAdapter);
        // Clicks are registered on each row's R.id.ll_root view and reach onItemClicked with that
        // row's position.
        liveAdapter.setOnItemClickListener(R.id.ll_root, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        loadData();
    }

    private void loadData() {
        // The presenter is created before the network check, so the retry listeners, onRefresh and
        // onLoadMore can use it even when the first request is skipped for lack of a connection.
        liveListPresenter = new LiveListPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (root != null) {
                // The first request is posted to root's queue with zero delay, so it runs after
                // initViewsAndEvents returns rather than inside it; if root was not bound, no
                // request is made.
                root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        liveListPresenter.getLiveList(TAG_LOG, 266, pageNum, false);
                    }
                }, 0);
            }
        } else {
            // When offline, the base class's network-error view is shown; a tap retries the
            // current pageNum only if a connection exists by then, and otherwise does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        liveListPresenter.getLiveList(TAG_LOG, 266, pageNum, false);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // Replaces the content with an error view showing msg; a tap repeats the request for the
        // current pageNum with the final flag false, in the same form as the first load.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveListPresenter.getLiveList(TAG_LOG, 266, pageNum, false);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so from page 1 this asks for page 2 with the final
        // flag true; 276 is passed here where every other call passes 266.
        pageNum+=1;
        liveListPresenter.getLiveList(TAG_LOG, 276, pageNum, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts paging at page 1, so the next load-more asks for page 2 again.
        pageNum = 1;
        liveListPresenter.getLiveList(TAG_LOG, 266, 1, true);
    }

    @Override
    public void getRefreshInformations(ArrayList<LiveItemEntity> entityList) {
        // Stops the refresh animation before the data swap; the null checks cover a callback that
        // arrives while the layout is not bound.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        // A refresh result replaces the whole list instead of appending to it.
        liveItemEntities.clear();
        liveItemEntities.addAll(entityList);
        liveAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            // Ten or more items keep load-more enabled; for example, 10 items leave it on, while 7
            // turn it off so no further page is requested.
            if(entityList.size()>=10){
                refreshLayout.setEnableLoadMore(true);
            }else{
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getLordmoreInformations(ArrayList<LiveItemEntity> entityList) {
        if (refreshLayout != null)
            refreshLayout.finishLoadMore();
        // Appends the new page after the rows from earlier pages; the same 10-item rule then
        // decides whether another load-more is allowed.
        liveItemEntities.addAll(entityList);
        liveAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            if(entityList.size()>=10){
                refreshLayout.setEnableLoadMore(true);
            }else{
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        // position indexes liveItemEntities directly, so it has to match the order the adapter
        // shows.
        LiveItemEntity liveItemEntity = liveItemEntities.get(position);
        if(liveItemEntity!=null){
            String backLink = liveItemEntity.getBackLink();
            // A non-empty replay link takes priority over the live link; an item with neither does
            // nothing when tapped.
            if(!TextUtils.isEmpty(backLink)){
                //回看地址
                if(backLink.endsWith("html")){
                    //html
                    Bundle bundle = new Bundle();
                    // Replay links ending in "html" open in BaseWebActivity with the item title
                    // and the bottom bar hidden.
                    bundle.putString("BUNDLE_KEY_TITLE", liveItemEntity.getTitle());
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                    bundle.putString("BUNDLE_KEY_URL", backLink);
                    readyGo(BaseWebActivity.class, bundle);
                } else {
                    // Any other replay link passes the whole parcelable item, not a URL, to the
                    // router's media introduce page.
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("liveItemEntity",liveItemEntity);
                    UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLiveIntroduce", bundle);
                }
            } else {
                // With no replay link, a non-empty live link opens in the same web-page setup.
                String liveLink = liveItemEntity.getLiveLink();
                if(!TextUtils.isEmpty(liveLink)){
                    //直播地址
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE", liveItemEntity.getTitle());
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                    bundle.putString("BUNDLE_KEY_URL", liveLink);
                    readyGo(BaseWebActivity.class, bundle);
                }
            }
        }
    }
}
