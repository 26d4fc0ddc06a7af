/*
 * Callback that receives a BindViewHolder so the caller can fill in its views.
 */
package com.pelrolio.app.dialog.listener;

import com.pelrolio.app.dialog.base.BindViewHolder;

/**
 * BindView监听
 */
public interface OnBindViewListener {
    public void bindView(BindViewHolder holder);
}
