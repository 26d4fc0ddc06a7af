/*
 * Shows one commodity for immediate purchase, lets the user change its quantity and pick a product
 * coupon and a full-reduction coupon, and recomputes the payable amount after each change. The
 * commodity arrives as a parcelable extra. After the views are bound, a request keyed by the
 * commodity id is posted to a StoreVerifyCartPresenter. The getCommodityOfVerified view callback
 * then stores the returned product coupons, full-reduction coupons and promotion activities.
 * computeTotalPrice rebuilds the price from scratch each time: line total, then product coupon,
 * then fillSpecialOffers for the full-reduction coupon and activities, which also refills
 * userSelectedOffersEntities and specialActivityId. The order button hands this shared selection
 * state to StoreOrderConfirmationActivity in a Bundle.
 */
package com.pelrolio.storecomponent.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.entity.storeentity.StoreSpecialOffersEntity;
import com.pelrolio.app.widgets.StoreDialog;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.widgets.QuantityView;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreCommoditySpecialOffersEntity;
import com.pelrolio.storecomponent.presenter.StoreVerifyCartPresenter;
import com.pelrolio.storecomponent.presenter.impl.StoreVerifyCartPresenterImpl;
import com.pelrolio.storecomponent.view.StoreVerifyCartView;

import java.util.ArrayList;

/**
 * 立即购买
 */
public class StoreCartImmediatelyActivity extends BaseActivity
        implements View.OnClickListener, QuantityView.OnQuantityChangeListener, StoreVerifyCartView {

    /**
     * Bundle key under which the caller puts the StoreCommodityEntity parcelable; getBundleExtras
     * reads it back.
     */
    public static final String IMMEDIATELY_COMMODITY = "immediately_commodity";
    /**
     * The single commodity being bought. Its quantity and special offers id are changed in place
     * by the quantity view and the product coupon dialog, and the same object is put in the Bundle
     * for the confirmation screen.
     */
    private StoreCommodityEntity storeCommodityEntity;
    /**
     * The text shown in orderMoney, including its "¥ " prefix, is what onClick sends as
     * order_price.
     */
    private TextView orderMoney, specialOffers, orderSpecialTv, platformTv;
    private RelativeLayout root;
    private LinearLayout specialOffersLL;

    /**
     * 所选商品满减优惠券ID
     */
    private int specialCouponId = -1;
    /**
     * 所选促销活动ID，逗号分隔
     */
    private StringBuilder specialActivityId = new StringBuilder();
    /**
     * 满减优惠券列表
     */
    private ArrayList<StoreSpecialOffersEntity> couponList;

    /**
     * 促销活动列表
     */
    private ArrayList<StoreSpecialOffersEntity> activityList;

    /**
     * 使用选择的优惠的列表
     */
    private ArrayList<StoreSpecialOffersEntity> userSelectedOffersEntities = new ArrayList<>();

    /**
     * 商品优惠券
     */
    private ArrayList<StoreSpecialOffersEntity> storeSpecialOffersEntities = new ArrayList<>();

    /**
     * Yhj times quantity, reset and recomputed by every computeTotalPrice call and sent as
     * order_price_yj; no coupon or activity is taken off it.
     */
    private float totleMoneyYj;//优惠前总金额

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras the commodity stays null, and initViewsAndEvents then skips filling the
        // views and loading data.
        if (extras != null) {
            storeCommodityEntity = extras.getParcelable(IMMEDIATELY_COMMODITY);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // root is assigned in initView, so this returns null until initViewsAndEvents has run.
        return root;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_cart_immediately;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void onLimitReached() {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        // Nothing is requested when no commodity was passed in.
        if (storeCommodityEntity != null) {
            // The presenter takes a SparseArray keyed by commodity id; here it holds exactly one
            // entry, the commodity under its own id.
            SparseArray<StoreCommodityEntity> quantityMap = new SparseArray<>();
            quantityMap.append(storeCommodityEntity.getId(), storeCommodityEntity);
            loadData(quantityMap);
        }
    }

    private void initView() {
        setTitle("立即购买");
        root = (RelativeLayout) findViewById(R.id.rl_immediately_root);
        CheckBox checkBoxAll = (CheckBox) findViewById(R.id.checkbox_all);
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);
        // Only one commodity is shown, so the select-all and per-item check boxes in the layout
        // are hidden.
        checkBoxAll.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);

        orderMoney = (TextView) findViewById(R.id.tv_order_money);

        TextView orderButton = (TextView) findViewById(R.id.tv_btn_order);
        specialOffers = (TextView) findViewById(R.id.tv_special_offers);

        ImageView img = (ImageView) findViewById(R.id.iv_img);
        TextView orderName = (TextView) findViewById(R.id.tv_title);
        TextView content = (TextView) findViewById(R.id.tv_content);
        QuantityView quantityView = (QuantityView) findViewById(R.id.quantityView_count);
        quantityView.setQuantity(1);

        TextView price = (TextView) findViewById(R.id.tv_price);
        specialOffersLL = (LinearLayout) findViewById(R.id.order_special);
        orderSpecialTv = (TextView) findViewById(R.id.tv_order_special);
        platformTv = (TextView) findViewById(R.id.tv_platform);

        // All three clickable views go to onClick, which dispatches on the view id.
        specialOffers.setOnClickListener(this);
        orderButton.setOnClickListener(this);
        specialOffersLL.setOnClickListener(this);
        quantityView.setOnQuantityChangeListener(this);
        if (storeCommodityEntity != null) {
            Glide.with(mContext).load(storeCommodityEntity.getSmPic()).into(img);
            orderName.setText(storeCommodityEntity.getName());
            content.setText(storeCommodityEntity.getRemarks());
            // Yhj is the unit price that every total in this class is built from.
            price.setText(DensityUtils.orderPrice(storeCommodityEntity.getYhj()));
        }
    }

    private void loadData(final SparseArray<StoreCommodityEntity> quantityMap) {
        // A new presenter is created for each load, with this activity passed as its
        // StoreVerifyCartView.
        final StoreVerifyCartPresenter storeVerifyCartPresenter = new StoreVerifyCartPresenterImpl(mContext, this);
        // A zero delay still queues the request on the UI thread's message queue, so it runs after
        // initViewsAndEvents has returned rather than inside it.
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                storeVerifyCartPresenter.getRefreshCommodity(TAG_LOG, quantityMap);
            }
        }, 0);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_btn_order) { //点击立即购买
            // The confirmation screen gets a list with only this commodity, plus the offers, ids
            // and totals left by the last computeTotalPrice call.
            ArrayList<StoreCommodityEntity> cartList = new ArrayList<>(1);
            cartList.add(storeCommodityEntity);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("commodities", cartList);
            bundle.putParcelableArrayList("special_offers", userSelectedOffersEntities);
            bundle.putInt("count", storeCommodityEntity.getQuantity());
            // Sent as is: 0 after the user declined a full-reduction coupon, a coupon id after a
            // manual pick or an auto-pick, otherwise -1.
            bundle.putInt("coupon_special", specialCouponId);
            // Comma-separated activity ids with a trailing comma, for example "12,15,", as built
            // in fillSpecialOffers.
            bundle.putString("activity_special", specialActivityId.toString());
            // This is the display string with its "¥ " prefix, not a bare number.
            bundle.putString("order_price", orderMoney.getText().toString());
            bundle.putFloat("order_price_yj", totleMoneyYj);
            readyGo(StoreOrderConfirmationActivity.class, bundle);
        } else if (i == R.id.tv_special_offers) { //点击选择优惠券
            if (storeSpecialOffersEntities != null && storeSpecialOffersEntities.size() > 0) {
                String[] text = new String[storeSpecialOffersEntities.size()];
                int z = 0;
                for (StoreSpecialOffersEntity storeSpecialOffersEntity : storeSpecialOffersEntities) {
                    text[z] = storeSpecialOffersEntity.getName();
                    z++;
                }
                // The dialog lists the product coupons collected in getCommodityOfVerified; the id
                // chosen is later matched against the commodity's own product coupon list in
                // computeTotalPrice.
                StoreDialog.showListViewDialog(this, "商品优惠券", storeSpecialOffersEntities, new StoreDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String text, int id) {
                        specialOffers.setText(text);
                        storeCommodityEntity.setSpecialOffersId(id);
                        computeTotalPrice();
                    }

                    @Override
                    public void notUse(String text) {
                        specialOffers.setText(text);
                        // -1 is the value computeTotalPrice reads as no product coupon.
                        storeCommodityEntity.setSpecialOffersId(-1);
                        computeTotalPrice();
                    }
                });
            }
        } else if (i == R.id.order_special) {
            if (couponList != null && couponList.size() > 0) {
                StoreDialog.showListViewDialog(this, "满减优惠券", couponList, new StoreDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String text, int id) {
                        orderSpecialTv.setText(text);
                        // A concrete id makes fillSpecialOffers check that coupon's condition
                        // instead of choosing one itself.
                        specialCouponId = id;
                        computeTotalPrice();
                    }

                    @Override
                    public void notUse(String text) {
                        orderSpecialTv.setText(text);
                        // 0 makes fillSpecialOffers skip full-reduction coupons entirely, while -1
                        // would let it pick the best one again.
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
    public void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically) {
        // The quantity is written only on a real change, but the price is recomputed on every
        // call.
        if (newQuantity != oldQuantity) {
            storeCommodityEntity.setQuantity(newQuantity);
        }
        computeTotalPrice();
    }

    @Override
    public void getCommodityOfVerified(StoreCommoditySpecialOffersEntity storeCommoditySpecialOffersEntitys, SparseArray<StoreCommodityEntity> quantityMap) {
        ArrayList<StoreCommodityEntity> commodityEntities = storeCommoditySpecialOffersEntitys.getProductList();
        // Product coupons are read only when the response holds exactly one product; otherwise
        // only the coupon and activity lists below are refreshed.
        if (commodityEntities != null && commodityEntities.size() == 1) {
            ArrayList<StoreSpecialOffersEntity> storeSpecialOffersEntities = commodityEntities.get(0).getProductCouponList();
            if (storeSpecialOffersEntities != null && storeSpecialOffersEntities.size() > 0) {
                // Stored on the commodity because computeTotalPrice looks up the selected product
                // coupon id in this list.
                storeCommodityEntity.setProductCouponList(storeSpecialOffersEntities);
                for (int i = 0; i < storeSpecialOffersEntities.size(); i++) {
                    // Entries are appended to the list that the product coupon dialog shows.
                    this.storeSpecialOffersEntities.add(storeSpecialOffersEntities.get(i));
                }
                float totleMoney = 0;
                // bestCouponIndex stays -1 unless some amount-based coupon's Sytj fits the line total. Among
                // those, the largest Je wins, and ties go to the later entry. Quantity-based
                // coupons are never preselected.
                int bestCouponIndex = -1;
                for (int i = 0; i < storeSpecialOffersEntities.size(); i++) {
                    StoreSpecialOffersEntity entity = this.storeSpecialOffersEntities.get(i);
                    // Line total that amount-based coupons are checked against, for example Yhj 30
                    // times quantity 2 gives 60.
                    float useYhj = storeCommodityEntity.getYhj() * storeCommodityEntity.getQuantity();
                    if (entity.getUseType() == 1) { //按金额
                        if (entity.getSytj() <= useYhj) {
                            // With a line total of 60, coupons (Sytj 50, Je 5), (Sytj 80, Je 10)
                            // and (Sytj 0, Je 5) end with index 2: the second fails its Sytj and
                            // the third ties the first's Je.
                            if (totleMoney <= entity.getJe()) {
                                totleMoney = entity.getJe();
                                bestCouponIndex = i;
                            }
                        }
                    } else if (entity.getUseType() == 2) { //按商品数量
                    }
                }
                //没有可用的商品优惠券时不预选
                if (bestCouponIndex > -1) {
                    // Only the label and the commodity's special offers id are set here; the
                    // deduction itself happens in the computeTotalPrice call at the end of this
                    // method.
                    specialOffers.setText(storeSpecialOffersEntities.get(bestCouponIndex).getName());
                    storeCommodityEntity.setSpecialOffersId(storeSpecialOffersEntities.get(bestCouponIndex).getId());
                }
            }
        }
        //赋值优惠券列表 满减活动列表
        couponList = storeCommoditySpecialOffersEntitys.getCouponList();
        // Both lists are assigned even when the product list was not a single item, so
        // full-reduction coupons and activities always come from the latest response.
        activityList = storeCommoditySpecialOffersEntitys.getActivityList();
        computeTotalPrice();
    }

    /**
     * 计算商品总金额
     */
    private void computeTotalPrice() {
        // The selection list is rebuilt on every call, so offers that no longer apply drop out of
        // it.
        userSelectedOffersEntities.clear();
        float totleMoney = 0;
        totleMoneyYj = 0;
        int totleCount = 0;

        // With one commodity the item count is its quantity, and both totals start at Yhj times
        // quantity.
        totleCount += storeCommodityEntity.getQuantity();
        totleMoney += storeCommodityEntity.getYhj() * storeCommodityEntity.getQuantity();
        totleMoneyYj += storeCommodityEntity.getYhj() * storeCommodityEntity.getQuantity();
        //计算商品优惠券
        if (storeCommodityEntity.getSpecialOffersId() != -1) {
            // Reached only when a product coupon id is set; -1, which notUse writes, skips this
            // block.
            if (storeCommodityEntity.getProductCouponList() != null) {
                for (StoreSpecialOffersEntity currentOffers : storeCommodityEntity.getProductCouponList()) {
                    if (currentOffers.getId() == storeCommodityEntity.getSpecialOffersId()) {
                        // The deduction is capped at the line total: a line total of 20 with a Je
                        // of 25 subtracts 20, not 25.
                        float deduction = storeCommodityEntity.getYhj() * storeCommodityEntity.getQuantity();
                        totleMoney -= deduction > currentOffers.getJe() ? currentOffers.getJe() : deduction;
                        userSelectedOffersEntities.add(currentOffers);
                        // Only the first coupon whose id matches is applied.
                        break;
                    }
                }
            }
            // The total is cleared to 0 before fillSpecialOffers, which tests coupon and activity
            // conditions against the total after the product coupon, so a product coupon can push
            // it below a Sytj.
            if (totleMoney < 0) {
                totleMoney = 0;
            }
        }

        //计算优惠券
        totleMoney = fillSpecialOffers(totleMoney < 0 ? 0 : totleMoney, totleCount);

        // A zero total shows "¥ 0.00" without calling orderPrice.
        if (totleMoney > 0) {
            orderMoney.setText("¥ " + DensityUtils.orderPrice(totleMoney));
        } else {
            orderMoney.setText("¥ 0.00");
        }
    }

    /**
     * @param totleMoney 总金额
     * @param totleCount 总商品数量
     */
    private float fillSpecialOffers(float totleMoney, int totleCount) {
        // Applies at most one full-reduction coupon, then the promotion activities, and returns
        // the new total. specialCouponId is compared as a string: "0" means the user declined,
        // "-1" means pick the best coupon, and any other value is an id to validate.
        String useText = specialCouponId + "";
        // labelPosition and label track the best amount-based coupon, discountPosition and
        // discount the best quantity-based one; a position of -1 means none qualified.
        int labelPosition = -1;
        int discountPosition = -1;
        float label = 0;
        float discount = 0;

        //满减优惠券
        if (couponList != null && couponList.size() > 0) {
            for (int i = 0; i < couponList.size(); i++) {
                StoreSpecialOffersEntity entity = couponList.get(i);
                float significant = entity.getSytj();
                float je = entity.getJe();
                // Amount-based coupons compare Sytj with the money total, quantity-based ones with
                // the item count; in both cases the largest Je wins and a tie goes to the later
                // entry.
                if (entity.getUseType() == 1 && totleMoney >= significant) { //按金额
                    if (label <= je) {
                        label = je;
                        labelPosition = i;
                    }
                } else if (entity.getUseType() == 2) { //按数量
                    if (totleCount >= significant) {
                        if (discount <= je) {
                            discount = je;
                            discountPosition = i;
                        }
                    }
                }
            }

            if (!useText.equals("0")) {
                if (useText.equals("-1")) {
                    // Auto-pick subtracts the larger of the two best Je values, and the
                    // amount-based coupon wins a tie. With a total of 100 and 3 items, (amount,
                    // Sytj 80, Je 10) against (quantity, Sytj 2, Je 12) picks the quantity coupon
                    // and leaves 88.
                    if (label >= discount) {
                        if (labelPosition > -1) {
                            totleMoney -= label;
                            orderSpecialTv.setText(couponList.get(labelPosition).getName());
                            // Storing the picked id means the next computeTotalPrice takes the
                            // explicit branch below, which rechecks that coupon's condition
                            // instead of choosing again.
                            specialCouponId = couponList.get(labelPosition).getId();
                            userSelectedOffersEntities.add(couponList.get(labelPosition));
                        }
                    } else {
                        if (discountPosition > -1) {
                            totleMoney -= discount;
                            orderSpecialTv.setText(couponList.get(discountPosition).getName());
                            specialCouponId = couponList.get(discountPosition).getId();
                            userSelectedOffersEntities.add(couponList.get(discountPosition));
                        }
                    }
                } else {
                    for (int i = 0; i < couponList.size(); i++) {
                        StoreSpecialOffersEntity entity = couponList.get(i);
                        float significant = entity.getSytj();
                        if (entity.getUseType() == 1 || entity.getUseType() == 2) { //按金额或按数量
                            // An id that matches no entry in couponList applies nothing and leaves
                            // the label unchanged.
                            if (entity.getId() == specialCouponId) {
                                if (entity.getUseType() == 1 ? totleMoney >= significant : totleCount >= significant) {
                                    // Je is subtracted in full here; a negative result is cleared
                                    // to 0 after the coupon block.
                                    totleMoney -= entity.getJe();
                                    userSelectedOffersEntities.add(entity);
                                } else {
                                    // The chosen coupon no longer meets its Sytj, for example
                                    // after the quantity was lowered. The id is reset to auto-pick
                                    // and the coupons and activities are computed again.
                                    this.showToast("当前优惠券不符合使用条件");
                                    specialCouponId = -1;
                                    // The recursive call takes the auto-pick branch, which never
                                    // recurses, and it also applies the activities, so its result
                                    // is returned directly.
                                    return this.fillSpecialOffers(totleMoney, totleCount);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Without coupons only the label changes; specialCouponId keeps its value.
            orderSpecialTv.setText("暂无满减优惠");
        }
        if (totleMoney < 0) {
            totleMoney = 0;
        }

        //促销活动
        if (activityList != null && activityList.size() > 0) {
            platformTv.setVisibility(View.VISIBLE);
            // Replaced on each run so that ids from an earlier computation do not pile up.
            specialActivityId = new StringBuilder();
            ArrayList<StoreCommodityEntity> giftPosition = null;
            StringBuilder promotionBuilder = new StringBuilder();
            // The header comes first, then grey lines for unmet amount-based activities, then the
            // applied activities in blue.
            promotionBuilder.append("<font color='#8A000000'>平台活动</font><br />");
            int freightPosition = -1;
            int fullReduction = -1;
            int discountFullPosition = -1;
            int giveProductPosition = -1;
            float fullReductionLabel = 0;
            float freightLabel = 0;
            float discountFullLabel = 0;
            for (int i = 0; i < activityList.size(); i++) {
                StoreSpecialOffersEntity entity = activityList.get(i);
                int deal = entity.getType();
                int useType = entity.getUseType();
                float useSytj = entity.getSytj();
                float useJe = entity.getJe();
                if (deal == 1) { //满减
                    if (useType == 1) { //按金额
                        if (totleMoney >= useSytj) {
                            // The best reduction applied so far is added back before the new best
                            // is subtracted, so only one type-1 reduction is in the total at a
                            // time. Total 200 with (Sytj 100, Je 10) then (Sytj 150, Je 20) gives
                            // 190, then 200 minus 20 = 180; later entries are tested against the
                            // already reduced total.
                            totleMoney += fullReductionLabel;
                            if (fullReductionLabel <= useJe) {
                                fullReductionLabel = useJe;
                                fullReduction = i;
                            }
                            totleMoney -= fullReductionLabel;
                        } else {
                            promotionBuilder.append("<font color='#8A000000'>" + entity.getName() + "</font><br />");
                        }
                    } else if (useType == 2) { //按数量
                        // Quantity-based entries share fullReductionLabel with the amount-based
                        // ones, so the best Je across both kinds is kept; unmet quantity
                        // conditions are not listed.
                        if (totleCount >= useSytj) {
                            totleMoney += fullReductionLabel;
                            if (fullReductionLabel <= useJe) {
                                fullReductionLabel = useJe;
                                fullReduction = i;
                            }
                            totleMoney -= fullReductionLabel;
                        }
                    }
                } else if (deal == 2) {
                    // Type 2 repeats the add-back pattern with its own label and position, so one
                    // type-1 and one type-2 reduction can both apply.
                    if (useType == 1) { //按金额
                        if (totleMoney >= useSytj) {
                            totleMoney += discountFullLabel;
                            if (discountFullLabel <= useJe) {
                                discountFullLabel = useJe;
                                discountFullPosition = i;
                            }
                            totleMoney -= discountFullLabel;
                        } else {
                            promotionBuilder.append("<font color='#8A000000'>" + entity.getName() + "</font><br />");
                        }
                    } else if (useType == 2) { //按数量
                        if (totleCount >= useSytj) {
                            totleMoney += discountFullLabel;
                            if (discountFullLabel <= useJe) {
                                discountFullLabel = useJe;
                                discountFullPosition = i;
                            }
                            totleMoney -= discountFullLabel;
                        }
                    }
                } else if (deal == 3) {
                    if (useType == 1) { //按金额
                        if (totleMoney < useSytj) {
                            promotionBuilder.append("<font color='#8A000000'>" + entity.getName() + "</font><br />");
                        }

                        //每满一次条件累计一次优惠
                        float significant = totleMoney;
                        // Counts how often Sytj fits into the total: a total of 250 with Sytj 100
                        // and Je 15 loops twice, giving 30, and the total drops to 220. The
                        // useSytj > 0 test stops a zero threshold from looping forever.
                        int time = 1;
                        while (useSytj > 0 && significant >= useSytj) {
                            freightLabel = useJe * time;
                            significant -= useSytj;
                            time++;
                            freightPosition = i;
                        }
                        // freightLabel is shared across all type-3 entries, so only an entry that
                        // qualifies subtracts it.
                        if (useSytj > 0 && totleMoney >= useSytj) {
                            totleMoney -= freightLabel;
                        }
                    }
                } else if (deal == 4) { //商品赠送
                    if (useType == 1) { //按金额
                        // Gifts leave the total unchanged; the last qualifying amount-based type-4
                        // entry supplies the gift list.
                        if (totleMoney >= useSytj) {
                            giveProductPosition = i;
                            giftPosition = entity.getGiveProdList();
                        } else {
                            promotionBuilder.append("<font color='#8A000000'>" + entity.getName() + "</font><br />");
                        }
                    }
                }
            }

            if (totleMoney < 0) {
                totleMoney = 0;
            }

            // Each applied activity is added to the selection list, shown in blue, and has its id
            // appended with a trailing comma.
            if (fullReduction != -1) {
                userSelectedOffersEntities.add(activityList.get(fullReduction));
                promotionBuilder.append("<font color='#1993FC'>" + activityList.get(fullReduction).getName() + "</font><br />");
                specialActivityId.append(activityList.get(fullReduction).getId()).append(",");
            }

            if (discountFullPosition != -1) {
                userSelectedOffersEntities.add(activityList.get(discountFullPosition));
                promotionBuilder.append("<font color='#1993FC'>" + activityList.get(discountFullPosition).getName() + "</font><br />");
                specialActivityId.append(activityList.get(discountFullPosition).getId()).append(",");
            }

            if (freightPosition != -1) {
                userSelectedOffersEntities.add(activityList.get(freightPosition));
                promotionBuilder.append("<font color='#1993FC'>" + activityList.get(freightPosition).getName() + "</font><br />");
                specialActivityId.append(activityList.get(freightPosition).getId()).append(",");
            }

            // The gift activity's id is appended once per gift product, so activity 7 with two
            // gifts adds "7,7,". Inside the loop, storeCommodityEntity names the gift, not the
            // field.
            if (giftPosition != null && giveProductPosition != -1) {
                userSelectedOffersEntities.add(activityList.get(giveProductPosition));
                for (StoreCommodityEntity storeCommodityEntity : giftPosition) {
                    promotionBuilder.append("<font color='#1993FC'>赠品：" + storeCommodityEntity.getName() + "</font><br />");
                    specialActivityId.append(activityList.get(giveProductPosition).getId()).append(",");
                }
            }

            if (promotionBuilder.length() > 0) {
                // Html.fromHtml turns the font tags into coloured lines, one per br tag.
                platformTv.setText(Html.fromHtml(promotionBuilder.toString()));
            }
        } else {
            platformTv.setVisibility(View.GONE);
        }

        // The result is never below 0, because a clamp runs on every path before this return.
        return totleMoney;
    }
}
