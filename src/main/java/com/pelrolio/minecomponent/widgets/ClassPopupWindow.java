/*
 * Shows the given classes in a full-width popup list and lets the user pick one. A tap on a row
 * title marks only that entry as selected, refreshes the list, closes the popup and reports the
 * position to the listener. The popup's height follows the item count, and a tap released below
 * the content closes it.
 */
package com.pelrolio.minecomponent.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineClassPopRvAdapter;
import com.pelrolio.minecomponent.entity.MineUserClassesEntity;

import java.util.ArrayList;

public class ClassPopupWindow extends PopupWindow {

    private View mPopView;
    /**
     * Held by reference, so the select flags set on a tap are visible in the caller's list.
     */
    private ArrayList<MineUserClassesEntity> list;
    private OnCheckedExpressListener mListener;

    public interface OnCheckedExpressListener {
        void setOnItemClick(int position);
    }

    public void setOnItemClickListener(OnCheckedExpressListener listener) {
        this.mListener = listener;
    }

    public ClassPopupWindow(Context context, ArrayList<MineUserClassesEntity> list) {
        super(context);

        this.list = list;

        init(context);

        setPopupWindow();
    }

    private void init(final Context context) {
        mPopView = LayoutInflater.from(context).inflate(
                R.layout.mine_popup_window_list, null);
        RecyclerView recyclerView = mPopView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final MineClassPopRvAdapter adapter = new MineClassPopRvAdapter(list);
        adapter.setContext(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.tv_title, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {
                for (int i = 0; i < list.size(); i++) {
                    // Marks only the tapped entry as selected and clears every other entry, so a
                    // single selection holds.
                    if (i == position) {
                        list.get(i).setSelect(true);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                dismiss();
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before any row is tapped.
                mListener.setOnItemClick(position);
            }
        });

    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {

        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // More than five items are capped at 200dp and scroll; otherwise each row gets 38dp plus
        // 10dp of padding, so 3 items give 124dp.
        if (list.size() > 5) {

            this.setHeight(DensityUtils.dip2px(mPopView.getContext(), 200));
        } else {

            this.setHeight(DensityUtils.dip2px(mPopView.getContext(), list.size() * 38 + 10));
        }
        this.setFocusable(true);
        // A transparent background drawable is set together with focusable, so the popup shows no
        // visible backdrop.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mPopView.findViewById(R.id.pop_parent).getBottom();
                int y = (int) event.getY();
                // Only the release of a touch is checked; a release below pop_parent's bottom edge
                // dismisses the popup. Returning true consumes every touch on the root view.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }
}
