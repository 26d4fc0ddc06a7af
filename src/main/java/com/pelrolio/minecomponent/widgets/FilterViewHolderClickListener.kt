/*
 * Handles a tap on a filter row: stores the row's lawId as the adapter's indexID, sends it with
 * lawName to filterClick, closes the popup and rebinds all rows.
 */
package com.pelrolio.minecomponent.widgets

import android.view.View
import com.pelrolio.minecomponent.entity.SubjectiveCorrectFilterBean

class FilterViewHolderClickListener(private val viewHolder: SubjectiveCorrectFilter.FilterAdapter.FilterViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            viewHolder.adapter.run {
                indexID = (data[viewHolder.layoutPosition] as SubjectiveCorrectFilterBean)
                        .lawId ?: ""

                filter.filterClick?.invoke(indexID, (data[viewHolder.layoutPosition] as SubjectiveCorrectFilterBean).lawName
                        ?: "")

                filter.popupWindow?.dismiss()

                notifyDataSetChanged()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

}
