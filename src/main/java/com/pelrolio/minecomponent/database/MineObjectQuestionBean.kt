/*
 * Room entity storing a user's answer, keyed jointly by onlineLiveId and volumeId.
 */
package com.pelrolio.minecomponent.database

import androidx.room.Entity

@Entity(primaryKeys = ["onlineLiveId", "volumeId"])
class MineObjectQuestionBean {
    var onlineLiveId: String = ""
    var volumeId: String = ""
    var userId: String = ""
    var userAnswer: String = ""
}
