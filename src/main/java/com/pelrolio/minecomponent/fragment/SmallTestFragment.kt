/*
 * Shows a list of small-test wrong-question groups and opens the question page for the group the
 * user taps. The list comes from an activity-scoped MineCollectSubjectiveViewModel.
 * initViewsAndEvents wires the views, the adapter and the observers, and onResume asks the
 * ViewModel for the list. The list and error LiveData both end the loading state first. They then
 * either fill the adapter or show the empty view with a retry that repeats the request.
 */
package com.pelrolio.minecomponent.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrolio.app.base.BaseFragment
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.SmallTestCTBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.MineCollectSubjectiveViewModel
import com.luojilab.component.componentlib.router.ui.UIRouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SmallTestFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private lateinit var refreshLayout: SmartRefreshLayout
    private var viewModule: MineCollectSubjectiveViewModel? = null
    var adapter: SmallTestAdapter? = null

    override fun getContentViewLayoutID(): Int = R.layout.mine_fragment_small_test

    /**
     * Falls back to looking the view up in case the loading target is requested before
     * recyclerView has been assigned.
     */
    override fun getLoadingTargetView(): View = recyclerView ?: requireView().findViewById(R.id.recyclerView)
    override fun initViewsAndEvents() {
        // Scoping to the activity means other fragments of the same activity that ask for this
        // ViewModel class get the same instance.
        viewModule =
            ViewModelProviders.of(this.requireActivity()).get(MineCollectSubjectiveViewModel::class.java).apply {
                injectLifecycleProvider(this@SmallTestFragment)
            }
        recyclerView = view.findViewById(R.id.recyclerView)
        refreshLayout = view.findViewById(R.id.smart_refresh)
        // Pull-to-refresh reissues the same request, and finishLoading stops the refresh indicator
        // when the result or the error arrives.
        refreshLayout.setOnRefreshListener {
            viewModule!!.getSmallTestErrorList()
        }
        // The adapter starts empty and is filled only by the list observer.
        adapter = SmallTestAdapter(null)
        recyclerView!!.adapter = adapter

        // Observers are registered after the adapter exists, because the list observer
        // dereferences adapter.
        initModel()
    }

    override fun onResume() {
        super.onResume()
        // The list is refetched on every resume, so returning from the question page shows fresh
        // counts.
        initData()
    }

    fun initData(){
        viewModule!!.getSmallTestErrorList()
    }

    override fun isBindEventBusHere(): Boolean = false

    override fun onFirstUserVisible() {}

    override fun onUserVisible() {}

    override fun onUserInvisible() {}

    override fun onEventComming(eventCenter: EventCenter<*>?) {}

    private fun initModel() {
        viewModule!!.listLivedata.observe(this, Observer {
            finishLoading()
            // A null or empty list shows the empty view with a retry action
            if (it?.isEmpty() != false) {
                toggleShowEmpty(true, "暂无数据") {
                    initData()
                }
            } else {
                // setNewData replaces the whole list rather than appending to it.
                adapter!!.setNewData(it)
            }

        })
        viewModule!!.errorMsg.observe(this, Observer {
            finishLoading()
            // The error's message becomes the empty-view text, with the same retry as the
            // empty-list case.
            toggleShowEmpty(true, it.message) {
                initData()
            }
        })
    }

    /**
     * Runs on both the success and error paths, so the dialog, the restored view and the refresh
     * indicator are all reset whichever way the request ends.
     */
    fun finishLoading() {
        hideDialogLoading()
        toggleRestore()
        refreshLayout!!.finishRefresh()
    }

    inner class SmallTestAdapter(data: List<SmallTestCTBean>?) :
        BaseQuickAdapter<SmallTestCTBean, BaseViewHolder>(R.layout.mine_small_test_item, data) {
        override fun convert(viewHolder: BaseViewHolder, bean: SmallTestCTBean) {
            viewHolder.setText(R.id.tv_name, bean.lawName)
                .setText(R.id.tv_num, "${bean.count}题")
            // The listener is set on every bind, so a recycled holder always opens the bean it
            // currently shows.
            viewHolder.itemView.setOnClickListener {
                var bundle = Bundle()
                // The target page receives these keys, with courseId taken from the group's lawId
                // and both small-test flags set to true.
                bundle.putSerializable("pageType", QuestionPageType.CTB)
                bundle.putString("courseId", bean.lawId)
                bundle.putBoolean("isSmallTest", true)
                bundle.putBoolean("isSmallTestCTB", true)

                UIRouter.getInstance().openUri(
                    this@SmallTestFragment.context,
                    "DDComp://mine/MineJavaObjectQuestion2023Activity",
                    bundle
                );
            }
        }
    }


}
