/*
 * Reports soft keyboard show and hide events of an activity to an OnSoftKeyBoardChangeListener.
 * The constructor registers a soft-input callback with KeyboardUtils, which passes the current
 * input height. Heights above 100 are reported as shown with that height, and all others as
 * hidden. setListener is the static entry point that builds an instance from a plain Activity.
 */
package com.pelrolio.communitycomponent.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.pelrolio.library.utils.SystemUtils

open class SoftKeyBoardListener(
    private val activity: AppCompatActivity,
    private val boardChangeListener: SoftKeyBoardListener.OnSoftKeyBoardChangeListener
) {

    private var rootView: View? = null
    private val keyBoardPrecision = 200

    private val viewTreeObserver = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            rootView!!.getWindowVisibleDisplayFrame(rect)  //获取屏幕可视区域大小
            val realHeight = SystemUtils.getWindowRectF(activity).height()
            val displayHeight = rect.height()
            val keyboardHeight = realHeight - displayHeight
            if (keyboardHeight > keyBoardPrecision) {
                boardChangeListener.keyBoardShow(keyboardHeight)  //显示键盘
            } else {
                boardChangeListener.keyBoardHide(0)  //隐藏键盘
            }
        }
    }


    init {

        KeyboardUtils.registerSoftInputChangedListener(activity, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                // For example, a height of 600 calls keyBoardShow(600), while a height of 80 calls
                // keyBoardHide(80). A closed keyboard reporting 0 calls keyBoardHide(0). The hide
                // height is passed through as given, so it is not always zero.
                if (height > 100) {
                    boardChangeListener.keyBoardShow(height)
                } else {
                    boardChangeListener.keyBoardHide(height)
                }
            }
        })
    }

    companion object {
        /**
         * Starts reporting keyboard show and hide of the given screen to the listener.
         */
        @JvmStatic
        fun setListener(activity: android.app.Activity?, listener: OnSoftKeyBoardChangeListener) {
            // The activity must be a non-null AppCompatActivity, or the cast throws. The new
            // instance is not kept, and its effect comes from the registration made in init.
            SoftKeyBoardListener(activity as AppCompatActivity, listener)
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }
}
