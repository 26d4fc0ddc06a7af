/*
 * Abstract base activity that binds a shared toolbar layout and implements BaseView by forwarding
 * each show or hide call to the toggle methods of BaseAppCompatActivity_Ktl. onCreate colours the
 * status bar. setContentView then looks up the toolbar widgets by id and registers the toolbar as
 * the action bar. setContentView has to run before setTitle or any use of the toolbar fields,
 * because those fields start out null.
 */
package com.pelrolio.communitycomponent.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.pelrolio.app.AppApplication
import com.pelrolio.app.activity.LoginActivity
import com.pelrolio.app.utils.StatusBarUtil
import com.pelrolio.app.utils.WindowStateBarUtils
import com.pelrolio.communitycomponent.R
import com.pelrolio.communitycomponent.view.BaseView
import com.pelrolio.library.widgets.timer.CountDownButton
import com.trello.rxlifecycle2.LifecycleTransformer

abstract class BaseActivity_Ktl<VB : ViewBinding, VM : ViewModel> : BaseAppCompatActivity_Ktl<VB, VM>(), BaseView {

    protected var mToolbar: Toolbar? = null
    protected var textViewTitle: TextView? = null
    protected var leftBtn: ImageButton? = null
    protected var rightBtn: ImageButton? = null
    protected var rightBtn2: ImageButton? = null
    protected var leftText: TextView? = null
    protected var rightText: TextView? = null

    /**
     * Set by showLoading and cleared by hideLoading; showCountdownLoading leaves it unchanged.
     */
    private var isShowLoading: Boolean = false
    private var id_2: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclasses can return false from isApplyKitKatTranslucency to skip the white status bar
        // and the text colour change.
        if (isApplyKitKatTranslucency()) {
            BarUtils.setStatusBarColor(this, ResourcesCompat.getColor(resources, R.color.white, null))
            WindowStateBarUtils.setStatusBarTextColor(window)
        }
    }

    protected open fun getUserId_2(): String? {
        // 获取用户ID
        val userId_2 = AppApplication.getInstance().userId_2
        // When no id is stored, readyGoThenKill is called with LoginActivity, but the empty or
        // null id is still returned, so callers must check it.
        if (TextUtils.isEmpty(userId_2)) {
            readyGoThenKill(LoginActivity::class.java)
        }
        return userId_2
    }

    open fun getSplaseId(): Int {
        return id_2
    }

    /**
     * Activity变量标题显示
     *
     * @param title title
     */
    open fun setTitle(title: String?) {
        // Throws if setContentView has not run yet or the layout has no tv_toolbar.
        textViewTitle!!.setText(title)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Each lookup gives null when the layout lacks that id; only the toolbar is null-checked
        // below.
        mToolbar =
            findViewById<View>(R.id.common_toolbar) as Toolbar?
        textViewTitle =
            findViewById<View>(R.id.tv_toolbar) as TextView?
        leftBtn =
            findViewById<View>(R.id.ib_leftbtn) as ImageButton?
        rightBtn =
            findViewById<View>(R.id.ib_rightbtn) as ImageButton?
        rightBtn2 =
            findViewById<View>(R.id.ib_rightbtn2) as ImageButton?
        leftText =
            findViewById<View>(R.id.ib_leftTxt) as TextView?
        rightText =
            findViewById<View>(R.id.ib_rightTxt) as TextView?
        if (mToolbar != null) {
            mToolbar!!.showOverflowMenu()
            mToolbar!!.setContentInsetsRelative(0, 0)
            mToolbar!!.title = ""
            // Registers the toolbar with home enabled, then clears its navigation icon so leftBtn
            // serves as the back control.
            setSupportActionBar(mToolbar)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationIcon(null)
            com.pelrolio.library.utils.StatusBarUtil.fitBelowStatusBar(this, mToolbar)
        }
        // The !! means every layout set here must contain ib_leftbtn; clicking it finishes the
        // activity held in mContext.
        leftBtn!!.setOnClickListener { v: View? -> (mContext as Activity).finish() }
        leftBtn!!.setColorFilter(resources.getColor(com.pelrolio.app.R.color.title_text_bg))
    }

    protected open fun refreshStatusBar() {
        try {
            val tv = TypedValue()
            // With resolveRefs true, tv.resourceId holds the colour's resource id, and that id is
            // what gets passed on; any exception is only printed.
            theme.resolveAttribute(R.attr.colorPrimary, tv, true)
            StatusBarUtil.setStatusBarColor(this, tv.resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun <T> bindToLife(): LifecycleTransformer<T>? {
        return null
    }

    protected open fun getBaseApplication(): AppApplication? {
        return application as AppApplication
    }

    /**
     * Both errors and exceptions show the same error view, with no click handler.
     */
    override fun showError(msg: String?) {
        toggleShowError(true, msg, null)
    }

    override fun showException(msg: String?) {
        toggleShowError(true, msg, null)
    }

    override fun showNetError() {
        toggleNetworkError(true, null)
    }

    /**
     * The flag is set before the toggle, so isShowLoading reports true while the loading view is
     * up.
     */
    override fun showLoading(msg: String?, coverView: Boolean) {
        isShowLoading = true
        toggleShowLoading(true, msg, coverView)
    }

    override fun showCountdownLoading(msg: String?, coverView: Boolean, countdown: Boolean, listener: CountDownButton.onFinishListener?) {
        toggleCountdownShowLoading(true, msg, coverView, countdown, listener)
    }

    override fun hideLoading() {
        isShowLoading = false
        toggleShowLoading(false, null, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the MENU key so default menu handling never sees it; all other keys go to
        // super.
        return if (keyCode == KeyEvent.KEYCODE_MENU)
        //拦截MENU按键
            true
        else
            super.onKeyDown(keyCode, event)
    }

    /**
     * 隐藏输入法
     */
    override fun hideInputMethod() {
        val imm = applicationContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus!! throws when no view has focus, and that throw is caught and printed.
        if (imm.isActive) {
            try {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    protected open fun shareAccumulate(type: String?) {

    }

    /**
     * 是否需要沉侵式状态栏
     */
    protected open fun isApplyKitKatTranslucency(): Boolean {
        return true
    }

    open fun isShowLoading(): Boolean {
        return isShowLoading
    }

    override fun showCustomTargetView(msg: String?, imgRes: Int) {
        toggleCustomTargetView(true, msg, imgRes, null)
    }

    protected open fun getActivity(): AppCompatActivity? {
        return mContext as AppCompatActivity?
    }
}
