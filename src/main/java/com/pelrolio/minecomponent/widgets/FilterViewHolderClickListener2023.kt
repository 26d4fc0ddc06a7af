/*
 * Same tap handling as the other filter listener but for MineLibraryEntity rows, where onlineId
 * becomes indexID and name goes to filterClick.
 */
package com.pelrolio.minecomponent.widgets

import android.view.View
import com.pelrolio.library.entity.MineLibraryEntity

class FilterViewHolderClickListener2023(private val viewHolder: SubjectiveCorrectFilter2023.FilterAdapter.FilterViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // nothing to switch to with a single entry
        if (viewHolder.adapter.data.size<=1){
            return
        }
        try {
            viewHolder.adapter.run {
                indexID = (data[viewHolder.layoutPosition] as MineLibraryEntity)
                        .onlineId ?: ""

                filter.filterClick?.invoke(indexID, (data[viewHolder.layoutPosition] as MineLibraryEntity).name
                        ?: "")

                filter.popupWindow?.dismiss()

                notifyDataSetChanged()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

}
