/*
 * Declares a callback that receives a rectangle of clip bounds.
 */
package com.bokecc.doc.docsdk.ui.gestures.views.interfaces;

import android.graphics.RectF;

import com.bokecc.doc.docsdk.core.c.d;

/**
 *剪切边界接口
 */
public interface ClipBounds {
    void clipBounds(@d RectF bounds);
}
