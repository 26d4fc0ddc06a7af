package com.pelrolio.communitycomponent.base

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar
import com.pelrolio.library.R
import com.pelrolio.library.base.BaseAppManager
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.loading.VaryViewHelperController
import com.pelrolio.library.netstatus.NetChangeObserver
import com.pelrolio.library.netstatus.NetStateReceiver
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.library.utils.CommonUtils
import com.pelrolio.library.utils.SmartBarUtils
import com.pelrolio.library.widgets.timer.CountDownButton
import com.readystatesoftware.systembartint.SystemBarTintManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base activity that builds its screen from a ViewBinding of type VB, obtains a ViewModel of type
 * VM, and ties several services to its lifecycle: optional EventBus registration, network-change
 * callbacks, a loading overlay over a view the subclass picks, and a blocking loading dialog.
 * Subclasses supply these pieces through the abstract hooks, which onCreate calls in a fixed
 * order.
 */
abstract class BaseAppCompatActivity_Ktl<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {
    /**
     * Set in onCreate to the runtime subclass's simple name, so it is null until then.
     */
    protected var TAG_LOG: String? = null

    /**
     * Created in onCreate to forward connect and disconnect events to the abstract
     * onNetworkConnected and onNetworkDisConnected; registered with NetStateReceiver in onCreate
     * and removed in onDestroy.
     */
    protected var mNetChangeObserver: NetChangeObserver? = null
    /**
     * Read by both the start and the finish animation switches, and only when
     * toggleOverridePendingTransition returns true; null keeps the default animation.
     */
    protected abstract fun getOverridePendingTransitionMode(): TransitionMode?

    protected abstract fun toggleOverridePendingTransition(): Boolean

    /**
     * A null result leaves the overlay controller unset, and then every toggle method below throws
     * IllegalArgumentException.
     */
    protected abstract fun getLoadingTargetView(): View?

    protected open fun initTheme() {

    }

    /**
     * Order matters here: the enter animation is chosen before super.onCreate, extras and EventBus
     * come before the layout, theme and status bar setup precede setContentView, and
     * initViewsAndEvents runs last so subclasses find binding, model and the loading helpers
     * ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivityStartAnimal()
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        // getBundleExtras is skipped entirely when the launching intent carried no extras.
        if (bundle != null) {
            getBundleExtras(bundle)
        }
        if (isBindEventBusHere()) {
            // Paired with unregister in onDestroy; both check isBindEventBusHere, so the calls
            // stay matched only if it returns the same value each time.
            EventBus.getDefault().register(this)
        }
        initTheme()
        initSmartBar()
        mContext = this
        TAG_LOG = javaClass.simpleName
        BaseAppManager.getInstance().addActivity(this)
        // Screen metrics are read once at creation; for example a 1080 px wide screen with density
        // 3.0 gives mScreenWidth / mScreenDensity = 360 dp.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        mScreenDensity = dm.density
        mScreenHeight = dm.heightPixels
        mScreenWidth = dm.widthPixels
        // Returns the inflated binding rather than a layout id; a null result makes binding!!
        // throw on the next line.
        binding = getContentViewLayoutID()
        setContentView(binding!!.root)
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = VaryViewHelperController(getLoadingTargetView())
        }
        // The ViewModel is scoped to this activity through the provider, so it outlives
        // configuration changes; the factory receives the application for AndroidViewModel
        // subclasses.
        model = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(getViewModel())
        // The dialog is built once here and appears only through showDialogLoading.
        initDialogLoding()
        mNetChangeObserver = object : NetChangeObserver() {
            override fun onNetConnected(type: NetUtils.NetType) {
                super.onNetConnected(type)
                this@BaseAppCompatActivity_Ktl.onNetworkConnected(type)
            }

            override fun onNetDisConnect() {
                super.onNetDisConnect()
                this@BaseAppCompatActivity_Ktl.onNetworkDisConnected()
            }
        }
        NetStateReceiver.registerObserver(mNetChangeObserver)
        initViewsAndEvents()
    }

    protected abstract fun getViewModel(): Class<VM>

    protected abstract fun getContentViewLayoutID(): VB?

    private fun initActivityStartAnimal() {
        if (toggleOverridePendingTransition()) {
            when (getOverridePendingTransitionMode()) {
                TransitionMode.LEFT -> overridePendingTransition(R.anim.left_in, R.anim.left_out)
                TransitionMode.RIGHT -> overridePendingTransition(R.anim.right_in, R.anim.right_out)
                TransitionMode.TOP -> overridePendingTransition(R.anim.top_in, R.anim.fade_out)
                TransitionMode.BOTTOM -> overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
                TransitionMode.SCALE -> overridePendingTransition(R.anim.scale_in, R.anim.scale_out)
                TransitionMode.FADE -> overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                TransitionMode.PUSH_LEFT -> overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                null -> {}
            }
        }
    }

    /**
     * Hides the smart bar on the decor view, then sets or clears the translucent status flag
     * according to isApplyStatusBarTranslucency.
     */
    protected open fun initSmartBar() {
        val decorView = window
        SmartBarUtils.hide(decorView.decorView)
        setTranslucentStatus(isApplyStatusBarTranslucency())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's Up button simply finishes this activity instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected abstract fun initViewsAndEvents()

    /**
     * The exit animation is chosen after super.finish; TOP passes 0 so no enter animation plays
     * for the screen underneath, and PUSH_LEFT mirrors its start pair with slide_left_in and
     * slide_right_out.
     */
    override fun finish() {
        super.finish()
        BaseAppManager.getInstance().removeActivity(this)
        if (toggleOverridePendingTransition()) {
            when (getOverridePendingTransitionMode()) {
                TransitionMode.LEFT -> overridePendingTransition(R.anim.left_in, R.anim.left_out)
                TransitionMode.RIGHT -> overridePendingTransition(R.anim.right_in, R.anim.right_out)
                TransitionMode.TOP -> overridePendingTransition(0, R.anim.top_out)
                TransitionMode.BOTTOM -> overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
                TransitionMode.SCALE -> overridePendingTransition(R.anim.scale_in, R.anim.scale_out)
                TransitionMode.FADE -> overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                TransitionMode.PUSH_LEFT -> overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
                null -> {}
            }
        }
    }

    /**
     * Dismisses the dialog so it is not left on a destroyed window, drops the binding to release
     * view references, and detaches the network observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        dlg?.dismiss()
        BaseAppManager.getInstance().removeActivity(this)
        binding = null
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver)
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this)
        }
    }

    protected abstract fun getBundleExtras(extras: Bundle?)

    protected abstract fun isBindEventBusHere(): Boolean

    /**
     * Every readyGo variant builds an explicit Intent for clazz; the bundle overloads add extras
     * only when bundle is non-null.
     */
    protected open fun readyGo(clazz: Class<*>?) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }

    protected open fun readyGo(clazz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    /**
     * Finishing right after starting also runs the exit animation chosen in finish.
     */
    protected open fun readyGoThenKill(clazz: Class<*>?) {
        val intent = Intent(this, clazz)
        startActivity(intent)
        finish()
    }

    protected open fun readyGoThenKill(clazz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    /**
     * The result comes back to onActivityResult tagged with requestCode.
     */
    protected open fun readyGoForResult(clazz: Class<*>?, requestCode: Int) {
        val intent = Intent(this, clazz)
        startActivityForResult(intent, requestCode)
    }

    protected open fun readyGoForResult(clazz: Class<*>?, requestCode: Int, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        startActivityForResult(intent, requestCode)
    }

    /**
     * Shows a short Snackbar on the decor view rather than a Toast; null or empty messages, as
     * judged by CommonUtils.isEmpty, do nothing, and the keyboard is hidden first.
     */
    open fun showToast(msg: String?) {
        if (msg != null && !CommonUtils.isEmpty(msg.toString())) {
            hideInputMethod()
            val view = window
            Snackbar.make(view.decorView, msg, Snackbar.LENGTH_SHORT).show()
        }
    }

    open fun hideInputMethod() {
        val imm = applicationContext.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If no view has focus, currentFocus!! throws and the catch only prints the stack trace.
        if (imm.isActive) {
            try {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Defaults to true, so initSmartBar sets FLAG_TRANSLUCENT_STATUS unless a subclass overrides
     * this.
     */
    protected open fun isApplyStatusBarTranslucency(): Boolean {
        return true
    }

    /**
     * true shows the loading state with msg, false restores the original content; coverView is
     * passed straight to the controller.
     */
    protected open fun toggleShowLoading(toggle: Boolean, msg: String?, coverView: Boolean) {
        mVaryViewHelperController?.let { mVaryViewHelperController ->
            if (toggle) {
                mVaryViewHelperController.showLoading(msg, coverView)
            } else {
                mVaryViewHelperController.restore()
            }
        }
                ?: throw IllegalArgumentException("You must return a right target view for loading")
    }

    /**
     * Like toggleShowLoading, but the controller also gets the countdown flag and the listener for
     * when the countdown finishes.
     */
    protected open fun toggleCountdownShowLoading(toggle: Boolean, msg: String?, coverView: Boolean, countdown: Boolean, listener: CountDownButton.onFinishListener?) {
        mVaryViewHelperController?.let { mVaryViewHelperController ->
            if (toggle) {
                mVaryViewHelperController.showCountdownLoading(msg, coverView, countdown, listener)
            } else {
                mVaryViewHelperController.restore()
            }
        }
                ?: throw IllegalArgumentException("You must return a right target view for loading")
    }

    /**
     * true shows the empty state with msg and the click listener; false restores the content.
     */
    protected open fun toggleShowEmpty(toggle: Boolean, msg: String?, onClickListener: View.OnClickListener?) {
        mVaryViewHelperController?.let { mVaryViewHelperController ->
            if (toggle) {
                mVaryViewHelperController.showEmpty(msg, onClickListener)
            } else {
                mVaryViewHelperController.restore()
            }
        }
                ?: throw IllegalArgumentException("You must return a right target view for loading")
    }

    /**
     * true shows the error state with msg and the click listener; false restores the content.
     */
    protected open fun toggleShowError(toggle: Boolean, msg: String?, onClickListener: View.OnClickListener?) {
        mVaryViewHelperController?.let { mVaryViewHelperController ->
            if (toggle) {
                mVaryViewHelperController.showError(msg, onClickListener)
            } else {
                mVaryViewHelperController.restore()
            }
        }
                ?: throw IllegalArgumentException("You must return a right target view for loading")
    }

    /**
     * true shows the network-error state with only a click listener; false restores the content.
     */
    protected open fun toggleNetworkError(toggle: Boolean, onClickListener: View.OnClickListener?) {
        mVaryViewHelperController?.let { mVaryViewHelperController ->
            if (toggle) {
                mVaryViewHelperController.showNetworkError(onClickListener)
            } else {
                mVaryViewHelperController.restore()
            }
        }
                ?: throw IllegalArgumentException("You must return a right target view for loading")
    }

    /**
     * Restores the original content whatever state is showing; throws when no target view was
     * supplied.
     */
    protected open fun toggleRestore() {
        mVaryViewHelperController?.restore()
                ?: throw IllegalArgumentException("You must return a right target view for loading")
    }

    protected abstract fun onNetworkConnected(type: NetUtils.NetType?)

    protected abstract fun onNetworkDisConnected()

    /**
     * Called by EventBus for every posted EventCenter once this activity is registered; with the
     * annotation's default thread mode it runs on the posting thread, and null events never reach
     * onEventComming.
     */
    @Subscribe
    open fun onEventMainThread(eventCenter: EventCenter<*>?) {
        if (eventCenter != null) {
            onEventComming(eventCenter)
        }
    }

    protected abstract fun onEventComming(eventCenter: EventCenter<*>?)

    /**
     * Creates a new SystemBarTintManager on each call; a null drawable turns the status bar tint
     * off.
     */
    protected open fun setSystemBarTintDrawable(tintDrawable: Drawable?) {
        val tintManager = SystemBarTintManager(this)
        if (tintDrawable != null) {
            tintManager.setStatusBarTintEnabled(true)
            tintManager.setTintDrawable(tintDrawable)
        } else {
            tintManager.setStatusBarTintEnabled(false)
            tintManager.setTintDrawable(null)
        }
    }

    /**
     * OR sets only the translucent-status bit and AND with its inverse clears only that bit, so
     * other window flags survive; writing attributes back applies the change.
     */
    protected open fun setTranslucentStatus(on: Boolean) {
        val win: Window = window
        val winParams = win.attributes
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    /**
     * Each constant selects one enter and exit anim pair in initActivityStartAnimal and another in
     * finish.
     */
    enum class TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE, PUSH_LEFT
    }

    /**
     * Declared as ViewModel, not VM, so members of VM need a cast; assigned in onCreate before
     * initViewsAndEvents.
     */
    protected lateinit var model: ViewModel
    /**
     * Stays null when getLoadingTargetView returned null.
     */
    private var mVaryViewHelperController: VaryViewHelperController? = null
    protected var mContext: Context? = null
    private var loading: View? = null
    private var dlg: AlertDialog? = null

    // 屏幕宽 高 像素密度
    protected var mScreenWidth = 0

    protected var mScreenHeight = 0

    protected var mScreenDensity = 0f

    /**
     * Non-null from onCreate until onDestroy sets it back to null.
     */
    protected var binding: VB? = null

    /**
     * Builds a dialog that neither back nor an outside touch can cancel; the key listener instead
     * finishes the whole activity on back.
     */
    private fun initDialogLoding() {
        loading = layoutInflater.inflate(R.layout.loading, null)
        dlg = AlertDialog.Builder(this, R.style.loadingDialogStyle).create()
        val window = dlg!!.window
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated loading layout is
            // visible.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        dlg!!.setCancelable(false)
        dlg!!.setCanceledOnTouchOutside(false)
        dlg!!.setView(loading)
        dlg!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // repeatCount 0 limits this to the initial key event, so auto-repeats from holding
                // back are ignored.
                if (event.repeatCount == 0) {
                    finish()
                }
            }
            // Returning false leaves the key event unconsumed for the dialog's own handling.
            false
        }
    }

    /**
     * Both calls are no-ops if the dialog was never built.
     */
    open fun showDialogLoading() {
        dlg?.show()
    }

    open fun hideDialogLoading() {
        dlg?.dismiss()
    }

    /**
     * true shows the custom view with msg, the imgRes image and the listener; false restores the
     * content.
     */
    protected open fun toggleCustomTargetView(toggle: Boolean, msg: String?, imgRes: Int, onClickListener: View.OnClickListener?) {
        mVaryViewHelperController?.let { mVaryViewHelperController ->
            if (toggle) {
                mVaryViewHelperController.showCustomTargetView(msg, imgRes, onClickListener)
            } else {
                mVaryViewHelperController.restore()
            }
        }
                ?: throw IllegalArgumentException("You must return a right target view for loading")
    }
}
