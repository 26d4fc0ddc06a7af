/*
 * Drives a RecyclerView of menu entries, each an icon over its name, and reports clicks and long
 * clicks to an optional listener with the item's position. addData swaps the whole list and
 * refreshes. onCreateViewHolder builds the views in code, and onBindViewHolder fills them and
 * attaches click handlers that read the listener field only when a click happens.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.library.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home function menu: icon over name, with click and long-click reported by position.
 */
public class HomeFragmentRecyclerAdapter extends RecyclerView.Adapter<HomeFragmentRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<HomeFragmentFunctionEntity.TwoMenuListBean> list = new ArrayList<>();
    /**
     * May stay null; clicks are then ignored, and long clicks are still consumed.
     */
    private OnClickListenerr onClickListenerr;

    public HomeFragmentRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so each call replaces the contents; null leaves the menu empty.
     */
    public void addData(List<HomeFragmentFunctionEntity.TwoMenuListBean> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Can be called before or after items are bound, because the handlers read this field at click
     * time rather than copying it.
     */
    public void setOnItemClinckListener(OnClickListenerr onClickListenerr) {
        this.onClickListenerr = onClickListenerr;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The icon is a 40 dp square, e.g. 120 px at density 3.0.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        layout.addView(imageView, new LinearLayout.LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        // The holder keeps direct references to the icon and text, so binding needs no view
        // lookups.
        return new ViewHolder(layout, imageView, textView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        HomeFragmentFunctionEntity.TwoMenuListBean bean = list.get(position);
        GlideUtils.imageLoader(context, bean.getPic(), holder.imageView);
        holder.textView.setText(bean.getName());
        // A new handler is attached on every bind, replacing the one left by the item previously
        // shown in this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenerr != null) {
                    // The position is read when the click happens, not taken from the bind
                    // argument, so it stays right after items move. It can be
                    // RecyclerView.NO_POSITION (-1) if the item was removed before layout caught
                    // up.
                    onClickListenerr.onItemClickListener(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onClickListenerr != null) {
                    onClickListenerr.onLongItemClickListener(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no ordinary click follows it, whether
                // or not a listener is set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implementations receive the clicked item view and its adapter position for both the short
     * and the long press.
     */
    public interface OnClickListenerr {
        void onItemClickListener(View view, int position);

        void onLongItemClickListener(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        ViewHolder(View itemView, ImageView imageView, TextView textView) {
            super(itemView);
            this.imageView = imageView;
            this.textView = textView;
        }
    }
}
