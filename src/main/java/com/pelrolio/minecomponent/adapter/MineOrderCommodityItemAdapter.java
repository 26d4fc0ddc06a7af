/*
 * Lists the products of an order in a ListView, one row per product with its name and a status
 * label. A parsed refund status of 1 or 2 sets that label. Any other value falls back to the
 * product's order status through initStatus. Rows reuse inflated views through a ViewHolder stored
 * in each view's tag.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineOrderCommodityEntity;

import java.util.ArrayList;

/**
 * 订单列表
 */

public class MineOrderCommodityItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount then returns 0, so getView and getItem are never asked for a position.
     */
    private ArrayList<MineOrderCommodityEntity> commodityItemEntities;
    private LayoutInflater layoutInflater;

    public MineOrderCommodityItemAdapter(Context context, ArrayList<MineOrderCommodityEntity> spOrderProductList) {
        this.context = context;
        this.commodityItemEntities = spOrderProductList;
        // The inflater is looked up once here and reused for every row that needs inflating.
        layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return commodityItemEntities == null ? 0 : commodityItemEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return commodityItemEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        // A new row is inflated only when no recycled view is offered; otherwise the holder saved
        // in its tag gives the cached TextViews without another findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.mine_order_comm_tiem, null);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.num = convertView.findViewById(R.id.tv_other);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        view = convertView;

        MineOrderCommodityEntity orderSpProductItemEntity = commodityItemEntities.get(position);

        holder.name.setText(orderSpProductItemEntity.getProdName());

        // An empty or null refund status becomes -1 and so takes the default branch. Otherwise
        // Integer.valueOf parses it, and a non-numeric string throws NumberFormatException. For
        // example, "2" shows the refunded text, while "3" falls through to the order status.
        String status = orderSpProductItemEntity.getTkStatus();

        int tkStatus;
        if (TextUtils.isEmpty(status)) {
            tkStatus = -1;
        } else {
            tkStatus = Integer.valueOf(status);
        }

        switch (tkStatus) {
            case 1 :  // 申请退款
                holder.num.setText("申请退款");
                break;
            case 2:  // 已退款
                holder.num.setText("已退款");
                break;
            default: // 正常
                initStatus(holder.num,orderSpProductItemEntity.getStatus());
                break;
        }
        return view;
    }

    /**
     * Maps the product's order status to the label text when no refund status overrides it.
     */
    private void initStatus(TextView num,int status) {
        // Status 2 reads 待收货 here, while the other adapters use 已发货. Statuses outside 0 to 3 clear
        // the text.
        switch (status) {
            case 0:
                num.setText("待付款");
                break;
            case 1:
                num.setText("待发货");
                break;
            case 2:
                num.setText("待收货");
                break;
            case 3:
                num.setText("已完成");
                break;
            default:
                num.setText("");
                break;
        }
    }

    /**
     * Stored in the row view's tag so recycled rows can find their two TextViews again.
     */
    private class ViewHolder {
        //品名
        TextView name;
        //状态
        TextView num;
    }
}
