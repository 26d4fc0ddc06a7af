/*
 * Shows every RecommendBannerEntity as a product card with a rounded image, name and price,
 * reusing the item_jpwk_gv row layout. addData replaces the rows, getView recycles rows through a
 * ViewHolder tag and fills only the product views, and a click on the card goes to
 * OnWsClick.OnCommodityClick. setContext must be called before rows are built, since inflation and
 * image loading read mContext.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.RecommendBannerEntity;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * //精品网课
 */
public class RecommendJpwkAdapter2024 extends BaseAdapter {

    private Context mContext;
    private OnWsClick onWsClick;
    private List<RecommendBannerEntity> list;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public RecommendJpwkAdapter2024() {
        list = new ArrayList<>();
    }

    /**
     * The rows are always cleared first, so a null or empty list leaves the grid empty rather than
     * keeping the earlier rows; notifyDataSetChanged runs in both cases.
     */
    public void addData(List<RecommendBannerEntity> recommendBannerEntityList) {

        list.clear();
        if (!CollectionUtils.isEmpty(recommendBannerEntityList)) {
            list.addAll(recommendBannerEntityList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the item id, so ids change when addData replaces the rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_jpwk_gv, null);
            holder = new ViewHolder();
            holder.rlBuy = convertView.findViewById(R.id.rl_buy);
            holder.tvCourseName = convertView.findViewById(R.id.tv_buy_title);
            holder.rlUnBuy = convertView.findViewById(R.id.rl_unbuy);
            holder.ivCommodityImage = convertView.findViewById(R.id.iv_unbuy_image);
            holder.tvCommodityName = convertView.findViewById(R.id.tv_unbuy_title);
            holder.tvCommodityPrice = convertView.findViewById(R.id.tv_price);
            holder.ivFirstImage = convertView.findViewById(R.id.iv_first_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the product views are filled; getView never changes the visibility of rlBuy,
        // rlUnBuy or ivFirstImage, so they stay as the layout defines them.
        GlideUtils.loadCornerImage(mContext, list.get(position).getImgUrl(), holder.ivCommodityImage, 8);
        holder.tvCommodityName.setText(list.get(position).getProductName());
        holder.tvCommodityPrice.setText(StrUtil.isEmptyResult0(list.get(position).getProductPrice()));
        // The listener is replaced on each bind so it uses the position being bound.
        holder.rlUnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWsClick.OnCommodityClick(list.get(position));
            }
        });
        return convertView;
    }

    public void setOnWsClick(OnWsClick onWsClick) {
        this.onWsClick = onWsClick;
    }

    public interface OnWsClick {
        void OnCommodityClick(RecommendBannerEntity mEntity);
    }

    /**
     * Holds every child the layout exposes, though getView reads only the image, name, price and
     * rlUnBuy fields.
     */
    class ViewHolder {
        RelativeLayout rlBuy;
        TextView tvCourseName;
        RelativeLayout rlUnBuy;
        ImageView ivCommodityImage;
        TextView tvCommodityName;
        TextView tvCommodityPrice;
        ImageView ivFirstImage;
    }
}
