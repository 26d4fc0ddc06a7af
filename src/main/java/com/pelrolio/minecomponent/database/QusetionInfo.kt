/*
 * Room entity holding a time string defaulting to "0" and an answer string defaulting to "[]".
 */
package com.pelrolio.minecomponent.database

import androidx.room.Entity

@Entity
class QusetionInfo {
    var ztTime: String = "0"
    var userAnswer: String = "[]"
}
