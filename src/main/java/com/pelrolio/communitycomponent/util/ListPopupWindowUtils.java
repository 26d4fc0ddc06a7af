/*
 * Shows a focusable popup under an anchor view that holds a RecyclerView list, and forwards its
 * dismissal to an optional listener. The constructor inflates the layout and builds the popup at
 * once. setTabLayoutAdapter attaches the list and then, after layout, shrinks the list and popup
 * to at most five rows. Non-positive width or height means wrap content.
 */
package com.pelrolio.communitycomponent.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;

/**
 * popupwindow
 */
public class ListPopupWindowUtils implements PopupWindow.OnDismissListener {

    private Activity context;

    private PopupWindow popupWindow;

    private OnDismissListener onDismissListener;

    private View view;

    private int width;

    private int height;

    private RecyclerView recyclerView;

    private RecyclerView.Adapter tabLayoutAdapter;

    public ListPopupWindowUtils(Activity context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;

        // Zero or negative sizes fall back to wrap content.
        if (width <= 0) {
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (height <= 0) {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        initPopupWindow();

    }

    private void initPopupWindow() {

        view = LayoutInflater.from(context).inflate(R.layout.tk_popupwindow_tablayout_list, null);

        popupWindow = new PopupWindow(view, width, height);

        // Focusable so the popup takes input focus, which lets the back key dismiss it.
        popupWindow.setFocusable(true);

        // This object is the popup's own listener, and onDismiss relays the event to the caller's
        // listener.
        popupWindow.setOnDismissListener(this);

    }

    public void showPopupWindowForDown(View tabLayout) {
        // The constructor already builds the popup, so this only guards a null popupWindow.
        if (popupWindow == null) {
            initPopupWindow();
        }
        popupWindow.showAsDropDown(tabLayout);
    }

    public void cloase() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setTabLayoutAdapter(RecyclerView.Adapter tabLayoutAdapter) {
        // recyclerView stays null until this runs, so getRecyclerView returns null before an
        // adapter is set.
        recyclerView = view.findViewById(R.id.popupwindow_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.tabLayoutAdapter = tabLayoutAdapter;
        recyclerView.setAdapter(this.tabLayoutAdapter);
        recyclerView.getAdapter().notifyDataSetChanged();
        setRecyclerViewHeight();
    }

    private void setRecyclerViewHeight() {
        // Posted so that it runs after layout, once the first child has a measured height.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {

                int height = 0;

                if (tabLayoutAdapter.getItemCount() > 0) {
                    // Calculate the height of the item
                    int itemHeight = recyclerView.getChildAt(0).getMeasuredHeight();
                    if (tabLayoutAdapter.getItemCount() > 5) {
                        // With a 40 px row, 8 items give 200 and 3 items give 120.
                        height = itemHeight * 5;
                    } else {
                        height = itemHeight * tabLayoutAdapter.getItemCount();
                    }
                } else {
                    // An empty list falls back to wrap content.
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                // Dynamically set the height
                LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                recyclerView.setLayoutParams(recyclerViewParams);
                // Keeps the current width and resizes the popup to match the list.
                popupWindow.update(popupWindow.getWidth(), height);
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onDismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
