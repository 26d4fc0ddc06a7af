/*
 * Backs the nested product ListView inside each MineOrderAdapter row. Each row shows the image
 * through GlideUtils, the name, remarks, quantity and a price with a status suffix. The product's
 * refund status string picks the suffix and the visibility asked of the service button.
 * setServiceStatus then applies that visibility against the first service entry. A tap on the
 * service button passes the bound product entity to OnServiceClickListener.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineOrderCommodityEntity;

import java.util.ArrayList;

/**
 * 列表Adapter
 */

public class MineOrderRVItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount then returns 0, so no row is ever asked for.
     */
    private ArrayList<MineOrderCommodityEntity> storeCommodityEntities;
    private LayoutInflater layoutInflater;
    private OnServiceClickListener onServiceClickListener;

    public MineOrderRVItemAdapter(Context context, ArrayList<MineOrderCommodityEntity> spOrderProductList,
                                  OnServiceClickListener onServiceClickListener) {
        this.context = context;
        this.storeCommodityEntities = spOrderProductList;
        layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.onServiceClickListener = onServiceClickListener;
    }


    @Override
    public int getCount() {
        return storeCommodityEntities == null ? 0 : storeCommodityEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return storeCommodityEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        // A new row is inflated only when no recycled view is offered; otherwise the ViewHolder
        // kept in its tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.mine_order_recycle_item_item, null);
            holder.img = convertView.findViewById(R.id.iv_img);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.money = convertView.findViewById(R.id.tv_money);
            holder.introduce = convertView.findViewById(R.id.introduce);
            holder.num = convertView.findViewById(R.id.tv_num);
            holder.tvJurisdiction = convertView.findViewById(R.id.tv_jurisdiction);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        view = convertView;

        final MineOrderCommodityEntity commodityEntity = storeCommodityEntities.get(position);

        // StrUtil.isEmptyResultString wraps each text field before it is shown or loaded.
        holder.name.setText(StrUtil.isEmptyResultString(commodityEntity.getProdName()));
        holder.introduce.setText(StrUtil.isEmptyResultString(commodityEntity.getRemarks()));
        holder.num.setText("x" + commodityEntity.getSl());
        GlideUtils.imageLoader(context, StrUtil.isEmptyResultString(commodityEntity.getProdPic()), holder.img);


        // An empty, "null" or "3" refund status counts as no refund, and the suffix then comes
        // from the order status. Statuses "1" and "2" hide the service button, while "4" and any
        // unlisted value allow it.
        String tkStatusStr = StrUtil.isEmptyResultString(commodityEntity.getTkStatus());

        String text = "";
        if ("".equals(tkStatusStr) || "null".equals(tkStatusStr) || "3".equals(tkStatusStr)) {   // 显示 ： 待付款，待发货，已发货，已完成
            if (0 == commodityEntity.getStatus()) {
                setServiceStatus(commodityEntity, holder.tvJurisdiction, View.GONE);
                text = " (待付款)";
            } else if (1 == commodityEntity.getStatus()) {
                setServiceStatus(commodityEntity, holder.tvJurisdiction, View.VISIBLE);
                text = " (待发货)";
            } else if (2 == commodityEntity.getStatus()) {
                setServiceStatus(commodityEntity, holder.tvJurisdiction, View.VISIBLE);
                text = " (已发货)";
            } else if (3 == commodityEntity.getStatus()) {
                setServiceStatus(commodityEntity, holder.tvJurisdiction, View.VISIBLE);
                text = " (已完成)";
            } else {
                // An order status outside 0 to 3 leaves the suffix empty and hides the service
                // button.
                setServiceStatus(commodityEntity, holder.tvJurisdiction, View.GONE);
            }

        } else if ("1".equals(tkStatusStr)) {  // 申请退款
            setServiceStatus(commodityEntity,holder.tvJurisdiction,View.GONE);
            text = "(申请退款)";
        } else if ("2".equals(tkStatusStr)) { // 已退款
            setServiceStatus(commodityEntity,holder.tvJurisdiction,View.GONE);
            text = "(已退款)";
        } else if ("4".equals(tkStatusStr)) {  // 驳回
            setServiceStatus(commodityEntity,holder.tvJurisdiction,View.VISIBLE);
            text = "(驳回)";
        } else {
            setServiceStatus(commodityEntity,holder.tvJurisdiction,View.VISIBLE);
        }

        // For a price that prints as 99, order status 1 and no refund, this gives "¥99 (待发货)".
        // Refund suffixes have no leading space, e.g. "¥99(已退款)".
        holder.money.setText("¥" + commodityEntity.getDj() + text);

        // A new listener is attached on each bind and captures the final entity, so a recycled row
        // reports the product it currently shows.
        holder.tvJurisdiction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onServiceClickListener.jurisdictionClick(commodityEntity);
            }
        });

        return view;
    }

    // 状态的分类
    private void setServiceStatus(MineOrderCommodityEntity commodityEntity, TextView tvJurisdiction, int visibility) {
        if (commodityEntity.getSpServiceList() != null && commodityEntity.getSpServiceList().size() > 0) {
            tvJurisdiction.setVisibility(visibility);
            if ("0".equals(commodityEntity.getSpServiceList().get(0).getStatus())) { // 激活服务
                tvJurisdiction.setText("激活服务");
                tvJurisdiction.setVisibility(visibility);
            } else if ("1".equals(commodityEntity.getSpServiceList().get(0).getStatus())) { // 关闭权限
                tvJurisdiction.setText("关闭权限");
                tvJurisdiction.setVisibility(View.GONE);
            }
        } else {  //  隐藏按钮
            tvJurisdiction.setVisibility(View.GONE);
        }
    }


    /**
     * Called with the product entity whose service button was tapped.
     */
    public interface OnServiceClickListener {
        void jurisdictionClick(MineOrderCommodityEntity commodityItemEntity);
    }

    /**
     * Kept in the row view's tag so recycled rows can find their child views again.
     */
    private class ViewHolder {
        //图片
        ImageView img;
        //品名
        TextView name;
        //价钱
        TextView money;
        //商品介绍
        TextView introduce;
        //商品数量 X1
        TextView num;
        //权限按钮
        TextView tvJurisdiction;
    }
}
