/*
 * Subclasses supply a ViewBinding, a ViewModel class and the hooks, and the base calls them in
 * lifecycle order. onCreate restores name and registers with EventBus if asked. onViewCreated
 * builds the optional loading-state controller, the ViewModel and a non-cancelable loading dialog,
 * then calls initViewsAndEvents. onActivityCreated marks the page prepared, and onResume and
 * onPause become the visibility hooks. The toggle methods swap the target view between states
 * through VaryViewHelperController and restore it when passed false.
 */
package com.pelrolio.communitycomponent.base

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.pelrolio.library.R
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.loading.VaryViewHelperController
import com.pelrolio.library.widgets.timer.CountDownButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Fragment base of the ViewBinding + ViewModel screens of the question bank, loading lazily: the
 * page is set up on its first visibility (onFirstUserVisible), then told each time it is shown or
 * hidden (onUserVisible / onUserInvisible). Same template as BaseAppCompatActivity_Ktl.
 */
abstract class BaseLazyFragment_Ktl<VB : ViewBinding, VM : ViewModel> : Fragment() {

    /**
     * Set in onAttach and used to build the loading dialog; it is never cleared here, so it keeps
     * pointing at the last attached context.
     */
    protected var mContext: Context? = null
    /**
     * Non-null only between onCreateView and onDestroyView; subclasses reading it outside that
     * window get null.
     */
    protected var binding: VB? = null
    /**
     * Assigned in onViewCreated before initViewsAndEvents runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var model: VM

    /** Display name of the law this page shows, kept across recreation as "law_name". */
    var name: String? = null

    private var mVaryViewHelperController: VaryViewHelperController? = null
    /**
     * These flags belong to the fragment instance, not its view, so after the view is destroyed
     * and rebuilt the page gets onUserVisible, not a second onFirstUserVisible.
     */
    private var isFirstVisible = true
    private var isFirstInvisible = true
    private var isPrepared = false
    private var dlg: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) name = savedInstanceState.getString("law_name")
        // Registered here and unregistered in onDestroy, so isBindEventBusHere must give the same
        // answer both times, or EventBus keeps this subscriber or misses it.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getContentViewLayoutID(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no target view there is no controller, and then every toggle method throws
        // IllegalArgumentException.
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = VaryViewHelperController(getLoadingTargetView())
        }
        // Scoped to this fragment, so the same ViewModel instance comes back after a configuration
        // change. The AndroidViewModel factory can build Application-taking ViewModels as well as
        // no-argument ones.
        model = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(getViewModel())
        initDialogLoading()
        initViewsAndEvents()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment lifecycle runs this after onViewCreated and before onResume, so isPrepared
        // is normally true by the first onResume.
        initPrepare()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("law_name", name)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstVisible) {
            // If the page is not yet prepared, nothing is reported and isFirstVisible stays true,
            // so the next resume tries the first-visible hook again.
            if (isPrepared) {
                isFirstVisible = false
                onFirstUserVisible()
            }
        } else {
            onUserVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFirstInvisible) {
            isFirstInvisible = false
            onUserInvisible()
        } else {
            onUserInvisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed together with the view so the dialog window, tied to this fragment's context,
        // does not outlive it; the next onViewCreated builds a new dialog.
        dlg?.dismiss()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Synchronized
    private fun initPrepare() {
        isPrepared = true
    }

    protected abstract fun getContentViewLayoutID(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun getViewModel(): Class<VM>

    protected abstract fun initViewsAndEvents()

    /** First time the page is shown: load its data here. */
    protected abstract fun onFirstUserVisible()

    protected abstract fun onUserVisible()

    protected abstract fun onUserInvisible()

    protected abstract fun getLoadingTargetView(): View?

    protected abstract fun isBindEventBusHere(): Boolean

    protected abstract fun onEventComming(eventCenter: EventCenter<*>?)

    /**
     * With no threadMode given, EventBus delivers on the posting thread, whatever this method's
     * name says; null events are dropped before onEventComming.
     */
    @Subscribe
    open fun onEventMainThread(eventCenter: EventCenter<*>?) {
        if (eventCenter != null) {
            onEventComming(eventCenter)
        }
    }

    private fun initDialogLoading() {
        val loading = layoutInflater.inflate(R.layout.loading, null)
        dlg = AlertDialog.Builder(mContext, R.style.loadingDialogStyle).create()
        // ColorDrawable(0) is fully transparent, so only the inflated loading layout shows. Back
        // presses and outside taps cannot cancel the dialog, which leaves hideDialogLoading or
        // onDestroyView to close it.
        dlg!!.window?.setBackgroundDrawable(ColorDrawable(0))
        dlg!!.setCancelable(false)
        dlg!!.setCanceledOnTouchOutside(false)
        dlg!!.setView(loading)
    }

    /** Shows msg in a Snackbar over the page; null or empty shows nothing. */
    open fun showToast(msg: String?) {
        val root = view
        if (!msg.isNullOrEmpty() && root != null) {
            Snackbar.make(root, msg, Snackbar.LENGTH_SHORT).show()
        }
    }

    open fun showDialogLoading() {
        dlg?.show()
    }

    open fun hideDialogLoading() {
        dlg?.dismiss()
    }

    protected open fun toggleShowLoading(toggle: Boolean, msg: String?, coverView: Boolean) {
        // Fails fast with IllegalArgumentException when getLoadingTargetView was null at
        // onViewCreated. The five toggles below follow the same pattern, and false restores the
        // original view.
        val controller = mVaryViewHelperController
                ?: throw IllegalArgumentException("You must return a right target view for loading")
        if (toggle) controller.showLoading(msg, coverView) else controller.restore()
    }

    protected open fun toggleCountdownShowLoading(toggle: Boolean, msg: String?, coverView: Boolean, countdown: Boolean, listener: CountDownButton.onFinishListener?) {
        val controller = mVaryViewHelperController
                ?: throw IllegalArgumentException("You must return a right target view for loading")
        if (toggle) controller.showCountdownLoading(msg, coverView, countdown, listener) else controller.restore()
    }

    protected open fun toggleShowEmpty(toggle: Boolean, msg: String?, onClickListener: View.OnClickListener?) {
        val controller = mVaryViewHelperController
                ?: throw IllegalArgumentException("You must return a right target view for loading")
        if (toggle) controller.showEmpty(msg, onClickListener) else controller.restore()
    }

    protected open fun toggleShowError(toggle: Boolean, msg: String?, onClickListener: View.OnClickListener?) {
        val controller = mVaryViewHelperController
                ?: throw IllegalArgumentException("You must return a right target view for loading")
        if (toggle) controller.showError(msg, onClickListener) else controller.restore()
    }

    protected open fun toggleNetworkError(toggle: Boolean, onClickListener: View.OnClickListener?) {
        val controller = mVaryViewHelperController
                ?: throw IllegalArgumentException("You must return a right target view for loading")
        if (toggle) controller.showNetworkError(onClickListener) else controller.restore()
    }

    protected open fun toggleCustomTargetView(toggle: Boolean, msg: String?, imgRes: Int, onClickListener: View.OnClickListener?) {
        val controller = mVaryViewHelperController
                ?: throw IllegalArgumentException("You must return a right target view for loading")
        if (toggle) controller.showCustomTargetView(msg, imgRes, onClickListener) else controller.restore()
    }
}
