/*
 * Adapter for a bottom-sheet style list in which each item of a generic list is a row and one
 * trailing row closes the dialog. The adapter copies the items once, then asks the
 * BottomListListener for each row's text and for which position is selected. Tapping any row first
 * reports a real item's pick to that listener, if it was not the trailing row, then always calls
 * the DialogClickListener's cancel.
 */
package com.pelrolio.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.R;
import com.pelrolio.library.widgets.Dialog2023;

import java.util.ArrayList;
import java.util.List;

public class DialogBottomListAdapter<T> extends RecyclerView.Adapter<DialogBottomListAdapter<T>.ViewHolder> {

    /**
     * Gives each row's text and the selected index, and receives the picked position and item.
     */
    private Dialog2023.BottomListListener listener;
    /**
     * Called after every tap, including taps on item rows, so any choice closes the dialog.
     */
    private Dialog2023.DialogClickListener dialogClickListener;


    /**
     * The adapter's own copy of the items, so later changes to the caller's list do not change the
     * rows shown.
     */
    private ArrayList<T> data = new ArrayList<>();

    public DialogBottomListAdapter(@NonNull List<T> d,
                                   @NonNull Dialog2023.BottomListListener listener,
                                   @NonNull Dialog2023.DialogClickListener dialogClickListener
    ) {
        this.data.clear();
        this.data.addAll(d);

        this.listener = listener;
        this.dialogClickListener = dialogClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.just_string, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row at index data.size() is the extra trailing row; with 3 items, positions 0–2 are
        // items and 3 is that row.
        if (position == data.size()) {
            holder.tv.setText("取消");
            holder.itemView.setBackgroundResource(R.drawable.bg_f5f5f5_radio_bottom_22);
        } else {
            // The first item gets the rounded-top background and the trailing row gets the
            // rounded-bottom one, so the list forms one rounded block; with a single item,
            // position 0 is the top and position 1 is the bottom.
            if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.bg_white_radio_top_22);
                holder.tv.setText(listener.getItemText(data.get(position)));
            } else {
                holder.tv.setText(listener.getItemText(data.get(position)));
                holder.itemView.setBackgroundResource(R.color.white);
            }
        }

        // The view is recycled, so the selected flag is set on every bind; a stale true would
        // otherwise carry over to another row.
        if (position == listener.getSelectedIndex()) {
            holder.tv.setSelected(true);
        } else {
            holder.tv.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        // one extra row at the end for the cancel entry
        return data.size() == 0 ? 0 : data.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.js_tv);
            tv.setOnClickListener(c -> {
                // getItemCount here is the enclosing adapter's method, so the last position is the
                // trailing row, which only cancels without reporting a pick.
                if (getLayoutPosition() != getItemCount() - 1) {
                    listener.isSelected(getLayoutPosition(), data.get(getLayoutPosition()));
                }
                dialogClickListener.cancel();
            });
        }
    }

}
