/*
 * Wraps an AlertDialog showing the loading layout on a transparent background; neither an outside
 * tap nor the back key dismisses it. showDialogLoading and hideDialogLoading only show and dismiss
 * it.
 */
package com.pelrolio.library.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pelrolio.library.R

class LoadingDialog(val context: Context) {
    private val dlg: AlertDialog

    private val loading: View


    init {
        loading = LayoutInflater.from(context).inflate(R.layout.loading, null)
        dlg = AlertDialog.Builder(context, R.style.loadingDialogStyle).create()
        dlg.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        dlg.setCancelable(false)
        dlg.setCanceledOnTouchOutside(false)
        dlg.setView(loading)
        // 设置监听当他点击手机的返回键的时候让它finish掉当前的Activity
        dlg.setOnKeyListener { dialogInterface, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_BACK) {
                // A back press finishes the host instead, so context has to be an Activity or the
                // cast throws. repeatCount 0 skips auto-repeat events from a held key, and
                // returning true consumes the key.
                if (keyEvent.repeatCount == 0) {
                    (context as Activity).finish()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }


    /**
     * 显示对话框 加载中...
     */
    fun showDialogLoading() {
        dlg.show()
    }

    fun hideDialogLoading() {
        dlg.dismiss()
    }
}
