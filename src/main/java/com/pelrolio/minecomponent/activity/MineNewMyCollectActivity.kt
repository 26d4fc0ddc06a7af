/*
 * Shows the user's collection screen, a tab strip bound to a one-page pager that hosts a
 * news-collection fragment. initViewsAndEvents gets the view model, looks up the tab layout and
 * pager, then builds the adapter and links the tabs to it. The network, event bus and transition
 * hooks do nothing.
 */
package com.pelrolio.minecomponent.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelrolio.app.base.BaseActivity
import com.pelrolio.library.base.BaseAppCompatActivity
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.fragment.MineCollectNewsFragment
import com.pelrolio.minecomponent.viewmodel.MineCollectViewModel

/**
 * 新收藏页
 */
class MineNewMyCollectActivity : BaseActivity() {

    private lateinit var model: MineCollectViewModel
    /**
     * Both views stay null until findView runs, so initView and getLoadingTargetView depend on it
     * having been called.
     */
    private var collectTablayout: TabLayout? = null
    private var collectViewpager: ViewPager? = null

    /** 标题集合 */
    private val tabData = arrayOf("内部精品课", "资讯精选库")
    /** 业务Fragment集合 */
    private val fragments = HashMap<Int, Fragment>()


    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_activity_collect
    }

    override fun initViewsAndEvents() {
        model = ViewModelProviders.of(this, null).get(MineCollectViewModel::class.java)

        // findView must come before initView, which dereferences both views with !! and would
        // throw if they were still null.
        findView()
        initView()
    }

    private fun initView() {
        setTitle("我的收藏")
        collectTablayout!!.visibility = View.GONE
        collectTablayout!!.addTab(collectTablayout!!.newTab().setText(tabData[1]))
        collectViewpager!!.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // A missing or null entry triggers lazy creation of the fragment.
                if (!fragments.containsKey(position) || fragments[position] == null) {
                    fragments[position] = MineCollectNewsFragment()
                }
                return fragments[position]!!
            }

            override fun getCount(): Int {
                // With a count of 1 only position 0 is ever requested, so fragments holds at most
                // one entry.
                return 1
            }
            override fun getPageTitle(position: Int): CharSequence {
                return tabData[position]
            }
        }

        collectTablayout!!.setupWithViewPager(collectViewpager)
    }

    private fun findView() {
        collectTablayout = findViewById(R.id.collect_tabLayout)
        collectViewpager = findViewById(R.id.collect_viewPager)
    }

    override fun getLoadingTargetView(): View? {
        // Returns the pager, which is null if findView has not run yet.
        return collectViewpager
    }

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? = null

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {
    }

    override fun onNetworkConnected(type: NetUtils.NetType?) {
    }

    override fun onNetworkDisConnected() {
    }
}
