/*
 * Handles a tap on an answer option row and does nothing on analysis pages. Question types "1" and
 * "4" act as single choice: a tap always selects the option and clears every other selected one.
 * Other types toggle the option. Each changed row is redrawn, and then the holder records the
 * user's answer.
 */
package com.pelrolio.minecomponent.fragment

import android.view.View
import com.pelrolio.minecomponent.entity.ObjectQuestionBean
import com.pelrolio.minecomponent.enum_.QuestionPageType

class OptionsViewHolderInitClick1(private val holder: MineObjectQuestion2023Fragment.OptionsAdapter.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        //解析页面不能选择或取消
        val fragment = this.holder.adapter.fragment//获取fragment的实例
        // The fragment's own pageType wins; when it is null, model must not be null.
        val pageType = fragment.pageType ?: fragment.model!!.pageType
        if (pageType == QuestionPageType.ANALYSIS) {
            return
        }
        // layoutPosition indexes optionList directly, so adapter rows must follow optionList
        // order.
        val item: ObjectQuestionBean.Option = fragment.getQuestionData().optionList[this.holder.layoutPosition]
        //如果是单选或判断。只要点击，无论原来状态是什么，只变成true
        when(fragment.getQuestionData().qtType){
            "1", "4" -> { if (!item.isSelect) { item.isSelect = true } }
            else -> item.isSelect = !item.isSelect
        }
        holder.adapter.notifyItemChanged(holder.layoutPosition)
        //单选或判断。其他置为false。
        when(fragment.getQuestionData().qtType){
            "1", "4" -> {
                for (i in 0 until fragment.getQuestionData().optionList.size) {
                    if (i == holder.layoutPosition) {
                        continue
                    }
                    if (item.isSelect && fragment.getQuestionData().optionList[i].isSelect) {
                        fragment.getQuestionData().optionList[i].isSelect = false
                        holder.adapter.notifyItemChanged(i)
                    }
                }
            }
        }
        holder.setUserAnswer(holder.layoutPosition)
    }
}
