/*
 * A two-level RecyclerView adapter that lists CollectionBean entries, each of which may expand
 * into a nested list of chapters. The list is used both to open question or notes screens and to
 * pick items for export. In normal mode, tapping a row with no chapters, or a chapter row, opens a
 * destination chosen by the type string. In select mode (isSelect), checkboxes update the shared
 * counters itemSum, maxItemNum and questionTotal from the outer holder, the inner ChapterAdapter
 * holder and setAllSelect, and questionTotal is capped at maxQuestionTotal. The allselect LiveData
 * reports whether itemSum has reached maxItemNum, and getSelectItem turns the checked state into
 * an ExportLawBean.
 */
package com.pelrolio.communitycomponent.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelrolio.app.utils.HdAnalyticsUtil
import com.pelrolio.communitycomponent.R
import com.pelrolio.communitycomponent.databinding.TkItemErrorQuestionBinding
import com.pelrolio.communitycomponent.databinding.TkItemErrorQuestionChildBinding
import com.pelrolio.communitycomponent.entity.CollectionBean
import com.pelrolio.communitycomponent.entity.ExportLawBean
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity
import com.pelrolio.communitycomponent.entity.RequestCollectionEntity
import com.pelrolio.communitycomponent.interactor.OnHasItemSelectListener
import com.pelrolio.communitycomponent.util.Go2Question
import com.pelrolio.communitycomponent.util.NotesRequestUtils
import com.pelrolio.library.utils.DensityUtils
import com.pelrolio.library.utils.ToastUtils

/**
 * 刷题界面Adapter
 *
 */
class CollectionAdapter(val context: Context, val type: String) :
    RecyclerView.Adapter<CollectionAdapter.LawViewHolder>() {

    /**
     * Created lazily in onCreateViewHolder and then reused by ChapterAdapter with !!. Chapter rows
     * can only be inflated after an outer row has been created, which holds because ChapterAdapter
     * is attached during outer binding.
     */
    private var inflate: LayoutInflater? = null
    /**
     * A law without chapters counts as one unit and each checked chapter counts as one unit. The
     * check flag on a law that has chapters is never counted.
     */
    private var itemSum = 0//已选的子项数量
    /**
     * Recomputed only in the dataList setter, using the same unit rule as itemSum.
     */
    private var maxItemNum = 0//可选的子项最大数
    var hasSelected: OnHasItemSelectListener? = null
    /**
     * The sum of qtNum over the selected units. It is written only through setQuestionTotal so
     * that listener transitions are tracked.
     */
    private var questionTotal = 0
    /**
     * Each addition is tested against this cap before questionTotal is changed.
     */
    private val maxQuestionTotal = 500
    /**
     * Written with postValue, so observers get the value on the main thread rather than at once.
     */
    private val allselect = MutableLiveData<Boolean>()

    /**
     * The setter refills the same list instance instead of replacing it, so the ChapterAdapter
     * data getter (dataList[index]) keeps reading this list.
     */
    var dataList: ArrayList<CollectionBean> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            // Example: one law with no chapters plus one law with three chapters gives maxItemNum
            // = 1 + 3 = 4.
            maxItemNum = 0
            //计算可选项目总数
            for (bean in dataList) {
                if (bean.chapterList.isNullOrEmpty()) {
                    maxItemNum += 1
                } else {
                    for (bean1 in bean.chapterList) {
                        maxItemNum += 1
                    }
                }
            }
            notifyDataSetChanged()
        }


    /**
     * The last state reported to hasSelected, so that itemSelect is called only when the state
     * flips.
     */
    private var hasItemSelect = false

    /**
     * Every assignment clears all law and chapter checks and resets the counters, even when the
     * new value equals the old one.
     */
    var isSelect: Boolean = false
        set(value) {
            field = value
            itemSum = 0
            dataList.forEachIndexed { _, collectionBean ->
                collectionBean.isChecked = false
                collectionBean.chapterList.forEachIndexed { _, chapterBean ->
                    chapterBean.isChecked = false
                }
            }
            // Calls itemSelect(false) if something was selected before.
            setQuestionTotal(0)
            // With an empty list both counters are 0, so true is posted.
            allselect.postValue(itemSum == maxItemNum)
            notifyDataSetChanged()
        }

    inner class LawViewHolder constructor(val binding: TkItemErrorQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Each outer row owns its own nested list for its chapters.
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false
            // The listeners are attached once per holder and read layoutPosition when clicked, so
            // they follow whatever row the holder currently shows.
            initClick()
        }

        private fun initClick() {
            binding.itemErrorQuestionParent.setOnClickListener {
                // A row with no chapters opens its target directly. In select mode the tap is
                // ignored, and selection goes through itemChecked instead.
                if (dataList[layoutPosition].chapterList.isEmpty()) {
                    if (isSelect) {
                        return@setOnClickListener
                    }
                    //去做题或知识点
                    toZgQuestion(dataList[layoutPosition])
                } else {
                    //展开
                    dataList[layoutPosition].isShowChild = !dataList[layoutPosition].isShowChild

                    // Expanded rows get tighter padding, inset margins and a shadow margin.
                    // Collapsed rows get 12dp padding and zero shadow.
                    if (dataList[layoutPosition].isShowChild) {
                        /**
                         * 一级标题 head
                         */
                        binding.root.setPadding(
                            DensityUtils.dip2px(context, 8f),
                            DensityUtils.dip2px(context, 8f),
                            DensityUtils.dip2px(context, 8f),
                            0
                        )
                        binding.recyclerView.setPadding(
                            DensityUtils.dip2px(context, 4f),
                            0,
                            DensityUtils.dip2px(context, 4f),
                            0
                        )
                        (binding.itemErrorBg.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            DensityUtils.dip2px(context, 4f),
                            DensityUtils.dip2px(context, 20f),
                            DensityUtils.dip2px(context, 4f),
                            0
                        )
                        binding.itemErrorShadowView.setShadowMargin(
                            DensityUtils.dip2px(context, 4f),
                            DensityUtils.dip2px(context, 4f),
                            DensityUtils.dip2px(context, 4f),
                            DensityUtils.dip2px(context, 4f)
                        )
                        binding.itemErrorQuestionParent.setBackgroundResource(R.drawable.bg_white_radio_6)
                    } else {
                        binding.root.setPadding(
                            DensityUtils.dip2px(context, 12f),
                            DensityUtils.dip2px(context, 12f),
                            DensityUtils.dip2px(context, 12f),
                            0
                        )
                        binding.recyclerView.setPadding(0, 0, 0, 0)
                        (binding.itemErrorBg.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            0,
                            DensityUtils.dip2px(context, 20f),
                            0,
                            0
                        )
                        binding.itemErrorShadowView.setShadowMargin(
                            DensityUtils.dip2px(context, 0f),
                            DensityUtils.dip2px(context, 0f),
                            DensityUtils.dip2px(context, 0f),
                            DensityUtils.dip2px(context, 0f)
                        )
                        binding.itemErrorQuestionParent.setBackgroundResource(R.drawable.tk_bg_item_notes_first_level)
                    }
                    // Rebinds the row so the arrow icon and the nested list visibility follow
                    // isShowChild.
                    notifyItemChanged(layoutPosition)
                }
            }

            // The checkbox has already toggled by the time this runs, so selectMode reads the new
            // checked state.
            binding.itemChecked.setOnClickListener {
                selectMode()
            }
        }

        //去做题或知识点
        private fun toZgQuestion(data: CollectionBean) {
            // Only types "2" and "7" act on rows without chapters; any other type does nothing
            // here.
            when (type) {
                "2" -> {
                    val entity = RequestCollectionEntity()
                    entity.qtType = type
                    // lawId is put into chapterId because this law has no chapters.
                    entity.chapterId = data.lawId
                    HdAnalyticsUtil.onTkzgCollectEvent(context, data.lawId)
                    Go2Question.collection2Question(context, entity)
                }
                "7" -> {
                    //知识点
                    val entity = QuestionNotesEntity()
                    entity.tType = "1"
                    entity.lawId = data.lawId
                    HdAnalyticsUtil.onTkzgNoteEvent(context, data.lawId)
                    NotesRequestUtils.get2QuestionBundle(context, entity)
                }
            }
        }

        /**
         * Applies the checkbox's new state to the law. For a row with no chapters, the law's qtNum
         * is added if it fits under the cap. Example: questionTotal 480 plus qtNum 30 gives 510,
         * which is over 500, so the box is reverted and a toast is shown. For a law with chapters,
         * every unchecked chapter that fits is checked, or every checked chapter is cleared.
         */
        internal fun selectMode() {
            val data = dataList[layoutPosition]
            // Set first, then possibly overwritten below when something does not fit.
            data.isChecked = binding.itemChecked.isChecked
            if (dataList[layoutPosition].chapterList.isEmpty()) {
                if (binding.itemChecked.isChecked) {
                    //选中状态
                    if (questionTotal + dataList[layoutPosition].qtNum > maxQuestionTotal) {
                        dataList[layoutPosition].isChecked = false
                        binding.itemChecked.isChecked = false
                        ToastUtils.showShortToast(
                            context,
                            "超出最大题数$maxQuestionTotal 限制"
                        )
                    } else {
                        dataList[layoutPosition].isChecked = true
                        setQuestionTotal(questionTotal + dataList[layoutPosition].qtNum)//题数增加
                        itemSum += 1//已选数增加
                        //查看是否全选
                        allselect.postValue(itemSum == maxItemNum)
                    }
                } else {
                    dataList[layoutPosition].isChecked = false
                    setQuestionTotal(questionTotal - dataList[layoutPosition].qtNum)//题数减少
                    itemSum -= 1
                    allselect.postValue(itemSum == maxItemNum)
                }
            } else {
                // The loop keeps going after a chapter is skipped, so later, smaller chapters can
                // still be added. Example: at total 490 with chapters of 20 and 5, the first is
                // skipped, the second brings the total to 495, and the law stays unchecked.
                for (child in dataList[layoutPosition].chapterList) {
                    if (binding.itemChecked.isChecked) {
                        if (!child.isChecked) {
                            if (questionTotal + child.qtNum > maxQuestionTotal) {
                                // Marks the law as only partly selected. The comparison after the
                                // loop then detects this.
                                dataList[layoutPosition].isChecked = false
                                continue
                            }
                            setQuestionTotal(questionTotal + child.qtNum)//题数增加
                            child.isChecked = true
                            itemSum += 1//已选数增加
                            allselect.postValue(itemSum == maxItemNum)
                            notifyChildItemChanged(child)
                        }
                    } else if (child.isChecked) {
                        setQuestionTotal(questionTotal - child.qtNum)//题数减少
                        child.isChecked = false
                        itemSum -= 1//已选数减少
                        allselect.postValue(itemSum == maxItemNum)
                        notifyChildItemChanged(child)
                    }
                }
                // A mismatch can only come from a chapter being skipped while checking. Unchecking
                // sets both values to false.
                if (dataList[layoutPosition].isChecked != binding.itemChecked.isChecked) {
                    binding.itemChecked.isChecked = dataList[layoutPosition].isChecked
                    ToastUtils.showShortToast(
                        context,
                        "超出最大题数$maxQuestionTotal 限制"
                    )
                }
            }
        }

        /**
         * The row position is found with indexOf on the law's chapter list.
         */
        private fun notifyChildItemChanged(child: CollectionBean.ChapterBean) {
            binding.recyclerView.adapter?.notifyItemChanged(
                dataList[layoutPosition].chapterList.indexOf(child)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LawViewHolder {
        if (inflate == null) {
            inflate = LayoutInflater.from(context)
        }
        // Each outer row is inflated from TkItemErrorQuestionBinding, and its holder wires the
        // nested list and click listeners.
        val binding = TkItemErrorQuestionBinding.inflate(inflate!!, parent, false)
        return LawViewHolder(binding)
    }

    /**
     * The arrow shows one of three states: no chapters (right), expanded (up) or collapsed (down).
     */
    override fun onBindViewHolder(holder: LawViewHolder, position: Int) {
        val data = dataList[position]
        val headRight: Int

        holder.binding.content.text = data.lawName
        holder.binding.size.text = data.qtNum.toString()
        // For rows with no chapters, the visibility of the nested list is left as it is.
        if (data.chapterList.isEmpty()) {
            headRight = R.mipmap.tk_icon_right_arrow
        } else if (data.isShowChild) {
            headRight = R.mipmap.tk_icon_top_arrow
            holder.binding.recyclerView.visibility = View.VISIBLE
            // A ChapterAdapter is created only on the first expansion and is tied to this
            // position. Because getItemViewType returns the position, a holder is reused only for
            // the same position, so the stored index stays correct.
            if (holder.binding.recyclerView.adapter == null) {
                holder.binding.recyclerView.adapter = ChapterAdapter(position)
            }
        } else {
            headRight = R.mipmap.tk_icon_down_arrow
            holder.binding.recyclerView.visibility = View.GONE
        }
        holder.binding.itemInstructionsIcon.setImageResource(headRight)

        // The nested adapter is refreshed in both modes so that its checkboxes appear or hide
        // together with the outer ones.
        if (isSelect) {
            holder.binding.itemChecked.visibility = View.VISIBLE
            holder.binding.itemChecked.isChecked = data.isChecked
            if (holder.binding.recyclerView.adapter != null) {
                holder.binding.recyclerView.adapter!!.notifyDataSetChanged()
            }
        } else {
            holder.binding.itemChecked.visibility = View.GONE
            holder.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * index is the outer position. The data getter reads dataList[index] on every call.
     */
    inner class ChapterAdapter constructor(val index: Int) :
        RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
            val view = TkItemErrorQuestionChildBinding.inflate(inflate!!, parent, false)
            return ChapterViewHolder(view)
        }

        override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
            // Reads the current chapter bean on each bind, so check state changed elsewhere shows
            // up after a notify.
            val data = this@ChapterAdapter.data.chapterList[position]
            holder.binding.content.text = data.chapterName
            holder.binding.size.text = data.qtNum.toString()
            holder.binding.itemChecked.isChecked = this@ChapterAdapter.data.chapterList[position].isChecked
            if (isSelect) {
                holder.binding.itemChecked.visibility = View.VISIBLE
            } else {
                holder.binding.itemChecked.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            return data.chapterList.size
        }

        /**
         * Returns a distinct view type per position, like the outer adapter.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        val data: CollectionBean
            get() = dataList[index]

        inner class ChapterViewHolder constructor(
            val binding: TkItemErrorQuestionChildBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                // A tap anywhere on the chapter row toggles the checkbox in select mode, or opens
                // the chapter otherwise.
                binding.itemErrorQuestionChildParent.setOnClickListener {
                    if (isSelect) {
                        //选择模式
                        selectMode()
                    } else {
                        //普通模式
                        notSelectMode()
                    }
                }
            }

            /**
             * Toggles the checkbox itself, because the listener sits on the whole row. Adding is
             * refused with a toast when it would push questionTotal above the cap.
             */
            internal fun selectMode() {
                binding.itemChecked.isChecked = !binding.itemChecked.isChecked
                if (binding.itemChecked.isChecked) {
                    if (questionTotal + data.chapterList[layoutPosition].qtNum <= maxQuestionTotal) {
                        data.chapterList[layoutPosition].isChecked = true
                        setQuestionTotal(questionTotal + data.chapterList[layoutPosition].qtNum)//题数增加
                        itemSum += 1//已选数增加
                        allselect.postValue(itemSum == maxItemNum)
                    } else {
                        ToastUtils.showShortToast(
                            context,
                            "超出最大题数$maxQuestionTotal 限制"
                        )
                    }
                } else {
                    data.chapterList[layoutPosition].isChecked = false
                    setQuestionTotal(questionTotal - data.chapterList[layoutPosition].qtNum)//题数减少
                    itemSum -= 1
                    allselect.postValue(itemSum == maxItemNum)
                }
                // temp starts as the new state and becomes null as soon as any chapter differs
                // from it. The law is then checked only when all of its chapters match a checked
                // state. Example: with two chapters already checked, checking the third makes all
                // three true, so the law is checked.
                var temp: Boolean? = binding.itemChecked.isChecked
                for (bean in data.chapterList) {
                    if (temp != bean.isChecked) {
                        //只要有一个不同，Temp就为空
                        temp = null
                    }
                }
                if (temp == null) {
                    data.isChecked = false
                } else {
                    data.isChecked = binding.itemChecked.isChecked
                }
                // Rebinds the outer row so its checkbox reflects the derived law flag. That bind
                // also refreshes this nested list.
                this@CollectionAdapter.notifyItemChanged(index)
            }

            /**
             * The type string selects the destination. "3" and "1" open the collection by
             * chapterId, "4" opens error questions, "5" opens the blacklist with both the law id
             * and the chapter id, and "6" opens notes with tType "2". Any other type does nothing.
             */
            internal fun notSelectMode() {
                when (type) {
                    "3" -> {
                        val entity = RequestCollectionEntity()
                        entity.qtType = type
                        entity.chapterId = data.chapterList[layoutPosition].chapterId
                        Go2Question.collection2Question(context, entity)
                    }
                    "1" -> {
                        HdAnalyticsUtil.onTkkgCollectEvent(context, data.lawId)
                        val entity = RequestCollectionEntity()
                        entity.qtType = type
                        entity.chapterId = data.chapterList[layoutPosition].chapterId
                        Go2Question.collection2Question(context, entity)
                    }
                    "4" -> {
                        //习题错误
                        HdAnalyticsUtil.onTkkgErrorEvent(context, data.lawId)
                        Go2Question.errorQuestion(
                            context, data.chapterList[layoutPosition].chapterId
                        )
                    }
                    "5" -> {
                        //我的黑名单
                        Go2Question.blackQuestion(
                            context, data.lawId, data.chapterList[layoutPosition].chapterId
                        )
                    }
                    "6" -> {
                        //知识点
                        HdAnalyticsUtil.onTkkgNoteEvent(context, data.lawId)
                        val entity = QuestionNotesEntity()
                        entity.tType = "2"
                        entity.lawId = data.lawId
                        entity.chapterId = data.chapterList[layoutPosition].chapterId
                        NotesRequestUtils.get2QuestionBundle(context, entity)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Counts laws only; chapters are counted by each ChapterAdapter.
     */
    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Notifies hasSelected only on a transition. Example: going from 0 to 15 sends true, from 15
     * to 40 sends nothing, and from 40 back to 0 sends false.
     */
    private fun setQuestionTotal(questionTotal: Int) {
        this.questionTotal = questionTotal
        if (questionTotal == 0 && hasItemSelect) {
            hasItemSelect = false
            hasSelected?.itemSelect(false)
        } else if (questionTotal > 0 && !hasItemSelect) {
            hasItemSelect = true
            hasSelected?.itemSelect(true)
        }
    }

    /**
     * A read-only view of allselect for observers.
     */
    val isAllselect: LiveData<Boolean> = allselect

    /**
     * Works as a toggle. When itemSum equals maxItemNum, every check is cleared and itemSum is
     * reset. Otherwise unchecked units are added in list order while they fit under the cap.
     */
    fun setAllSelect() {
        if (itemSum == maxItemNum) {
            //取消全选
            for (bean in dataList) {
                bean.isChecked = false
                setQuestionTotal(questionTotal - bean.qtNum)
                for (child in bean.chapterList) {
                    child.isChecked = false
                }
            }
            itemSum = 0
        } else {
            //全选
            for (bean in dataList) {
                // A row with no chapters that would exceed the cap is skipped with a toast, and
                // the loop moves on to the next law.
                if (bean.chapterList.isEmpty()) {
                    if (!bean.isChecked) {
                        if (questionTotal + bean.qtNum > maxQuestionTotal) {
                            ToastUtils.showShortToast(
                                context,
                                "超出最大题数$maxQuestionTotal 限制"
                            )
                            continue
                        }
                        setQuestionTotal(questionTotal + bean.qtNum)
                        bean.isChecked = true
                        itemSum += 1
                    }
                } else {
                    // The law is marked checked up front. The first chapter that does not fit
                    // unchecks the law and ends the whole pass, so later laws are not visited.
                    // Example: at total 490 with chapters of 5 and 20, the 5 is added to reach
                    // 495, then the 20 is refused and the method returns.
                    bean.isChecked = true
                    for (child in bean.chapterList) {
                        if (!child.isChecked) {
                            if (questionTotal + child.qtNum <= maxQuestionTotal) {
                                setQuestionTotal(questionTotal + child.qtNum)
                                child.isChecked = true
                                itemSum += 1
                            } else {
                                bean.isChecked = false
                                ToastUtils.showShortToast(
                                    context,
                                    "超出最大题数$maxQuestionTotal 限制"
                                )
                                allselect.postValue(itemSum == maxItemNum)
                                notifyDataSetChanged()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Posts the result and rebinds every row once the loop has finished.
        allselect.postValue(itemSum == maxItemNum)
        notifyDataSetChanged()
    }

    /**
     * 返回所选的数据
     */
    fun getSelectItem(type: String): ExportLawBean? {
        // Maps type "7" to "1" and "6" to "2", and passes any other value through unchanged.
        val exportLawBean = ExportLawBean()
        exportLawBean.qtType = if (TextUtils.equals(type, "7")) {
            "1"
        } else if (TextUtils.equals(type, "6")) {
            "2"
        } else {
            type
        }
        // Uses the running questionTotal rather than a sum recomputed from the checked items.
        exportLawBean.tNum = questionTotal
        for (bean in dataList) {
            val temp = ExportLawBean.Chapter()
            temp.lawId = bean.lawId
            if (!bean.chapterList.isNullOrEmpty()) {
                for (child in bean.chapterList) {
                    if (child.isChecked) {
                        // A checked chapter with a null chapterId throws here because of !!.
                        temp.chapterList.add(child.chapterId!!.toString())
                    }
                }
            }
            // A law is exported if it is checked or if any of its chapters is checked. A checked
            // law with chapters exports only the ids of its checked chapters.
            if (bean.isChecked) {
                exportLawBean.lawList.add(temp)
            } else if (!temp.chapterList.isNullOrEmpty()) {
                exportLawBean.lawList.add(temp)
            }
        }
        // Returns null when nothing is selected, so callers can tell an empty selection apart from
        // a real one.
        return if (exportLawBean.lawList.isEmpty()) {
            null
        } else {
            exportLawBean
        }
    }
}
