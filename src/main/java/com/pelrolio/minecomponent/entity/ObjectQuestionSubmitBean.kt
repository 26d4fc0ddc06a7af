/*
 * Serializable payload for submitting answers: the session context IDs plus one Qt entry per
 * question, carrying its chosen answer and correctness.
 */
package com.pelrolio.minecomponent.entity

import java.io.Serializable

class ObjectQuestionSubmitBean : Serializable{

    var type = ""
    var volumeId: String = ""
    var videoId: String = "" //视频ID
    var examId: String = ""
    var liveId: String = ""
    var answerTime = 0 //作答用时
    var qtList: ArrayList<Qt> = ArrayList()
    var courseId = ""

    /**
     * Declared open and reused as the element type of QuestionAnswerReportBean.qtList.
     */
    open class Qt : Serializable{
        var xzAnswer = ""
        var qtType = ""
        var questionId: String = ""  //题目ID
        var isRight: String? = ""

    }

}
