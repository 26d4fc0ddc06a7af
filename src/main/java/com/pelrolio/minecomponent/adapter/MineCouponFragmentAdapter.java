/*
 * Shows the user's coupons, one row per coupon, with a background image chosen by the single state
 * string passed to the constructor: "0", "1" or "2". Because the state is fixed for the adapter,
 * each coupon list tab needs its own instance. The "use" button is hidden once per holder for
 * states "1" and "2", and in other states a tap reports the position and coupon to the click
 * listener held by BaseRecyclerViewAdapter.
 */
package com.pelrolio.minecomponent.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineCouponEntity;

/**
 * 我的优惠券 item
 */

public class MineCouponFragmentAdapter extends BaseRecyclerViewAdapter<MineCouponEntity, MineCouponFragmentAdapter.ViewHolder> {


    private LayoutInflater inflater;
    /**
     * Coupon list state shared by every row: "0" unused, "1" used, "2" expired.
     */
    private String state;

    public MineCouponFragmentAdapter(String string) {
        this.state = string;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.mine_item_coupon, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int resourceId = 0;
        // Any state outside "0", "1" and "2" leaves resourceId at 0, so no background image is
        // set.
        switch (state) {
            case "0":
                resourceId = R.mipmap.mine_bg_coupon_unused;
                break;
            //已使用
            case "1":
                resourceId = R.mipmap.mine_bg_coupon_used;
                break;
            //已过期
            case "2":
                resourceId = R.mipmap.mine_bg_coupon_expired;
                break;
        }
        holder.mineItemBackgroundImg.setImageResource(resourceId);
        holder.mineItemCouponName.setText(mData.get(position).getName());
        holder.mineItemCouponClassPrice.setText(mData.get(position).getJe());
        // The minimum-spend condition is shown unless the value is exactly "0.00"; for example
        // "100.00" yields "(满100.00可用)", while "0.00" clears the text so recycled rows don't keep
        // an old condition.
        String sytj = mData.get(position).getSytj();
        if (!TextUtils.equals(sytj, "0.00")) {
            holder.mineItemCouponClassCondition.setText("(满" + sytj + "可用)");
        } else {
            holder.mineItemCouponClassCondition.setText("");
        }
        holder.mineItemCouponClassDate.setText(mData.get(position).getEndTime());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mineItemBackgroundImg;
        TextView mineItemCouponName;
        TextView mineItemCouponUsed;
        TextView mineItemCouponClassPrice;
        TextView mineItemCouponClassCondition;
        TextView mineItemCouponClassDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // findIds must run before initClick, because initClick registers on the button that
            // findIds looks up.
            findIds();
            initClick();
        }

        private void initClick() {
            mineItemCouponUsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // The position is read at tap time so a recycled holder reports the coupon
                        // it currently shows.
                        int layoutPosition = getLayoutPosition();
                        onClickListener.onClick(v, layoutPosition, mData.get(layoutPosition));
                    }
                }
            });
        }

        private void findIds() {
            mineItemBackgroundImg = itemView.findViewById(R.id.mine_item_background_img);
            mineItemCouponName = itemView.findViewById(R.id.mine_item_coupon_name);
            mineItemCouponUsed = itemView.findViewById(R.id.mine_item_coupon_used);
            mineItemCouponClassPrice = itemView.findViewById(R.id.mine_item_coupon_class_price);
            mineItemCouponClassCondition = itemView.findViewById(R.id.mine_item_coupon_class_condition);
            mineItemCouponClassDate = itemView.findViewById(R.id.mine_item_coupon_class_date);
            // The check runs once in the constructor, which is enough because state never changes
            // after the adapter is built.
            if (TextUtils.equals(state, "2") || TextUtils.equals(state, "1")) {
                mineItemCouponUsed.setVisibility(View.GONE);
            }
        }
    }
}
