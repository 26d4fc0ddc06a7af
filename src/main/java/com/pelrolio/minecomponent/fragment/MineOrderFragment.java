/*
 * Shows one category of the user's orders in a paged pull-to-refresh list, and sends each row
 * action to the detail, refund, service, cancel or payment flow. The first visible pass builds the
 * views and fetches page 1. Every later return and every pull-down reload page 1, and each pull-up
 * asks for the page after pageNum. The presenters call back into getRefreshOrders,
 * getLoadmoreOrders, getCancleOrder and getOrder. Each of these changes the shared orderEntities
 * list that the adapter draws. Payment keeps tid, sfje and payChannel in fields between the dialog
 * choice, the parameter request and the SDK callback, so getOrder relies on channelPay having run
 * after the channel was stored.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.pay.alipay.Alipay;
import com.pelrolio.library.pay.wechatPay.WXPay;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineGrantPermissionActivity;
import com.pelrolio.minecomponent.activity.MineOrderDetailActivity;
import com.pelrolio.minecomponent.activity.MineRefundActivity;
import com.pelrolio.minecomponent.adapter.MineOrderAdapter;
import com.pelrolio.minecomponent.entity.MineCancleOrderResultEntity;
import com.pelrolio.minecomponent.entity.MineOrderCommodityEntity;
import com.pelrolio.minecomponent.entity.MineOrderEntity;
import com.pelrolio.minecomponent.entity.MineServiceItemEntity;
import com.pelrolio.minecomponent.entity.MineStorePayParamsEntity;
import com.pelrolio.minecomponent.presenter.MineCancleOrderPresenter;
import com.pelrolio.minecomponent.presenter.MineOrderPresenter;
import com.pelrolio.minecomponent.presenter.MineStoreChannelPayPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineCancleOrderPresenterImpl;
import com.pelrolio.minecomponent.presenter.impl.MineOrderPresenterImpl;
import com.pelrolio.minecomponent.presenter.impl.MineStoreChannelPayPresenterImpl;
import com.pelrolio.minecomponent.view.MineCancleOrderView;
import com.pelrolio.minecomponent.view.MineOrderView;
import com.pelrolio.minecomponent.view.MineStoreChannelPayView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MineOrderFragment extends BaseFragment implements MineOrderView, OnRefreshLoadMoreListener, MineOrderAdapter.OnOrderListClickListener, MineCancleOrderView, MineStoreChannelPayView {
    /**
     * 取消订单:我不想买了、信息填写错误，重新拍、卖家缺货、预购期太长、价钱不合理、没有我想要的内容、其他原因
     */
    public static final String[] REPORT_CAUSE = {"我不想买了", "信息填写错误，重新拍", "卖家缺货", "预购期太长", "价钱不合理", "没有我想要的内容", "其他原因"};
    /**
     * Bundle key for the index of the tapped order in orderEntities, passed to the detail screen.
     */
    public static final String ORDER_LIST_POSITION = "order_list_position";
    /**
     * Bundle key for how many commodities the tapped order holds, passed to the detail screen.
     */
    public static final String ORDER_ITEM_LIST_NUM = "order_item_list_num";
    private static final int REQUEST_CANCLE = 0x10;
    private ArrayList<MineOrderEntity> orderEntities = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayout emptyData;
    private MineOrderAdapter orderAdapter;
    private SmartRefreshLayout refreshLayout;
    private MineOrderPresenter orderPresenter;
    private MineCancleOrderPresenter cancleOrderPresenter;
    /**
     * Maps the list position of a confirmed cancel to the order at that position at confirm time.
     * A second cancel confirmed at the same position before the first reply replaces the earlier
     * entry.
     */
    private HashMap<Integer, MineOrderEntity> pendingCancels = new HashMap<>();
    /**
     * Last page that arrived. It starts at 1, only getLoadmoreOrders raises it, and loadData(true)
     * resets it.
     */
    private int pageNum = 1;
    /**
     * Sent with every order request, so it should be set through setTypeId before the fragment
     * first becomes visible.
     */
    private String typeId;
    private MineStoreChannelPayPresenter channelPayPresenter;
    /**
     * Order number of the order being paid. The result page receives it on success or error.
     */
    private String tid;
    private float sfje;
    /**
     * 1 for the Alipay branch and 2 for the WeChat branch, read later by getOrder to choose the
     * SDK.
     */
    private int payChannel;

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    protected void onFirstUserVisible() {
        // initView must come first, because initData uses the orderPresenter and refreshLayout it
        // creates.
        initView();
        initData();
    }

    @Override
    protected void onUserVisible() {
        // Each later visibility reloads page 1 through the refresh path, so the current rows are
        // replaced, not appended.
        loadData(true);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.fl_root);
    }


    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_order;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private void initView() {
        emptyData = view.findViewById(R.id.empty_data);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The adapter wraps orderEntities itself, so every callback below edits that list in place
        // and then notifies the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.cart_recycler_divider));//添加item分割线
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setOnRefreshLoadMoreListener(this);
        orderPresenter = new MineOrderPresenterImpl(mContext, this);
        orderAdapter = new MineOrderAdapter(mContext, orderEntities, this);
        recyclerView.setAdapter(orderAdapter);
    }

    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            // Posting with a zero delay moves the first request to a later message on the UI
            // thread, not inside the visibility callback.
            if (refreshLayout != null)
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderPresenter.getOrderInfos(TAG_LOG, 266, typeId, pageNum, false);
                    }
                }, 0);
        } else {
            // While offline, the network error view offers a retry. A click while still
            // disconnected sends nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        orderPresenter.getOrderInfos(TAG_LOG, 266, typeId, pageNum, false);
                    }
                }
            });
        }
    }


    @Override
    public void showError(String msg) {
        // The retry asks for the current pageNum with the same arguments as the first load.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.getOrderInfos(TAG_LOG, 266, typeId, pageNum, false);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * @param is_refre true：刷新 false：加载更多
     */
    private void loadData(boolean is_refre) {
        if (is_refre) {
            pageNum = 1;
            // A refresh always restarts at page 1 before the request goes out.
            orderPresenter.getOrderInfos(TAG_LOG, 266, typeId, pageNum, true);
        } else {
            // The counter is advanced only when the next page arrives, and a refresh sets it back to 1.
            orderPresenter.getOrderInfos(TAG_LOG, 276, typeId, pageNum + 1, true);
        }
    }

    @Override
    public void getRefreshOrders(ArrayList<MineOrderEntity> commodityEntities) {
        // Stops the pull-down indicator whether or not rows came back.
        refreshLayout.finishRefresh();
        if (null != commodityEntities && commodityEntities.size() > 0) {
            emptyData.setVisibility(View.GONE);
            orderEntities.clear();
            orderEntities.addAll(commodityEntities);
            orderAdapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                // Ten rows or more is taken as a full page, so load-more stays on. For example, a
                // reply of 7 rows turns it off.
                if (commodityEntities.size() >= 10)
                    refreshLayout.setEnableLoadMore(true);
                else
                    refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // A null or empty refresh clears the previous rows and shows the empty view, but leaves
            // the load-more state as it was.
            orderEntities.clear();
            orderAdapter.notifyDataSetChanged();
            emptyData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLoadmoreOrders(ArrayList<MineOrderEntity> commodityEntities) {
        refreshLayout.finishLoadMore();
        // pageNum only moves when a page actually arrives, so a failed pull asks for the same page
        // again. After page 1, a pull requests 2, pageNum becomes 2 on arrival, and the next pull
        // requests 3.
        ++pageNum;
        // New rows go after the existing ones. An empty page adds nothing and then turns load-more
        // off.
        orderEntities.addAll(commodityEntities);
        orderAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            if (commodityEntities.size() >= 10)
                refreshLayout.setEnableLoadMore(true);
            else
                refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onListViewItemClick(AdapterView<?> parent, View view, int position, int parentPosition) {
        // parentPosition picks the order and position picks the commodity row inside it.
        MineOrderEntity orderEntity = orderEntities.get(parentPosition);
        Bundle bundle = new Bundle();
        // isYh equal to 1 becomes true and any other value becomes false.
        bundle.putBoolean("use_discounts", orderEntity.getIsYh() == 1 ? true : false);
        bundle.putString("tid", orderEntity.getTid());
        bundle.putInt(ORDER_LIST_POSITION, parentPosition);
        bundle.putInt(ORDER_ITEM_LIST_NUM, orderEntity.getSpProductList().size());
        // Orders with status 0 open the detail screen by tid alone. The others also name the
        // tapped commodity's oid.
        if (orderEntity.getStatus() != 0) {
            bundle.putString("oid", orderEntity.getSpProductList().get(position).getOid());
        }
        readyGo(MineOrderDetailActivity.class, bundle);
    }

    @Override
    public void onAffirmClick(int position) {
        // The refund screen gets the whole commodity list of the order plus its amounts and
        // status.
        MineOrderEntity orderEntity = orderEntities.get(position);
        Bundle bundle = new Bundle();
        if (TextUtils.equals(orderEntity.getRefundFlag(), "1")) {
            //订单操作为申请退款 order type为1
            bundle.putInt("order_type", 1);
        } else {
            //订单操作为申请退货 order type为 2
            bundle.putInt("order_type", 2);
        }
        //创建类型为 退款，协商，修改
        bundle.putInt("creat_modification", 2);
        bundle.putParcelableArrayList("commodity_list", orderEntities.get(position).getSpProductList());   //商品列表
        // The amount passed excludes postage, which goes separately. For example, sfje 58.0 and
        // postage 8.0 give orderPrice(50.0).
        bundle.putString("order_total_money", DensityUtils.orderPrice(orderEntity.getSfje() - orderEntity.getPostage()));    //订单总额
        bundle.putFloat("postage", orderEntity.getPostage());
        bundle.putInt("order_status", orderEntity.getStatus());
        readyGo(MineRefundActivity.class, bundle);
    }

    @Override
    public void onAllRefund(int position) {
        MineOrderEntity orderEntity = orderEntities.get(position);
        Bundle bundle = new Bundle();
        // Unlike onAffirmClick, this path always sends order_type 1 and creat_modification 1.
        bundle.putInt("order_type", 1);
        //创建类型为 退款，协商，修改
        bundle.putInt("creat_modification", 1);
        bundle.putParcelableArrayList("commodity_list", orderEntity.getSpProductList());   //商品列表
        bundle.putString("order_total_money", DensityUtils.orderPrice(orderEntity.getSfje() - orderEntity.getPostage()));    //订单总额
        bundle.putFloat("postage", orderEntity.getPostage());
        bundle.putInt("order_status", orderEntity.getStatus());
        readyGo(MineRefundActivity.class, bundle);
    }

    @Override
    public void onServiceClick(MineOrderCommodityEntity commodityEntity) {
        ArrayList<MineServiceItemEntity> serviceEntities = commodityEntity.getSpServiceList();
        // Only the first service entry is used. An order line with no service entries does
        // nothing.
        if (serviceEntities != null && serviceEntities.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", commodityEntity.getId());
            MineServiceItemEntity itemEntity = serviceEntities.get(0);
            bundle.putString("service_id", itemEntity.getServiceId());
            bundle.putString("phone_num", itemEntity.getPhone());
            // The service status arrives as text and is parsed here. A non-numeric value makes
            // parseInt throw a NumberFormatException.
            bundle.putInt("status", Integer.parseInt(itemEntity.getStatus()));
            readyGo(MineGrantPermissionActivity.class, bundle);
        }
    }

    /**
     * 取消订单
     *
     * @param position 订单列表item被点击的位置
     */
    @Override
    public void onCancleClick(final int position) {
        Dialog.showListDialog(mContext, "取消原因", REPORT_CAUSE, new Dialog.DialogItemClickListener() {
            @Override
            public void confirm(String cause) {
                // The cancel presenter is created on the first confirmed cancel and then reused.
                if (cancleOrderPresenter == null)
                    cancleOrderPresenter = new MineCancleOrderPresenterImpl(mContext, MineOrderFragment.this);
                // The entity is recorded under the position that the presenter passes back in its
                // result. This lets the reply remove that exact object rather than whatever now
                // sits at the index.
                pendingCancels.put(position, orderEntities.get(position));
                cancleOrderPresenter.cancleOrder(TAG_LOG, orderEntities.get(position).getTid(), cause, position);
            }
        });
    }

    /**
     * 取消订单响应
     *
     * @param cancleOrderResultEntity 返回code和msg
     */
    @Override
    public void getCancleOrder(MineCancleOrderResultEntity cancleOrderResultEntity) {
        // A null or unsuccessful result leaves the list as it is and shows no message.
        if (cancleOrderResultEntity != null)
            if (cancleOrderResultEntity.isSuccess()) {
                int position = cancleOrderResultEntity.getPosition();
                // The order captured at this position when the cancel was confirmed is removed,
                // if it is still in the list.
                MineOrderEntity cancelled = pendingCancels.remove(position);
                if (cancelled != null)
                    orderEntities.remove(cancelled);
                orderAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, "取消成功", Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    public void onPayClick(int position) {
        // Kept in fields, because the pay dialog and the SDK callbacks read them after this method
        // returns.
        tid = orderEntities.get(position).getTid();
        sfje = orderEntities.get(position).getSfje();
        // A finishing host activity or an empty order number gets the failure toast instead of the
        // pay dialog.
        if (!getActivity().isFinishing() && !TextUtils.isEmpty(tid)) {
            // The amount is shown as the float's string form. For example, 58.0f appears as
            // "58.0".
            Dialog.ShowPayDialog(mContext, sfje + "", new Dialog.DialogPayClickListener() {
                @Override
                public void confirm(String pay) {
                    if ("支付宝".equals(pay)) {
                        // The channel is stored before the request so that getOrder knows which
                        // SDK to call. A label matching neither branch sends nothing.
                        payChannel = 1;
                        channelPay("1", tid);
                    } else if ("微信".equals(pay)) {
                        payChannel = 2;
                        channelPay("2", tid);
                    }

                }

                @Override
                public void cancle() {
                    // Dismissing the pay dialog goes straight to the result page with "cancel" in
                    // place of an order number.
                    MineOrderFragment.this.gotoPayResultActivity("cancel");
                }
            });
        } else {
            Toast.makeText(mContext, "获取订单失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    //获取支付参数
    private void channelPay(String channel, String orderNo) {
        if (channelPayPresenter == null) {
            channelPayPresenter = new MineStoreChannelPayPresenterImpl(mContext, this);
        }
        channelPayPresenter.getOrderInfo(TAG_LOG, channel, orderNo);
    }

    @Override
    public void getOrder(MineStorePayParamsEntity mineStorePayParamsEntity) {
        if (mineStorePayParamsEntity != null) {
            // Alipay gets only the body string, while WeChat gets the whole parameter entity
            // serialized to JSON. Any other payChannel value does nothing.
            if (payChannel == 1) {
                doAliPay(mineStorePayParamsEntity.getBody());
            } else if (payChannel == 2) {
                doWeChatPay(GsonUtils.getJson(mineStorePayParamsEntity));
            }
        } else {
            Toast.makeText(mContext, "获取订单失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void doAliPay(String orderEntity) {
        Alipay.AlipayResultCallBack alipayResultCallBack = new Alipay.AlipayResultCallBack() {

            @Override
            public void onSuccess() {
                // Success and error both open the result page with the stored tid. Only a cancel
                // passes "cancel".
                gotoPayResultActivity(tid);
            }

            @Override
            public void onDealing() {
                // A pending result only shows a toast. It does not leave the order screen.
                showToast("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                gotoPayResultActivity(tid);
            }

            @Override
            public void onCancel() {
                gotoPayResultActivity("cancel");
            }
        };
        Alipay alipay = new Alipay(getActivity(), orderEntity, alipayResultCallBack);
        alipay.doPay();
    }

    private void doWeChatPay(String orderEntity) {

        WXPay.init(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID");  //要在支付前调用

        // The WeChat callbacks use the same routing as Alipay, through the same stored tid.
        WXPay.getInstance().doPay(orderEntity, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                gotoPayResultActivity(tid);
            }

            @Override
            public void onError(int error_code) {
                gotoPayResultActivity(tid);
            }

            @Override
            public void onCancel() {
                gotoPayResultActivity("cancel");
            }
        });
    }

    /**
     * 支付结果页面
     *
     * @param orderNum 订单号
     */
    private void gotoPayResultActivity(String orderNum) {
        Bundle bundle = new Bundle();
        bundle.putString("order_num", orderNum);
        // Opens the store payment results page through the component router. Finishing the host
        // activity afterwards means the user does not return to this order list from there.
        UIRouter.getInstance().openUri(mContext, "DDComp://store/storePaymentResultsActivity", bundle);
        getActivity().finish();
    }
}
