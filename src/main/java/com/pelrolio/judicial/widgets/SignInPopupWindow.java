/*
 * A focusable popup that shows popup_sign_in at its wrapped size. It closes when its iv_rule view
 * is tapped or when a touch lands outside it. The constructor calls init before setPopupWindow
 * because init inflates the view that setPopupWindow installs as content.
 */
package com.pelrolio.judicial.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelrolio.judicial.R;

public class SignInPopupWindow extends PopupWindow{

	private View mPopView;
	public SignInPopupWindow(Context context) {
		super(context);
		init(context);
		setPopupWindow();
	}
	private void init(final Context context) {
		//创建view
		mPopView=LayoutInflater.from(context).inflate(R.layout.popup_sign_in, null);
		// Tapping this view closes the popup.
		mPopView.findViewById(R.id.iv_rule).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@SuppressLint("InlinedApi")
	private void setPopupWindow() {
		//设置view
		this.setContentView(mPopView);
		//设置宽度
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置高度
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置可获取焦点
		this.setFocusable(true);
		// Colour 0 is fully transparent, so only the inflated layout is visible.
		ColorDrawable dw = new ColorDrawable(0);
		//设置窗体背景颜色
		this.setBackgroundDrawable(dw);
		//设置窗口的点击事件处理区域
		mPopView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action=event.getAction();
				// An outside touch closes the popup and is consumed; every other event returns
				// false, so the content's own click handlers still run.
				if(action==MotionEvent.ACTION_OUTSIDE){
					dismiss();
					return true;
				}
				return false;
			}
		});
	}
}
