/*
 * Makes a view claim a gesture from its parents at touch-down, then lets them intercept again from
 * the next event on.
 */
package com.pelrolio.library.utils

import android.view.MotionEvent
import android.view.View

object ViewUtil {
    fun setViewRobClick(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    //禁止父布局拦截事件
                    v.parent.requestDisallowInterceptTouchEvent(true)
                else ->
                    //允许父布局拦截事件
                    v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false keeps the view's own click handling.
            false
        }
    }
}
