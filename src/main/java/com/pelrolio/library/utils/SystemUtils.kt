/*
 * Stateless helpers around windows and displays: screen and window sizes, the navigation bar
 * height, dimming an Activity's window, and finding the Activity behind a View.
 */
package com.pelrolio.library.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 *@描述：系统工具
 */
object SystemUtils {
    fun getWindowRectF(context: AppCompatActivity): Rect {
        val mRectF = Rect()
        val windowManager = context.windowManager
        // getRectSize fills the app-usable display area with origin 0,0.
        windowManager.defaultDisplay.getRectSize(mRectF)
        return mRectF;
    }

    /**
     * 判断页面是否被finish
     * true,标识已经被finish
     */
    fun isActivityFinish(context: Context): Boolean {
        var isFinish: Boolean = false
        // Only an Activity can report finishing; any other Context gives false.
        if (context is Activity && context.isFinishing) {
            println("error : the current activity is finished.")
            isFinish = true
        }
        return isFinish
    }

    fun getWindowSize(context: Context): Point {
        val point = Point()
        (if (context is Activity) {
            context.windowManager
        } else {
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }).defaultDisplay.getSize(point)
        return point
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    fun setBackgroundAlpha(context: Activity, bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = context.window.attributes
        lp.alpha = bgAlpha
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Reassigning attributes is what applies the new alpha; changing lp alone does not reach
        // the window.
        context.window.attributes = lp
    }

    /**
     * 通过view获取所属Activity
     */
    fun getActivityFromView(v: View): Activity? {
        var context = v.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            // Unwraps wrapper layers until an Activity appears; the loop ends with null once a
            // context is not a ContextWrapper.
            context = context.baseContext
        }
        return null
    }

    /**
     * 底部导航栏所占高度：屏幕实际高度减去窗口可用高度，没有导航栏时为 0
     */
    fun getBottomRect(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val real = Point()
        val usable = Point()
        windowManager.defaultDisplay.getRealSize(real)
        windowManager.defaultDisplay.getSize(usable)
        // real.y 2340 and usable.y 2210 give 130.
        return real.y - usable.y
    }
}
