/*
 * Shows one TkCollectionFragment inside R.id.error_fragment under a fixed title, and lets that
 * fragment claim the back key first. initViewsAndEvents hides the title divider and sets the
 * title, then attaches the fragment or reuses an existing one. The collectionFragment field
 * connects that setup to onKeyDown. Most base-class hooks are left empty or return null or false.
 */
package com.pelrolio.communitycomponent.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.pelrolio.communitycomponent.R
import com.pelrolio.communitycomponent.base.BaseActivity_Ktl
import com.pelrolio.communitycomponent.base.BaseAppCompatActivity_Ktl
import com.pelrolio.communitycomponent.databinding.TkActivityErrorQuestionKtlBinding
import com.pelrolio.communitycomponent.fragment.TkCollectionFragment
import com.pelrolio.communitycomponent.viewmodel.ErrorQuestionViewModel
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils

class TkErrorQuestionActivity_Ktl :
    BaseActivity_Ktl<TkActivityErrorQuestionKtlBinding, ErrorQuestionViewModel>() {

    /**
     * Set only by initFragment. It stays null until then, and onKeyDown checks for null before
     * delegating.
     */
    private var collectionFragment: TkCollectionFragment? = null

    override fun getViewModel(): Class<ErrorQuestionViewModel> {
        return ErrorQuestionViewModel::class.java
    }

    override fun getContentViewLayoutID(): TkActivityErrorQuestionKtlBinding? {
        return TkActivityErrorQuestionKtlBinding.inflate(layoutInflater)
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getBundleExtras(extras: Bundle?) {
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
        initView()
        initFragment()
    }

    private fun initFragment() {
        // If the fragment manager has already restored a TkCollectionFragment into the container,
        // it is reused so that a second copy is not stacked on top of it.
        val restored =
            supportFragmentManager.findFragmentById(R.id.error_fragment) as? TkCollectionFragment
        if (restored != null) {
            collectionFragment = restored
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (collectionFragment == null) {
            // Built with the page title and the fixed second argument. This runs only when no
            // restored fragment was found.
            collectionFragment = TkCollectionFragment.getInstance(
                "错题本",
                "4"
            )
        }
        transaction.add(R.id.error_fragment, collectionFragment!!).show(collectionFragment!!)
            .commit()
    }

    private fun initView() {
        // The not-null assertion throws if the inflated layout has no iv_title_line view.
        val title_line = findViewById<View>(R.id.iv_title_line)!!
        title_line.visibility = View.GONE
        setTitle("错题本")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (collectionFragment != null) {
            // The fragment's onKeyDown runs for every key, not only back. The event is consumed
            // only when it returns true and the key is KEYCODE_BACK; every other case falls
            // through to super.
            if (collectionFragment!!.onKeyDown()) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
