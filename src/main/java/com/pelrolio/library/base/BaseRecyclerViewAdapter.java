package com.pelrolio.library.base;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.interfaces.OnRecyclerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that holds its rows in mData; a subclass creates and binds its own holders.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData = new ArrayList<>();

    /** Told of row clicks by the subclass's holders. */
    protected OnRecyclerClickListener<T> onClickListener;

    public void setOnClickListener(OnRecyclerClickListener<T> onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** Replaces the rows. */
    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** Appends rows, e.g. the next page. */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
