/*
 * Binds each commodity to a row of store_order_confirmation_item: Glide loads its small picture,
 * and the text views get its name, remarks, price and quantity.
 */
package com.pelrolio.storecomponent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.storecomponent.R;

import java.util.ArrayList;

/**
 * The products of the order being confirmed (gifts included): picture, name, remark, price and
 * quantity. The list is the caller's own, so items it adds show after notifyDataSetChanged.
 */
public class StoreOrderConfirmationAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<StoreCommodityEntity> commodities;

    public StoreOrderConfirmationAdapter(Context context, ArrayList<StoreCommodityEntity> commodities) {
        this.context = context;
        // A null list becomes a private empty list, so nothing the caller adds later will show.
        this.commodities = commodities != null ? commodities : new ArrayList<StoreCommodityEntity>();
    }

    @Override
    public int getCount() {
        return commodities.size();
    }

    @Override
    public StoreCommodityEntity getItem(int position) {
        return commodities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not product ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when there is no view to recycle; every field is rebound
            // either way.
            convertView = View.inflate(context, R.layout.store_order_confirmation_item, null);
        }
        // The price text is "￥ " plus DensityUtils.orderPrice of getYhj, and a quantity of 3 shows
        // as x3.
        StoreCommodityEntity entity = getItem(position);
        // Loading into the recycled ImageView again replaces the picture of the row's previous
        // product.
        Glide.with(context).load(entity.getSmPic()).into((ImageView) convertView.findViewById(R.id.iv_img));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(entity.getName());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(entity.getRemarks());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("￥ " + DensityUtils.orderPrice(entity.getYhj()));
        ((TextView) convertView.findViewById(R.id.tv_count)).setText("x" + entity.getQuantity());
        return convertView;
    }
}
