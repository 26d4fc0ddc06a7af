/*
 * Adapts a list of items to a RecyclerView, using one layout for every row. Subclasses fill each
 * row in onBind. The base class then attaches click handlers that look up the row's current
 * position and pass the holder, item and the ListDialog set by setDialog to whichever listener is
 * registered.
 */
package com.pelrolio.app.dialog.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.dialog.ListDialog;

import java.util.List;

/**
 * 适配器基类
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BindViewHolder> {
    private final int layoutRes;
    private RecyclerView recyclerView;
    private OnAdapterItemClickListener adapterItemClickListener;
    private OnAdapterItemChildClickListener adapterItemChildClickListener;
    /**
     * Stored as given, not copied, and getItemCount and the click handlers read it directly, so
     * later edits to the list are seen here.
     */
    private List<T> datas;
    private ListDialog dialog;

    public BaseAdapter(@LayoutRes int layoutRes, List<T> datas) {
        this.layoutRes = layoutRes;
        this.datas = datas;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Attaching here means callers need not call setAdapter themselves; a null argument throws
        // on this line.
        recyclerView.setAdapter(this);
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row shares one layout, so viewType is ignored. attachToRoot is false, which leaves
        // adding the view to RecyclerView.
        return new BindViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BindViewHolder holder, final int position) {
        onBind(holder, position, datas.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bind call, because
                // rows can move without being rebound; NO_POSITION, as during a removal, is
                // skipped.
                int pos = holder.getAdapterPosition();
                if (adapterItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    adapterItemClickListener.onItemClick(holder, pos, datas.get(pos), dialog);
                }
            }
        });

        // Listeners are set again on each bind, replacing those from the previous item; only views
        // the holder lists for child clicks get one.
        SparseArray<View> itemChildClickViews = holder.getItemChildClickViews();
        if (itemChildClickViews != null && itemChildClickViews.size() > 0) {
            for (int i = 0; i < itemChildClickViews.size(); i++) {
                final View view = itemChildClickViews.valueAt(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (adapterItemChildClickListener != null && pos != RecyclerView.NO_POSITION) {
                            adapterItemChildClickListener.onItemChildClick(holder, view, pos, datas.get(pos), dialog);
                        }
                    }
                });
            }
        }
    }

    protected abstract void onBind(BindViewHolder holder, int position, T item);

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Only passed on to listener callbacks; null is handed on as null.
     */
    public void setDialog(ListDialog dialog) {
        this.dialog = dialog;
    }

    public interface OnAdapterItemClickListener<T> {
        void onItemClick(BindViewHolder holder, int position, T t, ListDialog dialog);
    }

    public interface OnAdapterItemChildClickListener<T> {
        void onItemChildClick(BindViewHolder holder, View view, int position, T t, ListDialog dialog);
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.adapterItemClickListener = listener;
    }

    public void setOnAdapterItemChildClickListener(OnAdapterItemChildClickListener listener) {
        this.adapterItemChildClickListener = listener;
    }
}
