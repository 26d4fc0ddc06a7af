/*
 * Displays LawEntity names as a single-choice row of chips, where currentPosition is the only
 * selection state. onBindViewHolder draws the chip at currentPosition blue on a light background
 * and every other chip grey. A click stores the clicked position, reports it through setClickData
 * and rebinds every row so the old highlight is cleared. setData moves the selection back to the
 * first item, and getLawName reads the id at the selection. This code matches SelectLawAdapter
 * apart from the item layout.
 */
package com.pelrolio.app.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrolio.app.R;
import com.pelrolio.app.base.BaseRvAdapter;
import com.pelrolio.app.entity.LawEntity;
import com.pelrolio.library.utils.DensityUtils;

import java.util.List;

public class ClassSelectLawAdapter extends BaseRvAdapter<LawEntity, ClassSelectLawAdapter.ViewHolder> {
    /**
     * Index into mData of the highlighted chip, 0 by default.
     */
    private int currentPosition = 0;

    @Override
    public void setData(List<LawEntity> data) {
        // A new list starts with its first item selected, so an old index cannot point past the
        // end or at an unrelated item.
        currentPosition = 0;
        super.setData(data);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ait_tv.setText(mData.get(position).getName());
        // For example, with currentPosition 2, only row 2 gets the blue text and the light
        // background.
        if (currentPosition == position) {
            holder.ait_tv.setBackgroundResource(R.drawable.bg_f2f8ff_radio_15);
            holder.ait_tv.setTextColor(Color.parseColor("#217ff3"));
        } else {
            holder.ait_tv.setBackgroundResource(R.drawable.bg_f5f5f5_radio_17);
            holder.ait_tv.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.app_item_select;
    }

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }


    public String getLawName() {
        // Returns the id of the selected entity and needs a non-empty list, since the index is at
        // least 0.
        return mData.get(currentPosition).getId();
    }


    public class ViewHolder extends BaseRvAdapter.ViewHolder {
        TextView ait_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each chip row is forced to 22 dp tall, whatever height the layout file sets.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.height = DensityUtils.dip2px(itemView.getContext(), 22);
            itemView.setLayoutParams(lp);
            ait_tv = itemView.findViewById(R.id.ait_tv);
            ait_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            itemView.setOnClickListener(v -> {
                currentPosition = getLayoutPosition();
                setClickData(v, currentPosition, mData.get(currentPosition));
                // Rebinding the whole list clears the previously highlighted row as well as
                // drawing the new one.
                notifyDataSetChanged();
            });
        }
    }

}
