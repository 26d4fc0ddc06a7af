/*
 * Declares a view that exposes its gesture controller through a single getter.
 */
package com.bokecc.doc.docsdk.ui.gestures.views.interfaces;

import com.bokecc.doc.docsdk.core.c.c;
import com.bokecc.doc.docsdk.ui.gestures.GestureController;

/**
 * 手势视图接口，返回手势控制器
 */

public interface GestureView {

    @c
    GestureController getController();
}
