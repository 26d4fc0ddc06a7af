/*
 * Shows the cart stored in StoreCommodityModel's live list, checks it against the server once, and
 * then keeps an order total with coupon and activity discounts taken off. On the first non-empty
 * emission, while the adapter is still empty, observeCommodityList hands the items to
 * verifyCommodities. The presenter answers through getCommodityOfVerified, which fills
 * productList, couponList and activityList, picks each item's own best coupon and calls
 * computeTotalPrice. Later emissions only copy quantities into productList and recompute.
 * computeTotalPrice and fillSpecialOffers share specialCouponId, specialActivityId and
 * userSelectedOffersEntities, and goOrder recomputes before it reads them into the order bundle.
 */
package com.pelrolio.storecomponent.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.entity.storeentity.StoreSpecialOffersEntity;
import com.pelrolio.app.widgets.StoreDialog;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.adapter.StoreCartAdapter;
import com.pelrolio.storecomponent.entity.StoreCommoditySpecialOffersEntity;
import com.pelrolio.storecomponent.listener.MyQuantityChangeListener;
import com.pelrolio.storecomponent.presenter.StoreVerifyCartPresenter;
import com.pelrolio.storecomponent.presenter.impl.StoreVerifyCartPresenterImpl;
import com.pelrolio.storecomponent.view.StoreVerifyCartView;
import com.pelrolio.storecomponent.viewmodel.StoreCommodityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart screen that acts as the adapter's quantity listener, the click handler for the bottom bar
 * and the presenter's view callback. Its mode (normal or edit) is held only in the text of the
 * title bar's right button.
 */
public class StoreCartActivity extends BaseActivity implements MyQuantityChangeListener, View.OnClickListener, StoreVerifyCartView {

    private TextView orderMoney;
    private CheckBox checkBoxAll;
    private LinearLayout orderSpecialLL;
    private TextView btnOrder;
    private RelativeLayout emptyCart;
    private LinearLayout rootParent;
    private LinearLayout orderMoneyRoot;
    private TextView orderSpecialTv;
    private TextView platformTv;

    private StoreCartAdapter cartAdapter;
    private StoreCommodityModel commodityModel;
    private StoreVerifyCartPresenter verifyCartPresenter;
    /**
     * Local cart items keyed by commodity id. verifyCommodities fills it before verification, and
     * the retry in showError sends it again unchanged.
     */
    private SparseArray<StoreCommodityEntity> commodityQuantityMap = new SparseArray<>();
    /**
     * Verified items, carrying the local checked flag and quantity, handed to the adapter by
     * setItems. Later quantity updates change these same objects in place.
     */
    private ArrayList<StoreCommodityEntity> productList = new ArrayList<>();

    /**
     * Set from the verification response and null until then. While null or empty,
     * fillSpecialOffers applies no coupon and shows the no-coupon text.
     */
    private ArrayList<StoreSpecialOffersEntity> couponList;
    /**
     * Null or empty makes fillSpecialOffers hide platformTv and leaves specialActivityId
     * untouched.
     */
    private ArrayList<StoreSpecialOffersEntity> activityList;


    /**
     * Any value other than -1 and 0 is the id of a coupon in couponList. Auto-selection writes the
     * picked id back here, so later recomputes re-check that coupon instead of picking again.
     */
    private int specialCouponId = -1;//-1 自动选择优惠券; 0 不使用优惠
    /**
     * Comma-terminated list of chosen activity ids, rebuilt on each recompute while activities
     * exist. Stays null if activities were never present.
     */
    private StringBuilder specialActivityId;
    private String specialFinalActivityId = "";
    /**
     * Sum of yhj times quantity over checked items before any discount. Sent as order_price_yj.
     */
    private float totleMoneyYj;

    //最终的优惠券和活动....
    private ArrayList<StoreSpecialOffersEntity> userSelectedOffersEntities = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_cart;
    }

    /**
     * Both handled events cast their data to boolean, so they must carry a Boolean. Code 426 with
     * true closes the screen. Code 205 with true, in normal mode only, resets the coupon to
     * auto-selection and recomputes.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter == null) {
            return;
        }

        if (eventCenter.getEventCode() == 426) {
            boolean isSuccess = (boolean) eventCenter.getData();

            if (isSuccess) {
                finish();
            }
        } else if (eventCenter.getEventCode() == 205) {
            boolean success = (boolean) eventCenter.getData();

            if (success && "编辑".equals(rightText.getText())) {
                specialCouponId = -1;
                computeTotalPrice();
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return this.findViewById(R.id.rl_root);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * The view model must exist before initView, because the adapter is built with it.
     */
    @Override
    protected void initViewsAndEvents() {
        commodityModel = ViewModelProviders.of(this).get(StoreCommodityModel.class);

        initView();
        observeCommodityList(commodityModel);

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * showEmptyView runs on every resume but registers its observer only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showEmptyView();
    }

    /**
     * Starts the screen in normal mode. The right button text set here is the one setEdit, onClick
     * and fillSpecialOffers compare against.
     */
    private void initView() {
        setTitle("购物车");
        rightText.setText("编辑");
        rightText.setVisibility(View.VISIBLE);
        orderMoneyRoot = (LinearLayout)findViewById(R.id.ll_order_money_root);
        orderMoney = (TextView)findViewById(R.id.tv_order_money);
        checkBoxAll = (CheckBox)findViewById(R.id.checkbox_all);
        btnOrder = (TextView)findViewById(R.id.tv_btn_order);
        emptyCart = (RelativeLayout)findViewById(R.id.empty_cart_p);
        rootParent = (LinearLayout)findViewById(R.id.rl_root);
        checkBoxAll.setOnClickListener(this);
        btnOrder.setOnClickListener(this);
        RecyclerView listviewCart = (RecyclerView)findViewById(R.id.listview_cart);
        listviewCart.setLayoutManager(new LinearLayoutManager(mContext));
        listviewCart.setNestedScrollingEnabled(false);
        listviewCart.setHasFixedSize(true);
        listviewCart.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);//添加分割线
        decoration.setDrawable(getResources().getDrawable(R.drawable.cart_recycler_divider));
        listviewCart.addItemDecoration(decoration);
        listviewCart.setItemAnimator(new DefaultItemAnimator());
        orderSpecialLL = (LinearLayout)findViewById(R.id.ll_order_special);
        orderSpecialTv = (TextView)findViewById(R.id.tv_order_special);
        platformTv = (TextView)findViewById(R.id.tv_platform);
        orderSpecialLL.setOnClickListener(this);
        cartAdapter = new StoreCartAdapter(mContext, commodityModel, this);
        listviewCart.setAdapter(cartAdapter);
        setEdit();
    }

    /**
     * Edit mode hides the discount rows and the total and turns the order button into a delete
     * button. onClick branches on the button's text, so label and action stay tied.
     */
    private void setEdit(){
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("编辑".equals(rightText.getText().toString())){
                    rightText.setText("完成");
                    orderSpecialLL.setVisibility(View.GONE);
                    platformTv.setVisibility(View.GONE);
                    orderMoneyRoot.setVisibility(View.INVISIBLE);
                    btnOrder.setText("删除");
                    btnOrder.setBackgroundResource(R.color.pale_red);
                }else {
                    rightText.setText("编辑");
                    orderSpecialLL.setVisibility(View.VISIBLE);
                    platformTv.setVisibility(View.VISIBLE);
                    orderMoneyRoot.setVisibility(View.VISIBLE);
                    btnOrder.setText("去下单");
                    btnOrder.setBackgroundResource(R.color.colorPrimary);
                }
            }
        });
    }

    /**
     * Deletion itself is left to the adapter. By this point showEmptyView has already registered
     * its observer, so the call only returns, and the empty view follows the live list.
     */
    private void showDeleteDialog(){
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("确认删除所选商品吗")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cartAdapter.delete();
                        showEmptyView();
                    }
                })
                .create()
                .show();
    }

    /**
     * An empty adapter means verification has not filled the cart yet, so the list goes to the
     * server. Otherwise only quantities are refreshed.
     */
    private void observeCommodityList(StoreCommodityModel commodityModel) {
        commodityModel.getSearchListLive().observe(this, new Observer<List<StoreCommodityEntity>>() {
            @Override
            public void onChanged(@Nullable List<StoreCommodityEntity> storeCommodityEntities) {
                String s = cartAdapter.getItemCount() + "";
                if (cartAdapter.getItemCount() <= 0) {//当前没有数据
                    if (storeCommodityEntities != null && storeCommodityEntities.size() > 0) {
                        //从数据库中获取去服务器验证
                        verifyCommodities(storeCommodityEntities);
                    }
                } else {//当前已有数据,只更新数量

                    // Matches by id with a nested scan. Items not in productList are ignored, and
                    // productList items missing from the new list keep their old quantity.
                    if (storeCommodityEntities != null && productList.size() > 0) {
                        for (StoreCommodityEntity shoppingCart : storeCommodityEntities) {
                            for (StoreCommodityEntity commodity : productList) {
                                if (shoppingCart.getId() == commodity.getId()) {
                                    commodity.setQuantity(shoppingCart.getQuantity());
                                    break;
                                }
                            }
                        }
                    }
                    // The recompute is needed because quantities or checked flags may have changed
                    // the total.
                    cartAdapter.notifyDataSetChanged();
                    computeTotalPrice();
                }
            }
        });
    }

    //校验接口需要一个map集合,故在这里准备数据
    private void verifyCommodities(List<StoreCommodityEntity> commodities) {
        for (StoreCommodityEntity commodity : commodities) {
            commodityQuantityMap.append(commodity.getId(), commodity);
        }
        verifyCartPresenter = new StoreVerifyCartPresenterImpl(mContext, this);
        verifyCartPresenter.getRefreshCommodity(TAG_LOG, commodityQuantityMap);
    }

    @Override
    public void getCommodityOfVerified(StoreCommoditySpecialOffersEntity commodityEntities, SparseArray<StoreCommodityEntity> commodityMapQuantity) {
        if (commodityEntities != null) {

            for (int i = 0; i < commodityMapQuantity.size(); i++) {
                for (StoreCommodityEntity commodity : commodityEntities.getProductList()) {
                    if (commodity.getId() == commodityMapQuantity.keyAt(i)) {
                        commodity.setChecked(commodityMapQuantity.valueAt(i).isChecked());
                        commodity.setQuantity(commodityMapQuantity.valueAt(i).getQuantity());
                        productList.add(commodity);
                    }
                }
            }
            for (StoreCommodityEntity commodity : productList) {
                if (commodity.getType() == 3) {

                } else if (commodity.getType() == 1) {

                }

                //商品自带的优惠券,取满足条件且面值最大的一张
                ArrayList<StoreSpecialOffersEntity> commodityCoupons = commodity.getProductCouponList();
                // Only items without a coupon yet (-1) get one picked. Among useType 1 coupons
                // whose threshold sytj is at most yhj times quantity, the largest je wins, and a
                // tie goes to the later one. Example: price 30, quantity 2 gives 60; coupons
                // (50,5), (80,10), (40,5) leave indexes 0 and 2 qualifying, and index 2 wins the
                // tie.
                if (commodityCoupons != null && commodity.getSpecialOffersId() == -1) {//有自带的优惠票,并且还没有选择

                    int discountLocation = -1;
                    float currentDiscount = 0;

                    for (int i = 0, size = commodityCoupons.size(); i < size; i++) {
                        StoreSpecialOffersEntity coupon = commodityCoupons.get(i);
                        float commodityPrice = commodity.getYhj() * commodity.getQuantity();
                        if (coupon.getUseType() == 1) {//如果这张优惠卷达到使用条件
                            if (coupon.getSytj() <= commodityPrice && currentDiscount <= coupon.getJe()) {
                                currentDiscount = coupon.getJe();
                                discountLocation = i;
                            }
                        } else if (coupon.getUseType() == 2) {//这里的逻辑不考虑

                        }
                    }

                    // With no qualifying coupon the item keeps -1 and computeTotalPrice takes
                    // nothing off for it.
                    if (discountLocation != -1) {
                        commodity.setSpecialOffersId(commodityCoupons.get(discountLocation).getId());
                    }


                }
            }

            cartAdapter.setItems(productList);
            // An empty verified list hides the discount rows but still runs computeTotalPrice,
            // which shows zero.
            if (productList.size() <= 0) {//没有可用的商品
                orderSpecialLL.setVisibility(View.GONE);
                platformTv.setVisibility(View.GONE);
            }

            couponList = commodityEntities.getCouponList();
            activityList = commodityEntities.getActivityList();


            computeTotalPrice();
        }

    }

    /**
     * Sums checked items, takes each item's own coupon off, then passes the rest to
     * fillSpecialOffers for cart-wide coupons and activities, and shows the result. The check-all
     * box ends up ticked only if no item is unchecked, which includes an empty list.
     */
    private void computeTotalPrice(){

        // Cleared here because this method and fillSpecialOffers both append to it on every
        // recompute.
        userSelectedOffersEntities.clear();
        totleMoneyYj = 0;
        float tempMoney = 0;
        int quantity = 0;
        boolean isCheckAll = true;

        for (StoreCommodityEntity commodity : cartAdapter.getStoreCommodityEntities()) {

            if (commodity.isChecked()) {
                quantity += commodity.getQuantity();
                tempMoney += commodity.getYhj() * commodity.getQuantity();
                totleMoneyYj = totleMoneyYj + commodity.getYhj() * commodity.getQuantity();

                // The item coupon is found by id in the item's own list. An id not in that list
                // takes nothing off.
                if (commodity.getSpecialOffersId() != -1) {//已选择了商品自带的优惠卷

                    if (null != commodity.getProductCouponList()) {
                        for (StoreSpecialOffersEntity coupon : commodity.getProductCouponList()) {
                            if (coupon.getId() == commodity.getSpecialOffersId()) {

                                float productTotalPrice = commodity.getYhj() * commodity.getQuantity();

                                // The discount is capped at the item's own total. Example: an item
                                // total of 8 with a je of 10 subtracts 8.
                                if (productTotalPrice > coupon.getJe()) {
                                    tempMoney -= coupon.getJe();
                                } else {
                                    tempMoney -= productTotalPrice;
                                }


                                userSelectedOffersEntities.add(coupon);
                                break;
                            }
                        }
                    }


                    // Clamps the running total after each item's coupon so it cannot go below
                    // zero.
                    if (tempMoney < 0) {
                        tempMoney = 0;
                    }
                }
            } else {
                isCheckAll = false;
            }
        }

        // Cart coupons and activities are checked against the total after item coupons, and
        // quantity counts only checked items.
        tempMoney = fillSpecialOffers(tempMoney, quantity);

        // A zero or clamped total shows a fixed zero price instead of a formatted one.
        if (tempMoney > 0) {
            orderMoney.setText("¥ " + DensityUtils.orderPrice(tempMoney));
        } else {
            orderMoney.setText("¥ 0.00");
        }

        setCheckboxState(isCheckAll);
    }

    /**
     * @param money
     * @param quantity
     * @return 这里拿到的是优惠 后 的现金
     */
    private float fillSpecialOffers(float money, int quantity) {

        //先计算优惠卷

        String reallySpecialId = specialCouponId + "";

        // money is kept unchanged so the retry below can start again from the same total.
        float tempTotalMoney = money;

        //1. 算优惠券:
        // 1. 优惠券有满减/满x件两种用券方法, 当满足用券条件多种优惠券时,用券的原则是一张优惠金额最大的
        // 2. 满减券放在平台活动的前面计算
        if (couponList != null && couponList.size() > 0) {
            // Tracks the best money-based (useType 1) and quantity-based (useType 2) coupon
            // separately. Because of <=, the later of two equal amounts wins.
            float currentDiscountM = 0, currentDiscountQ = 0;
            int location = -1, locationQ = -1;
            for (int j = 0; j < couponList.size(); j++) {

                StoreSpecialOffersEntity coupon = couponList.get(j);
                float condition = coupon.getSytj();
                float discountCeiling = coupon.getJe();

                if (coupon.getUseType() == 1 && tempTotalMoney >= condition) {//如果这张优惠卷达到使用条件
                    if (currentDiscountM <= discountCeiling) {
                        currentDiscountM = discountCeiling;
                        location = j;
                    }
                } else if (coupon.getUseType() == 2 && quantity >= condition) {
                    if (currentDiscountQ <= discountCeiling) {
                        currentDiscountQ = discountCeiling;
                        locationQ = j;
                    }
                }
            }

            // With 0 (no coupon) nothing is taken off, and orderSpecialTv keeps the text the
            // dialog set.
            if (specialCouponId != 0) {
                if (specialCouponId == -1) {//自动选择优惠券
                    // On a tie the money-based coupon is preferred. Example: best money coupon 10
                    // and best quantity coupon 10 applies the money coupon.
                    if (currentDiscountM >= currentDiscountQ) {
                        if (location > -1) {
                            tempTotalMoney -= currentDiscountM;
                            orderSpecialTv.setText(couponList.get(location).getName());

                            specialCouponId = couponList.get(location).getId();
                            userSelectedOffersEntities.add(couponList.get(location));
                        }
                    } else {
                        if (locationQ > -1) {
                            tempTotalMoney -= currentDiscountQ;
                            orderSpecialTv.setText(couponList.get(locationQ).getName());

                            specialCouponId = couponList.get(locationQ).getId();
                            userSelectedOffersEntities.add(couponList.get(locationQ));
                        }
                    }
                } else {//用户已选择,需要判断是否满足使用条件

                    // In this branch only a useType 1 or 2 coupon whose id matches specialCouponId
                    // is applied.
                    for (int i = 0; i < couponList.size(); i++) {
                        StoreSpecialOffersEntity coupon = couponList.get(i);

                        float condition = coupon.getSytj();
                        // An id not present in couponList applies nothing and leaves
                        // specialCouponId as it was.
                        if ((coupon.getUseType() == 1 || coupon.getUseType() == 2) && coupon.getId() == specialCouponId) {//满减按金额判断,满x件按数量判断
                            if ((coupon.getUseType() == 1 ? tempTotalMoney : quantity) >= condition) {
                                tempTotalMoney -= coupon.getJe();
                                userSelectedOffersEntities.add(coupon);
                            } else {
                                //不满足使用条件,提示后重新自动选择
                                showToast("当前优惠券不符合使用条件");
                                specialCouponId = -1;
                                // The recursion restarts from the original money and quantity with
                                // specialCouponId now -1, so it takes the auto branch once and
                                // returns that result, activities included. The rest of this call
                                // is skipped.
                                return fillSpecialOffers(money, quantity);
                            }
                        }
                    }
                }
            }
        } else {
            orderSpecialTv.setText("暂无满减优惠");
        }

        // Clamps after the coupon step so activity thresholds are compared against a non-negative
        // total.
        if (tempTotalMoney < 0) {
            tempTotalMoney = 0;
        }


        //如果活动优惠有值,第二处理
        if (activityList != null && activityList.size() > 0) {

            // The platform text is shown only in normal mode, so a recompute in edit mode does not
            // bring it back.
            if ("编辑".equals(rightText.getText())) {
                platformTv.setVisibility(View.VISIBLE);
            }
            specialActivityId = new StringBuilder();

            ArrayList<StoreCommodityEntity> giveProductList = null;
            StringBuilder builder = new StringBuilder();
            // Unmet activities are appended right after this header in the same styling. Chosen
            // ones are appended later in a second color.
            builder.append("<font color='#8A000000'>平台活动</font><br />");

            //优惠金额和位置
            float jianM = 0, zheM = 0, manZengM = 0;
            // Each location stays -1 until an activity of that type qualifies.
            int jianL = -1, zheL = -1, manZengL = -1, manSongL = -1;

            for (int j = 0; j < activityList.size(); j++) {
                StoreSpecialOffersEntity activity = activityList.get(j);
                int type = activity.getType();
                int useType = activity.getUseType();
                float condition = activity.getSytj();
                float discountCeiling = activity.getJe();
                switch (type) {
                    case 1:
                        //满减
                        if (useType == 1) {//金额
                            // The previous same-type discount is added back and the larger one
                            // subtracted, so only one type 1 amount stays applied. Example: 100
                            // with (50,5) then (80,10) gives 95, then 95 plus 5 minus 10 gives 90.
                            // The threshold is checked against the running total, so list order
                            // matters.
                            if (tempTotalMoney >= condition) {
                                tempTotalMoney = tempTotalMoney + jianM;
                                if (jianM <= discountCeiling) {
                                    jianM = discountCeiling;
                                    jianL = j;
                                }
                                tempTotalMoney = tempTotalMoney - jianM;
                            } else {
                                builder.append("<font color='#8A000000'>" + activity.getName() + "</font><br />");
                            }
                        } else if (useType == 2) {//数量
                            if (quantity >= condition) {
                                tempTotalMoney = tempTotalMoney + jianM;
                                if (jianM <= discountCeiling) {
                                    jianM = discountCeiling;
                                    jianL = j;
                                }
                                tempTotalMoney = tempTotalMoney - jianM;
                            } else {

                            }
                        }
                        break;
                    // je is subtracted here as a plain amount, with the same swap as type 1.
                    case 2:
                        //折扣
                        if (useType == 1) {
                            if (tempTotalMoney >= condition) {
                                tempTotalMoney = tempTotalMoney + zheM;
                                if (zheM <= discountCeiling) {
                                    zheM = discountCeiling;
                                    zheL = j;
                                }
                                tempTotalMoney = tempTotalMoney - zheM;
                            } else {
                                builder.append("<font color='#8A000000'>" + activity.getName() + "</font><br />");
                            }
                        } else if (useType == 2) {
                            if (quantity >= condition) {
                                tempTotalMoney = tempTotalMoney + zheM;
                                if (zheM <= discountCeiling) {
                                    zheM = discountCeiling;
                                    zheL = j;
                                }
                                tempTotalMoney = tempTotalMoney - zheM;
                            }
                        }
                        break;
                    case 3:
                        //满赠
                        if (useType == 1) {
                            // An unmet activity is still listed, and then the loop below simply
                            // does not run.
                            if (tempTotalMoney < condition) {
                                builder.append("<font color='#8A000000'>" + activity.getName() + "</font><br />");
                            }

                            int c = 1;
                            manZengM = 0;
                            // The gift amount repeats once for each full threshold in the total.
                            // Example: 250 with sytj 100 and je 15 runs twice, subtracting 30. The
                            // condition > 0 guard stops an endless loop when sytj is 0. manZengL
                            // ends at the last type 3 activity that met its threshold.
                            for (float tempTemp = tempTotalMoney; condition > 0 && tempTemp >= condition; c++) {
                                manZengL = j;
                                manZengM = discountCeiling * c;
                                tempTemp = tempTemp - condition;
                            }
                            tempTotalMoney = tempTotalMoney - manZengM;
                        }

                        break;
                    case 4:
                        //满送
                        if (useType == 1) {
                            // A type 4 activity does not change the total. The last qualifying one
                            // supplies the gift list.
                            if (tempTotalMoney >= condition) {
                                giveProductList = activity.getGiveProdList();
                                manSongL = j;
                            } else {
                                builder.append("<font color='#8A000000'>" + activity.getName() + "</font><br />");
                            }
                        }
                        break;
                }
            }

            // Clamps after all activity discounts are taken off.
            if (tempTotalMoney < 0) {
                tempTotalMoney = 0;
            }

            //收集被选中的活动

            if (jianL != -1) {

                userSelectedOffersEntities.add(activityList.get(jianL));
                builder.append("<font color='#1993FC'>" + activityList.get(jianL).getName() + "</font><br />");
                specialActivityId.append(activityList.get(jianL).getId());
                specialActivityId.append(",");
            }
            if (zheL != -1) {
                userSelectedOffersEntities.add(activityList.get(zheL));
                builder.append("<font color='#1993FC'>" + activityList.get(zheL).getName() + "</font><br />");
                specialActivityId.append(activityList.get(zheL).getId());
                specialActivityId.append(",");
            }
            if (manZengL != -1) {
                userSelectedOffersEntities.add(activityList.get(manZengL));
                builder.append("<font color='#1993FC'>" + activityList.get(manZengL).getName() + "</font><br />");
                specialActivityId.append(activityList.get(manZengL).getId());
                specialActivityId.append(",");
            }
            if (null != giveProductList && manSongL != -1) {

                userSelectedOffersEntities.add(activityList.get(manSongL));
                // The activity id is appended once per gift product, so it repeats when there are
                // several gifts.
                for (StoreCommodityEntity gift : giveProductList) {
                    builder.append("<font color='#1993FC'>赠品：" + gift.getName() + "</font><br />");
                    specialActivityId.append(activityList.get(manSongL).getId());
                    specialActivityId.append(",");
                }
            }

            // The header alone makes the builder non-empty, so the text is set whenever activities
            // exist.
            if (builder.length() > 0) {
                platformTv.setText(Html.fromHtml(builder.toString()));
            }
        } else {
            platformTv.setVisibility(View.GONE);
        }

        // The result is the payable total after item coupons, one cart coupon and the chosen
        // activities, never below zero.
        return tempTotalMoney;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_btn_order) {

            // The button text, set by the mode toggle, decides whether this starts an order or a
            // deletion.
            if ("去下单".equals(btnOrder.getText())) {
                int quantity = 0;
                ArrayList<StoreCommodityEntity> storeCommodityEntities = cartAdapter.getStoreCommodityEntities();

                ArrayList<StoreCommodityEntity> storeCommodityEntitiesChecked = null;
                for (StoreCommodityEntity commodity : storeCommodityEntities) {
                    if (commodity.isChecked()) {
                        if (storeCommodityEntitiesChecked == null) {
                            storeCommodityEntitiesChecked = new ArrayList<>();
                        }
                        storeCommodityEntitiesChecked.add(commodity);
                        quantity += commodity.getQuantity();
                    }
                }

                // Stops when nothing is checked, and also when the checked items' quantities add
                // up to zero. In both cases the checked list is never passed on.
                if (quantity < 1) {
                    showToast("请添加购物车");
                    return;
                }

                goOrder(storeCommodityEntitiesChecked, quantity);
            } else if ("删除".equals(btnOrder.getText())) {
                showDeleteDialog();
            }
        } else if (view.getId() == R.id.checkbox_all) {
            // The box's new state is copied to every item and sent to the view model. This branch
            // does not call computeTotalPrice itself.
            boolean isCheckAll = checkBoxAll.isChecked();
            ArrayList<StoreCommodityEntity> storeCommodityEntities = cartAdapter.getStoreCommodityEntities();
            for (StoreCommodityEntity commodity : storeCommodityEntities) {
                commodity.setChecked(isCheckAll);
            }

            commodityModel.updateStoreCommodityEntity(storeCommodityEntities.toArray(new StoreCommodityEntity[storeCommodityEntities.size()]));

            cartAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.ll_order_special) {
            // confirm stores the picked coupon id and notUse stores 0. A picked coupon that fails
            // its threshold falls back to auto-selection in fillSpecialOffers, with a toast.
            if (couponList != null) {
                StoreDialog.showListViewDialog(mContext, "满减优惠券", couponList, new StoreDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result, int id) {
                        orderSpecialTv.setText(result);
                        specialCouponId = id;

                        computeTotalPrice();
                    }

                    @Override
                    public void notUse(String result) {
                        orderSpecialTv.setText(result);
                        specialCouponId = 0;

                        computeTotalPrice();
                    }
                });

            } else {
                showToast("暂无满减优惠");
            }
        }
    }

    @Override
    public void onLimitReached(int type) {

    }

    @Override
    public void onQuantityChanged(int position, float oldQuantity, float newQuantity, boolean programmatically) {

    }

    /**
     * computeTotalPrice passes true only when no item is unchecked.
     */
    public void setCheckboxState(boolean checked) {
        checkBoxAll.setChecked(checked);
    }

    /**
     * Recomputes first, so the offers, ids and shown price in the bundle match the current
     * selection. The screen closes after the next one is launched.
     */
    private void goOrder(ArrayList<StoreCommodityEntity> storeCommodityEntitiesChecked, int quantity) {
        computeTotalPrice();
        if (null != specialActivityId && specialActivityId.length() > 0) {
            //去掉末尾的逗号
            specialActivityId.deleteCharAt(specialActivityId.length() - 1);
        }


        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("commodities", storeCommodityEntitiesChecked);
        bundle.putParcelableArrayList("special_offers", userSelectedOffersEntities);
        bundle.putInt("count", quantity);
        // coupon_special is left out when no coupon is used (0) or none qualified during
        // auto-selection (-1).
        if (specialCouponId != 0 && specialCouponId != -1) {//正常使用
            bundle.putInt("coupon_special", specialCouponId);
        }

        // activity_special is left out only when activities have never been present.
        if (null != specialActivityId) {
            bundle.putString("activity_special", specialActivityId.toString());
        }

        // The displayed text, currency sign included, is passed as the order price.
        bundle.putString("order_price", this.orderMoney.getText().toString());
        bundle.putFloat("order_price_yj", totleMoneyYj);

        String dd = "specialCouponId:" + specialCouponId + "  specialActivityId:" + specialActivityId;
        readyGo(StoreOrderConfirmationActivity.class, bundle);
        finish();
    }


    @Override
    public void showError(String msg) {
        // Retry resends the same commodityQuantityMap through the presenter built in
        // verifyCommodities.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyCartPresenter.getRefreshCommodity(TAG_LOG, commodityQuantityMap);
            }
        });
    }

    /**
     * Set on the first showEmptyView call so later resumes do not add another observer.
     */
    private boolean emptyViewObserved;

    private void showEmptyView() {
        // Only the first call adds the observer bound to this activity's lifecycle; it toggles
        // the same two views.
        if (emptyViewObserved) {
            return;
        }
        emptyViewObserved = true;
        commodityModel.getSearchListLive().observe(this, new Observer<List<StoreCommodityEntity>>() {
            @Override
            public void onChanged(@Nullable List<StoreCommodityEntity> storeCommodityEntities) {
                // An empty list shows the empty-cart view in place of the cart layout.
                if (storeCommodityEntities.size()<=0){
                    emptyCart.setVisibility(View.VISIBLE);
                    rootParent.setVisibility(View.GONE);
                }else {
                    emptyCart.setVisibility(View.GONE);
                    rootParent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
