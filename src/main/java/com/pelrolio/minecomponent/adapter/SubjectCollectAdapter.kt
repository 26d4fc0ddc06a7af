/*
 * Fills the base adapter's two-level collapsible list with SubjectCollectEntity groups. Each outer
 * row shows lawName with lawCount and a 题 suffix, and each inner row shows a casus entry's name
 * and casusCount. The itemChecked checkbox is never touched here, so it keeps whatever state the
 * layout gives it. Tapping an inner row passes the group's lawId and the child's casus value to
 * itemClick.
 */
package com.pelrolio.minecomponent.adapter

import com.pelrolio.minecomponent.entity.SubjectCollectEntity

class SubjectCollectAdapter : SecondRecyclerViewAdapter<SubjectCollectEntity>() {

    private var itemClick: ((String, String) -> Unit)? = null

    fun setOnItemClickListener(click: (String, String) -> Unit) {
        this.itemClick = click
    }

    override fun bindOneViewHolder(
        holder: SecondRecyclerViewAdapter<SubjectCollectEntity>.OneViewHolder,
        position: Int
    ) {
        val bean = dataList[position]
        holder.secondTitle.text = bean.lawName
        holder.secondNum.text = "${bean.lawCount}题"
    }

    override fun bindTwoViewHolder(
        holder: SecondRecyclerViewAdapter<SubjectCollectEntity>.TwoAdapter.TwoViewHolder,
        oneIndex: Int,
        position: Int
    ) {
        val bean = dataList[oneIndex].casusList[position]
        holder.secondTitle.text = bean.casusName
        holder.secondNum.text = "${bean.casusCount}题"
    }

    override fun twoAdapterItemClick(
        holder: SecondRecyclerViewAdapter<SubjectCollectEntity>.TwoAdapter.TwoViewHolder,
        oneIndex: Int,
        position: Int
    ) {
        val lawId = dataList[oneIndex].lawId
        val casus = dataList[oneIndex].casusList[position].casus
        // A null lawId is passed on as an empty string.
        itemClick?.invoke(lawId ?: "", casus)
    }

    override fun getOneItemCount(): Int = dataList.size

    override fun getTwoItemCount(index: Int): Int = dataList[index].casusList.size
}
