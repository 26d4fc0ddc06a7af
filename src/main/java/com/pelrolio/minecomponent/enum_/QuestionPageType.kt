package com.pelrolio.minecomponent.enum_

import java.io.Serializable

/**
 * Serializable so a value can be put into a Bundle or Intent extra.
 */
enum class QuestionPageType : Serializable{
    PRACTICE, // 做题
    PRACTICE_ANSWER,  // 做题--答案解析
    PRACTICE_ANALYSIS, // 做题--详细解析
    ANSWER, // 做题-- 答案
    ANALYSIS,   // 做题-- 解析
    COLLECT, // 收藏
    TEACHER, // 视频名师
    CTB, // 错题本
    CTB_XB, // 错题本
    DO_AGAIN, // 再做一次
    DO, GUESS, LIST_ERROR, CHAPTER_WRAP // 题库做题模式, also listed by the shared question page
}
