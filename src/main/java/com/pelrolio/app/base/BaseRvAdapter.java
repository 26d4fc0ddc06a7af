/*
 * Generic RecyclerView adapter that keeps its items in its own list and leaves layouts and holders
 * to subclasses: onCreateViewHolder inflates the layout from getItemLayoutId and passes the view
 * to getViewHolder for the same view type. Items are replaced or appended through setData and
 * addData, and subclasses report taps through setClickData to an optional listener.
 */
package com.pelrolio.app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.interfaces.OnRecyclerClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T, VH extends BaseRvAdapter.ViewHolder> extends
        RecyclerView.Adapter<VH> {


    private OnRecyclerClickListener<T> onRecyclerClickListener;

    /**
     * 获取item的布局id
     *
     * @param viewType 视图类型
     * @return 子项的布局id
     */
    public abstract int getItemLayoutId(int viewType);


    /**
     * 获取子项对应的holder
     *
     * @param itemView 子项视图
     * @param viewType 加载类型
     * @return 对应的holder
     */
    public abstract VH getViewHolder(View itemView, int viewType);


    /**
     * 数据列表
     */
    protected ArrayList<T> mData = new ArrayList<>();

    /**
     * 设置点击监听
     *
     * @param onRecyclerClickListener 监听
     */
    public void setOnRecyclerClickListener(OnRecyclerClickListener<T> onRecyclerClickListener) {
        this.onRecyclerClickListener = onRecyclerClickListener;
    }

    /**
     * 设置子项点击事件
     *
     * @param view  根视图
     * @param index 点击位置
     * @param bean  实体对象
     */
    protected void setClickData(View view, int index, T bean) {
        // With no listener set, taps are ignored.
        if (null != onRecyclerClickListener) {
            onRecyclerClickListener.onClick(view, index, bean);
        }
    }

    /**
     * 设置数据
     *
     * @param data 数据列表
     */
    public void setData(List<T> data) {
        // Null clears the list instead of failing; the items are copied into mData, so later
        // changes to the caller's list do not reach the adapter.
        if (data == null) {
            data = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param data 数据列表
     */
    public void addData(List<T> data) {
        // Null appends nothing; otherwise the whole list is redrawn, not just the new range.
        if (data == null) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param bean  数据列表
     * @param index position
     */
    public void addData(T bean, int index) {
        if (bean == null) {
            return;
        }
        // index must lie between 0 and the current size, or ArrayList throws
        // IndexOutOfBoundsException; with 3 items, 3 appends at the end and 4 throws.
        mData.add(index, bean);
        notifyItemInserted(index);
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the layout's params are applied.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
