/*
 * Shows subject names as selectable tabs and highlights the entry at currentPosition. setData
 * replaces the entries, and setClassSelected moves the highlight and rebinds every row. A tap on a
 * different entry moves the highlight and passes the position and entity to the registered
 * OnItemClickListener.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.ThreeClassListEntity;

import java.util.ArrayList;

public class BrushLowPlay_SwitchSubjectAdapter extends RecyclerView.Adapter<BrushLowPlay_SwitchSubjectAdapter.TabLayoutViewHolder> {

    private ArrayList<ThreeClassListEntity> data;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted entry, starting at the first row.
     */
    private int currentPosition = 0;

    public BrushLowPlay_SwitchSubjectAdapter() {
        data = new ArrayList<>();
    }

    public void setData(ArrayList<ThreeClassListEntity> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public TabLayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused in onBindViewHolder to resolve
        // colours.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tk_item_popupwindow_tablayout, parent, false);
        return new TabLayoutViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TabLayoutViewHolder holder, int position) {
        holder.textView.setText(data.get(position).getName());

        int normalTextColor = R.color.tk_text_999999_2023;
        int normalBackground = R.drawable.tk_bg_white_down_radio_22;
        // Only the highlighted row changes colour and background. On the last row it uses
        // tk_bg_eef5fe_down_radio_22, and elsewhere it uses tk_bg_eef5fe_radio_0.
        if (position == currentPosition) {
            normalTextColor = R.color.tk_text_217FF3_2023;
            normalBackground = position==getItemCount()-1? R.drawable.tk_bg_eef5fe_down_radio_22: R.drawable.tk_bg_eef5fe_radio_0;
        }

        holder.textView.setTextColor(ResourcesCompat.getColor(context.getResources(), normalTextColor, null));
        holder.textView.setBackgroundResource(normalBackground);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setClassSelected(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    class TabLayoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TabLayoutViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tablayout_lowText);
            textView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            // With no listener set, a tap does nothing at all, not even moving the highlight.
            if (null != onItemClickListener && currentPosition != position) { //避免重复点击
                currentPosition = position;
                setClassSelected(currentPosition);
                onItemClickListener.onClick(textView, currentPosition, data.get(currentPosition));
            }
        }

        TextView textView;
    }

    public void setOnClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * The adapter stores this type raw, so the item passed on click is the ThreeClassListEntity at
     * that position.
     */
    public interface OnItemClickListener<T> {
        void onClick(View childView, int position, T item);
    }
}
