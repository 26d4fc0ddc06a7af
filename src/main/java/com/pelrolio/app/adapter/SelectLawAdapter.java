/*
 * Displays LawEntity names as a single-choice row of chips laid out with app_item_tv, and
 * currentPosition holds the only selection state. Binding draws the selected chip blue on a light
 * background and every other chip grey. A click updates currentPosition, passes the position and
 * entity to setClickData, then rebinds every row. setData resets the selection to the first item,
 * and getLawName returns the id of the selected entity.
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

public class SelectLawAdapter extends BaseRvAdapter<LawEntity, SelectLawAdapter.ViewHolder> {
    private int currentPosition = 0;

    @Override
    public void setData(List<LawEntity> data) {
        // Selection returns to item 0 on each new list, so an index left over from a longer list
        // cannot run past the end.
        currentPosition = 0;
        super.setData(data);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ait_tv.setText(mData.get(position).getName());
        // With currentPosition 0 after setData, the first row is highlighted before any click.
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
        return R.layout.app_item_tv;
    }

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }


    public String getLawName() {
        // Reads the id, not the name, at the selection, and needs mData to hold at least one item.
        return mData.get(currentPosition).getId();
    }


    public class ViewHolder extends BaseRvAdapter.ViewHolder {
        TextView ait_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Row height is fixed to 22 dp converted to pixels for the device density.
            lp.height = DensityUtils.dip2px(itemView.getContext(), 22);
            itemView.setLayoutParams(lp);
            ait_tv = itemView.findViewById(R.id.ait_tv);
            ait_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            itemView.setOnClickListener(v -> {
                // getLayoutPosition gives the row's position as currently drawn, which is also the
                // index used for mData.
                currentPosition = getLayoutPosition();
                setClickData(v, currentPosition, mData.get(currentPosition));
                // A full rebind is used because two rows change, the old selection and the new
                // one.
                notifyDataSetChanged();
            });
        }
    }

}
