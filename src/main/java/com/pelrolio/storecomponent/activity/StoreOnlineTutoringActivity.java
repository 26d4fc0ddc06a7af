/*
 * Lists tutoring commodities under a parent category id set by the router, with paged load-more
 * and an optional cart button. initViewsAndEvents wires up the list, asks the server whether to
 * show the cart, and then requests the first page. The last loadData argument is false for
 * first-page and retry requests and true for load-more; the view offers refreshListData and
 * loadmoreListData for the two kinds of result. Tapping an item opens either a Taobao link or a
 * details page, depending on its sale flag. pageNum is shared between load-more and the error
 * retry.
 */
package com.pelrolio.storecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.JumpToTianMaoUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.adapter.StoreCommodityListAdapter;
import com.pelrolio.storecomponent.presenter.StoreCommodityListPresenter;
import com.pelrolio.storecomponent.presenter.impl.StoreCommodityListPresenterImpl;
import com.pelrolio.storecomponent.view.StoreCommodityListView;
import com.pelrolio.storecomponent.viewmodel.StoreCommodityModel;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

@RouteNode(path = "/storeOnlineTutoring", desc = "在线辅导页")
public class StoreOnlineTutoringActivity extends BaseActivity implements OnLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener, StoreCommodityListView, View.OnClickListener {


    private FrameLayout rootView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View mNoNet;

    /**
     * The adapter is built on this same list object, so updates clear or append in place and then
     * notify. Assigning a new list here would detach it from the adapter.
     */
    private ArrayList<StoreCommodityEntity> storeCommodityEntities = new ArrayList<>();
    private StoreCommodityListAdapter storeCommodityListAdapter;

    //控制器
    private StoreCommodityListPresenter storeCommodityListPresenter;

    private StoreCommodityModel commodityModel;
    /**
     * Holds the last count seen from the model; a null count is stored as 0.
     */
    private int cartNum;
    @Autowired
    String parentId;//一级目录id

    /*页码,用于上拉加载*/
    private int pageNum = 1;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_online_tutoring;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_root);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
        findIds();
        setTitle("在线辅导");
        // ViewModelProviders.of(this) scopes the model to this activity, so the same instance is
        // returned for as long as the activity is alive.
        commodityModel = ViewModelProviders.of(this).get(StoreCommodityModel.class);
        storeCommodityListAdapter = new StoreCommodityListAdapter(storeCommodityEntities);
        storeCommodityListAdapter.setContext(mContext);
        recyclerView.setAdapter(storeCommodityListAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Root taps and cart-icon taps both arrive in onItemClicked, which branches on the clicked
        // view's id.
        storeCommodityListAdapter.setOnItemClickListener(R.id.rl_root, this);
        storeCommodityListAdapter.setOnItemClickListener(R.id.iv_cart, this);
        // The cart-flag request runs alongside the first list load; the cart observer is attached
        // only when the server answers "0".
        isShowCart();
        loadData();
    }


    /**
     * 观察产品数量
     *
     * @param model
     */
    private void observeCommodityNum(StoreCommodityModel model) {
        // Observing with this activity as lifecycle owner delivers counts only while it is
        // started. Each call adds another observer, but the only caller here runs once per "0"
        // response.
        model.getMyCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A null count is treated as 0, so the badge shows "0" rather than "null".
                if (null == integer) {
                    cartNum = 0;
                } else {
                    cartNum = integer;
                }
                tagNum.setVisibility(View.VISIBLE);
                tagNum.setText(cartNum + "");

            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        //传递控制器
        storeCommodityListPresenter = new StoreCommodityListPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != rootView) {
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On the first run pageNum is 1, so this loads the first page with the
                        // load-more flag false.
                        storeCommodityListPresenter.loadData(TAG_LOG, 266, parentId, pageNum, false);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        storeCommodityListPresenter.loadData(TAG_LOG, 266, parentId, pageNum, false);
                    }
                }
            });
        }
    }

    /**
     * 控制错误页面
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset makes the retry reload from the first page, even if the error came
                // from, say, a load-more request for page 3.
                pageNum = 1;
                storeCommodityListPresenter.loadData(TAG_LOG, 266, parentId, pageNum, false);
            }
        });
    }


    private void findIds() {
        rootView = (FrameLayout) findViewById(R.id.fl_root);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mNoNet = findViewById(R.id.ll_nothing);
        // 设置为不可下拉刷新
        refreshLayout.setEnableRefresh(false);
        // A vertical linear layout lists one commodity per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 上拉加载监听
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Pre-increment means the first pull from page 1 requests page 2.
        ++pageNum;
        storeCommodityListPresenter.loadData(TAG_LOG, 276, parentId, pageNum, true);
    }


    /**
     * 商品点击监听回调
     *
     * @param view     点击的item
     * @param position 位于列表中的位置
     */
    @Override
    public void onItemClicked(View view, int position) {
        int id = view.getId();
        if (id == R.id.rl_root) {
            // Sale flag "1" jumps to Taobao using the item id as a string plus its app URL. Any
            // other value, including null, opens the details page.
            if ("1".equals(storeCommodityListAdapter.getItem(position).getSaleFlag())) {
                //如果为淘宝链接
                JumpToTianMaoUtils.totaoBao(mContext, storeCommodityListAdapter.getItem(position).getId() + "", storeCommodityListAdapter.getItem(position).getAppTmurl());
            }else{
                //否则打开商品详情页
                Bundle bundleUrl = new Bundle();
                // Type and id are passed as strings under "productType" and "productId".
                bundleUrl.putString("productType", String.valueOf(storeCommodityListAdapter.getItem(position).getType()));
                bundleUrl.putString("productId", String.valueOf(storeCommodityListAdapter.getItem(position).getId()));
                readyGo(StoreDetailsWebViewActivity.class, bundleUrl);
            }
        } else if (id == R.id.iv_cart) {
            // Hands the tapped item to the shared model with true. If the cart observer is
            // attached, any resulting count change reaches the badge.
            commodityModel.updateStoreCommodityEntity(storeCommodityListAdapter.getItem(position), true);
        }
    }

    /**
     * 刷新列表数据
     *
     * @param list
     */
    @Override
    public void refreshListData(ArrayList<StoreCommodityEntity> list) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
        // A refresh replaces the whole list rather than appending to it.
        storeCommodityEntities.clear();
        storeCommodityEntities.addAll(list);
        // An empty first page shows the ll_nothing view in place of the list.
        if (list.size() == 0) {
            mNoNet.setVisibility(View.VISIBLE);
        } else {
            mNoNet.setVisibility(View.GONE);
        }
        storeCommodityListAdapter.notifyDataSetChanged();
        if (null != refreshLayout) {
            // A page of 10 or more items is taken to mean more may follow. For example, 12 items
            // enables load-more, while 7 items disables it as the last page.
            if (list.size() >= 10) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 加载更多列表数据
     *
     * @param list
     */
    @Override
    public void loadmoreListData(ArrayList<StoreCommodityEntity> list) {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
        }
        // Appends the new page. The empty view is judged on the total list, so an empty extra page
        // keeps the existing items visible.
        storeCommodityEntities.addAll(list);
        if (storeCommodityEntities.size() == 0) {
            mNoNet.setVisibility(View.VISIBLE);
        } else {
            mNoNet.setVisibility(View.GONE);
        }
        storeCommodityListAdapter.notifyDataSetChanged();
        if (null != refreshLayout) {
            // Only the new page's size decides: 10 new items keeps load-more on, while 3 turns it
            // off.
            if (list.size() >= 10) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 点击跳转到购物车
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // This listener is set only on the cart button, and only after the server answers "0".
        if (v.getId() == R.id.ib_rightbtn) {
            //跳转到购物车页面
            readyGo(StoreCartActivity.class);
        }
    }

    /*------------------------------------请求是否展示购物车----------------------------------------*/
    /**
     * 请求是否展示购物车按钮
     */
    private void isShowCart() {
        // POSTs to the shopping-cart-flag endpoint under TAG_LOG and parses the reply as a
        // BaseResultEntity whose data is a String.
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sp/config/spDicConfig/anon/getShoppingCartFlag")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        // A non-success code leaves the cart button in whatever state it already
                        // had.
                        if (CommonUtils.isSuccess(result.getCode())) {
                            // "0" shows the cart button and starts observing the count, and "1"
                            // hides it. Any other value leaves the button unchanged.
                            if ("0".equals(result.getData())) {
                                //不屏蔽
                                rightBtn.setVisibility(View.VISIBLE);
                                rightBtn.setImageResource(R.drawable.store_icon_buycart1);
                                rightBtn.setOnClickListener(StoreOnlineTutoringActivity.this);
                                //观察购物车数量变化
                                observeCommodityNum(commodityModel);
                            } else if ("1".equals(result.getData())) {
                                //屏蔽掉购物车
                                rightBtn.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // Errors and failures only fall through to the listener's default
                        // handling; the cart button is left untouched.
                        super.onError(errorCode, msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                    }
                });
    }
}
