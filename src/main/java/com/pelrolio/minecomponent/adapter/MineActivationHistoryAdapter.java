/*
 * Reuses the coupon item layout to show activation history records, one per row. Each row shows
 * the role name and hides the used marker, then the type picks a layout. "1" shows the other group
 * with the creation date as the activation date. "2" shows the class group with an amount, an
 * optional minimum-spend condition and the activation date. Any other type sets only the name and
 * used marker, so group visibility and background stay as the recycled view last had them.
 */
package com.pelrolio.minecomponent.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineActivationHistoryEntity;

public class MineActivationHistoryAdapter extends BaseRecyclerViewAdapter<MineActivationHistoryEntity, MineActivationHistoryAdapter.ViewHolder>{
    /**
     * Created from the first parent's context and reused for later rows.
     */
    private LayoutInflater inflater;

    @Override
    public MineActivationHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflated without attaching, so the RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.mine_item_coupon, parent, false);
        return new MineActivationHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineActivationHistoryAdapter.ViewHolder holder, int position) {
        holder.mineItemCouponName.setText(mData.get(position).getRoleName());
        // Hidden for every record, whatever its type.
        holder.mineItemCouponUsed.setVisibility(View.GONE);
        if(TextUtils.equals(mData.get(position).getType(),"1")){
            holder.mineItemGroupClass.setVisibility(View.GONE);
            holder.mineItemGroupOther.setVisibility(View.VISIBLE);
            holder.mineItemBackgroundImg.setImageResource(R.mipmap.mine_bg_coupon_class_unused);
            holder.mineItemGroupOtherTextDate.setText("激活日期：");
            // The separate date view is hidden but keeps its space; the date itself goes into
            // mineItemGroupOtherDateText.
            holder.mineItemGroupOtherDate.setVisibility(View.INVISIBLE);
            holder.mineItemGroupOtherDateText.setText( mData.get(position).getCreateDate());
        }else if(TextUtils.equals(mData.get(position).getType(),"2")){
            holder.mineItemGroupClass.setVisibility(View.VISIBLE);
            holder.mineItemGroupOther.setVisibility(View.GONE);
            holder.mineItemBackgroundImg.setImageResource(R.mipmap.mine_bg_coupon_unused);
            // The amount is shown as the raw string, with no formatting.
            holder.mineItemCouponClassPrice.setText(mData.get(position).getJe());
            // Stays -1 when sytj is null or not a number, which clears the condition below.
            double sytj=-1d;
            try {
                sytj = Double.valueOf(mData.get(position).getSytj()) ;
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            // Only a positive threshold shows text, echoing the raw string: "100" gives (满100可用),
            // while "0", "-5" or "abc" give an empty condition.
            if(sytj>0){
                holder.mineItemCouponClassCondition.setText("(满"+mData.get(position).getSytj()+"可用)");
            }else{
                holder.mineItemCouponClassCondition.setText("");
            }
            holder.mineItemCouponClassDate.setText("激活日期：");
            holder.mineItemCouponClassTextDate.setText(mData.get(position).getCreateDate());
        }
    }

    /**
     * Holds the views of mine_item_coupon, each looked up once per holder; the two Groups switch
     * between the class and other sections.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mineItemBackgroundImg;
        TextView mineItemCouponName;
        TextView mineItemCouponUsed;
        Group mineItemGroupClass;
        TextView mineItemCouponClassPrice;
        TextView mineItemCouponClassCondition;
        TextView mineItemCouponClassDate;
        TextView mineItemCouponClassTextDate;
        Group mineItemGroupOther;
        TextView mineItemGroupOtherTextDate;
        TextView mineItemGroupOtherDate;
        TextView mineItemGroupOtherDateText;
        public ViewHolder(View itemView) {
            super(itemView);
            mineItemBackgroundImg= itemView.findViewById(R.id.mine_item_background_img);
            mineItemCouponName= itemView.findViewById(R.id.mine_item_coupon_name);
            mineItemCouponUsed= itemView.findViewById(R.id.mine_item_coupon_used);
            mineItemGroupClass= itemView.findViewById(R.id.mine_item_group_class);
            mineItemCouponClassPrice= itemView.findViewById(R.id.mine_item_coupon_class_price);
            mineItemCouponClassCondition= itemView.findViewById(R.id.mine_item_coupon_class_condition);
            mineItemCouponClassDate= itemView.findViewById(R.id.mine_item_coupon_class_date);
            mineItemCouponClassTextDate= itemView.findViewById(R.id.mine_item_coupon_class_text_date);
            mineItemGroupOther= itemView.findViewById(R.id.mine_item_group_other);
            mineItemGroupOtherTextDate = itemView.findViewById(R.id.mine_item_group_other_text_date);
            mineItemGroupOtherDate = itemView.findViewById(R.id.mine_item_group_other_date);
            mineItemGroupOtherTextDate = itemView.findViewById(R.id.mine_item_group_other_text_date);
            mineItemGroupOtherDateText = itemView.findViewById(R.id.mine_item_group_other_date_text);
        }
    }

}
