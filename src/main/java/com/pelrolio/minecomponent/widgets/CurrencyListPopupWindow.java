/*
 * Lists course stage entries in a full-width popup and reports the tapped position. Tapping a row
 * title selects that entry alone, refreshes the list, dismisses the popup and then calls the
 * listener. The constructor stores the context first, because init and setPopupWindow both read
 * mContext, and the height depends on how many entries were passed.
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
import com.pelrolio.minecomponent.adapter.MineCoursePopRvAdapter;
import com.pelrolio.minecomponent.entity.MineCourseStageLawEntity;

import java.util.ArrayList;

public class CurrencyListPopupWindow extends PopupWindow {

    private View mPopView;
    /**
     * Kept by reference, not copied, so the caller's entries get their select flags changed
     * directly.
     */
    private ArrayList<MineCourseStageLawEntity> list;
    private OnCheckedExpressListener mListener;
    /**
     * Must be set before init runs, since inflation, the layout manager, the adapter and the dp
     * conversions all use it.
     */
    private Context mContext;

    public interface OnCheckedExpressListener {
        void setOnItemClick(int position);
    }

    public void setOnItemClickListener(OnCheckedExpressListener listener) {
        this.mListener = listener;
    }

    public CurrencyListPopupWindow(Context context, ArrayList<MineCourseStageLawEntity> list) {
        super(context);

        this.list = list;

        mContext = context;

        init();

        setPopupWindow();
    }

    private void init() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.mine_popup_window_list, null);
        RecyclerView recyclerView = mPopView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final MineCoursePopRvAdapter adapter = new MineCoursePopRvAdapter(list);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.tv_title, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {
                // Leaves exactly one entry selected: the tapped one is set and each other entry is
                // cleared.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelect(true);
                    }else {
                        list.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                dismiss();
                // Called after dismiss, with no null check, so a listener has to be registered
                // before the first tap.
                mListener.setOnItemClick(position);
            }
        });

    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {

        this.setContentView(mPopView);
        // Above five entries the height is fixed at 200dp; at five or fewer it is 38dp per row
        // plus 10dp, for example 5 entries give 200dp.
        if (list.size() > 5) {

            this.setHeight(DensityUtils.dip2px(mContext, 200));
        } else {

            this.setHeight(DensityUtils.dip2px(mContext, list.size() * 38 + 10));
        }
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mPopView.findViewById(R.id.pop_parent).getBottom();
                int y = (int) event.getY();
                // A release below the bottom of pop_parent dismisses; all touch events on the root
                // are consumed by returning true.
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
