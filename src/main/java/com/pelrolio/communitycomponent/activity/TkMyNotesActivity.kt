/*
 * Shows two notes tabs in a ViewPager backed by MyNotesAdapter, and lets the fragment on the
 * current page claim the back key. initViewsAndEvents hides the title divider, sets the title,
 * installs the adapter and links the tab strip to the pager. onKeyDown reads the adapter back from
 * the pager to find the visible page's fragment.
 */
package com.pelrolio.communitycomponent.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.pelrolio.communitycomponent.R
import com.pelrolio.communitycomponent.adapter.MyNotesAdapter
import com.pelrolio.communitycomponent.base.BaseActivity_Ktl
import com.pelrolio.communitycomponent.base.BaseAppCompatActivity_Ktl
import com.pelrolio.communitycomponent.databinding.TkActivityMyNotesBinding
import com.pelrolio.communitycomponent.fragment.TkCollectionFragment
import com.pelrolio.communitycomponent.viewmodel.MyNotesActivityViewModel
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.trello.rxlifecycle2.LifecycleTransformer

class TkMyNotesActivity : BaseActivity_Ktl<TkActivityMyNotesBinding, MyNotesActivityViewModel>() {

    private val TITLE = "笔记本"
    private val tabTitles = arrayOf("客观题", "主观题")
    /**
     * Handed unchanged to MyNotesAdapter together with the support fragment manager.
     */
    private val fragments = arrayOf("6", "7")

    override fun getViewModel(): Class<MyNotesActivityViewModel> {
        return MyNotesActivityViewModel::class.java
    }

    override fun getContentViewLayoutID(): TkActivityMyNotesBinding {
        return TkActivityMyNotesBinding.inflate(layoutInflater)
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

    override fun <T> bindToLife(): LifecycleTransformer<T>? {
        return null
    }

    override fun initViewsAndEvents() {
        // The not-null assertion throws if the inflated layout has no iv_title_line view.
        val title_line = findViewById<View>(R.id.iv_title_line)!!
        title_line.visibility = View.GONE
        setTitle(TITLE)
        binding?.myNotesViewPager?.adapter =
            MyNotesAdapter(fragments, supportFragmentManager)
        // The adapter must be set first, because setupWithViewPager builds its tabs from the
        // pager's current adapter.
        binding?.myNotesTabLayout!!.setupWithViewPager(binding?.myNotesViewPager!!)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Looks up the fragment at the pager's current index through the adapter. A null result
        // skips delegation.
        val adapter = ((binding?.myNotesViewPager?.adapter) as MyNotesAdapter).getCurrentFragment(
            ((binding?.myNotesViewPager)!!.currentItem)
        )
        if (adapter != null) {
            // The page fragment is cast to TkCollectionFragment. Its onKeyDown runs for every key,
            // and the event is consumed only when it returns true and the key is KEYCODE_BACK;
            // otherwise super handles it.
            if ((adapter as TkCollectionFragment).onKeyDown()) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
