/*
 * Saved progress: string sets grouped by key, a page number and a time value.
 */
package com.pelrolio.minecomponent.entity

import java.util.HashMap

class MineObjectQuestionSaveBean {
    val list = HashMap<String, Set<String>>()
    var pageNum: Int = 0
    var useTime: Long = 0
}
