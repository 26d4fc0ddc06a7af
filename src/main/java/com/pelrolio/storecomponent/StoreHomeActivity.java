/*
 * Runs the store home screen: it loads store types for a parent id, builds a tabbed pager from
 * them, and overlays a keyword search with saved history and a result list. Presenters created
 * here receive this activity as their view and return results through the view callbacks, such as
 * the type list, tab fragments, title info, search results and errors. Type and search requests
 * are skipped while offline and offer a connectivity-checked retry instead. Two activity-scoped
 * ViewModels feed LiveData into the search history adapter and the cart count badge. Opening the
 * search overlay swaps the home layout for the results container, and closing it swaps them back.
 */
package com.pelrolio.storecomponent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.entity.SearchEntity;
import com.pelrolio.app.entity.WebInfoEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.searchview.MaterialSearchView;
import com.pelrolio.storecomponent.activity.StoreCartActivity;
import com.pelrolio.storecomponent.activity.StoreDetailsWebViewActivity;
import com.pelrolio.storecomponent.adapter.StoreSearchAdapter;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;
import com.pelrolio.storecomponent.presenter.StoreSearchPresenter;
import com.pelrolio.storecomponent.presenter.StoreTypePresenter;
import com.pelrolio.storecomponent.presenter.impl.StoreHomePresenterImpl;
import com.pelrolio.storecomponent.presenter.impl.StoreSearchPresenterImpl;
import com.pelrolio.storecomponent.presenter.impl.StoreTypePresenterImpl;
import com.pelrolio.storecomponent.searchviewhelper.adapter.SearchRecyclerAdapter;
import com.pelrolio.storecomponent.view.StoreHomeView;
import com.pelrolio.storecomponent.view.StoreSearchListView;
import com.pelrolio.storecomponent.view.StoreTypeView;
import com.pelrolio.storecomponent.viewmodel.SearchViewModel;
import com.pelrolio.storecomponent.viewmodel.StoreCommodityModel;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/storeHome", desc = "图书首页面")
public class StoreHomeActivity extends BaseActivity implements StoreHomeView, StoreTypeView,
        SearchRecyclerAdapter.SearchRecyclerInterface, MaterialSearchView.OnQueryTextListener, View.OnClickListener, MaterialSearchView.OnVisibilityListener,
        StoreSearchListView, BaseRecycleViewAdapter.ItemClickListener {
    /**
     * Set by the router injector from the "parentId" intent extra, so it may be null or empty when
     * the extra is absent.
     */
    @Autowired
    String parentId;
    private TextView titleInfo;
    private ViewPager viewPager;
    /**
     * Last cart count reported by commodityModel, with a null value stored as 0.
     */
    private int cartNum;
    private SlidingTabLayout tabLayout;
    private LinearLayout storeHome;
    private SmartRefreshLayout refreshLayout;                              //刷新
    private MaterialSearchView searchView;
    private SearchRecyclerAdapter adapterSearch;
    private SearchViewModel model;
    private StoreCommodityModel commodityModel;
    private StoreTypePresenter storeTypePresenter;
    private StoreSearchPresenter storeSearchPresenter;
    /**
     * Latest submitted query, read by search() and by its offline retry when the request actually
     * runs.
     */
    private String queryKewword;                                            //搜索关键字
    /**
     * Passed to StoreSearchAdapter when it is built, and getSearchData refills this same instance
     * instead of reassigning the field before notifying the adapter.
     */
    private ArrayList<StoreCommodityEntity> storeCommodityEntities = new ArrayList<>();
    private StoreSearchAdapter storeSearchAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_home;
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
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_root);
    }

    /**
     * init must run first because loadData relies on parentId and tabLayout being set up.
     */
    @Override
    protected void initViewsAndEvents() {
        init();
        loadData();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    private void init() {
        // A missing id falls back to the last stored one, and a given id is saved for later
        // launches. For example, a launch with "12" stores "12", and a later launch without the
        // extra reads back "12".
        if (parentId == null || "".equals(parentId)) {
            parentId = SharePreferencesUtil.getPreferences("parentId", parentId, mContext);
        } else {
            SharePreferencesUtil.putPreferences("parentId", parentId, mContext);
        }
        setTitle("法考图书");
        storeHome = findViewById(R.id.ll_storehome);
        titleInfo = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.stl_tab);
        searchView = findViewById(R.id.searchHolder);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Both pull directions are off, so this layout serves only as the container for search
        // results.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        RecyclerView recyclerView = findViewById(R.id.search_recyclerview);
        // rightBtn opens the cart through onClick, and rightBtn2 opens the search overlay through
        // its own listener.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.store_icon_buycart1);
        rightBtn.setOnClickListener(this);
        rightBtn2.setVisibility(View.VISIBLE);
        rightBtn2.setImageResource(R.drawable.store_icon_booksearch);
        // Both ViewModels are scoped to this activity, so they outlive configuration changes.
        model = ViewModelProviders.of(this).get(SearchViewModel.class);
        commodityModel = ViewModelProviders.of(this).get(StoreCommodityModel.class);
        observeSearchList(model);
        observeCommodityNum(commodityModel);
        rightBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.showSearch();
            }
        });
        viewPager = findViewById(R.id.vp_precise);
        adapterSearch = new SearchRecyclerAdapter(mContext, this);
        searchView.setSearchRecyclerAdapter(adapterSearch);
        searchView.addQueryTextListener(this);
        searchView.setOnVisibilityListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        storeSearchAdapter = new StoreSearchAdapter(storeCommodityEntities);
        storeSearchAdapter.setContext(mContext);
        // Taps on an item's root and on its cart icon both go to onItemClicked, which tells them
        // apart by view id.
        storeSearchAdapter.setOnItemClickListener(R.id.rl_root, this);
        storeSearchAdapter.setOnItemClickListener(R.id.iv_cart, this);
        recyclerView.setAdapter(storeSearchAdapter);
    }

    private void loadData() {
        // Created before any request so that the retry listeners and showError can reuse it.
        storeTypePresenter = new StoreTypePresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tabLayout != null) {
                // Posting with a zero delay queues the type request on the main thread to run
                // after the current setup returns. If tabLayout is null, no request is made at
                // all.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        storeTypePresenter.getType(TAG_LOG, parentId);
                    }
                }, 0);
            }
        } else {
            // While offline, an error view is shown instead. Its retry only refetches if the
            // network is back, so otherwise the click does nothing.
            this.toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        storeTypePresenter.getType(TAG_LOG, parentId);
                    }
                }
            });
        }
    }

    @Override
    public void getView(ArrayList<StoreTypeEntity> storeTypeListEntity) {
        // A null or empty type list leaves the pager and tabs unbuilt.
        if (storeTypeListEntity != null && storeTypeListEntity.size() > 0) {
            StoreHomePresenterImpl storeHomePresenterImpl = new StoreHomePresenterImpl(mContext, this);
            storeHomePresenterImpl.initialized(storeTypeListEntity);
        }
    }

    @Override
    public void getWebTitle(final WebInfoEntity webInfoEntity) {
        // Makes the title clickable: it opens a web page with the entity's title and URL and hides
        // the bottom bar.
        if (webInfoEntity != null) {
            titleInfo.setText(webInfoEntity.getTitle());
            titleInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE", webInfoEntity.getTitle());
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                    bundle.putString("BUNDLE_KEY_URL", webInfoEntity.getContentUrl());
                    readyGo(BaseWebActivity.class, bundle);
                }
            });
        }
    }

    /*
     *商品数量
     */
    private void observeCommodityNum(StoreCommodityModel viewModel) {
        viewModel.getMyCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer number) {
                // The badge is made visible on every change, so it shows even a count of 0.
                if (number == null) {
                    cartNum = 0;
                } else {
                    cartNum = number;
                }
                tagNum.setVisibility(View.VISIBLE);
                tagNum.setText("" + cartNum);
            }
        });
    }

    /**
     * 观察搜索关键字
     */
    private void observeSearchList(SearchViewModel viewModel) {
        viewModel.getSearchListLive().observe(this, new Observer<List<SearchEntity>>() {
            @Override
            public void onChanged(@Nullable List<SearchEntity> entities) {
                // The history list goes straight to the adapter, including a null value.
                adapterSearch.setItems(entities);
            }
        });
    }

    @Override
    public void initializeViews(List<BaseLazyFragment> list) {
        if (list != null && !list.isEmpty()) {
            viewPager.setOffscreenPageLimit(list.size());
            //viewpager预加载，增加该代码后，fragment的onCreate只会走一次，不会出现已有保存值时重复加载的情况
            VPFragmentAdapter adapter = new VPFragmentAdapter(this.getSupportFragmentManager(), list);
            viewPager.setAdapter(adapter);
            // The tabs get the pager only after its adapter is set, so the pages already exist
            // when the tabs are built.
            tabLayout.setViewPager(viewPager);
        }
    }

    /**
     * 当搜索关键更改的时候
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Any text change shows the history list again, and returning true marks the change as
        // handled.
        searchView.showRecycler();
        return true;
    }

    @Override
    public void onSearchItemClicked(String item) {
        // Picking a history entry fills the text field without submitting it and hides the list.
        searchView.setSearchText(item);
        searchView.hideRecycler();
    }

    @Override
    public void onSearchDeleteClicked(SearchEntity searchEntity) {
        model.deleteSearchEntity(searchEntity);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Empty text is not saved to history, but the search below still runs with it.
        if (!TextUtils.isEmpty(query)) {
            model.insertSearchEntity(query);
            searchView.hideRecycler();
        }
        // After this block queryKewword always equals query, whether it was null, different or the
        // same before.
        if (queryKewword == null || !queryKewword.equals(query)) {
            queryKewword = query;
        }
        search();
        return true;
    }

    private void search() {
        // Created once on the first search and reused after that.
        if (storeSearchPresenter == null) {
            storeSearchPresenter = new StoreSearchPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The keyword is read when the runnable runs, so a newer submit made
                        // before then would be the one sent.
                        storeSearchPresenter.getSearch(TAG_LOG, queryKewword);
                    }
                }, 0);
            }
        } else {
            this.toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        storeSearchPresenter.getSearch(TAG_LOG, queryKewword);
                    }
                }
            });
        }
    }

    /**
     * Only shows a confirmation toast, while the cart badge is driven separately by
     * commodityModel.
     */
    public void addCartNum(StoreCommodityEntity commodityEntity) {
        showToast("添加购物车成功。");
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search overlay and only leaves the activity when no overlay is
        // showing.
        if (searchView != null && searchView.isVisible()) {
            searchView.hideSearch();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the cart button is handled here, since rightBtn2 has its own listener.
        if (v.getId() == R.id.ib_rightbtn) {
            readyGo(StoreCartActivity.class);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    public boolean onOpen() {
        // Hides the home tabs and shows the results container while search is open.
        storeHome.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onClose() {
        // Restores the home tabs and hides the results when search closes.
        storeHome.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        return false;
    }

    /**
     * 获取搜索结果列表
     */
    @Override
    public void getSearchData(ArrayList<StoreCommodityEntity> storeCommodityEntities) {
        // Clears and refills the shared list in place. A null argument would throw at addAll after
        // the list has already been cleared.
        this.storeCommodityEntities.clear();
        this.storeCommodityEntities.addAll(storeCommodityEntities);
        storeSearchAdapter.notifyDataSetChanged();

    }


    @Override
    public void onItemClicked(View parentView, int position) {
        int viewId = parentView.getId();
        // The detail page receives the item's type and id as strings, so an id of 42 becomes "42".
        if (viewId == R.id.rl_root) {   //商品详情页面
            Bundle bundle = new Bundle();
            bundle.putString("productType", String.valueOf(storeSearchAdapter.getItem(position).getType()));
            bundle.putString("productId", String.valueOf(storeSearchAdapter.getItem(position).getId()));
            readyGo(StoreDetailsWebViewActivity.class, bundle);
        } else if (viewId == R.id.iv_cart) {   //添加到购物车页面
            ((StoreHomeActivity) mContext).addCartNum(storeSearchAdapter.getItem(position));
        }
    }

    @Override
    public void showError(String error) {
        // The retry always requests the store type list again with parentId, without checking
        // connectivity first.
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storeTypePresenter.getType(TAG_LOG, parentId);
            }
        });

    }
}
