/*
 * Click callback that passes the holder, the clicked view and the owning Dialog.
 */
package com.pelrolio.app.dialog.listener;

import android.view.View;

import com.pelrolio.app.dialog.Dialog;
import com.pelrolio.app.dialog.base.BindViewHolder;

public interface OnViewClickListener {
    /**
     * 点击事件回调
     */
    public void onViewClick(BindViewHolder holder, View v, Dialog dialog);
}
