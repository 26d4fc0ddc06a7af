/*
 * Shows a list of laws in a focusable popup dropped below an anchor view. create builds the popup
 * and its adapter and must run before showFilter, which does nothing until an anchor is stored.
 * The adapter highlights the row whose lawId equals indexID. Each row's click goes through
 * FilterViewHolderClickListener, which reaches the adapter and its filter from the holder.
 */
package com.pelrolio.minecomponent.widgets

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.databinding.MineItemPopupwindowSubjectiveCorrectFilterBinding
import com.pelrolio.minecomponent.databinding.MinePopupwindowSubjectiveCorrectFilterBinding
import com.pelrolio.minecomponent.entity.SubjectiveCorrectFilterBean

/**
 * 主观题批改: the law filter dropped below the filter bar. Picking a law calls filterClick with its
 * id and name and closes the popup.
 */
class SubjectiveCorrectFilter {
    /**
     * Stays null until the caller assigns it.
     */
    var filterClick: ((String, String) -> Unit)? = null
    var popupWindow: PopupWindow? = null
    private var anchor: View? = null

    /**
     * Builds the popup for anchor at the given size; the rows are set on the returned adapter.
     */
    fun create(anchor: View, width: Int, height: Int): FilterAdapter {
        this.anchor = anchor
        val binding = MinePopupwindowSubjectiveCorrectFilterBinding.inflate(LayoutInflater.from(anchor.context))
        val adapter = FilterAdapter(this)
        binding.filterRecycler.layoutManager = LinearLayoutManager(anchor.context)
        binding.filterRecycler.adapter = adapter
        popupWindow = PopupWindow(binding.root, width, height, true)
        return adapter
    }

    fun showFilter() {
        anchor?.let { popupWindow?.showAsDropDown(it) }
    }

    /**
     * filter links each row back to the popup owner, so a row click can reach filterClick and
     * popupWindow.
     */
    class FilterAdapter(val filter: SubjectiveCorrectFilter) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
        var data: List<SubjectiveCorrectFilterBean> = emptyList()
            private set

        /**
         * lawId of the row picked last; that row is highlighted.
         */
        var indexID: String = ""

        /**
         * Null becomes an empty list. The full refresh also rebinds every row, so a changed
         * indexID repaints; setting indexID alone does not.
         */
        fun setData(list: List<SubjectiveCorrectFilterBean>?) {
            data = list ?: emptyList()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            val binding = MineItemPopupwindowSubjectiveCorrectFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FilterViewHolder(binding.root)
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            val bean = data[position]
            // The item layout's root must be a TextView, since the row view is used as one
            // directly.
            val textView = holder.itemView as TextView
            textView.text = bean.lawName
            textView.setTextColor(
                if (bean.lawId == indexID) ContextCompat.getColor(textView.context, R.color.title_bg)
                else Color.parseColor("#333333")
            )
        }

        override fun getItemCount(): Int = data.size

        inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Exposes the outer adapter so the click listener can reach data, indexID and filter
             * from the holder.
             */
            val adapter: FilterAdapter = this@FilterAdapter

            init {
                // The listener is attached once per created holder, not on each bind, and it
                // receives the holder itself.
                itemView.setOnClickListener(FilterViewHolderClickListener(this))
            }
        }
    }
}
