/*
 * Shows a popup with three correction options. Clicking one selects it, deselects the other two,
 * closes the window and passes a fixed code string to the listener. setDefaultSelect applies the
 * same one-of-three selection from a code string and falls back to the first option. The
 * constructor must inflate the views before configuring the window. setOnCorrectSelectListener
 * must be called before any option is clicked, because the click handlers call mListener directly.
 */
package com.pelrolio.communitycomponent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;

/**
 * 纠错弹窗
 */
public class CorrectPopupWindow extends PopupWindow {

    private TextView tvCorrectZz;
    private TextView tvCorrectTk;
    private TextView tvCorrectAi;
    private Context mContext;
    private View mPopView;
    private OnCheckedExpressListener mListener;

    public CorrectPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        // init must run first, since setPopupWindow uses the mPopView it creates.
        init();
        setPopupWindow();
    }

    private void init() {
        // The layout is inflated without a parent, so the window's size comes from the
        // WRAP_CONTENT values set in setPopupWindow.
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.tk_popupwindow_correct, null);
        tvCorrectZz = mPopView.findViewById(R.id.correct_zz);
        tvCorrectTk = mPopView.findViewById(R.id.correct_tk);
        tvCorrectAi = mPopView.findViewById(R.id.correct_ai);
        tvCorrectZz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCorrectZz.setSelected(true);
                tvCorrectTk.setSelected(false);
                tvCorrectAi.setSelected(false);
                // The window is dismissed before the callback, so the listener always runs with
                // the popup already closed.
                dismiss();
                // The three codes sent here are the only values setDefaultSelect recognises.
                mListener.setCorrectSelect("correct_type_zz");
            }
        });
        tvCorrectTk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCorrectZz.setSelected(false);
                tvCorrectTk.setSelected(true);
                tvCorrectAi.setSelected(false);
                dismiss();
                mListener.setCorrectSelect("correct_type_tk");
            }
        });
        tvCorrectAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCorrectZz.setSelected(false);
                tvCorrectTk.setSelected(false);
                tvCorrectAi.setSelected(true);
                dismiss();
                mListener.setCorrectSelect("correct_type_ai");
            }
        });
    }

    /**
     * 设置弹窗默认选中项
     */
    public void setDefaultSelect(String defaultSelect) {
        // TextUtils.equals accepts null, so a null or unknown code ends in the else branch and
        // selects the first option.
        if (TextUtils.equals(defaultSelect, "correct_type_tk")) {
            tvCorrectZz.setSelected(false);
            tvCorrectTk.setSelected(true);
            tvCorrectAi.setSelected(false);
        } else if (TextUtils.equals(defaultSelect, "correct_type_ai")) {
            tvCorrectZz.setSelected(false);
            tvCorrectTk.setSelected(false);
            tvCorrectAi.setSelected(true);
        } else {
            tvCorrectZz.setSelected(true);
            tvCorrectTk.setSelected(false);
            tvCorrectAi.setSelected(false);
        }
    }

    /**
     * 设置PopupWindow
     */
    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(mPopView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获得焦点
        // The transparent drawable leaves only the inflated layout's own background visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明
        mPopView.setOnTouchListener(new View.OnTouchListener() {// 如果触摸位置在窗口外面则销毁
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger lifted below pop_parent's bottom edge closes the window. For example,
                // with that bottom at 300 px, an ACTION_UP at y=320 dismisses and one at y=250
                // does not.
                View parent = mPopView.findViewById(R.id.pop_parent);
                int height = parent.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, not only
                // ACTION_UP.
                return true;
            }
        });
    }

    public void setOnCorrectSelectListener(OnCheckedExpressListener listener) {
        mListener = listener;
    }

    public interface OnCheckedExpressListener {
        void setCorrectSelect(String code);
    }
}
