/*
 * Full-screen loading overlay. The constructor inflates a layout and has Glide play a GIF from the
 * app assets in its image view. It then sets the window up as a match-parent, non-focusable popup
 * on a white background. show() anchors it to the activity's decor view, so that window must
 * already be attached.
 */
package com.pelrolio.app.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.pelrolio.app.R;

public class CCLoadingPopupWindow extends PopupWindow {
    private Context mContext;
    private Activity mActivity;
    private View mPopView;

    public CCLoadingPopupWindow(Context context, Activity activity){
        super(context);
        mContext = context;
        mActivity = activity;
        // init must run before setPopupWindow, because setPopupWindow hands mPopView to
        // setContentView; in the reverse order the content would be null.
        init();
        setPopupWindow();
    }


    public void show(){
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void init(){
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.layout_cc_loading, null);
        ImageView mImgLoading = (ImageView) mPopView.findViewById(R.id.iv_loading);
        Glide.with(mContext).asGif().load("file:///android_asset/loading.gif")
                .into(mImgLoading);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(this.mPopView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的高
        this.setFocusable(false);// 设置弹出窗口不可获得焦点
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white));// 设置弹出窗口的背景
        // Lets the popup draw past the screen bounds instead of being clipped to them.
        this.setClippingEnabled(false);
    }
}
