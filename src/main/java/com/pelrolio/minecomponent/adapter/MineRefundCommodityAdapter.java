/*
 * Renders an order's commodities in a ListView, one row per MineOrderCommodityEntity with its
 * picture, name, unit price, quantity and remarks. The list from the constructor is held by
 * reference, so a caller's later changes to it show once the adapter is notified. A null list
 * gives an empty view.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineOrderCommodityEntity;

import java.util.ArrayList;

public class MineRefundCommodityAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<MineOrderCommodityEntity> orderCommodityEntities;

    public MineRefundCommodityAdapter(Context context, ArrayList<MineOrderCommodityEntity> orderCommodityEntities) {
        this.context = context;
        this.orderCommodityEntities = orderCommodityEntities;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return orderCommodityEntities == null ? 0 : orderCommodityEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return orderCommodityEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Child views are looked up once at inflation and kept in the holder stored as the view
        // tag, so rebinding only sets data.
        ViewHolder holder;
        if (view==null){
            holder=new ViewHolder();
            view=layoutInflater.inflate(R.layout.mine_refund_commodity_item,null);
            holder.imgIv = (ImageView) view.findViewById(R.id.iv_img);
            holder.nameTv = (TextView) view.findViewById(R.id.tv_name);
            holder.moneyTv = (TextView) view.findViewById(R.id.tv_money);
            holder.introduceTv = (TextView) view.findViewById(R.id.tv_introduce);
            holder.numTv = (TextView) view.findViewById(R.id.tv_num);
            holder.listView = (ListView) view.findViewById(R.id.lv);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        MineOrderCommodityEntity entity=orderCommodityEntities.get(i);
        // Glide loads the picture asynchronously into the reused ImageView; a new load on the same
        // view replaces any pending load for its previous row.
        Glide.with(context).load(entity.getProdPic()).into(holder.imgIv);
        holder.nameTv.setText(entity.getProdName());
        // The unit price dj is formatted by DensityUtils.orderPrice and prefixed with a currency
        // sign. The quantity sl is prefixed with x, so 2 shows as x2.
        holder.moneyTv.setText("¥"+ DensityUtils.orderPrice(entity.getDj()));
        holder.numTv.setText("x"+entity.getSl());
        holder.introduceTv.setText(entity.getRemarks());
        return view;
    }
    private class ViewHolder{
        ImageView imgIv;
        TextView nameTv;
        TextView moneyTv;
        TextView introduceTv;
        TextView numTv;
        ListView listView;
    }
}
