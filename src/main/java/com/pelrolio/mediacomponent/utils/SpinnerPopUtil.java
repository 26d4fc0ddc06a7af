/*
 * Shows a full-width dropdown under an anchor view with three options, which report the type codes
 * "1", "2" and "3" to the caller. Choosing an option or tapping the background view dismisses the
 * popup. Every dismissal, by any route, ends in onPopDismiss.
 */
package com.pelrolio.mediacomponent.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrolio.mediacomponent.R;

public class SpinnerPopUtil {

    public static OnSlectListenerr monClickListener;

    /**
     * The callback comes from the parameter on each call, and each call builds a new popup from
     * the layout.
     */
    public static void showPopupWindow(final Activity context, View view, final OnSlectListenerr onSlectListenerr) {
//通过LayoutInflater实例化悬浮界面
        View popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_spinner, null);
//依次获取item的引用
        TextView keangoOnlineBtn = popupView.findViewById(R.id.media_spinner_keguan);
        TextView zhuguanOnlineBtn = popupView.findViewById(R.id.media_spinner_zhuguan);
        TextView wrongOnlineBtn = popupView.findViewById(R.id.media_spinner_erzhan);
        View view_bg = popupView.findViewById(R.id.media_spinner_bg);

//创建PopupWindow，显示在控件下面
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,true);
//设置响应返回事件
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Touches outside the popup do not dismiss it, so closing goes through the background view
        // or an option.
        popupWindow.setOutsideTouchable(false);
//显示
        popupWindow.showAsDropDown(view);
        // Registered after showing. It still catches every later dismissal, including the ones
        // started by the option handlers.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onSlectListenerr.onPopDismiss();
            }
        });
        // The background view inside the layout is the tap target that closes the popup without a
        // selection.
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        keangoOnlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is reported before dismiss, so onSlectListener always fires before
                // onPopDismiss for the same tap.
                onSlectListenerr.onSlectListener("1");
                popupWindow.dismiss();
            }
        });

        zhuguanOnlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSlectListenerr.onSlectListener("2");
                popupWindow.dismiss();
            }
        });
        wrongOnlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSlectListenerr.onSlectListener("3");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * onSlectListener carries the chosen code as a string, and onPopDismiss follows every close.
     */
    public interface OnSlectListenerr {
        void onSlectListener(String type);
        void onPopDismiss();
    }

    public void onSlectListener(OnSlectListenerr onClickListener) {
        this.monClickListener = onClickListener;

    }
}
