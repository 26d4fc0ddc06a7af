/*
 * Backs a list of RecommendBannerEntity rows in which the first row is special. addData can
 * overwrite the first entity's id, type and class name with a type "4" entry from a second list,
 * preferring the one whose id is stored under "last_learn_course_id_ms". getView shows row 0
 * either as a plain image or as a titled course panel, and each later row as a product card with
 * image, name and price. setContext must be called first, because mContext is read for inflation,
 * image loading and the preference lookup; clicks are forwarded to OnWsClick.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolio.app.AppApplication;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.RecommendBannerEntity;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * //精品网课
 */
public class RecommendJpwkAdapter extends BaseAdapter {

    private Context mContext;
    private OnWsClick onWsClick;
    private List<RecommendBannerEntity> list;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public RecommendJpwkAdapter() {
        list = new ArrayList<>();
    }

    /**
     * Returns early on a null or empty first list, which leaves the current rows on screen.
     * Otherwise it gathers candidates, picks one and copies its fields into the first banner.
     * Example: if list0 holds type "4" entries with ids A and B and the stored id is B, the first
     * banner takes B's id, type and class name; with a stored id of C or none, it takes A.
     */
    public void addData(List<RecommendBannerEntity> recommendBannerEntityList, List<RecommendBannerEntity> list0) {
        if (recommendBannerEntityList == null || recommendBannerEntityList.size() == 0) {
            return;
        }
        List<RecommendBannerEntity> classList = new ArrayList<>();
        // Candidates are gathered only when the application's getUserId_2 is non-empty; otherwise
        // classList stays empty and the first banner is shown as received.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            if (list0 != null && list0.size() > 0) {
                for (int i = 0; i < list0.size(); i++) {
                    if (TextUtils.equals(list0.get(i).getType(), "4")) {
                        classList.add(list0.get(i));
                    }
                }
            }
        }
        if (classList.size() > 0) {
            String mClassId = SharePreferencesUtil.getPreferences("last_learn_course_id_ms", "", mContext);
            RecommendBannerEntity entity = null;
            if (!TextUtils.isEmpty(mClassId)) {
                for (int i = 0; i < classList.size(); i++) {
                    if (TextUtils.equals(classList.get(i).getId(), mClassId)) {
                        entity = classList.get(i);
                        break;
                    }
                }
                // A stored id that matches no candidate falls back to the first candidate, the
                // same as having no stored id.
                if (entity == null) {
                    entity = classList.get(0);
                }
            } else {
                entity = classList.get(0);
            }
            // The caller's first element is changed in place, so the caller sees the new fields
            // too; its image URL and product fields keep their values.
            RecommendBannerEntity bannerEntity = recommendBannerEntityList.get(0);
            bannerEntity.setId(entity.getId());
            bannerEntity.setType(entity.getType());
            bannerEntity.setClassName(entity.getClassName());
        }
        // Cleared and refilled rather than appended to, so the rows match the latest accepted
        // input.
        list.clear();
        list.addAll(recommendBannerEntityList);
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
        // Position doubles as the id, so ids shift whenever addData replaces the rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates item_jpwk_gv and caches its children in a ViewHolder tag; a recycled
        // row reads the tag back.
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
        // Every branch sets the visibility of each panel it relies on, because a recycled view may
        // come from another position with a different panel showing.
        if (position == 0) {
            holder.rlUnBuy.setVisibility(View.GONE);
            // If either the id or the class name is empty, row 0 shows only its image; otherwise
            // it shows the class name panel.
            if (TextUtils.isEmpty(list.get(position).getId()) || TextUtils.isEmpty(list.get(position).getClassName())) {
                holder.rlBuy.setVisibility(View.GONE);
                holder.ivFirstImage.setVisibility(View.VISIBLE);
                GlideUtils.loadCornerImage(mContext, list.get(position).getImgUrl(), holder.ivFirstImage, 8);
                // Listeners are set again on every bind so each captures the position being bound;
                // a null onWsClick makes the click do nothing.
                holder.ivFirstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onWsClick != null) {
                            onWsClick.OnFirstImageClick(list.get(position));
                        }
                    }
                });
            } else {
                holder.ivFirstImage.setVisibility(View.GONE);
                holder.rlBuy.setVisibility(View.VISIBLE);
                holder.tvCourseName.setText(list.get(position).getClassName());
                holder.rlBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onWsClick != null) {
                            onWsClick.OnCourseClick(list.get(position));
                        }
                    }
                });
            }
        } else {
            holder.ivFirstImage.setVisibility(View.GONE);
            holder.rlBuy.setVisibility(View.GONE);
            holder.rlUnBuy.setVisibility(View.VISIBLE);
            GlideUtils.loadCornerImage(mContext, list.get(position).getImgUrl(), holder.ivCommodityImage, 8);
            holder.tvCommodityName.setText(list.get(position).getProductName());
            // The price text is whatever StrUtil.isEmptyResult0 returns for the product price.
            holder.tvCommodityPrice.setText(StrUtil.isEmptyResult0(list.get(position).getProductPrice()));
            holder.rlUnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onWsClick.OnCommodityClick(list.get(position));
                }
            });
        }
        return convertView;
    }

    public void setOnWsClick(OnWsClick onWsClick) {
        this.onWsClick = onWsClick;
    }

    /**
     * One callback per panel kind: the row-0 image, the row-0 course panel and the product cards;
     * each receives the entity at the clicked position.
     */
    public interface OnWsClick {
        void OnFirstImageClick(RecommendBannerEntity mEntity);

        void OnCourseClick(RecommendBannerEntity mEntity);

        void OnCommodityClick(RecommendBannerEntity mEntity);
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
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
