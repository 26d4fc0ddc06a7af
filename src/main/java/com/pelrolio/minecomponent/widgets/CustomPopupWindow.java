/*
 * Shows the express options in a grid inside a full-width popup that slides in with an animation
 * over a dimmed background. Tapping a grid cell dismisses the popup and reports its position. The
 * close button or a release above the content area also dismisses it without calling the listener.
 */
package com.pelrolio.minecomponent.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.ExpressListEntity;

import java.util.ArrayList;

public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private GridView expressList;
    private ImageButton close;
    /**
     * The constructor copies the caller's entries into this list, so later changes to the caller's
     * list do not affect the grid.
     */
    private ArrayList<ExpressListEntity> list = new ArrayList<>();

    private OnCheckedExpressListener mListener;

    public interface OnCheckedExpressListener {
        void setOnItemClick(int position);
    }

    public void setOnItemClickListener(OnCheckedExpressListener listener) {
        this.mListener = listener;
    }

    public CustomPopupWindow(Context context, ArrayList<ExpressListEntity> list) {
        super(context);

        this.list.addAll(list);

        init(context);

        setPopupWindow();

        // Wired after init, because close is only found once init has inflated the view.
        close.setOnClickListener(this);
    }

    private void init(final Context context) {
        mPopView = LayoutInflater.from(context).inflate(
                R.layout.mine_update_address_popupwindow, null);
        close = mPopView.findViewById(R.id.express_close);
        expressList = mPopView.findViewById(R.id.express_list);
        expressList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Recycles cells through the view's tag: a new cell is inflated and its TextView
                // cached in a ViewHolder only when no convertView is offered.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = View.inflate(context, R.layout.mine_item_gridview_express, null);
                    holder.textView = convertView.findViewById(R.id.express_gv_item);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The name goes through StrUtil before display instead of being set directly.
                holder.textView.setText(StrUtil.isEmptyResultString(list.get(position).getName()));
                return convertView;
            }
            class ViewHolder {
               TextView textView;
            }
        });
        expressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // Dismisses first, then reports the grid position; with no listener set this call
                // is made on null.
                mListener.setOnItemClick(position);
            }
        });
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {

        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Partly opaque black fills the area outside the content and dims the screen behind it.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Unlike the list popups, this compares against the top of pop_parent, because the
                // content sits at the bottom; a release above that edge dismisses, and all touches
                // are consumed.
                int height = mPopView.findViewById(R.id.pop_parent).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the close button is routed here, so this id check is the single dismiss path
        // through onClick.
        if (v.getId() == R.id.express_close){
            dismiss();
        }
    }
}
