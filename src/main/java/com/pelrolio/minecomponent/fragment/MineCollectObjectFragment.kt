/*
 * Shows entries keyed by lawId, each with a nested chapter list, for either the collected view or
 * the wrong-question view, chosen by the showType argument. Users can open a question page from an
 * entry or export the selected items. An activity-scoped MineCollectSubjectiveViewModel does the
 * loading: initData asks it for the list on every onStart and pull-to-refresh, and the objectList,
 * objectIds and errorMsg observers bring the results into the adapter and end the loading state.
 * Selection lives in the adapter's entities, as isSelect per entry and isChecked per chapter. The
 * check listener and the select-all toggle keep these in step, and export reads them.
 */
package com.pelrolio.minecomponent.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelrolio.app.base.BaseFragment
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.app.utils.HdAnalyticsUtil
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.widgets.Dialog2023
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.activity.MineObjectQuestion2023Activity
import com.pelrolio.minecomponent.adapter.ObjectCollectAdapter
import com.pelrolio.minecomponent.entity.ObjectCollectEntity
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.utils.CtbCheckOutUtil
import com.pelrolio.minecomponent.viewmodel.MineCollectSubjectiveViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MineCollectObjectFragment : BaseFragment() {

    /**
     * The layout root must be a SmartRefreshLayout, and this may only be read once the view
     * exists, since the cast runs on each access.
     */
    private val refreshLayout: SmartRefreshLayout
        get() = view as SmartRefreshLayout

    /**
     * These stay null until findView runs inside initViewsAndEvents.
     */
    private var fragmentRecyclerview: RecyclerView? = null
    private var llCheckout: LinearLayout? = null
    private var tvCheckAll: TextView? = null
    private var tvCheckout: TextView? = null

    /**
     * Only SHOW_TYPE_COLLECT and SHOW_TYPE_CTB trigger loads and item taps. Any other value makes
     * initData just end the loading state.
     */
    private var showType: String? = null

    /**
     * Taken from the host activity's ViewModelProviders, so every fragment in that activity shares
     * this instance and its LiveData.
     */
    private var model: MineCollectSubjectiveViewModel? = null

    private var isFree = false
    /**
     * True from an item tap until its id result or error arrives. LiveData hands its latest value
     * to an observer when it is registered again, so without this flag an old id list would reopen
     * the question page.
     */
    private var awaitingIds = false

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_fragment_recyclerview
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    /**
     * The loading and error views from the base class cover the list area.
     */
    override fun getLoadingTargetView(): View? {
        return fragmentRecyclerview
    }

    override fun onFirstUserVisible() {
    }

    override fun onUserVisible() {

    }

    override fun onUserInvisible() {
    }

    /**
     * Holds the list plus every selection flag that the listeners below read and change.
     */
    private val adapter = ObjectCollectAdapter()

    companion object {

        @JvmStatic
        fun newInstance(showType: String, isFree: Boolean?): MineCollectObjectFragment {
            return MineCollectObjectFragment().apply {
                arguments = Bundle().apply {
                    putString(SHOW_TYPE, showType)
                    putBoolean("is_free", isFree ?: false)
                }
            }
        }

        // Same value as the request code used when opening the question page.
        const val COLLECT_CHANGE = 1001

        const val SHOW_TYPE = "showType"

        /**
         * 收藏
         */
        const val SHOW_TYPE_COLLECT = "1"

        /**
         * 错题
         */
        const val SHOW_TYPE_CTB = "2"
    }


    /**
     * findView must run before initView and initClick, because both use the view fields. initModel
     * registers the observers before onStart calls initData, and the loading dialog stays up until
     * the first result or error arrives.
     */
    override fun initViewsAndEvents() {

        showType = arguments?.getString(SHOW_TYPE)
        if (TextUtils.isEmpty(showType)) {
            Exception("showType is empty,please check you params is right!").printStackTrace()
        }
        // The host must be a FragmentActivity, otherwise this cast throws.
        model = ViewModelProviders.of(context as FragmentActivity).get(MineCollectSubjectiveViewModel::class.java)

        isFree = arguments?.getBoolean("is_free", false) ?: false

        findView()
        initView()
        showDialogLoading()

        initModel()
        initClick()
    }

    /**
     * Remembered from the last tapped item and sent with the analytics event once the ids arrive.
     */
    private var lawId: String? = null

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        refreshLayout.setOnRefreshListener {
            initData()
        }

        // Each tap requests question ids from the model. The matching objectIds observer then
        // opens the question page.
        adapter.setOnItemClickListener { lawId, id ->
            this.lawId = lawId
            awaitingIds = true
            when (showType) {
                SHOW_TYPE_COLLECT -> {
                    showDialogLoading()
                    // 收藏
                    model?.getCollectObjectQuestionIds(lawId, id)
                }
                SHOW_TYPE_CTB -> {
                    // 错题
                    showDialogLoading()
                    model?.getCtbObjectQuestionIds(lawId, id)
                }
            }
        }

        // When the first argument is true, the entry's isSelect is copied to all its chapters.
        // Otherwise isSelect is recomputed as true only if every chapter is checked, and a null
        // chapter list counts as true. Example: two of three chapters checked gives false.
        adapter.setOnCheckChangedListener { isChecked, position ->
            val list = adapter.dataList
            val entity = list[position]
            entity.run {
                if (isChecked == true) {
                    chapterList?.forEach {
                        it.isChecked = this.isSelect
                    }
                } else {
                    this.isSelect = chapterList?.all {
                        it.isChecked
                    } ?: true
                }
            }

            // allCheck stays true only if every entry is selected and all its chapters are
            // checked. Example: one full entry plus one unselected entry gives "全选". An empty list
            // leaves it true.
            var allCheck = true

            list.forEach {
                if (!it.isSelect) {
                    allCheck = false
                } else {
                    it.chapterList?.forEach { second ->
                        if (!second.isChecked) {
                            allCheck = false
                        }
                    }
                }
            }

            if (allCheck) {
                tvCheckAll?.text = "取消全选"
            } else {
                tvCheckAll?.text = "全选"
            }

            adapter.notifyDataSetChanged()

            // The export button is dimmed to 0.7 when nothing at all is selected.
            if (hasChecked(list)) {
                tvCheckout?.alpha = 1f
            } else {
                tvCheckout?.alpha = 0.7f
            }
        }

        tvCheckAll?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val list = adapter.dataList

                // The label text itself acts as the toggle state. initModel resets it to "全选"
                // whenever a new list arrives.
                if (TextUtils.equals("全选", tvCheckAll!!.text)) {
                    tvCheckAll?.text = "取消全选"
                    tvCheckout?.alpha = 1f
                    list.forEach {
                        it.isSelect = true
                        it.chapterList?.forEach { item ->
                            item.isChecked = true
                        }
                    }
                } else {
                    tvCheckAll?.text = "全选"
                    tvCheckout?.alpha = 0.7f
                    list.forEach {
                        it.isSelect = false
                        it.chapterList?.forEach { item ->
                            item.isChecked = false
                        }
                    }
                }

                adapter.notifyDataSetChanged()

            }
        })

        // One LawListBean is built per entry that is selected or has any checked chapter. A
        // selected entry sends all its chapter ids and adds its own qtNum. Otherwise only checked
        // chapters are sent and their qtNum added. Chapters with a null id are left out of the
        // list but still counted. Example: selected entry qtNum 30, plus another entry with
        // checked chapter 10 and unchecked chapter 20, gives a count of 40 in two beans.
        tvCheckout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val request = CtbCheckOutUtil.RequestEntity()

                val list = arrayListOf<CtbCheckOutUtil.RequestEntity.LawListBean>()
                var questionCount = 0
                adapter.dataList.forEach {
                    if (it.isSelect) {
                        list.add(CtbCheckOutUtil.RequestEntity.LawListBean().apply {
                            lawId = it.lawId
                            questionCount += it.qtNum
                            this.chapterList = arrayListOf<String>().apply {
                                it.chapterList?.forEach {
                                    it.chapterId?.let {
                                        this.add(it)
                                    }
                                }
                            }
                        })
                    } else {
                        if (it.chapterList?.any { it.isChecked } == true) {
                            list.add(CtbCheckOutUtil.RequestEntity.LawListBean().apply {
                                lawId = it.lawId
                                this.chapterList = arrayListOf<String>().apply {
                                    it.chapterList?.forEach {
                                        if (it.isChecked) {
                                            it.chapterId?.let {
                                                this.add(it)
                                            }
                                            questionCount += it.qtNum

                                        }
                                    }
                                }

                            })
                        }
                    }
                }
                request.lawList = list

                // A count of 0 or over 500 stops the export with a toast. Exactly 500 is allowed.
                if (questionCount == 0) {
                    showToast("请选择后导出")
                    return
                }

                if (questionCount > 500) {
                    showToast("导出题目一次不能大于500")
                    return
                }

                // Nothing is sent until the user confirms. After CtbCheckOutUtil reports success,
                // checkOut(false) leaves selection mode.
                Dialog2023.showCurrencyDialog(requireContext(), "确定导出相关内容吗?", "再想想", "确定", object : Dialog2023.DialogClickListener {
                    override fun confirm() {

                        CtbCheckOutUtil.checkOut(requireContext(), request, object : CtbCheckOutUtil.CheckedListener {
                            override fun confirm() {
                                checkOut(false)
                            }
                        })
                    }

                    override fun cancel() {

                    }
                })
            }
        })
    }

    /**
     * True if any entry is selected or any chapter is checked. An empty list gives false.
     */
    private fun hasChecked(arraylist: ArrayList<ObjectCollectEntity>) = arraylist.any {
        if (it.isSelect) {
            true
        } else {
            it.chapterList?.any {
                it.isChecked
            } ?: false
        }
    }

    /**
     * 结束刷新
     */
    private fun finishRefreshLoading() {
        hideDialogLoading()
        toggleRestore()
        refreshLayout.finishRefresh()
    }

    private fun initModel() {
        model?.objectList?.observe(this, Observer<ArrayList<ObjectCollectEntity>> {

            finishRefreshLoading()

            // A null or empty result clears any list already shown, and the empty-state view
            // appears.
            if (it.isNullOrEmpty()) {
                adapter.dataList = ArrayList()
                showError("暂无数据")
                return@Observer
            }

            adapter.dataList = it

            // A fresh list starts the export button dimmed and the toggle on select-all again.
            tvCheckout?.alpha = 0.7f
            tvCheckAll?.text = "全选"

        })


        model?.objectIds?.observe(this, Observer<ArrayList<String>> {
            // Only a result requested by a tap in this fragment opens the question page.
            if (!awaitingIds) {
                return@Observer
            }
            awaitingIds = false
            finishRefreshLoading()

            if (it.isNullOrEmpty()) {
                showToast("暂无题目信息")
                return@Observer
            }

            // Any showType other than SHOW_TYPE_COLLECT is treated as the wrong-question page,
            // both for analytics and for pageType.
            val bundle = Bundle()
            val event = when (showType) {
                SHOW_TYPE_COLLECT -> {
                    HdAnalyticsUtil.onFkkgCollectEvent(context, lawId)
                    QuestionPageType.COLLECT
                }
                else -> {
                    HdAnalyticsUtil.onFkkgErrorEvent(context, lawId)
                    QuestionPageType.CTB
                }
            }
            bundle.putSerializable("pageType", event)
            bundle.putStringArrayList("questionIdList", it)

            // The boolean argument is passed on as the string "1", and only when it is true.
            if (isFree) {
                bundle.putString("is_free", "1")
            }


            // Uses request code 1001, the same value as COLLECT_CHANGE.
            readyGoForResult(MineObjectQuestion2023Activity::class.java, 1001, bundle)


        })

        model?.errorMsg?.observe(this, Observer<ModelErrorEntity> { errorModel ->
            finishRefreshLoading()

            // For a list load error, a toast is shown if entries are already displayed, otherwise
            // the error view. An id error clears awaitingIds so a later replayed result cannot
            // open the page. Any other type only shows a toast.
            when (errorModel?.type) {

                "collectObject" -> {
                    if (adapter.dataList.size > 0)
                        showToast(errorModel?.message ?: "")
                    else
                        showError(errorModel?.message ?: "")
                }

                "collectObjectIds" -> {
                    awaitingIds = false
                    showToast(errorModel?.message ?: "")
                }
                else -> {
                    showToast(errorModel?.message ?: "")
                }
            }
        })
    }

    /**
     * The list reloads each time the fragment starts, including after returning from the question
     * page.
     */
    override fun onStart() {
        super.onStart()
        initData()
    }

    /**
     * Relies on model having been set in initViewsAndEvents, because the !! calls throw if it is
     * null.
     */
    private fun initData() {

        when (showType) {

            SHOW_TYPE_COLLECT -> {
                //收藏
                model!!.getObjectCollectList()
            }
            SHOW_TYPE_CTB -> {
                //错题
                model!!.getObjectCtbList()
            }
            else -> {
                finishRefreshLoading()
            }
        }
    }


    /**
     * Connects the fragment's adapter to the RecyclerView with a vertical linear layout.
     */
    private fun initView() {
        fragmentRecyclerview!!.run {
            layoutManager = LinearLayoutManager(this@MineCollectObjectFragment.context)
            adapter = this@MineCollectObjectFragment.adapter
        }
    }

    private fun findView() {

        fragmentRecyclerview = requireView().findViewById(R.id.fragment_recyclerView)
        llCheckout = requireView().findViewById(R.id.ll_checkout)
        tvCheckAll = requireView().findViewById(R.id.collect_allIn)
        tvCheckout = requireView().findViewById(R.id.collect_export)

    }

    /**
     * 是否点击了导出
     */
    fun checkOut(isShow: Boolean) {
        adapter.showSelect(isShow)
        adapter.notifyDataSetChanged()
        if (isShow) {
            llCheckout?.visibility = View.VISIBLE
        } else {
            llCheckout?.visibility = View.GONE
        }
    }

    /**
     * Reports the adapter's current selection-mode flag.
     */
    fun isShowSelect(): Boolean {
        return adapter.isShowSelect()
    }

}
