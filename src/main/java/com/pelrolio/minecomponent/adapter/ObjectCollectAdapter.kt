/*
 * Fills the base adapter's two-level collapsible list with ObjectCollectEntity groups and their
 * question children, and adds an optional selection mode. Outer rows show lawName with qtNum and a
 * 题 suffix, and inner rows show each child's question name and count. A checkbox tap flips the
 * flag on the bound bean itself and reports it through checkChanged. An inner row tap reports the
 * group's lawId and the child's question id through itemClick.
 */
package com.pelrolio.minecomponent.adapter

import android.view.View
import com.pelrolio.minecomponent.entity.ObjectCollectEntity

class ObjectCollectAdapter : SecondRecyclerViewAdapter<ObjectCollectEntity>() {

    /**
     * This is read only while rows bind, so a change made through showSelect() shows up only once
     * rows are bound again.
     */
    private var showSelect = false

    private var itemClick: ((String, String) -> Unit)? = null

    private var checkChanged: ((Boolean, Int) -> Unit)? = null

    fun setOnItemClickListener(click: (String, String) -> Unit) {
        this.itemClick = click
    }

    fun setOnCheckChangedListener(click: (Boolean, Int) -> Unit) {
        this.checkChanged = click
    }

    override fun bindOneViewHolder(
        holder: SecondRecyclerViewAdapter<ObjectCollectEntity>.OneViewHolder,
        position: Int
    ) {
        val bean = dataList[position]
        holder.secondTitle.text = bean.lawName
        holder.secondNum.text = "${bean.qtNum}题"

        if (showSelect) {
            holder.itemChecked.visibility = View.VISIBLE
        } else {
            holder.itemChecked.visibility = View.GONE
        }

        holder.itemChecked.setChecked(bean.isSelect)
        holder.itemChecked.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the outer flag is flipped here; the group's children keep their own
                // isChecked values.
                bean.isSelect = !bean.isSelect
                holder.itemChecked.setChecked(bean.isSelect)
                // true marks an outer row, and the Int is that row's group position.
                checkChanged?.invoke(true, position)
            }
        })
    }

    override fun bindTwoViewHolder(
        holder: SecondRecyclerViewAdapter<ObjectCollectEntity>.TwoAdapter.TwoViewHolder,
        oneIndex: Int,
        position: Int
    ) {
        val bean = dataList[oneIndex].getList()[position]
        holder.secondTitle.text = bean.getQuestionName()
        holder.secondNum.text = "${bean.qtNum}题"
        if (showSelect) {
            holder.itemChecked.visibility = View.VISIBLE
        } else {
            holder.itemChecked.visibility = View.GONE
        }

        holder.itemChecked.setChecked(bean.isChecked)
        holder.itemChecked.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bean.isChecked = !bean.isChecked
                holder.itemChecked.setChecked(bean.isChecked)
                // false marks an inner row; only the group index is passed, not the child's
                // position.
                checkChanged?.invoke(false, oneIndex)
            }
        })
    }

    override fun twoAdapterItemClick(
        holder: SecondRecyclerViewAdapter<ObjectCollectEntity>.TwoAdapter.TwoViewHolder,
        oneIndex: Int,
        position: Int
    ) {
        val lawId = dataList[oneIndex].lawId
        val questionId = dataList[oneIndex].getList()[position].getQuestionId()
        // A null lawId is sent as an empty string.
        itemClick?.invoke(lawId ?: "", questionId)
    }

    override fun getOneItemCount(): Int = dataList.size

    override fun getTwoItemCount(index: Int): Int = dataList[index].getList().size

    fun showSelect(showSelect: Boolean) {
        this.showSelect = showSelect
    }

    fun isShowSelect(): Boolean = showSelect
}
