/*
 * Binds each order to one recycler row: order number, a freight line with an optional discount,
 * the paid amount, and a nested ListView of the order's products driven by MineOrderRVItemAdapter.
 * The button bars shown depend on the order status and the refund status. Each button carries its
 * row position in its tag, and the adapter itself is their click listener. It routes each click by
 * view id to OnOrderListClickListener. Clicks on nested products and their service buttons go to
 * the same listener, carrying either the inner index with the outer position or the product
 * entity.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineOrderCommodityEntity;
import com.pelrolio.minecomponent.entity.MineOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class MineOrderAdapter extends BaseRecycleViewAdapter<MineOrderEntity> implements View.OnClickListener {
    /**
     * Receives every button, item and service callback of this adapter; only the nested item-click
     * path checks it for null before calling it.
     */
    private OnOrderListClickListener onOrderListClickListener;
    /**
     * Passed to each nested MineOrderRVItemAdapter created while binding.
     */
    private Context context;

    public MineOrderAdapter(Context context, List<MineOrderEntity> data, OnOrderListClickListener onOrderListClickListener) {
        super(data);
        this.context = context;
        this.onOrderListClickListener = onOrderListClickListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_order_recycle_item;
    }

    @Override
    public void convert(BaseRVViewHolder holder, MineOrderEntity bean, final int position) {
        TextView orderNum = holder.getView(R.id.tv_orderNum);
        TextView state = holder.getView(R.id.tv_state);
        ListView listView = holder.getView(R.id.list);
        TextView freight = holder.getView(R.id.tv_freight);
        TextView money = holder.getView(R.id.tv_money);

        LinearLayout llOther = holder.getView(R.id.rl_other);
        TextView affirm = holder.getView(R.id.tv_affirm);
        final TextView allOrder = holder.getView(R.id.tv_all_order);
        RelativeLayout rlPay = holder.getView(R.id.rl_pay);
        TextView pay = holder.getView(R.id.tv_pay);
        TextView cancelOrder = holder.getView(R.id.tv_cancle_order);

        // The shared onClick reads these tags back to know which order was tapped, so they must be
        // refreshed each bind or a recycled row would report an old position.
        affirm.setTag(position);
        allOrder.setTag(position);
        pay.setTag(position);
        cancelOrder.setTag(position);

        affirm.setOnClickListener(this);
        allOrder.setOnClickListener(this);
        pay.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);

        orderNum.setText("订单编号：" + bean.getTid());

        // The discount part is added only when yhje is above zero. For values that print as 10 and
        // 5, the freight text becomes "（含运费：¥10 优惠金额：¥5)"; with yhje 0 it is "（含运费：¥10)".
        String quan;
        if (bean.getYhje() > 0) {
            quan = " 优惠金额：¥" + bean.getYhje();
        } else {
            quan = "";
        }

        freight.setText("（含运费：¥" + bean.getPostage() + quan + ")");
        money.setText("¥" + bean.getSfje());
        // A fresh nested adapter is built on each bind; its service-button callback passes the
        // product entity unchanged to onServiceClick.
        listView.setAdapter(new MineOrderRVItemAdapter(context, bean.getSpProductList(), new MineOrderRVItemAdapter.OnServiceClickListener() {
            @Override
            public void jurisdictionClick(MineOrderCommodityEntity commodityItemEntity) {
                onOrderListClickListener.onServiceClick(commodityItemEntity);
            }
        }));

        // The listener captures the final outer position, so the callback gets both the inner
        // product index i and the order's row position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                if (onOrderListClickListener != null) {
                    onOrderListClickListener.onListViewItemClick(parent, view, i, position);
                }
            }
        });

        // Status 0 shows only the pay bar. The affirm and all-order buttons inside the other bar
        // keep whatever visibility an earlier bind gave them, since that bar is hidden here.
        if (0 == bean.getStatus()) {
            rlPay.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.GONE);
        } else {
            rlPay.setVisibility(View.GONE);
            int tkStatus = bean.getTkStatus();
            // Refund status 2 hides the other bar entirely, so neither affirm nor all-order can be
            // tapped.
            if (tkStatus == 2) {  // 全部退款
                llOther.setVisibility(View.GONE);
            } else {
                llOther.setVisibility(View.VISIBLE);
                // For refund status 1 or 4, all-order is hidden and affirm is shown by default.
                // Affirm is then hidden if any product has no refund status; e.g. products with
                // "1" and "" give isShowF false and affirm GONE. A null or empty product list
                // leaves affirm visible.
                if (tkStatus == 1 || tkStatus == 4) {
                    allOrder.setVisibility(View.GONE);
                    affirm.setVisibility(View.VISIBLE);
                    if (bean.getSpProductList() != null && bean.getSpProductList().size() > 0) {
                        ArrayList<MineOrderCommodityEntity> spProductList = bean.getSpProductList();
                        boolean isShowF = true;
                        for (int j = 0; j < spProductList.size(); j++) {
                            // A product counts as lacking a refund status when
                            // StrUtil.isEmptyResultString gives back the empty string for its
                            // value.
                            String tkStatus2 = StrUtil.isEmptyResultString(spProductList.get(j).getTkStatus());
                            if ("".equals(tkStatus2)) {
                                isShowF = false;
                            }
                        }
                        if (isShowF) {
                            affirm.setVisibility(View.VISIBLE);
                        } else {
                            affirm.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Any other refund status, such as 0 or 3, shows all-order and hides affirm.
                    allOrder.setVisibility(View.VISIBLE);
                    affirm.setVisibility(View.GONE);
                }
            }

        }

        // The int refund status is turned into a string so it can be compared with "1" and "2".
        String tkStatus = bean.getTkStatus() + "";
        // Refund statuses 1 and 2 blank the state label whatever the order status is. Otherwise
        // only order statuses 0 to 3 show a label; any other status blanks it.
        if ("1".equals(tkStatus) || "2".equals(tkStatus)) {
            state.setText("");
        } else {
            if (0 == bean.getStatus()) {
                state.setText("待付款");
            } else if (1 == bean.getStatus()) {
                state.setText("待发货");
            } else if (2 == bean.getStatus()) {
                state.setText("已发货");
            } else if (3 == bean.getStatus()) {
                state.setText("已完成");
            } else {
                state.setText("");
            }
        }


    }

    /**
     * Each position argument is the adapter position stored in a view tag during convert, except
     * parentPosition, which is the captured row position.
     */
    public interface OnOrderListClickListener {
        void onListViewItemClick(AdapterView<?> parent, View view, int position, int parentPosition);

        void onAffirmClick(int position);

        void onPayClick(int position);

        void onCancleClick(int position);

        /**
         * Receives the row position stored on the tv_all_order view's tag.
         */
        void onAllRefund(int view);

        void onServiceClick(MineOrderCommodityEntity commodityItemEntity);
    }

    /**
     * Picks the callback by view id and unboxes the Integer tag set in convert. Views with none of
     * the four ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_affirm == id) {
            int tag = (int) v.getTag();
            onOrderListClickListener.onAffirmClick(tag);
        } else if (R.id.tv_pay == id) {
            onOrderListClickListener.onPayClick((int) v.getTag());
        } else if (R.id.tv_cancle_order == id) {
            onOrderListClickListener.onCancleClick((int) v.getTag());
        } else if (R.id.tv_all_order == id) {
            int tag = (int) v.getTag();
            onOrderListClickListener.onAllRefund(tag);
        }
    }
}
