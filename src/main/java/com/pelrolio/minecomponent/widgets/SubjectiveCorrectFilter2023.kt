/*
 * Shows a list of library entities in a focusable popup dropped below an anchor view, highlighting
 * the row whose onlineId equals indexID. create builds the popup and adapter and must run before
 * showFilter does anything. A dismiss listener can be set before or after create. Row clicks go
 * through FilterViewHolderClickListener2023, which is given the holder.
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
import com.pelrolio.library.entity.MineLibraryEntity

/**
 * 主观题批改 (2023): the class filter dropped below the toolbar. Picking a class calls filterClick with
 * its onlineId and name and closes the popup.
 */
class SubjectiveCorrectFilter2023 {
    var filterClick: ((String, String) -> Unit)? = null
    var popupWindow: PopupWindow? = null
    private var anchor: View? = null
    /**
     * Kept so that a listener given before create is still applied when create builds the popup.
     */
    private var dismissListener: PopupWindow.OnDismissListener? = null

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
        // Applies the stored listener; if none was set yet, this passes null.
        popupWindow?.setOnDismissListener(dismissListener)
        return adapter
    }

    fun setDismiss(listener: PopupWindow.OnDismissListener) {
        dismissListener = listener
        // Also applied to a popup that is already built, so setDismiss works whether it is called
        // before or after create.
        popupWindow?.setOnDismissListener(listener)
    }

    fun showFilter() {
        anchor?.let { popupWindow?.showAsDropDown(it) }
    }

    /**
     * filter links each row back to the popup owner and its filterClick.
     */
    class FilterAdapter(val filter: SubjectiveCorrectFilter2023) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
        var data: List<MineLibraryEntity> = emptyList()
            private set

        /**
         * onlineId of the row picked last; that row is highlighted.
         */
        var indexID: String = ""

        /**
         * Null becomes an empty list. The full refresh rebinds every row, so a changed indexID
         * repaints.
         */
        fun setData(list: List<MineLibraryEntity>?) {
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
            textView.text = bean.name
            textView.setTextColor(
                if (bean.onlineId == indexID) ContextCompat.getColor(textView.context, R.color.title_bg)
                else Color.parseColor("#333333")
            )
        }

        override fun getItemCount(): Int = data.size

        inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Lets the click listener reach data, indexID and filter from the holder.
             */
            val adapter: FilterAdapter = this@FilterAdapter

            init {
                itemView.setOnClickListener(FilterViewHolderClickListener2023(this))
            }
        }
    }
}
