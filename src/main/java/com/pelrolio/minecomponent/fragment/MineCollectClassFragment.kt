/*
 * Shows a paged list of the user's collected products inside a SmartRefreshLayout. Pages load
 * through MineCollectViewModel and are drawn by an inner RecyclerView adapter. Pull-to-refresh
 * resets the page counter and sets isRefresh, so the next list result replaces the rows instead of
 * being appended. Load-more only requests the next page. Tapping a row's collect area asks for
 * confirmation, sends a cancel request and queues the row in pendingCancels. The collect success
 * observer and the collectCancel error branch both take entries from that queue, oldest first.
 */
package com.pelrolio.minecomponent.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrolio.app.base.BaseFragment
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.utils.AdvertIntentUtils
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.utils.GlideUtils
import com.pelrolio.library.utils.ViewUtil
import com.pelrolio.library.widgets.Dialog
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.MyCollectClassBean
import com.pelrolio.minecomponent.viewmodel.MineCollectViewModel
import com.luojilab.component.componentlib.router.ui.UIRouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class MineCollectClassFragment : BaseFragment() {
    private var classRecyclerview: RecyclerView? = null
    var model: MineCollectViewModel? = null
    private var isRefresh = false
    /**
     * Last page requested. initData increments it before each request, so the first request asks
     * for page 1. The error observer decrements it, so the failed page is asked for again.
     */
    private var pageNum = 0
    /**
     * The fragment's root view is cast to SmartRefreshLayout, so the layout's root must be that
     * type. Being lazy, it is first resolved on use, after the view exists.
     */
    private val parentRoot by lazy {
        view as SmartRefreshLayout
    }
    private val adapter: CollectClassAdapter by lazy { CollectClassAdapter() }
    /**
     * Page size sent with each request. A page that returns fewer rows than this is treated as the
     * last one.
     */
    private val pageSize: Int = 10
    /**
     * Position of the row whose cancel was confirmed. The collect observer removes rows through
     * pendingCancels instead. -1 means no cancel has been confirmed yet.
     */
    var indexForAdapter2Remove: Int = -1
    /**
     * Rows whose cancel was confirmed, in request order, waiting for a result.
     */
    private val pendingCancels = ArrayList<MyCollectClassBean>()

    /**
     * Rows live in dataList. The observers change it directly and then call a notify method
     * themselves. removeItem does both steps for a single row.
     */
    inner class CollectClassAdapter : RecyclerView.Adapter<CollectClassAdapter.ClassViewHolder>() {
        val dataList = ArrayList<MyCollectClassBean>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassViewHolder {
            return ClassViewHolder(layoutInflater.inflate(R.layout.mine_item_collect, parent, false))
        }

        override fun onBindViewHolder(holder: CollectClassAdapter.ClassViewHolder, position: Int) {
            val bean = dataList[position]
            GlideUtils.imageLoader(context, bean.pic, holder.itemImg)
            holder.itemName.text = bean.productName
            // The price gets a yuan sign in front, so a price of 25 shows as "￥25".
            holder.itemState.text = "￥${bean.price}"
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        // index must lie within dataList. The caller looks it up by product id first.
        fun removeItem(index: Int) {
            dataList.removeAt(index)
            notifyItemRemoved(index)
        }

        inner class ClassViewHolder : RecyclerView.ViewHolder {
            val itemName: TextView
            val itemImg: ImageView
            val itemState: TextView
            private val itemCollectParent: LinearLayout

            /**
             * Listeners are set once per holder and read layoutPosition at click time, so they act
             * on whichever row the holder is bound to when tapped.
             */
            constructor(itemView: View) : super(itemView) {
                itemImg = itemView.findViewById(R.id.item_img)
                itemName = itemView.findViewById(R.id.item_name)
                itemState = itemView.findViewById(R.id.item_state)
                itemCollectParent = itemView.findViewById(R.id.item_collect_parent)

                itemState.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_blue, null))
                itemCollectParent.setOnClickListener {
                    // The bean is read when the area is clicked, so the row that gets queued is
                    // the one shown at that moment, even if positions shift before confirm.
                    val bean = dataList.get(layoutPosition)
                    Dialog.showSelectDialog(context, "", "是否取消收藏", object : Dialog.DialogClickListener {
                        override fun confirm() {
                            // The request carries the type "SP" and the product id. Rows are
                            // queued in the same order the requests are sent, so results are
                            // matched oldest first.
                            model?.cancelCollectNews("SP", bean.productId)
                            pendingCancels.add(bean)
                            indexForAdapter2Remove = layoutPosition
                        }

                        override fun cancel() {}
                    })
                }

                // An offline product (zxzt "0") only shows a toast. Category lb "190" opens a page
                // built from HttpClient.BASE_URL with the product id. Any other row opens the
                // store details activity with the product type and id in a bundle.
                itemView.setOnClickListener {
                    val bean = dataList[layoutPosition]

                    if (TextUtils.equals(bean.zxzt, "0")) {
                        showToast("该商品已下线")
                        return@setOnClickListener
                    }
                    if (TextUtils.equals(bean.lb, "190")) {
                        AdvertIntentUtils.intent(mContext,
                                AdvertIntentUtils.NBTZ,
                                HttpClient.BASE_URL + "/site/hd/resources/app/freeDetail.html?id=" + bean.productId)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("productType", bean.type)
                        bundle.putString("productId", bean.productId)
                        UIRouter.getInstance().openUri(context, "DDComp://store/StoreDetailsWebViewActivity", bundle)
                    }
                }
                ViewUtil.setViewRobClick(itemCollectParent)
            }

        }
    }

    /**
     * Returns null until findView has run.
     */
    override fun getLoadingTargetView(): View? {
        return classRecyclerview
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_fragment_collect
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun initViewsAndEvents() {
        // The order matters. model must be set before initData and initModel, which use model!!.
        // findView must run before initView, which dereferences classRecyclerview with !!.
        model = ViewModelProviders.of(this, null).get(MineCollectViewModel::class.java)
        findView()
        initView()
        showDialogLoading()
        initData()
        initModel()
        initClick()
    }

    /**
     * Hides the dialog loader, restores the content view and stops both refresh and load-more
     * animations, so one call ends whichever indicator the request started.
     */
    fun finishRefreshLoading() {
        hideDialogLoading()
        toggleRestore()
        parentRoot.finishRefresh()
        parentRoot.finishLoadMore()
    }

    private fun initClick() {
        parentRoot.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            // isRefresh is not set here, so the result is appended to the list.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData()
            }

        })
    }

    /**
     * With pageNum at 0, initData requests page 1. Load-more is enabled again because an earlier
     * short or empty page may have turned it off.
     */
    fun refresh() {
        isRefresh = true
        pageNum = 0
        initData()
        parentRoot.setEnableLoadMore(true)
    }

    private fun initModel() {
        model!!.errorMsg.observe(this, object : Observer<ModelErrorEntity> {
            override fun onChanged(entity: ModelErrorEntity?) {
                finishRefreshLoading()
                // The error entity's type tells which request failed. A null entity falls to the
                // else branch with an empty message.
                when (entity?.type) {
                    "collectClass" -> {
                        // The failed page is requested again next time.
                        pageNum--
                        if (adapter.dataList.size > 0) {
                            //自动刷新和加载错误
                            showToast(entity.message)
                        } else {
                            toggleShowError(true, entity.message, object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    refresh()
                                }
                            })
                        }
                    }
                    "collectAdd" -> showToast(entity.message)
                    "collectCancel" -> {
                        // A failed cancel drops the oldest pending entry but leaves its row in the
                        // list. The guard covers an error that arrives when nothing is queued.
                        if (pendingCancels.isNotEmpty()) {
                            pendingCancels.removeAt(0)
                        }
                        showToast(entity.message)
                    }
                    else -> showToast(entity?.message ?: "")
                }
            }
        })
        // Receives each requested page. A null or empty page is handled as the end of the data.
        model!!.collectClass.observe(this, object : Observer<ArrayList<MyCollectClassBean>?> {
            override fun onChanged(data: ArrayList<MyCollectClassBean>?) {
                finishRefreshLoading()
                if (data == null || data.isEmpty()) {
                    // An empty result only shows the empty state when nothing is listed yet. With
                    // rows present, it just ends the loading. A refresh clears the list first.
                    if (isRefresh) {
                        adapter.dataList.clear()
                        adapter.notifyDataSetChanged()
                        isRefresh = false
                    }
                    if (adapter.dataList.size == 0) {
                        showError("暂无收藏")
                        parentRoot.setEnableLoadMore(false)
                    }
                } else {
                    if (data.size == 0) {
                        showToast("没有了")
                        parentRoot.setEnableLoadMore(false)
                        return
                    }
                    // A refresh replaces the whole list. Otherwise the page is appended: with 10
                    // rows listed, a page of 10 is inserted at positions 10 to 19.
                    if (isRefresh) {
                        adapter.dataList.clear()
                        adapter.dataList.addAll(data)
                        adapter.notifyDataSetChanged()
                        isRefresh = false
                    } else {
                        val positionStart = adapter.dataList.size
                        adapter.dataList.addAll(data)
                        adapter.notifyItemRangeInserted(positionStart, data.size)
                    }
                    // A page of 7 with pageSize 10 turns load-more off. A full page of 10 leaves
                    // it on, so the following load-more may come back empty.
                    if (data.size < pageSize) {
                        parentRoot.setEnableLoadMore(false)
                    }
                }
            }
        })
        // Every success value shows the toast, even when no cancel is pending.
        model!!.collect.observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                finishRefreshLoading()
                showToast("操作成功")
                // Removes the row of the oldest pending cancel, found by its product id.
                if (pendingCancels.isNotEmpty()) {
                    val bean = pendingCancels.removeAt(0)
                    // The row is found by product id rather than by its stored position, because
                    // earlier removals or a refresh may have moved it. If the row is gone, nothing
                    // is removed.
                    val index = adapter.dataList.indexOfFirst { it.productId == bean.productId }
                    if (index >= 0) {
                        adapter.removeItem(index)
                    }
                }
            }

        })

    }


    /**
     * Each call advances the page before requesting it. Results arrive later through the
     * collectClass or errorMsg observers.
     */
    private fun initData() {
        pageNum++
        model!!.getCollectClassList(pageNum, pageSize)
    }

    private fun initView() {
        classRecyclerview!!.layoutManager = LinearLayoutManager(context)
        classRecyclerview!!.adapter = adapter
    }

    override fun onUserInvisible() {

    }

    override fun onUserVisible() {
    }

    override fun onFirstUserVisible() {

    }

    /**
     * Reads the fragment's view, so this runs only once the view exists, as initViewsAndEvents
     * ensures.
     */
    private fun findView() {
        classRecyclerview = view.findViewById(R.id.class_recyclerView)
    }
}
