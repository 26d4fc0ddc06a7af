package com.pelrolio.minecomponent.entity

/**
 * 小节测 / 小测错题 questions as the server sends them; ObjectQuestionModel turns them into ObjectQuestionBean.
 */
class TrueOrFalsePracticeEntity {
    var qtList: List<QtBean>? = null

    class QtBean {
        var id: String = ""
        var questionType: String = ""
        var content: String = ""
        var answer: String = ""
        var wzjx: String = ""
        var opList: List<OpBean> = emptyList()
    }

    class OpBean {
        var id: String = ""
        var xh: String = ""
        var content: String = ""
        var isAnswer: String = ""
    }
}
