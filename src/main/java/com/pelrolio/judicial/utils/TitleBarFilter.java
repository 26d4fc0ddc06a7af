/*
 * Manages a drop-down list shown in a PopupWindow under an anchor view, for picking one item from
 * a list of any type. Callers use create first to build the popup and set the anchor, then setData
 * to fill it, then showFilter to display it. The inner adapter renders each row's text through the
 * OnGetItemStringListener and reports taps back through the same listener. The selected index
 * lives in the adapter.
 */
package com.pelrolio.judicial.utils;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.interactor.OnGetItemStringListener;
import com.pelrolio.library.utils.LinesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TitleBarFilter<T> {
    /**
     * Read on every bind and click; while unset, those calls raise a NullPointerException that is
     * caught and logged.
     */
    OnGetItemStringListener listener;
    private PopupWindow popupWindow = null;
    private RecyclerView filterRecycler = null;
    private PopupWindow.OnDismissListener onDismissListener = null;
    private FilterAdapter adapter = new FilterAdapter();
    private View dropView = null;

    /**
     * 设置标题的回调
     */
    public void setListener(OnGetItemStringListener listener) {
        this.listener = listener;
    }


    /**
     * 弹出筛选框,
     */
    public void showFilter() {
        // Before create, popupWindow is null and nothing is shown. Once created, the popup drops
        // 10 pixels below the anchor's bottom-left corner.
        if (dropView == null) {
            new Exception("the dropView is null!").printStackTrace();
        }
        if (popupWindow != null) {
            popupWindow.showAsDropDown(dropView, 0, 10);
        }
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setDismiss(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * @param view        展示弹窗的控件
     * @param popupWidth  展示的宽
     * @param popupHeight 展示的高
     */
    public TitleBarFilter create(View view, int popupWidth, int popupHeight) {
        // The popup and its RecyclerView are built once per instance and reused; later calls only
        // swap the anchor and resize. The dismiss callback is a wrapper that reads
        // onDismissListener when the popup closes, so setDismiss works whether it is called before
        // or after create.
        dropView = view;
        if (popupWindow == null) {
            synchronized (this) {
                if (popupWindow == null) {
                    View popupView = LayoutInflater.from(dropView.getContext()).inflate(R.layout.libs_popupwindow_filter_layout, null);
                    filterRecycler = popupView.findViewById(R.id.lpfl_rv);
                    popupWindow = new PopupWindow(popupView, popupWidth, popupHeight);
                    popupWindow.setFocusable(true);
                    popupWindow.setTouchable(true);
                }
            }
        } else {
            popupWindow.setWidth(popupWidth);
            popupWindow.setHeight(popupHeight);
        }
        popupWindow.setOnDismissListener(
                () -> {
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                }
        );
        return this;
    }

    /**
     * 设置数据
     */
    public TitleBarFilter setData(List<T> data) {
        if (popupWindow == null) {
            new Exception("the PopupWindow is not create now!").printStackTrace();
        }
        // Before create there is no list to fill, so the data is dropped. The layout manager,
        // divider and adapter are attached only on the first call, which keeps repeated setData
        // calls from stacking dividers.
        if (filterRecycler == null) return this;
        if (filterRecycler.getAdapter() == null) {
            filterRecycler.setLayoutManager(new LinearLayoutManager(filterRecycler.getContext()));
            filterRecycler.addItemDecoration(new LinesItemDecoration(Color.parseColor("#DE2727")));
            filterRecycler.setAdapter(adapter);
        }
        adapter.setData(data);
        return this;
    }

    /**
     * 筛选列表
     */
    class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
        /**
         * Holds its own list of the items, so later changes to the caller's list do not show until
         * setData runs again.
         */
        ArrayList<T> data = new ArrayList<>();
        private int currentIndex = 0;

        /**
         * Replaces all items and moves the highlight back to the first row; an empty list leaves
         * nothing highlighted.
         */
        public void setData(List<T> data) {
            this.data.clear();
            this.data.addAll(data);
            currentIndex = 0;
            notifyDataSetChanged();
        }

        @Override
        public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_tv, parent, false);
            return new FilterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FilterViewHolder holder, int position) {
            try {
                T item = data.get(position);
                holder.textView.setText(listener.getItemString(item, position));
                int color = 0;
                int bg = 0;
                // The selected row gets blue text on a tinted background, and a separate drawable
                // replaces the plain color when it is also the last row. For example, with three
                // items and currentIndex 2, row 2 takes bg_eef5fe_radio_22_bottom while rows 0 and
                // 1 get grey text on white.
                if (position == currentIndex) {
                    color = Color.parseColor("#217FF3");
                    bg = position == getItemCount() - 1 ? R.drawable.bg_eef5fe_radio_22_bottom : R.color.app_eef5fe;
                } else {
                    color = Color.parseColor("#999999");
                    bg = R.color.white;
                }
                holder.textView.setBackgroundResource(bg);
                holder.textView.setTextColor(color);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class FilterViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public FilterViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.ait_tv);
                itemView.setOnClickListener(v -> {
                    // With one item or none, a tap does nothing and the popup stays open.
                    // Otherwise the tapped position becomes current and the listener receives the
                    // item and its index. The popup then closes and every row is rebound to move
                    // the highlight.
                    if (data.size() <= 1) return;
                    try {
                        currentIndex = getLayoutPosition();
                        listener.itemClick(data.get(currentIndex), currentIndex);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        notifyDataSetChanged();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                });
            }


        }
    }
}
