/*
 * Shows the user's collected subjective-question groups in a pull-to-refresh list, fed by a
 * MineCollectSubjectiveViewModel scoped to the host activity. initViewsAndEvents binds the views,
 * starts a list load and then observes subjectList, subjectIds and errorMsg. Tapping a group asks
 * the view model for its question ids. The ids observer packs them into a bundle and opens
 * MineSubjectiveQuestion2023Activity for a result. A COLLECT_CHANGE result reloads the list, and
 * the awaitingIds flag makes sure only an ids result that follows a tap here opens the page.
 */
package com.pelrolio.minecomponent.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrolio.app.base.BaseFragment
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.app.utils.HdAnalyticsUtil
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.activity.MineSubjectiveQuestion2023Activity
import com.pelrolio.minecomponent.adapter.SubjectCollectAdapter
import com.pelrolio.minecomponent.entity.SubjectCollectEntity
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.MineCollectSubjectiveViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.ArrayList

class MineCollectSubjectFragment : BaseFragment() {

    companion object {
        const val COLLECT_CHANGE = 1002

        /**
         * The return type is nullable, but this always returns a new fragment; is_free is read
         * back in initViewsAndEvents.
         */
        fun getInstance(isFree: Boolean): MineCollectSubjectFragment? {
            val fragment = MineCollectSubjectFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_free", isFree)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The layout root must be a SmartRefreshLayout, and this must not be read before the view
     * exists, or the cast throws.
     */
    private val refreshLayout: SmartRefreshLayout by lazy { view as SmartRefreshLayout }
    private var fragmentRecyclerview: RecyclerView? = null
    private var model: MineCollectSubjectiveViewModel? = null
    private val adapter = SubjectCollectAdapter()
    private var lawId: String? = null
    private var isFree = false
    /**
     * Set to true on an item tap and cleared by the ids observer or by a collectSubjectIds error,
     * so any other emission of subjectIds is ignored.
     */
    private var awaitingIds = false

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_fragment_recyclerview
    }

    override fun getLoadingTargetView(): View? {
        return fragmentRecyclerview
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == COLLECT_CHANGE && resultCode == MineSubjectiveQuestion2023Activity.COLLECT_CHANGE) {
            // Collection may have changed in the question page, reload the list
            initData()
        }
    }

    override fun initViewsAndEvents() {
        // The view model is scoped to the host activity, so its LiveData can hold values that were
        // not requested by this fragment; context must be a FragmentActivity or the cast throws.
        model = ViewModelProviders.of(context as FragmentActivity, null).get(MineCollectSubjectiveViewModel::class.java)
        isFree = arguments?.getBoolean("is_free") ?: false
        // findView must run before initView, which dereferences fragmentRecyclerview with !!.
        findView()
        initView()
        showDialogLoading()
        // The load starts before the observers are registered; LiveData hands the latest value to
        // a new observer, so a fast reply is not lost.
        initData()
        initModel()
        initClick()
    }

    override fun onUserVisible() {

    }

    override fun onUserInvisible() {

    }

    override fun onFirstUserVisible() {

    }

    private fun initClick() {
        refreshLayout.setOnRefreshListener {
            initData()
        }
        adapter.setOnItemClickListener { sheetsName, lessonId ->
            showDialogLoading()
            // The group name is kept only so the analytics event can report it once the ids
            // arrive.
            this.lawId = sheetsName
            awaitingIds = true
            model?.getCollectSubjectQuestionIds(sheetsName, lessonId)
        }
    }

    private fun finishRefreshLoading() {
        hideDialogLoading()
        toggleRestore()
        refreshLayout.finishRefresh()
    }

    private fun initModel() {
        model?.subjectList?.observe(this, Observer<ArrayList<SubjectCollectEntity>?> {
            finishRefreshLoading()
            // On null or empty data the error page is shown, and the adapter keeps whatever rows
            // it already had.
            if (it == null || it.isEmpty()) {
                showError("暂无收藏")
                return@Observer
            }
            if (it.size > 0) {
                adapter.dataList = it
            }

        })
        model?.subjectIds?.observe(this, Observer<ArrayList<String>?> {
            // Only a result requested by a tap in this fragment opens the question page.
            if (!awaitingIds) {
                return@Observer
            }
            // The flag is cleared before the data is checked, so a repeated emission cannot open
            // the page a second time.
            awaitingIds = false
            finishRefreshLoading()
            if (it == null || it.isEmpty()) {
                showToast("网络差，请稍候再试")
                return@Observer
            }
            HdAnalyticsUtil.onFkzgCollectEvent(context, lawId)
            val bundle = Bundle()
            bundle.putSerializable("pageType", QuestionPageType.COLLECT)
            bundle.putString("idList", GsonUtils.getJson(it))
            // is_free is sent as the string "1" only for free access; otherwise the key is absent.
            if(isFree){
                bundle.putString("is_free", "1")
            }
            // The request code must stay COLLECT_CHANGE so that onActivityResult recognises the
            // result and reloads the list.
            readyGoForResult(MineSubjectiveQuestion2023Activity::class.java, COLLECT_CHANGE, bundle)
        })
        model?.errorMsg?.observe(this, Observer {
            finishRefreshLoading()
            when (it?.type) {
                "collectSubject" -> {
                    // A list error becomes only a toast when rows are already on screen; with no
                    // rows, the error page is shown instead.
                    if (adapter.dataList.size > 0) {
                        showToast(it?.message ?: "")
                    } else {
                        showError(it?.message ?: "")
                    }
                }
                "collectSubjectIds" -> {
                    // Clearing the flag here stops a later ids emission from being taken as the
                    // answer to the failed tap.
                    awaitingIds = false
                    showToast(it?.message ?: "")
                }
                else -> {
                    showToast(it?.message ?: "")
                }
            }
        })
    }

    private fun initData() {
        model?.getSubjectCollectList()
    }

    private fun initView() {
        fragmentRecyclerview!!.layoutManager = LinearLayoutManager(context)
        fragmentRecyclerview!!.adapter = adapter
    }

    private fun findView() {
        fragmentRecyclerview = this.requireView().findViewById(R.id.fragment_recyclerView)
    }
}
