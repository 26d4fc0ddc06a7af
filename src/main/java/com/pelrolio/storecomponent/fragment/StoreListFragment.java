/*
 * Shows one category's commodity list with pull-to-refresh and paged load-more; a presenter
 * fetches the items for the category id passed in the TYPE argument. Setup waits until the
 * fragment is first visible. The presenter then answers through refreshListData, which replaces
 * the list, or through loadmoreListData, which appends to it. The adapter is built over
 * storeCommodityEntities, so both callbacks change that one list in place and then notify the
 * adapter. pageNum holds the page last requested: refresh and retry reset it to 1, and each
 * load-more adds one.
 */
package com.pelrolio.storecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.db.StoreCommodityRepository;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.utils.JumpToTianMaoUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.activity.StoreDetailsWebViewActivity;
import com.pelrolio.storecomponent.adapter.StoreCommodityListAdapter;
import com.pelrolio.storecomponent.presenter.StoreCommodityListPresenter;
import com.pelrolio.storecomponent.presenter.impl.StoreCommodityListPresenterImpl;
import com.pelrolio.storecomponent.view.StoreCommodityListView;
import com.pelrolio.storecomponent.viewmodel.StoreCommodityModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;


public class StoreListFragment extends BaseFragment implements StoreCommodityListView, BaseRecycleViewAdapter.ItemClickListener, OnRefreshLoadMoreListener{

    public static final String TYPE = "type";
    public static final String JPUSH_TJ = "jiguang_tj";


    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Page counter that starts at 1; onLoadMore increments it before requesting, so the first
     * load-more asks for page 2.
     */
    private int pageNum=1;
    private StoreCommodityRepository storeCommodityRepository;
    private String typeId;
    private StoreCommodityListPresenter storeCommodityListPresenter;
    /**
     * Owned by this fragment and handed to the adapter once; it is cleared and refilled but never
     * replaced, so the adapter always sees the current rows.
     */
    private ArrayList<StoreCommodityEntity> storeCommodityEntities=new ArrayList<>();
    private StoreCommodityListAdapter storeCommodityListAdapter;
    private StoreCommodityModel commodityModel;
    private View mNothing;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_fragment_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }



    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.refreshLayout);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onFirstUserVisible() {
        // The cast requires the host context to be a BaseActivity.
        storeCommodityRepository=((BaseActivity) mContext).getBaseApplication().getStoreCommodityRepository();
        // Read once and reused for every request; getArguments must be non-null here, and a
        // missing TYPE key leaves typeId null.
        typeId=getArguments().getString(TYPE);
        findIds();
        storeCommodityListAdapter=new StoreCommodityListAdapter(storeCommodityEntities);
        storeCommodityListAdapter.setContext(mContext);
        recyclerView.setAdapter(storeCommodityListAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Clicks on both the row root and the cart icon go to onItemClicked, which tells them
        // apart by view id.
        storeCommodityListAdapter.setOnItemClickListener(R.id.rl_root,this);
        storeCommodityListAdapter.setOnItemClickListener(R.id.iv_cart,this);
        // The ViewModel is scoped to this fragment and receives the cart additions made in
        // onItemClicked.
        commodityModel= ViewModelProviders.of(this).get(StoreCommodityModel.class);
        loadData();
    }


    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void findIds()
    {
        smartRefreshLayout=view.findViewById(R.id.refreshLayout);
        recyclerView=view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mNothing =view.findViewById(R.id.ll_nothing);
    }

    private void loadData() {
        // The refresh, load-more and retry handlers all use this presenter, so loadData must have
        // run before any of them fire.
        storeCommodityListPresenter=new StoreCommodityListPresenterImpl(mContext,this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (smartRefreshLayout!=null){
                // A zero delay posts the first request to the next turn of the message loop
                // instead of running it inline during setup.
                smartRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        storeCommodityListPresenter.loadData(TAG_LOG,266,typeId,pageNum,false);
                    }
                },0);
            }
        } else {
            // When offline, this shows the network error view; tapping it retries only if a
            // connection is now present, and otherwise does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)){
                        storeCommodityListPresenter.loadData(TAG_LOG,266,typeId,pageNum,false);
                    }
                }
            });
        }
    }


    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error view restarts at page 1 with the same arguments as the
                // first load.
                pageNum=1;
                storeCommodityListPresenter.loadData(TAG_LOG,266,typeId,pageNum,false);
            }
        });
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting pageNum makes the next load-more continue from page 2.
        pageNum=1;
        storeCommodityListPresenter.loadData(TAG_LOG,266,typeId,1,true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum moves forward before the request is made, and nothing in this class moves it
        // back if that request fails.
        pageNum++;
        storeCommodityListPresenter.loadData(TAG_LOG,276,typeId,pageNum,true);
    }

    @Override
    public void refreshListData(ArrayList<StoreCommodityEntity> storeCommodityEntities) {
        if (smartRefreshLayout != null) {
            // Stops the refresh spinner before the data is replaced.
            smartRefreshLayout.finishRefresh();
        }
        this.storeCommodityEntities.clear();
        this.storeCommodityEntities.addAll(storeCommodityEntities);
        storeCommodityListAdapter.notifyDataSetChanged();

        // The empty view depends only on the new first page; loadmoreListData never changes it.
        if (storeCommodityEntities.size() == 0) {
            mNothing.setVisibility(View.VISIBLE);
        } else {
            mNothing.setVisibility(View.GONE);
        }

        if (smartRefreshLayout != null) {
            // A page of at least 10 items counts as a sign that more may follow: 10 items enable
            // load-more, while 9 disable it and end paging.
            if (storeCommodityEntities.size() >= 10) {
                smartRefreshLayout.setEnableLoadMore(true);
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void loadmoreListData(ArrayList<StoreCommodityEntity> storeCommodityEntities) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        // Appends without checking for duplicates, so the new rows take positions after the
        // existing ones.
        this.storeCommodityEntities.addAll(storeCommodityEntities);
        storeCommodityListAdapter.notifyDataSetChanged();

        if (smartRefreshLayout != null) {
            // Checks only this page's size, not the total: a 25-row list whose latest page had 5
            // items turns further load-more off.
            if (storeCommodityEntities.size() >= 10) {
                smartRefreshLayout.setEnableLoadMore(true);
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        int id = view.getId();
        if (id == R.id.rl_root) {
            // An item whose type is not 3 and whose saleFlag is "1" opens through
            // JumpToTianMaoUtils with its id and app URL; every other item opens the in-app
            // details page with its type and id passed as strings.
            if (storeCommodityListAdapter.getItem(position).getType() != 3 && TextUtils.equals("1",storeCommodityListAdapter.getItem(position).getSaleFlag())) {
                JumpToTianMaoUtils.totaoBao(StoreListFragment.this.mContext, storeCommodityListAdapter.getItem(position).getId() + "", storeCommodityListAdapter.getItem(position).getAppTmurl());
            }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("productType", String.valueOf(storeCommodityListAdapter.getItem(position).getType()));
                    bundle.putString("productId", String.valueOf(storeCommodityListAdapter.getItem(position).getId()));
                    readyGo(StoreDetailsWebViewActivity.class,bundle);
            }
        } else if (id == R.id.iv_cart) {
            // The confirmation toast is shown before the tapped entity is passed to the ViewModel
            // with true.
            showToast("添加购物车成功");
            commodityModel.updateStoreCommodityEntity(storeCommodityListAdapter.getItem(position),true);
        }
    }
}
