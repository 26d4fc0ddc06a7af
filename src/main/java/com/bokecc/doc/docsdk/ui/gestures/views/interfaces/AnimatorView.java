/*
 * Declares a view that exposes its position animator through a single getter.
 */
package com.bokecc.doc.docsdk.ui.gestures.views.interfaces;

import com.bokecc.doc.docsdk.core.c.c;
import com.bokecc.doc.docsdk.ui.gestures.animation.ViewPositionAnimator;

/**
 * 动画视图接口，返回动画控制器
 */
public interface AnimatorView {

    @c
    ViewPositionAnimator getPositionAnimator();
}
