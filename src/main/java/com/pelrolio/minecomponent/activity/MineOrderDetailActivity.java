/*
 * Shows one store order's details and handles what the buyer can do with it: pay, cancel, request
 * or change a refund, and open a per-item permission. On start, the tid and oid from the launching
 * bundle go to the detail presenter, which calls back getMineOrderDetail to fill the address and
 * money fields, the item list adapter and the logistics text. Clicks open dialogs or start the
 * refund and permission screens for a result. onActivityResult patches the shared commodity list
 * after a permission change and closes the screen after a refund. Payment runs from the pay dialog
 * through channelPay and getOrder into the Alipay or WeChat SDK, and success, error and cancel
 * outcomes all open the payment result page through the router.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.pay.alipay.Alipay;
import com.pelrolio.library.pay.wechatPay.WXPay;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineOrderDetailAdapter;
import com.pelrolio.minecomponent.entity.MineCancleOrderResultEntity;
import com.pelrolio.minecomponent.entity.MineKdxxEntity;
import com.pelrolio.minecomponent.entity.MineOrderCommodityEntity;
import com.pelrolio.minecomponent.entity.MineOrderDetailEntity;
import com.pelrolio.minecomponent.entity.MineServiceItemEntity;
import com.pelrolio.minecomponent.entity.MineStorePayParamsEntity;
import com.pelrolio.minecomponent.fragment.MineOrderFragment;
import com.pelrolio.minecomponent.presenter.MineCancleOrderPresenter;
import com.pelrolio.minecomponent.presenter.MineOrderDetailPresenter;
import com.pelrolio.minecomponent.presenter.MineStoreChannelPayPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineCancleOrderPresenterImpl;
import com.pelrolio.minecomponent.presenter.impl.MineOrderDetailPresenterImpl;
import com.pelrolio.minecomponent.presenter.impl.MineStoreChannelPayPresenterImpl;
import com.pelrolio.minecomponent.view.MineCancleOrderView;
import com.pelrolio.minecomponent.view.MineOrderDetailView;
import com.pelrolio.minecomponent.view.MineStoreChannelPayView;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;

/**
 * 订单详情
 */

public class MineOrderDetailActivity extends BaseActivity implements View.OnClickListener, MineOrderDetailView, MineOrderDetailAdapter.OnBtnClickListener, MineStoreChannelPayView, MineCancleOrderView {

    /**
     * Created in loadData and reused by the retry handlers in loadData and showError, so those
     * handlers rely on loadData having run first.
     */
    private MineOrderDetailPresenter detailPresenter;
    private MineOrderDetailAdapter detailAdapter;

    /**
     * The one list instance the adapter holds. getMineOrderDetail clears and refills it in place,
     * so the adapter's reference stays valid. The click handlers and onActivityResult index into
     * this same list.
     */
    private ArrayList<MineOrderCommodityEntity> commodityItemEntities = new ArrayList<>();

    private TextView userNameTv;

    private TextView phoneTv;

    private TextView addressTv;

    private TextView totalMoneyTv;

    private TextView freightTv;

    private TextView interestPaidTv;

    private TextView orderNumTv;

    private TextView orderTime;

    /**
     * Order number from the extras. It is shown as the order number and sent with the detail,
     * cancel and pay requests; the payment result page receives it after success or error.
     */
    private String tid;

    private TextView discount;

    private LinearLayout nonPaymentLL;

    /**
     * Formatted amount actually paid, shown in the pay dialog; it stays null until the detail
     * response arrives.
     */
    private String sfje;

    private String oid;

    private MineCancleOrderPresenter cancleOrderPresenter;

    private MineStoreChannelPayPresenter channelPayPresenter;

    private TextView tvAllRefund;
    //判断后一页跳转
    private int refundFlag = -1;

    private ScrollView root;

    /**
     * -1 when the launcher passed no position. It is forwarded to the cancel presenter and the
     * permission screen so the caller's row can be refreshed.
     */
    private int orderListPosition; //订单所在列表的position

    /**
     * Request code for the permission screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 16;

    /**
     * Request code for the refund screen; an OK result for it closes this activity.
     */
    private static final int REQUEST_REFUND = 17;
    //判断订单内商品是否启用优惠券,如果启用,则不允许单品退款
    private boolean useDiscounts;
    //支付渠道 1支付宝 2微信
    private int payChannel;
    //物流信息
    private TextView tvLogistics;
    //订单内有多少个商品
    private int orderItemListNum;
    //订单总金额
    private String orderTotalMoney;
    //邮费
    private float postage;

    /**
     * Bundle keys read in getBundleExtras; callers must use the same keys when they launch this
     * screen.
     */
    public static final String ORDER_TID = "tid";

    public static final String ORDER_OID = "oid";

    public static final String USE_DISCOUNTS = "use_discounts";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (null != extras) {
            tid = extras.getString(ORDER_TID);
            // Falls back to an empty string instead of null when the extra is missing.
            oid = extras.getString(ORDER_OID, "");
            orderListPosition = extras.getInt("order_list_position", -1);
            // Used only to compute the isOnly argument for initStatus, which is true when exactly
            // one item was passed.
            orderItemListNum = extras.getInt("order_item_list_num", -1);
            // False when absent. When true, refundClick blocks single-item refunds.
            useDiscounts = extras.getBoolean(USE_DISCOUNTS);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected void initViewsAndEvents() {
        setTitle("订单详情");
        findIds();
        // findIds must run before loadData, because the request is posted on root and the
        // callbacks write into the views found there.
        loadData();
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    private void findIds() {
        // The scroll view is both the loading target returned by getLoadingTargetView and the view
        // the first request is posted on.
        root = findViewById(R.id.sv_root);
        userNameTv = findViewById(R.id.tv_user_name);
        phoneTv = findViewById(R.id.tv_phone);
        addressTv = findViewById(R.id.tv_address);
        ListView listView = findViewById(R.id.listview);
        listView.setFocusable(false);
        totalMoneyTv = findViewById(R.id.tv_total_money);
        freightTv = findViewById(R.id.tv_freight);
        interestPaidTv = findViewById(R.id.tv_interest_paid);
        orderNumTv = findViewById(R.id.tv_order_num);
        orderTime = findViewById(R.id.tv_order_time);
        discount = findViewById(R.id.tv_discount);
        TextView contact = findViewById(R.id.tv_contact);
        tvAllRefund = findViewById(R.id.tv_all_refund);
        //未支付
        nonPaymentLL = findViewById(R.id.ll_non_payment);
        TextView cancle = findViewById(R.id.tv_cancle);
        TextView tvPay = findViewById(R.id.tv_pay);
        // Assigned here although the field is declared further down, next to initStatus.
        waitPay = findViewById(R.id.wait_pay);

        tvLogistics = findViewById(R.id.tv_logistics);

        contact.setOnClickListener(this);
        cancle.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvAllRefund.setOnClickListener(this);

        // Shows the order number from the extras straight away, before the detail response
        // arrives.
        orderNumTv.setText(tid);

        // Passing this as the button listener routes item-row buttons to refundClick and
        // jurisdictionClick.
        detailAdapter = new MineOrderDetailAdapter(mContext, commodityItemEntities, this);
        listView.setAdapter(detailAdapter);
    }

    //请求数据
    private void loadData() {
        detailPresenter = new MineOrderDetailPresenterImpl(mContext, this);
        // When offline, the error view's retry sends the request only if the network is back at
        // click time. Otherwise the click does nothing and the error view stays.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != root) {
                // A zero delay still defers the request until after initViewsAndEvents returns. If
                // root were null, no request would be sent.
                root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        detailPresenter.getOrderDetailInfos(TAG_LOG, tid, oid);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        detailPresenter.getOrderDetailInfos(TAG_LOG, tid, oid);
                    }
                }
            });
        }
    }

    @Override
    public void getMineOrderDetail(MineOrderDetailEntity orderEntity) {
        // Goods total without postage, handed to the refund screen for a new whole-order refund.
        // For example, sfje 105.0 and postage 5.0 give orderPrice(100.0).
        orderTotalMoney = DensityUtils.orderPrice(orderEntity.getSfje() - orderEntity.getPostage());
        postage = orderEntity.getPostage();
        // Status 0 is the unpaid case: the pay and cancel bar is shown and payment buttons in the
        // rows are off.
        if (orderEntity.getStatus() == 0) {
            //未支付
            nonPaymentLL.setVisibility(View.VISIBLE);
            waitPay.setVisibility(View.VISIBLE);
            detailAdapter.setPayment(false);
        } else {
            // Only the first item's refund status decides the branch, so a paid order is expected
            // to carry at least one item. A null or empty value becomes "-1" and falls into the
            // default branch.
            String tkStatus = orderEntity.getSpOrderProductList().get(0).getTkStatus();
            if (TextUtils.isEmpty(tkStatus)) {
                tkStatus = "-1";
            }

            switch (Integer.valueOf(tkStatus)) {
                // With tkStatus 1, the refund button turns into a modify action and refundFlag
                // picks which kind of refund gets edited.
                case 1:
                    refundFlag = orderEntity.getRefundFlag();
                    tvAllRefund.setText("修改退款");
                    detailAdapter.setPayment(false);
                    break;
                case 2:
                    detailAdapter.setPayment(false);
                    break;
                default:
                    // Only orders with no refund status reach initStatus, where statuses 1 to 3
                    // enable the row buttons.
                    initStatus(orderEntity.getStatus(), orderItemListNum == 1 ? true : false);
                    break;
            }
        }

        userNameTv.setText(orderEntity.getAddressName());
        phoneTv.setText(orderEntity.getAddressPhone());
        addressTv.setText(orderEntity.getReceiverAddress());

        orderTime.setText(orderEntity.getCreateTime());

        totalMoneyTv.setText("¥" + DensityUtils.orderPrice(orderEntity.getYfje()));
        freightTv.setText("¥" + DensityUtils.orderPrice(orderEntity.getPostage()));

        // Discount is derived as payable plus postage minus paid. For example, yfje 100, postage 5
        // and sfje 95 give ¥10.
        discount.setText("¥" + DensityUtils.orderPrice(orderEntity.getYfje() + orderEntity.getPostage() - orderEntity.getSfje()));

        sfje = DensityUtils.orderPrice(orderEntity.getSfje());
        interestPaidTv.setText("¥" + sfje);

        ArrayList<MineOrderCommodityEntity> orderCommodityEntities = orderEntity.getSpOrderProductList();

        // If the response has no items, the list and the logistics text keep their previous
        // contents.
        if (null != orderCommodityEntities && orderCommodityEntities.size() > 0) {
            commodityItemEntities.clear();
            commodityItemEntities.addAll(orderEntity.getSpOrderProductList());
            detailAdapter.notifyDataSetChanged();

            StringBuilder sb = new StringBuilder();
            // Builds one line per courier record across all items, as name, a tab, the tracking
            // number, then CRLF. When there are no records, a placeholder text is shown instead.
            for (int i = 0; i < orderCommodityEntities.size(); i++) {
                ArrayList<MineKdxxEntity> spKdxxList = orderCommodityEntities.get(i).getSpKdxxList();
                if (null != spKdxxList && spKdxxList.size() > 0) {
                    for (int j = 0; j < spKdxxList.size(); j++) {
                        sb.append(StrUtil.isEmptyResultWLName(spKdxxList.get(j).getWlName()) + "\t" + StrUtil.isEmptyResultWLOrder(spKdxxList.get(j).getWldh()) + "\r\n");
                    }
                }
            }
            tvLogistics.setText(sb.toString().length() > 0 ? sb.toString() : "暂无物流信息");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_contact) {
            //联系客服
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call, so no call permission is needed.
            Uri data = Uri.parse("tel:" + "4000000000");
            intent.setData(data);
            startActivity(intent);
        } else if (id == R.id.tv_cancle) {
            //取消
            Dialog.showListDialog(mContext, "取消原因", MineOrderFragment.REPORT_CAUSE, new Dialog.DialogItemClickListener() {
                @Override
                public void confirm(String result) {
                    // The presenter is created on first use and reused. The chosen reason is sent
                    // with tid and the list position, and the outcome arrives in getCancleOrder.
                    if (null == cancleOrderPresenter) {
                        cancleOrderPresenter = new MineCancleOrderPresenterImpl(mContext, MineOrderDetailActivity.this);
                    }
                    cancleOrderPresenter.cancleOrder(TAG_LOG, tid, result, orderListPosition);
                }
            });
        } else if (id == R.id.tv_pay) {
            //支付
            goPay();
        } else if (id == R.id.tv_all_refund) {
            // The first item stands in for the whole order, so the detail must already have
            // loaded.
            MineOrderCommodityEntity entity = commodityItemEntities.get(0);
            //全单退款(判断是否已开启权限,如已开启,需要先关闭后退款)
            ArrayList<MineServiceItemEntity> serviceItemEntities = entity.getSpServiceList();
            if (null != serviceItemEntities && serviceItemEntities.size() > 0) {
                // A first service entry with status "1" blocks the refund. The dialog's confirm
                // does nothing, and return stops the refund flow.
                if ("1".equals(serviceItemEntities.get(0).getStatus())) {
                    Dialog.showAffirmDialog(mContext, "您已开通权限，请关闭后再次申请退款", new Dialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String str) {

                        }
                    });
                    return;
                }
            }

            if (refundFlag == 1) {
                //修改全单退款
                Bundle bundle = new Bundle();
                // Per the branch comments, order_type 1 is whole order and 2 is single item, while
                // creat_modification 1 creates a request and 2 modifies one.
                bundle.putInt("order_type", 1);
                bundle.putInt("creat_modification", 2);
                bundle.putParcelableArrayList("commodity_list", commodityItemEntities);
                readyGoForResult(MineRefundActivity.class, REQUEST_REFUND, bundle);
            } else if (refundFlag == 0) {
                //修改单品退款
                Bundle bundle = new Bundle();
                bundle.putInt("creat_modification", 2);
                // When a single-item refund is modified, only the first item is sent.
                ArrayList<MineOrderCommodityEntity> commodityEntities = new ArrayList<>();
                commodityEntities.add(entity);
                bundle.putInt("order_type", 2);
                bundle.putParcelableArrayList("commodity_list", commodityEntities);
                readyGoForResult(MineRefundActivity.class, REQUEST_REFUND, bundle);
            } else {
                //直接申请退款
                Bundle bundle = new Bundle();
                bundle.putInt("order_type", 1);
                bundle.putInt("creat_modification", 1);
                // Only a new whole-order request passes the goods total and postage to the refund
                // screen.
                bundle.putString("order_total_money", orderTotalMoney);
                bundle.putFloat("postage", postage);
                bundle.putParcelableArrayList("commodity_list", commodityItemEntities);
                readyGoForResult(MineRefundActivity.class, REQUEST_REFUND, bundle);
            }
        }
    }

    /**
     * Container toggled visible for unpaid orders in both getMineOrderDetail and initStatus.
     */
    private LinearLayout waitPay;

    /**
     * Status 0 repeats the unpaid setup. Statuses 1 to 3 turn on payment-dependent buttons in the
     * adapter, and other values leave the adapter as it is.
     */
    private void initStatus(final int status, boolean isOnly) {
        switch (status) {
            case 0:
                //未支付
                nonPaymentLL.setVisibility(View.VISIBLE);
                waitPay.setVisibility(View.VISIBLE);
                detailAdapter.setPayment(false);
                break;
            case 1:
                detailAdapter.setPayment(true);
                break;
            case 2:
                detailAdapter.setPayment(true);
                break;
            case 3:
                detailAdapter.setPayment(true);
                break;
            default:
                break;
        }
    }

    /**
     * Single-item refund from a row button. An opened permission is checked first, then the coupon
     * rule, and only then is the refund screen opened with that one item.
     */
    @Override
    public void refundClick(int position, int status) {
        //退款
        MineOrderCommodityEntity entity = commodityItemEntities.get(position);
        //先判断是否开通权限
        ArrayList<MineServiceItemEntity> serviceItemEntities = entity.getSpServiceList();
        if (null != serviceItemEntities && serviceItemEntities.size() > 0) {
            if ("1".equals(serviceItemEntities.get(0).getStatus())) {
                Dialog.showAffirmDialog(mContext, "您已开通权限，请关闭后再次申请退款", new Dialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String str) {

                    }
                });
                return;
            }
        }

        // Orders that used a coupon must be refunded as a whole, so single-item refunds stop here.
        if (useDiscounts) {
            Toast.makeText(mContext, "该订单使用过优惠券，请选择整单退款", Toast.LENGTH_SHORT).show();
            return;
        }

        Bundle bundle = new Bundle();
        ArrayList<MineOrderCommodityEntity> commodityEntities = new ArrayList<>();
        commodityEntities.add(entity);
        bundle.putInt("order_type", 2);
        bundle.putInt("creat_modification", 1);
        bundle.putParcelableArrayList("commodity_list", commodityEntities);
        readyGoForResult(MineRefundActivity.class, REQUEST_REFUND, bundle);
    }

    /**
     * Opens the permission screen for one row, sending the item id, the first service's id and
     * phone when present, the row and list positions, and the status. The result comes back under
     * REQUEST_CODE.
     */
    @Override
    public void jurisdictionClick(int position, int status) {
        //跳转权限界面
        Bundle bundle = new Bundle();
        MineOrderCommodityEntity entity = commodityItemEntities.get(position);
        bundle.putString("order_id", entity.getId());
        ArrayList<MineServiceItemEntity> itemEntities = entity.getSpServiceList();
        if (null != itemEntities && itemEntities.size() > 0) {
            bundle.putString("service_id", itemEntities.get(0).getServiceId());
            bundle.putString("phone_num", itemEntities.get(0).getPhone());
        }
        bundle.putInt("status", status);
        bundle.putInt("position", position);
        bundle.putInt("order_list_position", orderListPosition);
        readyGoForResult(MineGrantPermissionActivity.class, REQUEST_CODE, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results from either screen are ignored.
        if (RESULT_OK == resultCode) {
            if (null != commodityItemEntities) {
                if (REQUEST_CODE == requestCode) {
                    // The permission screen echoes back the row position it was given; -1 means
                    // nothing is updated.
                    int listPosition = data.getIntExtra("position", -1);
                    boolean status = data.getBooleanExtra("status_result", false);
                    String phoneNum = data.getStringExtra("phone_num");

                    if (listPosition != -1) {
                        if (status) {
                            //开启
                            commodityItemEntities.get(listPosition).getSpServiceList().get(0).setStatus("1");
                            commodityItemEntities.get(listPosition).getSpServiceList().get(0).setPhone(phoneNum);
                        } else {
                            //关闭
                            commodityItemEntities.get(listPosition).getSpServiceList().get(0).setStatus("0");
                            commodityItemEntities.get(listPosition).getSpServiceList().get(0).setPhone("");
                        }
                        detailAdapter.notifyDataSetChanged();
                    }
                } else if (REQUEST_REFUND == requestCode) {
                    // Any OK result from the refund screen closes this detail page.
                    finish();
                }
            }
        }
    }

    @Override
    public void getCancleOrder(MineCancleOrderResultEntity cancleOrderResultEntity) {
        // On success, the list position goes back to the caller so it can refresh that row. A null
        // or failed result changes nothing.
        if (null != cancleOrderResultEntity && cancleOrderResultEntity.isSuccess()) {
            //刷新列表状态
            int position = cancleOrderResultEntity.getPosition();
            Intent result = new Intent();
            result.putExtra("order_list_position", position);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * 支付
     */
    private void goPay() {
        // Paying needs a live activity and a non-empty order number; otherwise only a failure
        // toast is shown.
        if (!isFinishing() && !TextUtils.isEmpty(tid)) {
            Dialog.ShowPayDialog(mContext, sfje, new Dialog.DialogPayClickListener() {
                @Override
                public void confirm(String result) {
                    //支付宝支付
                    if ("支付宝".equals(result)) {
                        // payChannel is stored before the request so that getOrder knows which SDK
                        // to call when the parameters come back.
                        payChannel = 1;
                        channelPay("1", tid);
                    }
                    //微信支付
                    else if ("微信".equals(result)) {
                        payChannel = 2;
                        channelPay("2", tid);
                    }
                }

                @Override
                public void cancle() {
                    // Closing the pay dialog opens the result page with "cancel" instead of the
                    // order number.
                    gotoPayResultActivity("cancel");
                }
            });
        } else {
            Toast.makeText(mContext, "支付失败,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The channel presenter is created on first use. Its response arrives in getOrder.
     */
    private void channelPay(String channel, String orderNo) {
        if (null == channelPayPresenter) {
            channelPayPresenter = new MineStoreChannelPayPresenterImpl(mContext, this);
        }
        channelPayPresenter.getOrderInfo(TAG_LOG, channel, orderNo);
    }

    @Override
    public void getOrder(MineStorePayParamsEntity entity) {
        if (null != entity) {
            // Alipay receives only the body string, while WeChat receives the whole parameter
            // entity serialized to JSON. A payChannel other than 1 or 2 does nothing.
            switch (payChannel) {
                case 1:
                    //支付宝支付
                    doAliPay(entity.getBody());
                    break;
                case 2:
                    //微信支付
                    doWeChatPay(GsonUtils.getJson(entity));
                    break;
            }
        } else {
            Toast.makeText(mContext, "获取订单失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支付宝支付
     */
    private void doAliPay(String orderEntity) {
        Alipay alipay = new Alipay(this, orderEntity, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // Success and error both open the result page with the order number.
                gotoPayResultActivity(tid);
            }

            @Override
            public void onDealing() {
                // The in-progress outcome only shows a toast and stays on this page.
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
        });
        alipay.doPay();
    }

    private void gotoPayResultActivity(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_num", orderId);
        // The order number, or "cancel", reaches the result page through the router under the key
        // order_num.
        UIRouter.getInstance().openUri(mContext, "DDComp://store/storePaymentResultsActivity", bundle);
    }


    /**
     * 微信支付
     */
    private void doWeChatPay(String orderEntity) {
        // The WeChat helper is initialised with the application context before each payment.
        WXPay.init(mContext.getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER");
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

    private void notification() {
        // Builds a POST to the pay query endpoint with the order number. The response is parsed as
        // BaseResultEntity, and a listener with default callbacks is used.
        HttpClient client = new HttpClient.Builder()
                .url("api/sp/pay/anon/payquery")
                .params("orderNo", tid)
                .bodyType(3, new TypeToken<BaseResultEntity>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<>());
    }

    @Override
    public void showError(String msg) {
        // The error view's retry asks the presenter again with the same tid and oid.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPresenter.getOrderDetailInfos(TAG_LOG, tid, oid);
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_order_detail;
    }
}
