/*
 * Shows a paged list of collected news items in a RecyclerView inside a pull-to-refresh layout,
 * and lets the user open an item's live or replay link or remove it from the collection. Each
 * request goes through initData, which advances pageNum and asks MineCollectViewModel for that
 * page. Results come back through LiveData observers set up in initModel, which replace rows on a
 * refresh, append them on load-more, or show the error and empty views. Removal is split into two
 * steps: the row's confirm dialog sends the cancel request and stores the row index, and the
 * collect observer deletes that row when the reply arrives.
 */
package com.pelrolio.minecomponent.fragment

import android.os.Bundle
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
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.utils.GlideUtils
import com.pelrolio.library.utils.ViewUtil
import com.pelrolio.library.widgets.Dialog
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.MyCollectNewsBean
import com.pelrolio.minecomponent.viewmodel.MineCollectViewModel
import com.luojilab.component.componentlib.router.ui.UIRouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * @description 新闻收藏
 */
class MineCollectNewsFragment : BaseFragment() {
    private var classRecyclerview: RecyclerView? = null
    private var isRefresh = false
    var model: MineCollectViewModel? = null
    private var pageNum = 0
    /**
     * Casts the fragment's root view, so it is only usable once the view exists and its root is a
     * SmartRefreshLayout.
     */
    private val parentRoot: SmartRefreshLayout? by lazy {
        view as SmartRefreshLayout
    }
    private val adapter: CollectNewsAdapter by lazy {
        CollectNewsAdapter()
    }
    private val pageSize : Int = 10
    /**
     * A value of -1 means no removal is waiting; any value of 0 or more is the adapter row to drop
     * when the cancel reply arrives.
     */
    var indexForAdapter2Remove: Int = -1

    override fun onUserInvisible() {
    }

    override fun onUserVisible() {
    }

    override fun onFirstUserVisible() {
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_fragment_collect
    }

    /**
     * The order matters: the model must exist before initData and initModel use it, and findView
     * must run before initView touches the RecyclerView.
     */
    override fun initViewsAndEvents() {
        model = ViewModelProviders.of(this, null).get(MineCollectViewModel::class.java)
        findView()
        initView()
        showDialogLoading()
        initData()
        initModel()
        initClick()
    }


    internal fun finishRefreshLoading() {
        hideDialogLoading()
        toggleRestore()
        parentRoot!!.finishRefresh()
        parentRoot!!.finishLoadMore()
    }

    private fun initClick() {
        parentRoot!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData()
            }
        })
    }

    /**
     * Resetting to 0 makes initData request page 1. Load-more stays off until the refreshed page
     * arrives and turns it back on.
     */
    internal fun refresh() {
        isRefresh = true
        pageNum = 0
        initData()
        parentRoot?.setEnableLoadMore(false)
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    override fun getLoadingTargetView(): View? {
        return classRecyclerview
    }

    private fun initModel() {
        model!!.errorMsg.observe(this, Observer { entity ->
            finishRefreshLoading()
            when (entity?.type) {
                "collectNews" -> {
                    // Undoes the increment from initData, so the failed page is requested again on
                    // retry. For example, if page 3 fails, pageNum goes back to 2 and the next
                    // load-more asks for 3 again.
                    pageNum--
                    if (adapter.dataList.isNotEmpty()) {
                        showToast(entity!!.message)
                    } else {
                        toggleShowError(true, entity!!.message, View.OnClickListener { refresh() })
                    }
                    return@Observer
                }
                "collectAdd" -> {
                    showToast(entity!!.message)
                    return@Observer
                }
                "collectCancel" -> {
                    showToast(entity!!.message)
                    return@Observer
                }
            }
            // Error types other than the three above fall through to a plain toast, and a null
            // message becomes an empty one.
            showToast(entity?.message ?: "")


        })
        model!!.collectNews.observe(this, Observer { list ->
            finishRefreshLoading()

            // An empty or null page shows the empty view only when nothing is listed yet.
            // Otherwise rows already shown are kept, unless it answers a refresh.
            if (list == null || list.isEmpty() ) {
                if (isRefresh) {
                    adapter.dataList.clear()
                    adapter.notifyDataSetChanged()
                    isRefresh = false
                }
                if (adapter.dataList.size == 0) {
                    showError("暂无收藏")
                    parentRoot?.setEnableLoadMore(false)
                    return@Observer
                }
            }
            // Reached with an empty page only when rows are already listed, which means there is
            // nothing more to load.
            if(list == null || list.size == 0){
                showToast("没有了")
                parentRoot?.setEnableLoadMore(false)
                return@Observer
            }

            // A refreshed first page replaces every existing row instead of being appended.
            if (isRefresh) {
                adapter.dataList.clear()
                adapter.dataList.addAll(list)
                adapter.notifyDataSetChanged()
                isRefresh = false
                parentRoot?.setEnableLoadMore(true)
            } else {
                // Appends only the new range. With 10 rows shown and 7 arriving, the insert starts
                // at index 10 with a count of 7.
                var positionStart = adapter.dataList.size
                adapter.dataList.addAll(list)
                adapter.notifyItemRangeInserted(positionStart,list.size)
            }
            // A page shorter than pageSize is taken as the last one. For example, 7 rows against a
            // size of 10 stops further load-more.
            if (list.size < pageSize) {
                parentRoot?.setEnableLoadMore(false)
            }


        })
        // Any emission is ignored unless a row index was stored by the confirm dialog. The stored
        // index is cleared after the row is removed.
        model!!.collect.observe(this, Observer {
            if (indexForAdapter2Remove < 0) return@Observer
            finishRefreshLoading()
            showToast("操作成功")
            adapter.removeItem(indexForAdapter2Remove)
            indexForAdapter2Remove = -1


        })
    }

    private fun initData() {
        // Since pageNum starts at 0, the first call requests page 1. Every call advances the page
        // before the request completes.
        pageNum++
        model!!.getCollectNewsList(pageNum, pageSize)
    }

    private fun initView() {
        classRecyclerview!!.layoutManager = LinearLayoutManager(context)
        classRecyclerview!!.adapter = adapter
    }

    private fun findView() {
        classRecyclerview = view.findViewById(R.id.class_recyclerView)
    }


    inner class CollectNewsAdapter : RecyclerView.Adapter<CollectNewsAdapter.NewsViewHolder>() {
        val dataList = ArrayList<MyCollectNewsBean>()
        /**
         * Created once per adapter on first bind and reused for every row's date.
         */
        private val formatter by lazy {
            SimpleDateFormat("yyyy.MM.dd  HH:mm")
        }
        fun removeItem(index: Int) {
            dataList.removeAt(index)
            notifyItemRemoved(index)

        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
            return NewsViewHolder(layoutInflater.inflate(R.layout.mine_item_collect, parent, false))
        }

        override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {

            val t = dataList.get(position)

            GlideUtils.imageLoader(context, t.showImgApp, holder.itemImg)

            holder.itemName.text = t.title
            // Renders startDate with the pattern above, for example "2020.01.05  14:30".
            holder.itemDate.text = formatter.format(t.startDate)

            // Every row gets the same label and colour, whatever its liveState.
            val state = "查看详情"
            val stateColor = R.color.mine_tv_default_blue
            holder.itemState.text = state
            holder.itemState.setTextColor(ResourcesCompat.getColor(resources, stateColor, null))

        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val itemImg = itemView.findViewById<ImageView>(R.id.item_img)
            val itemName = itemView.findViewById<TextView>(R.id.item_name)
            val itemDate = itemView.findViewById<TextView>(R.id.item_date)
            val itemState = itemView.findViewById<TextView>(R.id.item_state)
            private val itemCollectParent = itemView.findViewById<LinearLayout>(R.id.item_collect_parent)


            init {
                itemDate.visibility = View.VISIBLE
                itemCollectParent.setOnClickListener {
                    // Uses layoutPosition at click time, so the row is looked up where it
                    // currently sits after earlier inserts or removals.
                    val t = dataList.get(layoutPosition)
                    Dialog.showSelectDialog(context, "", "是否取消收藏", object : Dialog.DialogClickListener {
                        override fun confirm() {
                            model?.cancelCollectNews("GK", t.id)
                            // The index is stored after the cancel request is sent. The collect
                            // observer in initModel reads it to know which row to remove.
                            indexForAdapter2Remove = layoutPosition

                        }

                        override fun cancel() {}
                    })

                }
                itemView.setOnClickListener {
                    val t = dataList.get(layoutPosition)

                    val bundle = Bundle()
                    // liveState "1" plays liveLink and "3" plays backLink. An empty link shows a
                    // toast instead, and any other state does nothing.
                    when(t.liveState){
                        "1" ->{
                            if(t.liveLink.isEmpty()){
                                showToast("暂时无法播放，请尝试刷新")
                                return@setOnClickListener
                            }
                            bundle.putString("url", t.liveLink)
                        }
                        "3" ->{
                            if(t.backLink.isEmpty()){
                                showToast("暂无回播")
                                return@setOnClickListener
                            }
                            bundle.putString("url", t.backLink)
                        }
                        else -> return@setOnClickListener

                    }

                    // The chosen link travels under the "url" key to the web view route.
                    UIRouter.getInstance()
                            .openUri(mContext, "DDComp://app/MyWebViewActivity", bundle)
                }
                ViewUtil.setViewRobClick(itemCollectParent)
            }
        }
    }
}
