/*
 * Shows the result of a notes export. It fills placeholder text in the layout with the count, type
 * and PDF link from the start extras, and offers copying the link or opening it. getBundleExtras
 * stores the extras in fields that initView and both click handlers read later. If getBundleExtras
 * has not run first, those readers see the defaults: 0 and empty strings.
 */
package com.pelrolio.communitycomponent.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.pelrolio.communitycomponent.base.BaseActivity_Ktl
import com.pelrolio.communitycomponent.base.BaseAppCompatActivity_Ktl
import com.pelrolio.communitycomponent.databinding.TkActivityExportNotesSuccessBinding
import com.pelrolio.communitycomponent.viewmodel.ExportNotesSuccessViewModel
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.library.utils.ToastUtils

class TkExportNotesSuccessActivity :
    BaseActivity_Ktl<TkActivityExportNotesSuccessBinding, ExportNotesSuccessViewModel>() {

    private var tNum: Int = 0
    private var tType = ""
    private var pdfUrl = ""

    /**
     * Keys a caller must use when putting the count, type and link into the starting Intent's
     * Bundle.
     */
    companion object {
        const val T_NUM = "tNum"
        const val T_TYPE = "tType"
        const val URL_PDF = "pdfUrl"
    }

    override fun getViewModel(): Class<ExportNotesSuccessViewModel> {
        return ExportNotesSuccessViewModel::class.java
    }

    override fun getContentViewLayoutID(): TkActivityExportNotesSuccessBinding? {
        // Runs as a side effect while the binding is being built, before the binding is returned.
        showDialogLoading()
        return TkActivityExportNotesSuccessBinding.inflate(layoutInflater)
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getBundleExtras(extras: Bundle?) {
        // A null Bundle or a missing key leaves 0 for the count and an empty string for the type
        // and the link.
        tNum = extras?.getInt(T_NUM) ?: 0
        tType = extras?.getString(T_TYPE) ?: ""
        pdfUrl = extras?.getString(URL_PDF) ?: ""
    }

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity_Ktl.TransitionMode? {
        return null
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onNetworkConnected(type: NetUtils.NetType?) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {
    }

    override fun initViewsAndEvents() {
        setTitle("导出成功")
        initView()
        initClick()
    }

    private fun initClick() {
        binding?.tvCopyUrl?.setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip has no label. Its text is the stored link, which is empty if none was
            // passed.
            cmb.setPrimaryClip(ClipData.newPlainText(null, pdfUrl))
            ToastUtils.showShortToast(
                this@TkExportNotesSuccessActivity,
                "复制成功"
            )
        }
        binding?.tvToWebView?.setOnClickListener {
            // The intent is built from the stored link, parsed as given.
            val uri = Uri.parse(pdfUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.apply {
                startActivity(this)
            }
        }
    }

    /**
     * The layout text holds placeholders. Every literal "tType" is replaced with the type, and
     * "[]" with the count; for example, tNum 12 turns "[]" into "12".
     */
    private fun initView() {
        binding?.tvExportSuccess?.text =
            binding?.tvExportSuccess?.text.toString().replace("tType", tType)
        binding?.tvSuccessMessage1?.text =
            binding?.tvSuccessMessage1?.text.toString()
                .replace("tType", tType).replace("[]", "$tNum")
        binding?.tvNotesUrl?.text = pdfUrl
    }
}
