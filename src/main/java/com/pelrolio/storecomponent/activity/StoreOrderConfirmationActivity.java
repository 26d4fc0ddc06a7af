/*
 * Shows the checkout screen for a shop order and carries it through to payment. The items, offers,
 * coupon, activity and prices arrive as extras. They are turned into one shared request object:
 * initRequest builds it and addGift extends it. That object is reused for every
 * postage-and-address load and for the final order call. After the user picks an address and taps
 * pay, the server returns an order number, a dialog picks Alipay or WeChat, the payment parameters
 * are fetched, and the chosen SDK runs. Every payment outcome except "in progress" opens the
 * payment results screen and finishes this one.
 */
package com.pelrolio.storecomponent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.AddressEntity;
import com.pelrolio.app.entity.CouponEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.entity.storeentity.StoreSpecialOffersEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.pay.alipay.Alipay;
import com.pelrolio.library.pay.wechatPay.WXPay;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.adapter.StoreOrderConfirmationAdapter;
import com.pelrolio.storecomponent.entity.StoreOrderEntity;
import com.pelrolio.storecomponent.entity.StorePayParamsEntity;
import com.pelrolio.storecomponent.entity.StorePostageAndAddressesEntity;
import com.pelrolio.storecomponent.entity.StoreRequestGetPostageEntity;
import com.pelrolio.storecomponent.entity.StoreRequestOrderEntity;
import com.pelrolio.storecomponent.presenter.StoreChannelPayPresenter;
import com.pelrolio.storecomponent.presenter.StoreCommodityListCouponPresenter;
import com.pelrolio.storecomponent.presenter.StoreOrderPresenter;
import com.pelrolio.storecomponent.presenter.impl.StoreChannelPayPresenterImpl;
import com.pelrolio.storecomponent.presenter.impl.StoreCommodityListCouponPresenterImpl;
import com.pelrolio.storecomponent.presenter.impl.StoreOrderPresenterImpl;
import com.pelrolio.storecomponent.view.StoreChannelPayView;
import com.pelrolio.storecomponent.view.StoreCommodityOrderView;
import com.pelrolio.storecomponent.view.StoreOrderView;
import com.pelrolio.storecomponent.viewmodel.StoreCommodityModel;

import java.util.ArrayList;

/**
 * 商城订单确认
 */
public class StoreOrderConfirmationActivity extends BaseActivity implements StoreCommodityOrderView, View.OnClickListener,
        StoreOrderView, StoreChannelPayView {
    /**
     * Set only once the server returns a non-empty order number; the payment success and error
     * callbacks pass it to the results screen.
     */
    private String orderNo;
    //从上个页面传过来的数据
    public static final String COUNT = "count";
    public static final String COMMODITIES = "commodities";
    public static final String COUPON_SPECIAL = "coupon_special";
    public static final String SPECIAL_OFFERS = "special_offers";
    public static final String ACTIVITY_SPECIAL = "activity_special";
    public static final String ORDER_PRICE = "order_price";
    public static final String ORDER_PRICE_YJ = "order_price_yj";
    /**
     * Matches the address picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 17;

    private ArrayList<StoreSpecialOffersEntity> userSelectedOffersEntities;
    private ArrayList<StoreCommodityEntity> storeCommodityEntities;
    private ArrayList<ArrayList<CouponEntity>> couponId;
    private String specialActivityId;
    /**
     * -1 means no coupon; getOrder only copies it into the request when it is not -1.
     */
    private int specialCouponId;
    /**
     * Numeric text without currency sign, parsed with Float.parseFloat each time postage arrives;
     * "-1" when the extra is missing.
     */
    private String orderPrice;
    /**
     * Shown once in the footer through DensityUtils.orderPrice and not recomputed.
     */
    private float totalMoneyYj;
    private int count;

    private LinearLayout root;
    private ListView listView;
    private TextView nameTv;
    private TextView phoneNumTv;
    private TextView addressTv;
    private TextView postageTV;
    private TextView orderMoney2Tv;
    private TextView orderMoneyTv;
    private TextView btnPayTv;
    private EditText remarkEt;

    private ListView lvDiscount;

    private StoreOrderConfirmationAdapter confirmationAdapter;

    private AddressEntity addressEntity;
    private StoreCommodityListCouponPresenter commodityListCouponPresenter;

    /**
     * Shared request built by initRequest, extended with gifts by addGift, sent for each postage
     * load, then filled with remark, address, coupon and total in getOrder.
     */
    private StoreRequestGetPostageEntity requestCommodityListEntity;
    private StoreChannelPayPresenter channelPayPresenter;
    private StoreCommodityModel commodityModel;
    private StoreOrderPresenter orderPresenter;
    private ArrayList<AddressEntity> addressList;

    /**
     * -1 until a choice is made in the pay dialog, then 1 for Alipay or 2 for WeChat;
     * getOrder(StorePayParamsEntity) branches on it.
     */
    private int payChannel = -1;
    /**
     * orderPrice plus postage, raised to at least 0.01; sent as the amount actually paid.
     */
    private float totalMoney;
    /**
     * -1 until the first postage response, which clamps it to zero or more.
     */
    private float postageMoney = -1;
    private String userId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras every field keeps its default: count 0, both lists null, specialCouponId
        // 0 rather than -1.
        if (extras != null) {
            count = extras.getInt(COUNT);
            storeCommodityEntities = extras.getParcelableArrayList(COMMODITIES);
            specialCouponId = extras.getInt(COUPON_SPECIAL, -1);
            specialActivityId = extras.getString(ACTIVITY_SPECIAL);
            // Example: "¥12.50" becomes "12.50"; a missing extra gives "-1".
            String orderPriceTemp = extras.getString(ORDER_PRICE, "-1");
            orderPrice = orderPriceTemp.replaceAll("\u00a5", "");
            totalMoneyYj = extras.getFloat(ORDER_PRICE_YJ);
            userSelectedOffersEntities = extras.getParcelableArrayList(SPECIAL_OFFERS);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // initView must run before addGift, which fills lvDiscount. initRequest must also precede
        // addGift, which appends to the product list that initRequest creates. initData runs last,
        // so the first postage request already includes the gifts.
        userId = AppApplication.getInstance().getUserId_2();
        commodityModel = ViewModelProviders.of(this).get(StoreCommodityModel.class);
        initView();
        initRequest();
        addGift();
        initData();
    }

    private void initView() {
        setTitle("订单确认");
        root = findViewById(R.id.ll_over_root);
        listView = findViewById(R.id.listview_commodity);
        orderMoneyTv = findViewById(R.id.tv_order_money);
        btnPayTv = findViewById(R.id.tv_go_pay);

        // Header holds the address block and footer holds totals, discounts, postage and remark;
        // both scroll with the commodity rows.
        View topView = getLayoutInflater().inflate(R.layout.store_order_list_title, null);
        View bottomView = getLayoutInflater().inflate(R.layout.store_order_list_bottom, null);
        listView.addHeaderView(topView);
        listView.addFooterView(bottomView);

        LinearLayout addressRootLl = topView.findViewById(R.id.ll_address_root);
        nameTv = topView.findViewById(R.id.tv_name);
        phoneNumTv = topView.findViewById(R.id.tv_phone_num);
        addressTv = topView.findViewById(R.id.tv_address);

        orderMoney2Tv = bottomView.findViewById(R.id.tv_order_money2);
        TextView countTv = bottomView.findViewById(R.id.tv_count);
        // Footer total and item count come straight from the extras, e.g. count 3 shows "共3件商品".
        orderMoney2Tv.setText(DensityUtils.orderPrice(totalMoneyYj));
        countTv.setText("共" + count + "件商品");
        lvDiscount = bottomView.findViewById(R.id.lv_discount);
        postageTV = bottomView.findViewById(R.id.tv_postage);
        remarkEt = bottomView.findViewById(R.id.et_remark);
        remarkEt.requestFocus();
        // Tapping the address block opens the picker, and the pay button starts order creation;
        // both are handled in onClick.
        addressRootLl.setOnClickListener(this);
        btnPayTv.setOnClickListener(this);

        // The adapter receives the same list object that addGift later appends gift items to.
        confirmationAdapter = new StoreOrderConfirmationAdapter(mContext, storeCommodityEntities);
        listView.setAdapter(confirmationAdapter);
    }

    //商品
    private void initRequest() {
        // One product entry per commodity with its id and quantity. Example: id 5, quantity 2,
        // specialOffersId 9 gives couponId "9"; specialOffersId -1 leaves couponId unset.
        requestCommodityListEntity = new StoreRequestGetPostageEntity();
        requestCommodityListEntity.setUserId(userId);
        // With no commodities the product list is never set, so addGift relies on this branch
        // having run.
        if (storeCommodityEntities != null) {
            ArrayList<StoreRequestOrderEntity> products = new ArrayList<>();
            for (StoreCommodityEntity entity : storeCommodityEntities) {
                StoreRequestOrderEntity requestOrderEntity = new StoreRequestOrderEntity();
                requestOrderEntity.setId(entity.getId());
                requestOrderEntity.setSl(entity.getQuantity());
                if (entity.getSpecialOffersId() != -1) {
                    requestOrderEntity.setCouponId(entity.getSpecialOffersId() + "");
                }
                products.add(requestOrderEntity);
            }
            requestCommodityListEntity.setProductList(products);
        }
    }

    private void addGift() {
        // Offers of type 4 add their give-away products as gift lines. Every other offer is listed
        // as a discount row in the footer.
        if (userSelectedOffersEntities != null && userSelectedOffersEntities.size() > 0) {
            int size = userSelectedOffersEntities.size();
            String log = "" + size;
            final ArrayList<StoreSpecialOffersEntity> discount = new ArrayList<>();
            for (int i = 0; i < userSelectedOffersEntities.size(); i++) {
                StoreSpecialOffersEntity entity = userSelectedOffersEntities.get(i);
                if (entity.getType() == 4) {
                    ArrayList<StoreCommodityEntity> giveProdList = entity.getGiveProdList();
                    if (giveProdList != null && giveProdList.size() > 0) {
                        for (int j = 0; j < giveProdList.size(); j++) {
                            StoreCommodityEntity commodityEntity = giveProdList.get(j);
                            // Each gift is labelled, appended to the displayed list and added to
                            // the request with id and quantity but no coupon id.
                            commodityEntity.setRemarks("赠品");
                            storeCommodityEntities.add(commodityEntity);
                            StoreRequestOrderEntity requestCommodityListEntity = new StoreRequestOrderEntity();
                            requestCommodityListEntity.setId(commodityEntity.getId());
                            requestCommodityListEntity.setSl(commodityEntity.getQuantity());
                            this.requestCommodityListEntity.getProductList().add(requestCommodityListEntity);
                        }
                    }
                } else {
                    discount.add(entity);
                }
            }
            // The discount list only gets an adapter when at least one non-gift offer exists.
            if (discount.size() > 0) {
                lvDiscount.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return discount.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return discount.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View view, ViewGroup parent) {
                        // Reuses the recycled row view and inflates only when none is offered.
                        if (view == null) {
                            view = View.inflate(mContext, R.layout.store_discount_list_item, null);
                        }
                        TextView tvDiscountMoney = (TextView) view.findViewById(R.id.tv_discount_money);
                        TextView tvDiscount = (TextView) view.findViewById(R.id.tv_discount_name);
                        tvDiscount.setText(discount.get(position).getName());
                        // Shows the offer's je value after "-￥ ", e.g. je 5 displays "-￥ 5".
                        tvDiscountMoney.setText("-￥ " + discount.get(position).getJe());
                        return view;
                    }
                });
            }
        }
    }

    private void initData() {
        // Created lazily and kept, so onActivityResult and the error retry reuse the same
        // presenter.
        if (commodityListCouponPresenter == null) {
            commodityListCouponPresenter = new StoreCommodityListCouponPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (root != null) {
                // A zero delay still queues the load on the main thread, so it starts after
                // initViewsAndEvents returns. The null address list is the initial-load case.
                root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityListCouponPresenter.loadPostageAndAdd(TAG_LOG, true, requestCommodityListEntity, null);
                    }
                }, 0);
            }
        } else {
            // When offline, the error view's retry reloads only if a connection exists at tap
            // time; tapping while still offline does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        commodityListCouponPresenter.loadPostageAndAdd(TAG_LOG, true, requestCommodityListEntity, null);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_address_root) {
            // Cleared before opening the picker. If the picker returns nothing usable, pay keeps
            // showing "请选择地址" until a later load selects an address.
            addressEntity = null;
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("address_list", addressList);
            readyGoForResult(StoreAddressListActivity.class, REQUEST_CODE, bundle);
        } else if (id == R.id.tv_go_pay) {
            if (addressEntity == null) {
                showToast("请选择地址");
                return;
            }
            // Disabled to stop repeat submissions; re-enabled when the order response arrives in
            // getOrder(StoreOrderEntity).
            btnPayTv.setClickable(false);
            btnPayTv.setEnabled(false);
            //发起支付请求
            getOrder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads postage only for an OK result with data, the matching request code and a
        // non-empty new address list. Postage is recomputed for that list.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (REQUEST_CODE == requestCode) {
                    ArrayList<AddressEntity> addressList = data.getParcelableArrayListExtra("address_list_new");
                    if (addressList != null && addressList.size() > 0) {
                        commodityListCouponPresenter.loadPostageAndAdd(TAG_LOG, true, requestCommodityListEntity, addressList);
                    }
                }
            }
        }
    }

    @Override
    public void getPostageAndAddresses(StorePostageAndAddressesEntity list) {
        // Example: orderPrice "12.50" and postage 6 give 18.5. orderPrice "-1" with postage -1
        // (clamped to 0) gives -1, which is raised to 0.01.
        postageMoney = list.getPostageMoney();
        if (postageMoney < 0) {
            postageMoney = 0;
        }
        //订单总金额
        totalMoney = Float.parseFloat(orderPrice) + postageMoney;
        if (totalMoney <= 0) totalMoney = 0.01f;
        orderMoneyTv.setText("￥ " + DensityUtils.orderPrice(totalMoney));
        postageTV.setText("+￥ " + DensityUtils.orderPrice(postageMoney));
        // Picks the address to ship to, which pay requires.
        fillAddress(list.getAddressEntities());
    }

    private void fillAddress(ArrayList<AddressEntity> addressEntities) {
        // With no addresses the labels and amounts are reset to zero and addressEntity is null, so
        // pay is refused. totalMoney keeps its computed value.
        if (addressEntities != null && addressEntities.size() != 0) {
            if (addressList == null) {
                addressList = new ArrayList<>();
            }
            addressList.clear();
            addressList.addAll(addressEntities);
            // The first address is the fallback when none is marked default or selected.
            AddressEntity selected = addressList.get(0);
            for (int i = 0, length = addressList.size(); i < length; i++) {
                AddressEntity address = addressList.get(i);
                // A selected address wins and ends the search. Otherwise the last address marked
                // default is used, and failing that the first address.
                if (TextUtils.equals(address.getIsDefault(), "1")) {
                    selected = address;
                }
                if (TextUtils.equals(address.getIsSelected(), "1")) {
                    selected = address;
                    break;
                }
            }
            addressEntity = selected;
            nameTv.setText(addressEntity.getName());
            // Falls back to the fixed-line number when the mobile number is empty.
            if (!TextUtils.isEmpty(addressEntity.getPhone())) {
                phoneNumTv.setText(addressEntity.getPhone());
            } else {
                phoneNumTv.setText(addressEntity.getFixPhone());
            }
            addressTv.setText(addressEntity.getReceiverAddress());
        } else {
            addressEntity = null;
            nameTv.setText("暂无收货人,请添加");
            phoneNumTv.setText("");
            addressTv.setText("收货地址：暂无收获地址");
            orderMoneyTv.setText("￥ 0.0");
            postageTV.setText("+￥ 0.0");
        }
    }

    private void getOrder() {
        if (orderPresenter == null) {
            orderPresenter = new StoreOrderPresenterImpl(mContext, this);
        }
        // Overwrites these fields on the shared request each time pay is tapped, so a retry sends
        // the current remark and address.
        requestCommodityListEntity.setLy(remarkEt.getText().toString());
        if (addressEntity != null)
            requestCommodityListEntity.setAddressId(addressEntity.getId());
        if (specialCouponId != -1)
            requestCommodityListEntity.setCoupon(specialCouponId + "");
        // Set unconditionally, so a null activity id from the extras is sent as null.
        requestCommodityListEntity.setActivityList(specialActivityId);
        requestCommodityListEntity.setSource(1);
        // Sends the displayed total as formatted text, e.g. 18.5 formatted by
        // DensityUtils.orderPrice.
        requestCommodityListEntity.setAllActuallyPaid(DensityUtils.orderPrice(totalMoney));
        orderPresenter.getOrder(TAG_LOG, requestCommodityListEntity);
    }

    @Override
    public void getOrder(final StoreOrderEntity orderEntity) {
        // Re-enables pay before checking the response, so a failed order can be retried.
        btnPayTv.setClickable(true);
        btnPayTv.setEnabled(true);
        // Proceeds only if the screen is still alive and the order carries a non-empty number;
        // otherwise a failure toast is shown.
        if (!isFinishing() && orderEntity != null && !TextUtils.isEmpty(orderEntity.getOrderNo())) {
            orderNo = orderEntity.getOrderNo();
            // Passes every line in the list to commodityModel.deleteSearchEntity, including gift
            // lines appended by addGift.
            commodityModel.deleteSearchEntity(storeCommodityEntities.toArray(new StoreCommodityEntity[storeCommodityEntities.size()]));
            // The dialog shows the amount text currently in orderMoneyTv, e.g. "￥ 18.50".
            Dialog.ShowPayDialog(StoreOrderConfirmationActivity.this, orderMoneyTv.getText().toString(), new Dialog.DialogPayClickListener() {
                @Override
                public void confirm(String typeName) {
                    // Only these two names start a payment; any other name leaves the dialog
                    // result unused.
                    if ("支付宝".equals(typeName)) {
                        payChannel = 1;
                        channelPay("1", orderEntity.getOrderNo());
                    } else if ("微信".equals(typeName)) {
                        payChannel = 2;
                        channelPay("2", orderEntity.getOrderNo());
                    }
                }

                @Override
                public void cancle() {
                    // "cancel" is sent in place of an order number so the results screen can tell
                    // a cancelled payment.
                    toStorePaymentResultActivity("cancel");
                }
            });
        } else {
            Toast.makeText(getApplication(), "获取订单失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    //发起支付宝，微信支付
    private void channelPay(String orderType, String orderNumber) {
        if (channelPayPresenter == null) {
            channelPayPresenter = new StoreChannelPayPresenterImpl(mContext, this);
        }
        // orderType is "1" for Alipay or "2" for WeChat, matching payChannel.
        channelPayPresenter.getOrderInfo(TAG_LOG, orderType, orderNumber);
    }

    @Override
    public void getOrder(StorePayParamsEntity orderEntity) {
        // With payChannel still -1 neither branch runs and nothing happens.
        if (orderEntity != null) {
            if (payChannel == 1) {
                // Alipay receives only the body string, while WeChat receives the whole entity
                // serialized to JSON.
                doAliPay(orderEntity.getBody());
            } else if (payChannel == 2) {
                doWeChatPay(GsonUtils.getJson(orderEntity));
            }
        } else {
            Toast.makeText(mContext, "获取订单失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    //支付宝支付
    private void doAliPay(String orderStr) {
        // Success and error both open the results screen with orderNo. Dealing only shows a toast
        // and stays here, and cancel sends "cancel".
        Alipay alipay = new Alipay(StoreOrderConfirmationActivity.this, orderStr, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                toStorePaymentResultActivity(orderNo);
            }

            @Override
            public void onDealing() {
                showToast("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                toStorePaymentResultActivity(orderNo);
            }

            @Override
            public void onCancel() {
                toStorePaymentResultActivity("cancel");
            }
        });
        alipay.doPay();
    }

    //发起微信支付
    private void doWeChatPay(String orderStr) {
        // Initializes the WeChat pay helper with the application context before each payment.
        WXPay.init(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXPay.getInstance().doPay(orderStr, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                toStorePaymentResultActivity(orderNo);
            }

            @Override
            public void onError(final int error_code) {
                toStorePaymentResultActivity(orderNo);
            }

            @Override
            public void onCancel() {
                toStorePaymentResultActivity("cancel");
            }

        });
    }

    //携带数据给支付结果的页面
    private void toStorePaymentResultActivity(final String orderInfo) {
        // The results screen reads "order_num", which holds either the order number or "cancel".
        Bundle bundle = new Bundle();
        bundle.putString("order_num", orderInfo);
        readyGo(StorePaymentResultsActivity.class, bundle);
        // Finishing removes checkout from the back stack, so returning cannot resubmit this order.
        finish();
    }

    @Override
    public void showError(String msg) {
        // Shows the shared error view. Its retry repeats the initial postage load with a null
        // address list, whatever request failed.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commodityListCouponPresenter.loadPostageAndAdd(TAG_LOG, true, requestCommodityListEntity, null);
            }
        });
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // Disables the base class's custom enter and exit animations.
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_order_confirmation;
    }

    @Override
    protected View getLoadingTargetView() {
        // Same view as root; the base class places loading and error states over it.
        return findViewById(R.id.ll_over_root);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registers this screen with the event bus through the base class.
        return true;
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

    private void updateCommodity(ArrayList<StoreCommodityEntity> entities) {
        // Converts the list to an array for commodityModel.updateStoreCommodityEntity.
        commodityModel.updateStoreCommodityEntity(entities.toArray(new StoreCommodityEntity[storeCommodityEntities.size()]));
    }

}
