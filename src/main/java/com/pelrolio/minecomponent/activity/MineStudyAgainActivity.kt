/*
 * Shows review content for one live session in a web view. The session id arrives as an intent
 * extra and is checked first; without it the screen closes at once. Otherwise the view model is
 * asked for the content while a loading dialog is shown. Two observers then either hide the dialog
 * and toast an error, or hide it and load the returned HTML into the web view. The back button
 * walks the web view's history before closing the screen.
 */
package com.pelrolio.minecomponent.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelrolio.app.base.BaseActivity
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.app.utils.DownPicUtil
import com.pelrolio.app.utils.PermisionUtils
import com.pelrolio.app.widgets.ProgressWebView
import com.pelrolio.library.base.BaseAppCompatActivity
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.library.utils.HtmlUtils
import com.pelrolio.library.widgets.Dialog
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.viewmodel.MineStudyAgainViewModel
import java.io.File
import java.io.FileNotFoundException

open class MineStudyAgainActivity : BaseActivity() {

    /**
     * Set only in getBundleExtras from the ID_LIVE extra, and checked for null or empty before
     * anything else runs in initViewsAndEvents.
     */
    private var liveId: String? = null

    private var model: MineStudyAgainViewModel? = null
    private var mWebView: ProgressWebView? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_activity_study_again
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? {
        return null
    }

    override fun getBundleExtras(extras: Bundle) {
        // If the extra is missing, this stays null, and initViewsAndEvents will then finish the
        // activity.
        liveId = extras.getString(ID_LIVE)
    }

    override fun initViewsAndEvents() {
        // The check runs before the model is created, so the later model!! calls are never reached
        // without an id.
        if (TextUtils.isEmpty(liveId)) {
            Exception("liveId is empty!").printStackTrace()
            finish()
            return
        }
        model = ViewModelProviders.of(this, null)
                .get(MineStudyAgainViewModel::class.java)
        // Order matters: the web view is found before the observers that dereference mWebView are
        // registered, and the loading dialog opened in initData is closed by whichever observer
        // fires.
        findView()
        initView()
        initData()
        initModel()
    }

    // Long press on an image in the web view offers to save it to the gallery
    private fun initClick() {
        mWebView!!.setOnLongClickListener { v ->
            val hitTestResult = mWebView!!.hitTestResult
            if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                Dialog.showSelectDialog(this@MineStudyAgainActivity, "确认保存图片吗?", object : Dialog.DialogClickListener {
                    override fun confirm() {
                        if (PermisionUtils.checkPermission(mContext)) {
                            DownPicUtil.downPic(hitTestResult.extra, object : DownPicUtil.DownFinishListener {
                                override fun getDownPath(s: String?) {
                                    showToast("下载完成")
                                    try {
                                        MediaStore.Images.Media.insertImage(mContext.contentResolver, s, System.currentTimeMillis().toString() + "", null)
                                    } catch (e: FileNotFoundException) {
                                        e.printStackTrace()
                                    }

                                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(s))))
                                }
                            })
                        } else {
                            Dialog.showSelectDialog(mContext, getString(R.string.title_settings_dialog),
                                    getString(R.string.rationale_ask_again), object : Dialog.DialogClickListener {
                                override fun confirm() {
                                    openApplicationSettings(1001)
                                }

                                override fun cancel() {

                                }
                            })
                        }
                    }

                    override fun cancel() {

                    }
                })
            }
            true
        }
    }

    private fun initModel() {
        // On error the loading dialog closes and the message is toasted, or an empty toast if the
        // entity or its message is null; the web view is left as it was.
        model!!.errorMsg.observe(this, Observer<ModelErrorEntity> { modelErrorEntity ->
            hideDialogLoading()
            showToast(modelErrorEntity?.message ?: "")
        })
        // The value is HTML content, not a URL, and url!! throws if it is null. It goes through
        // setSizeAuto, then setImgSizeAuto, then setHtmlBody before it is loaded.
        model!!.webJson.observe(this, Observer<String> { url ->
            hideDialogLoading()
            val html = HtmlUtils.setHtmlBody(HtmlUtils.setImgSizeAuto(HtmlUtils.setSizeAuto(url!!))!!)
            // The HTML is loaded as inline text/html in utf-8 with no base URL and no history URL.
            mWebView!!.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        })
    }

    private fun initData() {
        showDialogLoading()
        model!!.getWebJson(liveId)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        setTitle("复习巩固")
        mWebView = findViewById(R.id.my_webview)
        setTitle("复习巩固")
        // Back first steps through pages the user opened inside the web view, and finishes only
        // when there is no history left.
        findViewById<View>(R.id.ib_leftbtn).setOnClickListener {
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
            } else {
                finish()
            }
        }

    }

    override fun onNetworkConnected(type: NetUtils.NetType?) {

    }

    override fun onNetworkDisConnected() {

    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    private fun findView() {
        mWebView = findViewById(R.id.my_webview)
    }

    companion object {

        /**
         * Extra key that callers must put the session id under; without it the activity finishes
         * on start.
         */
        const val ID_LIVE = "liveId"
    }

}
