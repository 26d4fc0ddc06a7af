/*
 * Serializable result summary of an answer session: counts, score and time, plus the per-question
 * Qt entries shared with the submit bean.
 */
package com.pelrolio.minecomponent.entity

import java.io.Serializable

class QuestionAnswerReportBean : Serializable{

    var rightNum = 0
    var errorNum = 0
    var noanswerNum = 0
    var score = 0
    var totalScore = 0
    var answerTime = 0
    var courseId: String? = ""
    var liveTitle: String? = ""
    var createDate: String? = ""
    var isExercise = ""
    var qtList: ArrayList<ObjectQuestionSubmitBean.Qt> = ArrayList()

}
