package com.pelrolio.app.dialog.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a dialog or of a dialog list's row: looks them up once, and remembers the
 * views registered for clicks, which the Dialog or BaseAdapter then wires to its listener.
 */
public class BindViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final SparseArray<View> itemChildClickViews = new SparseArray<>();

    public BindViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Registers the view for the click listener of the dialog or adapter.
     */
    public BindViewHolder addOnClickListener(@IdRes int viewId) {
        itemChildClickViews.put(viewId, getView(viewId));
        return this;
    }

    public BindViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public SparseArray<View> getItemChildClickViews() {
        return itemChildClickViews;
    }
}
