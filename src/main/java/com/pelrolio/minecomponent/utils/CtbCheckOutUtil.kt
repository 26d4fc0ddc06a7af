/*
 * checkOut serializes the RequestEntity with GsonUtils into the data parameter and posts it,
 * expecting a BaseResultEntity that wraps a String. The link is copied only when the result is
 * non-null, its code passes CommonUtils.isSuccess and its data is non-empty. A rejected result
 * toasts the server message, or a fixed failure text when that message is null. Transport errors
 * and failures always toast the fixed text, so the listener is called on the success path alone.
 */
package com.pelrolio.minecomponent.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.http.OnResultListener
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.library.utils.CommonUtils
import com.pelrolio.library.utils.ToastUtils

/**
 * 错题本 export of the chosen laws and chapters as a PDF. The server answers with the PDF link,
 * which is copied to the clipboard; then the listener hears confirm.
 */
object CtbCheckOutUtil {

    fun checkOut(context: Context, request: RequestEntity, listener: CheckedListener) {
        HttpClient.Builder().url("api/center/khlx/error/qt/export/pdf")
            .params("data", GsonUtils.getJson(request))
            .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {}.type)
            .build()
            .post(context, object : OnResultListener<BaseResultEntity<String>>() {
                override fun onSuccess(result: BaseResultEntity<String>?) {
                    if (result != null && CommonUtils.isSuccess(result.code) && !result.data.isNullOrEmpty()) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The copy happens before the toast and the confirm call, so the link is
                        // already on the clipboard when the listener runs.
                        clipboard.setPrimaryClip(ClipData.newPlainText("pdf", result.data))
                        ToastUtils.showShortToast(context, "导出成功，下载链接已复制")
                        listener.confirm()
                    } else {
                        // Also reached for a success code with empty data; then result.message is
                        // shown, or the fixed text if it is null.
                        ToastUtils.showShortToast(context, result?.message ?: "导出失败")
                    }
                }

                override fun onError(code: Int, message: String?) {
                    ToastUtils.showShortToast(context, "导出失败")
                }

                override fun onFailure(message: String?) {
                    ToastUtils.showShortToast(context, "导出失败")
                }
            })
    }

    interface CheckedListener {
        fun confirm()
    }

    /**
     * Lists left null are passed to GsonUtils as they are; nothing here checks for an empty
     * selection.
     */
    class RequestEntity {
        var lawList: ArrayList<LawListBean>? = null

        class LawListBean {
            var lawId: String? = null
            var chapterList: ArrayList<String>? = null
        }
    }
}
