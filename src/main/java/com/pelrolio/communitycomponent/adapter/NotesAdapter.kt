/*
 * Shows a two-level list of law items, where each law can hold a nested list of chapters, and lets
 * the user select items when select mode is on. The outer adapter, its row holders and the nested
 * ChapterAdapter all share the same counters: itemSum counts checked leaves, maxItemNum counts all
 * leaves, and questionTotal sums the question counts of checked leaves against a 500 cap. Every
 * change to these counters posts whether all leaves are checked to isAllselect. Outside select
 * mode, tapping a law without chapters or tapping a chapter passes a QuestionNotesEntity to
 * NotesRequestUtils.get2QuestionBundle. getSelectItem turns the current checks into an
 * ExportNotesBean.
 */
package com.pelrolio.communitycomponent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelrolio.communitycomponent.databinding.TkItemNotesFirstLevelBinding
import com.pelrolio.communitycomponent.databinding.TkItemNotesSecondLevelBinding
import com.pelrolio.communitycomponent.entity.ExportNotesBean
import com.pelrolio.communitycomponent.entity.ItemNotes
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity
import com.pelrolio.communitycomponent.util.NotesRequestUtils
import com.pelrolio.library.utils.ToastUtils

/**
 * context is used to inflate rows and show toasts, and type is sent as tType in every question
 * request.
 */
class NotesAdapter(val context: Context, val type: String) : RecyclerView.Adapter<NotesAdapter.LawViewHolder>() {
    var isSelect: Boolean = false
        set(value) {
            field = value
            itemSum = 0
            dataList.forEach {
                it.isChecked = false
                it.chapterList.forEach { chapter ->
                    chapter.isChecked = false
                }
            }
            questionTotal = 0
            // If the list is empty, maxItemNum is 0, so this posts true.
            allselect.postValue(itemSum == maxItemNum)
            notifyDataSetChanged()
        }
    /**
     * A leaf unit is either a chapter or a law that has no chapters, and itemSum counts the
     * checked ones.
     */
    private var itemSum = 0
    /**
     * maxItemNum is recounted in the dataList setter; for example, a law with 3 chapters plus a
     * law with none gives 4.
     */
    private var maxItemNum = 0
    private var questionTotal = 0
    /**
     * Values are sent with postValue, so observers get the latest state asynchronously on the main
     * thread.
     */
    private val allselect = MutableLiveData<Boolean>()
    val isAllselect: LiveData<Boolean> = allselect

    //设置全选
    fun setAllSelect() {
        // If every leaf is checked, this clears all checks. Otherwise it checks the unchecked
        // leaves in list order while each still fits the cap. For example, with leaves of 300, 150
        // and 100 questions, the first two are checked (450), the third is rejected with a toast,
        // and itemSum ends at 2 of 3.
        if (itemSum == maxItemNum) {
            dataList.forEach {
                it.isChecked = false
                questionTotal -= it.qtNum
                it.chapterList.forEach { chapter ->
                    chapter.isChecked = false
                }
            }
            itemSum = 0
        } else {
            dataList.forEach {
                if (it.chapterList.isEmpty()) {
                    if (!it.isChecked) {
                        if (questionTotal + it.qtNum <= maxQuestionTotal) {
                            questionTotal += it.qtNum
                            it.isChecked = true
                            itemSum++
                        } else {
                            ToastUtils.showShortToast(context, "超出最大题数${maxQuestionTotal} 限制")
                        }
                    }
                } else {
                    // The law is marked checked first and is cleared again if any of its chapters
                    // does not fit.
                    it.isChecked = true
                    it.chapterList.forEach { chapter ->
                        if (!chapter.isChecked) {
                            if (questionTotal + chapter.qtNum <= maxQuestionTotal) {
                                questionTotal += chapter.qtNum
                                chapter.isChecked = true
                                itemSum++
                            } else {
                                it.isChecked = false
                                ToastUtils.showShortToast(context, "超出最大题数${maxQuestionTotal} 限制")
                            }
                        }
                    }
                    if (it.isChecked) {

                    }
                }
            }
        }
        allselect.postValue(itemSum == maxItemNum)
        notifyDataSetChanged()
    }

    /**
     * Builds the export with qtType taken from the argument and tNum from questionTotal. A law is
     * included if its own flag is checked or if at least one of its chapters is checked. Returns
     * null when no law qualifies.
     */
    fun getSelectItem(type: Int): ExportNotesBean? {
        val selectFileCacheEntity = ExportNotesBean()
        selectFileCacheEntity.qtType = type.toString()
        selectFileCacheEntity.tNum = questionTotal
        dataList.forEach {
            val notes = ExportNotesBean.Notes()
            notes.lawId = it.lawId
            if (!it.chapterList.isNullOrEmpty()) {
                it.chapterList.forEach { chapter ->
                    if (chapter.isChecked) {
                        // This throws if a checked chapter has a null chapterId.
                        notes.chapterList.add(chapter.chapterId!!.toString())
                    }
                }
            }
            // A checked law that has no chapters is exported with an empty chapter list.
            if (it.isChecked) {
                selectFileCacheEntity.lawList.add(notes)
            } else {
                if (!notes.chapterList.isNullOrEmpty()) {
                    selectFileCacheEntity.lawList.add(notes)
                }
            }
        }

        if (selectFileCacheEntity.lawList.isNullOrEmpty()) {
            return null
        }
        return selectFileCacheEntity
    }

    private val maxQuestionTotal = 500
    /**
     * The setter refills the existing list instead of replacing it, so ChapterAdapter's
     * dataList[index] lookups read the new content. It also recounts maxItemNum as the number of
     * chapters plus the number of laws that have no chapters.
     */
    var dataList: ArrayList<ItemNotes> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            maxItemNum = 0
            field.forEach {
                if (!it.chapterList.isNullOrEmpty()) {
                    it.chapterList.forEach { _ ->
                        maxItemNum++
                    }
                } else {
                    maxItemNum++
                }
            }
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LawViewHolder {
        // Every outer row uses the first-level layout, whatever its view type.
        val binding = TkItemNotesFirstLevelBinding.inflate(LayoutInflater.from(context), parent, false)
        return LawViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LawViewHolder, position: Int) {
        val data = dataList[position]
        holder.binding.itemLawName.text = data.lawName
        holder.binding.itemQtNum.text = data.qtNum.toString()
        if (data.isShowChild) {
            holder.binding.itemRecyclerViewParent.visibility = View.VISIBLE
            // The nested adapter is created once per holder and fixed to this position. Because
            // the view type equals the position, the holder is only reused for this same row.
            if (holder.binding.itemRecyclerView.adapter == null) {
                holder.binding.itemRecyclerView.adapter = ChapterAdapter(position)
            }
        } else {
            holder.binding.itemRecyclerViewParent.visibility = View.GONE
        }
        if (isSelect) {
            holder.binding.itemChecked.visibility = View.VISIBLE
            holder.binding.itemChecked.isChecked = data.isChecked
            // The nested list is refreshed so that chapter checkbox visibility and state follow
            // select mode.
            holder.binding.itemRecyclerView.adapter?.notifyDataSetChanged()
        } else {
            holder.binding.itemChecked.visibility = View.INVISIBLE
            holder.binding.itemRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun getItemViewType(position: Int): Int {
        // Giving each position its own view type keeps pooled holders, and their ChapterAdapter
        // index, tied to a single row.
        return position
    }

    inner class LawViewHolder(val binding: TkItemNotesFirstLevelBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.itemRecyclerView.layoutManager = LinearLayoutManager(context)
            (binding.itemRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            initClick()
        }

        private fun initClick() {
            // Tapping a law that has no chapters opens its questions, but only outside select
            // mode. Tapping a law that has chapters toggles whether its chapter list is shown.
            binding.itemLawName.setOnClickListener {
                if (dataList[layoutPosition].chapterList.isEmpty()) {
                    if (!isSelect) {
                        val questionParams = QuestionNotesEntity().apply {
                            tType = type
                            lawId = dataList[layoutPosition].lawId
                        }
                        NotesRequestUtils.get2QuestionBundle(context, questionParams)
                    }
                } else {
                    dataList[layoutPosition].isShowChild = !dataList[layoutPosition].isShowChild
                    notifyItemChanged(layoutPosition)
                }
            }

            binding.itemChecked.setOnClickListener {
                // For a law with no chapters, checking it adds its qtNum if the total stays within
                // the cap and otherwise reverts the box; unchecking it subtracts its qtNum.
                if (dataList[layoutPosition].chapterList.isEmpty()) {
                    if (binding.itemChecked.isChecked) {
                        if (questionTotal + dataList[layoutPosition].qtNum > maxQuestionTotal) {
                            dataList[layoutPosition].isChecked = false
                            binding.itemChecked.isChecked = false
                            ToastUtils.showShortToast(context, "超出最大题数${maxQuestionTotal} 限制")
                        } else {
                            dataList[layoutPosition].isChecked = true
                            questionTotal += dataList[layoutPosition].qtNum
                            itemSum++
                            allselect.postValue(itemSum == maxItemNum)
                        }
                    } else {
                        dataList[layoutPosition].isChecked = false
                        questionTotal -= dataList[layoutPosition].qtNum
                        itemSum--
                        allselect.postValue(itemSum == maxItemNum)
                    }
                } else {
                    // For a law with chapters, the unchecked chapters are checked in order. Once
                    // one chapter does not fit, the law flag becomes false and the check at the
                    // next condition skips the remaining chapters. For example, with a total of
                    // 400 and chapters of 80, 50 and 10, only the 80 is added. Unchecking the law
                    // clears all of its chapters.
                    dataList[layoutPosition].isChecked = binding.itemChecked.isChecked
                    dataList[layoutPosition].chapterList.forEach {
                        if (binding.itemChecked.isChecked) {
                            if (!it.isChecked && dataList[layoutPosition].isChecked) {
                                if (questionTotal + it.qtNum <= maxQuestionTotal) {
                                    questionTotal += it.qtNum
                                    it.isChecked = true
                                    itemSum++
                                    allselect.postValue(itemSum == maxItemNum)
                                    notifyChildItemChanged(it)
                                } else {
                                    dataList[layoutPosition].isChecked = false
                                }
                            }
                        } else {
                            if (it.isChecked) {
                                questionTotal -= it.qtNum
                                it.isChecked = false
                                itemSum--
                                allselect.postValue(itemSum == maxItemNum)
                                notifyChildItemChanged(it)
                            }
                        }
                    }
                    // The flag differs from the box only when the cap stopped the selection, so
                    // the box is reset and a toast is shown.
                    if (dataList[layoutPosition].isChecked != binding.itemChecked.isChecked) {
                        binding.itemChecked.isChecked = dataList[layoutPosition].isChecked
                        ToastUtils.showShortToast(context, "超出最大题数${maxQuestionTotal} 限制")
                    }
                }
            }


        }

        /**
         * indexOf finds the chapter by equality within the current law's chapter list.
         */
        fun notifyChildItemChanged(chapter: ItemNotes.Chapter) {
            binding.itemRecyclerView.adapter?.notifyItemChanged(dataList[layoutPosition].chapterList.indexOf(chapter))
        }
    }

    inner class ChapterAdapter(val index: Int) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {
        /**
         * The law is looked up afresh from dataList on every access, so this adapter always
         * reflects the current contents at index.
         */
        val data: ItemNotes
            get() = dataList[index]

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
            val binding = TkItemNotesSecondLevelBinding.inflate(LayoutInflater.from(context), parent, false)
            return ChapterViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
            val chapter = data.chapterList[position]
            holder.binding.itemLawName.text = chapter.chapterName
            holder.binding.itemQtNum.text = chapter.qtNum.toString()
            // The chapter's own flag drives the checkbox on every bind, which undoes any box state
            // the data rejected.
            holder.binding.itemChecked.isChecked = data.chapterList[position].isChecked
            if (isSelect) {
                holder.binding.itemChecked.visibility = View.VISIBLE
            } else {
                holder.binding.itemChecked.visibility = View.INVISIBLE

            }
        }

        override fun getItemCount(): Int {
            return data.chapterList.size
        }

        override fun getItemViewType(position: Int): Int {
            return position
        }

        inner class ChapterViewHolder(val binding: TkItemNotesSecondLevelBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // Outside select mode, tapping a chapter requests its questions using both the
                    // lawId and the chapterId.
                    if (!isSelect) {
                        val questionParams = QuestionNotesEntity().apply {
                            tType = type
                            lawId = data.lawId
                            chapterId = data.chapterList[layoutPosition].chapterId
                        }
                        NotesRequestUtils.get2QuestionBundle(context, questionParams)
                    }
                }
                binding.itemChecked.setOnClickListener {
                    val chapter = data.chapterList[layoutPosition]
                    if (binding.itemChecked.isChecked) {
                        // When the cap is exceeded, the chapter stays unchecked in the data. The
                        // box keeps showing checked until the outer notifyItemChanged below
                        // rebinds the row.
                        if (questionTotal + chapter.qtNum <= maxQuestionTotal) {
                            chapter.isChecked = true
                            questionTotal += chapter.qtNum
                            itemSum++
                            allselect.postValue(itemSum == maxItemNum)
                        } else {
                            ToastUtils.showShortToast(context, "超出最大题数${maxQuestionTotal} 限制")
                        }
                    } else {
                        chapter.isChecked = false
                        questionTotal -= chapter.qtNum
                        itemSum--
                        allselect.postValue(itemSum == maxItemNum)
                    }
                    // isAll becomes null as soon as any chapter's flag differs from the new box
                    // state. The law flag therefore becomes true only when every chapter is
                    // checked. For example, with 2 of 3 chapters checked, checking the third sets
                    // the law flag true.
                    var isAll: Boolean? = binding.itemChecked.isChecked
                    data.chapterList.forEach {
                        if (isAll != it.isChecked) {
                            isAll = null
                        }
                    }
                    if (isAll == null) {
                        data.isChecked = false
                    } else {
                        data.isChecked = binding.itemChecked.isChecked

                    }
                    // Rebinding the parent row updates the law checkbox and refreshes this nested
                    // list through onBindViewHolder.
                    this@NotesAdapter.notifyItemChanged(index)
                }
            }
        }
    }
}
