package com.pelrolio.minecomponent.database

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One subjective homework question saved locally: the answer and time so far live in questionInfo,
 * the page reached in spare1.
 */
@Entity
class MineSubjectiveQuestionEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var userId: String? = null
    var onlineLiveId: String? = null
    var roleHomeworkId: String? = null
    var homeWorkEntity: String? = null
    var spare1: String? = null
    var spare2: String? = null
    var spare3: String? = null
    var questionId: String? = null
    @Embedded
    var questionInfo: QusetionInfo? = null
}
