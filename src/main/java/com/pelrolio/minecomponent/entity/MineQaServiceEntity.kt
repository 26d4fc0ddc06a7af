/*
 * Question-and-answer entity whose two getters each return the first non-empty value from a pair
 * of alternative fields, or an empty string if both are unset.
 */
package com.pelrolio.minecomponent.entity

/**
 * 问答详情实体.
 */
class MineQaServiceEntity {

    var id: String? = null
    var content: String? = null             //提问内容
    var answer: String? = null              //答复内容
    var userName: String? = null
    var userId: String? = null
    var questionId: String? = null
    var createDate: String? = null
    var userImage: String? = null
    var questionTime: String? = null
    var answerTime: String? = null

    /**
     * Prefers id and falls back to questionId, skipping both null and empty values; for example,
     * id "" with questionId "7" gives "7". The local copy lets the compiler smart-cast the mutable
     * property.
     */
    fun getQId(): String {
        val finalId = id
        if (!finalId.isNullOrEmpty()) {
            return finalId
        }
        val finalQId = questionId
        if (!finalQId.isNullOrEmpty()) {
            return finalQId
        }
        return ""
    }

    /**
     * Same fallback as getQId: questionTime first, then createDate, otherwise an empty string.
     */
    fun getQTime(): String {
        val finalQuestionTime = questionTime
        if (!finalQuestionTime.isNullOrEmpty()) {
            return finalQuestionTime
        }
        val finalCreateDate = createDate
        if (!finalCreateDate.isNullOrEmpty()) {
            return finalCreateDate
        }
        return ""
    }
}
