/*
 * Lets a user apply for a refund on an order or modify an existing one. getBundleExtras reads the
 * order's items, total, postage and mode from the launch bundle and sums the item quantities.
 * initViewsAndEvents then binds the views, prefills the amount and quantity, and fills the item
 * list. In modify mode (2) it also posts a load of the existing refund, whose reply arrives in
 * getRefundInfo and supplies the refund id that later update and cancel requests use. The submit
 * button validates the reason and amount, then sends a create request (mode 1) or an update
 * request. getRefundResult closes the screen when the server reports success.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineRefundCommodityAdapter;
import com.pelrolio.minecomponent.entity.MineOrderCommodityEntity;
import com.pelrolio.minecomponent.entity.MineRefundInfoEntity;
import com.pelrolio.minecomponent.presenter.MineRefundCanclePresenter;
import com.pelrolio.minecomponent.presenter.MineRefundInfoPresenter;
import com.pelrolio.minecomponent.presenter.MineRefundPresenter;
import com.pelrolio.minecomponent.presenter.MineRefundUpdatePresenter;
import com.pelrolio.minecomponent.presenter.impl.MineRefundCanclePresenterImpl;
import com.pelrolio.minecomponent.presenter.impl.MineRefundInfoPresenterImpl;
import com.pelrolio.minecomponent.presenter.impl.MineRefundPresenterImpl;
import com.pelrolio.minecomponent.presenter.impl.MineRefundUpdatePresenterImpl;
import com.pelrolio.minecomponent.view.MineRefundInfoView;
import com.pelrolio.minecomponent.view.MineRefundView;

import java.util.ArrayList;

/**
 * 申请退款
 *
 */
public class MineRefundActivity extends BaseActivity implements View.OnClickListener, MineRefundView, MineRefundInfoView {
    /**
     * Bundle keys that callers use to pass order data in; they are read once, in getBundleExtras.
     */
    public static final String ORDER_TYPE = "order_type";
    public static final String COMMODITY_LIST = "commodity_list";
    public static final String ORDER_TOTAL_MONEY = "order_total_money";
    public static final String POSTAGE = "postage";
    public static final String ORDER_STATUS = "order_status";
    public static final String CREAT_MODIFICATION = "creat_modification";

    private EditText sendBackEt;
    //退货数量
    private EditText sendBackNumEt;
    //退款原因预览
    private TextView reasonTv;
    private ListView listViewCommodity;
    //整体布局
    private ScrollView root;
    //退款数量的外层布局
    private LinearLayout refundNumRoot;
    private LinearLayout refundMoneyRoot;
    private EditText tvRemarks;
    private TextView refundBtn;
    private FrameLayout refundCancleFL;
    //撤销退款按钮
    private TextView refundCancleBtn;
    //邮费提示
    private TextView postageTv;
    //驳回原因提示
    private TextView tvBohui;

    private ArrayList<MineOrderCommodityEntity> orderCommodityEntities;
    private MineOrderCommodityEntity orderCommodityEntity;
    /**
     * Choices shown in the reason dialog; the picked text is put in reasonTv and sent unchanged as
     * the refund reason.
     */
    private String[] reportCause = new String[]{"信息填写错误，重新拍", "卖家缺货", "预购期太长", "价钱不合理", "没有我想要的内容", "其他原因"};
    private String reason;
    //退款金额
    private float refundMoney;
    /**
     * Stays "-1" until getRefundInfo sets it from the server, so update and cancel requests made
     * before that reply send "-1".
     */
    private String refundId = "-1";
    private int orderType = -1;
    //修改还是退款，1是申请退款，2是修改退款
    private int creatOrModification = -1;
    private MineRefundPresenter mineRefundPresenter;
    private MineRefundCanclePresenter mineRefundCanclePresenter;
    private MineRefundUpdatePresenter mineRefundUpdatePresenter;

    /**
     * Added to the prefilled amount only when orderStatus is 1; in modify mode it is replaced by
     * the server's postage.
     */
    float postage = 0;
    //快递费状态
    private int orderStatus = -1;
    //数量总和
    int totalNum = 0;
    /**
     * Kept as the string passed in (default "0") and parsed with Float.parseFloat where it is
     * used; in modify mode it is replaced by the server's applied refund amount.
     */
    private String orderTotalMoney;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_refund;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so an absent mode matches neither 1 nor 2.
        orderType = bundle.getInt(ORDER_TYPE);
        creatOrModification = bundle.getInt(CREAT_MODIFICATION);
        orderCommodityEntities = bundle.getParcelableArrayList(COMMODITY_LIST);
        orderTotalMoney = bundle.getString(ORDER_TOTAL_MONEY, "0");
        postage = bundle.getFloat(POSTAGE, 0);
        orderStatus = bundle.getInt(ORDER_STATUS);
        // The first item supplies the tid (and oid) used in the refund requests.
        orderCommodityEntity = orderCommodityEntities.get(0);

        if (orderCommodityEntities != null) {
            // Quantities are summed over all items, e.g. 2 and 3 give 5, which is shown in the
            // read-only quantity field.
            for (MineOrderCommodityEntity commodityEntity : orderCommodityEntities) {
                totalNum = totalNum + commodityEntity.getSl();
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        setViewStatus();
        setOrderData();
        if (creatOrModification==2){
            // Posting through the root view with a 0 delay runs the load on a later pass of the
            // main thread's message loop, after this setup method has returned.
            root.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRefundData();
                }
            },0);
        }
    }

    private void initView() {
        setTitle("申请退款");
        root = (ScrollView) findViewById(R.id.sv_root);
        listViewCommodity = (ListView) findViewById(R.id.listview_commodities);
        reasonTv = (TextView) findViewById(R.id.tv_reason);
        sendBackEt = (EditText) findViewById(R.id.et_send_back);
        sendBackNumEt = (EditText) findViewById(R.id.et_send_num);
        refundNumRoot = (LinearLayout) findViewById(R.id.ll_refund_num);
        refundMoneyRoot = (LinearLayout) findViewById(R.id.ll_refund_money);
        tvRemarks = (EditText) findViewById(R.id.tv_remarks);
        refundBtn = (TextView) findViewById(R.id.tv_refund_btn);
        refundCancleFL = (FrameLayout) findViewById(R.id.fl_refund_cancle);
        refundCancleBtn = (TextView) findViewById(R.id.tv_refund_cancle_btn);
        postageTv = (TextView) findViewById(R.id.tv_postage);
        tvBohui = (TextView) findViewById(R.id.tv_bohui);
        listViewCommodity.setFocusable(false);
        reasonTv.setOnClickListener(this);
        refundBtn.setOnClickListener(this);
    }

    private void setViewStatus() {
        setPostageMoney();
        // The quantity is fixed at the summed total and cannot be edited here.
        sendBackNumEt.setText(totalNum + "");
        sendBackNumEt.setEnabled(false);
        //是修改退款
        if (creatOrModification == 2) {
            refundCancleFL.setVisibility(View.VISIBLE);
            refundCancleBtn.setOnClickListener(this);
            refundBtn.setText("修改退款");
            sendBackEt.setEnabled(true);
        }
    }

    private void setPostageMoney() {
        // Postage counts only when it is positive and orderStatus is 1. For example, total "100"
        // with postage 10 prefills DensityUtils.orderPrice(110); otherwise the total string is
        // shown unchanged and labelled as excluding postage.
        if (postage > 0 && orderStatus == 1) {
            postageTv.setText("包含邮费" + DensityUtils.orderPrice(postage));
            sendBackEt.setText(DensityUtils.orderPrice((Float.parseFloat(orderTotalMoney) + postage)));
        } else {
            postageTv.setText("不包含邮费");
            sendBackEt.setText(orderTotalMoney);
        }
    }

    private void setOrderData() {
        // With a null or empty list, the ListView gets no adapter.
        if (orderCommodityEntities != null && orderCommodityEntities.size() > 0) {
            MineRefundCommodityAdapter mineRefundAdapter = new MineRefundCommodityAdapter(mContext, orderCommodityEntities);
            listViewCommodity.setAdapter(mineRefundAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reason) {
            Dialog.showListDialog(MineRefundActivity.this, "退货原因",
                    reportCause, new Dialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String result) {
                            reasonTv.setText(result);
                        }
                    }
            );
        } else if (id == R.id.tv_refund_btn) {
            // Checks run in order (reason, number format, positive amount, upper limit in modify
            // mode), and the first failure shows a toast and stops.
            reason = reasonTv.getText().toString();
            if (TextUtils.isEmpty(reason)) {
                showToast("请选择退货原因");
                return;
            }

            try {
                // Empty or non-numeric text throws NumberFormatException, which is reported with
                // the same wrong-amount toast as a non-positive value.
                refundMoney = Float.parseFloat(sendBackEt.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                showToast("请输入正确的金额");
                return;
            }
            if (refundMoney <= 0) {
                showToast("请输入正确的金额");
                return;
            }
            // In modify mode the amount is capped at orderTotalMoney plus postage, e.g. 100
            // applied with postage 10 allows at most 110.
            if (creatOrModification == 2 && refundMoney > Float.parseFloat(orderTotalMoney) + postage) {
                showToast("退款金额不能大于实付金额");
                return;
            }
            // Any mode other than 1 is sent as an update.
            if (creatOrModification == 1) {
                refundCommodity();
            } else {
                updateRefund();
            }
        } else if (id == R.id.tv_refund_cancle_btn) {
            cancleRefund();
        }
    }

    private void loadRefundData() {
        MineRefundInfoPresenter minePresenter = new MineRefundInfoPresenterImpl(mContext, this);
        // For orderType 1 the refund is looked up by tid alone, with an empty oid and flag 1;
        // otherwise by the first item's tid and oid with flag 0.
        if (orderType == 1) {
            minePresenter.refundInfo(TAG_LOG, orderCommodityEntities.get(0).getTid(), "", 1);
        } else {
            minePresenter.refundInfo(TAG_LOG, orderCommodityEntity.getTid(), orderCommodityEntity.getOid(), 0);
        }
    }

    @Override
    public void getRefundInfo(MineRefundInfoEntity refundInfoEntity) {
        // A null reply leaves the form as prefilled from the bundle.
        if (refundInfoEntity != null) {
            refundId = refundInfoEntity.getId();
            totalNum = refundInfoEntity.getSl();
            sendBackNumEt.setText(totalNum + "");
            orderTotalMoney = String.valueOf(refundInfoEntity.getRefundMoneyApply());
            postage = refundInfoEntity.getPostage();
            reasonTv.setText(StrUtil.isEmptyResultString(refundInfoEntity.getTfyy()));
            // Rerun so the amount field reflects the server's amount and postage; it still uses
            // the orderStatus from the launch bundle.
            setPostageMoney();
            // Only status "4" with a non-empty kfRemark shows the rejection reason.
            if (!TextUtils.isEmpty(refundInfoEntity.getStatus()) && TextUtils.equals("4", refundInfoEntity.getStatus())) {
                if (!TextUtils.isEmpty(refundInfoEntity.getKfRemark())) {
                    tvBohui.setVisibility(View.VISIBLE);
                    tvBohui.setText("驳回原因：" + refundInfoEntity.getKfRemark());
                }
            }
        }
    }

    private void cancleRefund() {
        // Each presenter is created on first use and then reused for later clicks.
        if (mineRefundCanclePresenter == null) {
            mineRefundCanclePresenter = new MineRefundCanclePresenterImpl(mContext, this);
        }
        mineRefundCanclePresenter.cancleRefund(TAG_LOG, refundId);
    }

    private void updateRefund() {
        if (mineRefundUpdatePresenter == null) {
            mineRefundUpdatePresenter = new MineRefundUpdatePresenterImpl(mContext, this);
        }
        float postage1 = 0;
        if (orderStatus == 1) {
            postage1 = postage;
        }
        // The amount is split the same way as on creation: postage is taken from the entered
        // amount and sent on its own only when orderStatus is 1.
        mineRefundUpdatePresenter.refundUpdateCommodity(TAG_LOG, refundId, reason, "", "" + tvRemarks.getText(), refundMoney - postage1, postage1);
    }

    private void refundCommodity() {
        if (mineRefundPresenter == null) {
            mineRefundPresenter = new MineRefundPresenterImpl(mContext, this);
        }

        float postage1 = 0;
        if (orderStatus == 1) {
            postage1 = postage;
        }
        // The entered amount minus the sent postage is sent as the goods amount, and postage goes
        // in its own argument only when orderStatus is 1, otherwise 0. For example, 109 entered with
        // postage 10 sends 99 and 10. totalNum is the summed quantity.
        mineRefundPresenter.refundCommodity(TAG_LOG, orderCommodityEntity.getTid(), "", "", "1", reason, "", "" + tvRemarks.getText(), totalNum, refundMoney - postage1, postage1);
    }

    @Override
    public void getRefundResult(boolean result) {
        // On false the screen stays open so the user can resubmit.
        if (result) {
            finish();
        }
    }

    /**
     * This screen binds no event bus, uses no custom transition and ignores network changes.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
