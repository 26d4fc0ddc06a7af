/*
 * Lists library entries as small pill labels, with one entry selected at a time and highlighted in
 * blue. A tap records the row's position, reports it with its entry to the registered listener,
 * then redraws every row so only the new selection keeps the highlight. getLawName reads back the
 * entry at the selected position.
 */
package com.pelrolio.minecomponent.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrolio.app.base.BaseRvAdapter;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.minecomponent.R;

public class LawListAdapter extends BaseRvAdapter<MineLibraryEntity, LawListAdapter.ViewHolder> {

    private OnRecyclerClickListener<MineLibraryEntity> onRecyclerClickListener;

    /**
     * Starts at 0, so the first entry shows as selected before any tap.
     */
    private int currentPosition = 0;

    @Override
    public void setOnRecyclerClickListener(OnRecyclerClickListener<MineLibraryEntity> onRecyclerClickListener) {
        this.onRecyclerClickListener = onRecyclerClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull LawListAdapter.ViewHolder holder, int position) {
        holder.ait_tv.setText(mData.get(position).getName());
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

    /**
     * An inner, non-static class, so its click handler can update currentPosition and reach mData
     * and the listener.
     */
    public class ViewHolder extends BaseRvAdapter.ViewHolder {

        TextView ait_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Forces each row to a height of 22dp converted to pixels; the text size is set to
            // 12sp below.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(itemView.getContext(), 22);
            itemView.setLayoutParams(layoutParams);

            ait_tv = (TextView) itemView.findViewById(R.id.ait_tv);
            ait_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            itemView.setOnClickListener(v -> {
                // Read at tap time so the position matches the current layout.
                currentPosition = getLayoutPosition();
                if (onRecyclerClickListener != null) {
                    onRecyclerClickListener.onClick(v, currentPosition, mData.get(currentPosition));
                }
                // A full refresh is needed because both the previously selected row and the new
                // one change style.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Returns the id, not the name, of the selected entry. It needs a non-empty list, since
     * currentPosition starts at 0.
     */
    public String getLawName() {
        return mData.get(currentPosition).getId();
    }
}
