/*
 * Holds one objective question, its options and per-question screen state such as the analysis
 * toggle and mark flag. Identity comes only from questionId, so two instances with the same ID are
 * equal and hash alike even if their answers, options or selection state differ.
 */
package com.pelrolio.minecomponent.entity

class ObjectQuestionBean {

    var answer: String = ""
    var content: String = ""
    var isCollected: String = ""
    var lawId: String = ""
    var material: String = ""
    var questionId: String = ""
    var qtType: String = ""
    var wzjx: String = ""
    var ypjx: String? = ""
    var spjx: String? = ""
    var note: String? = ""
    var tpjx: String? = ""

    var optionList: List<Option> = emptyList()

    var isShowAnalysis: Boolean = false
    var mark: Boolean = false

    /**
     * Flips the flag in place, so calling it twice restores the original value.
     */
    fun changeMark() {
        mark = !mark
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared rather than using is, so a subclass instance never equals a
        // plain ObjectQuestionBean.
        if (other == null || ObjectQuestionBean::class.java != other.javaClass) return false

        val condition = other as ObjectQuestionBean

        return questionId == condition.questionId
    }

    override fun hashCode(): Int {
        return questionId.hashCode()
    }

    class Option {
        var content: String = ""
        var id: String = ""
        var isAnswer: String = ""
        var xh: String = ""

        /**
         * Selection state kept on the option itself.
         */
        var isSelect: Boolean = false

    }

}
