package com.pelrolio.minecomponent.entity

/**
 * 答题卡实体
 */
data class QuestionCardBean(var index: Int, var mark: Boolean, var hasUserAnswer: Boolean?)
