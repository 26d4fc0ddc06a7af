package com.pelrolio.library.adapter.recycleviewadapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over a data list: a subclass names each row's layout and binds a row in
 * convert. Clicks on the views registered with setOnItemClickListener(viewId, listener) reach the
 * listener with the clicked view and the row's position.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseRVViewHolder> {

    public interface ItemClickListener {
        void onItemClicked(View view, int position);
    }

    protected List<T> dataList;

    private final SparseArray<ItemClickListener> clickListeners = new SparseArray<>();

    public BaseRecycleViewAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(BaseRVViewHolder holder, T data, int position);

    /** Listens to clicks on the view with this id in every row. */
    public void setOnItemClickListener(int viewId, ItemClickListener listener) {
        clickListeners.put(viewId, listener);
    }

    @NonNull
    @Override
    public BaseRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final BaseRVViewHolder holder = new BaseRVViewHolder(itemView);
        for (int i = 0; i < clickListeners.size(); i++) {
            final int viewId = clickListeners.keyAt(i);
            View view = viewId == itemView.getId() ? itemView : itemView.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    ItemClickListener listener = clickListeners.get(viewId);
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClicked(v, position);
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRVViewHolder holder, int position) {
        convert(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The row's item (the list stays the caller's).
     */
    public T getItem(int position) {
        return dataList.get(position);
    }
}
