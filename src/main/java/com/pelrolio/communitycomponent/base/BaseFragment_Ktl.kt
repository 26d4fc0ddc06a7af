/*
 * Base fragment that forwards the BaseView display calls (error, exception, network error,
 * loading, countdown loading, custom target view) to inherited toggle methods, passing true to
 * show and false to hide. It also restores the law name from saved state, maps that name to a
 * short law id, and runs work on the main thread.
 */
package com.pelrolio.communitycomponent.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.pelrolio.communitycomponent.R
import com.pelrolio.communitycomponent.view.BaseView
import com.pelrolio.library.widgets.timer.CountDownButton
import com.trello.rxlifecycle2.LifecycleTransformer

abstract class BaseFragment_Ktl<VB : ViewBinding, VM : ViewModel> : BaseLazyFragment_Ktl<VB, VM>(), BaseView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TextUtils.isEmpty is true for null or empty, so the saved "law_name" is read back only
        // when the fragment is recreated without a name already set.
        if (savedInstanceState != null && TextUtils.isEmpty(name)) {
            name = savedInstanceState.getString("law_name")
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }


    override fun showError(msg: String?) {
        toggleShowError(true, msg, null)
    }

    /**
     * Shows the same error state as showError, so exceptions are not displayed differently.
     */
    override fun showException(msg: String?) {
        toggleShowError(true, msg, null)
    }

    override fun showNetError() {
        toggleNetworkError(true, null)
    }

    override fun showLoading(msg: String?, coverView: Boolean) {
        toggleShowLoading(true, msg, coverView)
    }

    override fun showCountdownLoading(msg: String?, coverView: Boolean, countdown: Boolean, listener: CountDownButton.onFinishListener?) {
        toggleCountdownShowLoading(true, msg, coverView, countdown, listener)
    }

    override fun hideLoading() {
        toggleShowLoading(false, null, false)
    }

    override fun <T> bindToLife(): LifecycleTransformer<T>? {
        return null
    }

    /**
     * Compares the name with each law's string resource in order and returns the code of the first
     * match. For example, a name equal to the penal_law text gives "XF", while a null or unmatched
     * name gives null. mContext must be non-null, or the !! throws.
     */
    protected fun getLawId(): String? {
        var lawId: String? = null
        val name: String? = name
        if (mContext!!.getString(R.string.civil_law) == name) { // 民法
            lawId = "MF"
        } else if (mContext!!.getString(R.string.penal_law) == name) { // 刑法
            lawId = "XF"
        } else if (mContext!!.getString(R.string.executive_law) == name) { // 行政法
            lawId = "XZF"
        } else if (mContext!!.getString(R.string.three_international_law) == name) { // 三国法
            lawId = "SGF"
        } else if (mContext!!.getString(R.string.business_law) == name) { // 商经法
            lawId = "SJF"
        } else if (mContext!!.getString(R.string.criminal_procedure_law) == name) { // 刑诉法
            lawId = "XS"
        } else if (mContext!!.getString(R.string.btheory) == name) { // 理论法
            lawId = "LLF"
        } else if (mContext!!.getString(R.string.civil_litigation_law) == name) {
            lawId = "MS"
        }
        return lawId
    }

    override fun showCustomTargetView(msg: String?, imgRes: Int) {
        toggleCustomTargetView(true, msg, imgRes, null)
    }

    protected fun runOnUiThread(runnable: Runnable) {
        // Off the main thread, the runnable is posted to the main looper and runs later; on the
        // main thread, it runs at once, before this method returns.
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            Handler(Looper.getMainLooper()).post(runnable)
        } else {
            runnable.run()
        }

    }

}
