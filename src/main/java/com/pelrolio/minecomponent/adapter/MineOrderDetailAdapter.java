/*
 * Backs a ListView of products on an order detail screen. Each row shows an image loaded with
 * Glide, the name, a price formatted by DensityUtils.orderPrice, remarks, quantity and a function
 * bar with a service button and a refund button. The payment flag decides whether that bar is
 * shown at all. Both buttons use this adapter as their click listener and carry the row index as a
 * tag. onClick works out a status of 0 or 1 from the product's first service entry and passes it
 * to OnBtnClickListener with that index.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineOrderCommodityEntity;
import com.pelrolio.minecomponent.entity.MineServiceItemEntity;

import java.util.ArrayList;

public class MineOrderDetailAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private ArrayList<MineOrderCommodityEntity> spOrderProductList;
    private LayoutInflater layoutInflater;
    private OnBtnClickListener btnClickListener;
    /**
     * Defaults to true. setPayment changes only rows bound afterwards, e.g. after
     * notifyDataSetChanged, because the flag is read only inside getView.
     */
    private boolean payment = true;

    public MineOrderDetailAdapter(Context context, ArrayList<MineOrderCommodityEntity> spOrderProductList, OnBtnClickListener onBtnClickListener) {
        this.context = context;
        this.spOrderProductList = spOrderProductList;
        this.btnClickListener = onBtnClickListener;
        layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public void setPayment(boolean payment) {
        this.payment = payment;
    }

    public boolean isPayment() {
        return payment;
    }

    @Override
    public int getCount() {
        // Has no null check, so the list handed to the constructor must not be null.
        return spOrderProductList.size();
    }

    @Override
    public Object getItem(int i) {
        return spOrderProductList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A new row is inflated only when there is no recycled view. Otherwise the holder in the
        // view's tag gives the cached child views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.mine_order_detail_item, null);
            holder.img = convertView.findViewById(R.id.iv_img);
            holder.orderNameTv = convertView.findViewById(R.id.tv_name);
            holder.orderMoneyTv = convertView.findViewById(R.id.tv_money);
            holder.introduceTv = convertView.findViewById(R.id.tv_introduce);
            holder.numTv = convertView.findViewById(R.id.tv_num);
            holder.listView = convertView.findViewById(R.id.lv);
            holder.functionLL = convertView.findViewById(R.id.ll_function);
            holder.jurisdictionTv = convertView.findViewById(R.id.tv_jurisdiction);
            holder.refundTv = convertView.findViewById(R.id.tv_refund);
            holder.line = convertView.findViewById(R.id.v_line);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        view = convertView;

        MineOrderCommodityEntity commodityEntity = spOrderProductList.get(i);

        // Glide loads into the holder's ImageView, so a recycled row gets its image request
        // replaced by the new product's.
        Glide.with(context).load(commodityEntity.getProdPic()).into(holder.img);
        holder.orderNameTv.setText(commodityEntity.getProdName());
        holder.orderMoneyTv.setText(DensityUtils.orderPrice(commodityEntity.getDj()));
        holder.introduceTv.setText(commodityEntity.getRemarks());
        holder.numTv.setText("x" + commodityEntity.getSl());

        //注意数据一定要从同一个对象中获取.(激活,关闭,退款都根据状态判断)
        ArrayList<MineServiceItemEntity> spServiceList = commodityEntity.getSpServiceList();
        // The service button is shown only when the first service entry has status "0". Status "1"
        // sets the label but keeps it GONE, and other statuses or an empty list hide it. The
        // refund button's visibility is not changed here.
        if (payment) {
            holder.functionLL.setVisibility(View.VISIBLE);
            if (spServiceList != null && spServiceList.size() > 0) {
                if ("0".equals(spServiceList.get(0).getStatus())) {
                    holder.jurisdictionTv.setText("激活服务");
                    holder.jurisdictionTv.setVisibility(View.VISIBLE);
                } else if ("1".equals(spServiceList.get(0).getStatus())) {
                    holder.jurisdictionTv.setText("关闭权限");
                    holder.jurisdictionTv.setVisibility(View.GONE);
                } else {
                    holder.jurisdictionTv.setVisibility(View.GONE);
                }
            } else {
                holder.jurisdictionTv.setVisibility(View.GONE);
            }
        } else {
            holder.functionLL.setVisibility(View.GONE);
        }

        // Tags and listeners are set on every bind, including when the bar is hidden, so a
        // recycled row never reports the index of a product it showed before.
        holder.jurisdictionTv.setTag(i);
        holder.jurisdictionTv.setOnClickListener(this);
        holder.refundTv.setTag(i);
        holder.refundTv.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View view) {
        // The status is 0 only when the service list is non-empty and its first entry's status is
        // "0"; a null list, an empty list or a first status of "1" all give 1. The tag must be the
        // Integer set in getView.
        int pos = (int) view.getTag();
        int status;
        ArrayList<MineServiceItemEntity> spServiceList = spOrderProductList.get(pos).getSpServiceList();
        if (spServiceList == null || spServiceList.size() <= 0 || !("0".equals(spServiceList.get(0).getStatus()))) {
            status = 1;
        } else {
            status = 0;
        }

        // Both buttons get the same index and status; only the view id decides which callback
        // runs.
        if (R.id.tv_jurisdiction == view.getId()) {
            btnClickListener.jurisdictionClick(pos, status);
        } else if (R.id.tv_refund == view.getId()) {
            btnClickListener.refundClick(pos, status);
        }
    }


    /**
     * Kept in each row's tag so recycled rows can find their child views again without another
     * lookup.
     */
    private class ViewHolder {
        //图片
        ImageView img;
        //商品名称
        TextView orderNameTv;
        //商品价格
        TextView orderMoneyTv;
        //商品介绍
        TextView introduceTv;
        //商品数量 X1
        TextView numTv;
        ListView listView;
        //功能栏
        LinearLayout functionLL;
        //功能1
        TextView jurisdictionTv;
        //功能2
        TextView refundTv;

        View line;

    }

    /**
     * Receives the row index and the 0 or 1 status worked out in onClick.
     */
    public interface OnBtnClickListener {
        /**
         * 权限
         *
         * @param position
         */
        void jurisdictionClick(int position, int Status);

        /**
         * 退款
         *
         * @param position
         * @param status
         */
        void refundClick(int position, int status);
    }
}
