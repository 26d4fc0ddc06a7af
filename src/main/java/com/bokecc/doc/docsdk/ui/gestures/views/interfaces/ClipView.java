/*
 * Declares a callback that takes a clip rectangle together with an alpha value.
 */
package com.bokecc.doc.docsdk.ui.gestures.views.interfaces;

import android.graphics.RectF;

import com.bokecc.doc.docsdk.core.c.d;

/**
 * 剪切视图
 */
public interface ClipView {
    void clipView(@d RectF bounds, float alpha);
}
