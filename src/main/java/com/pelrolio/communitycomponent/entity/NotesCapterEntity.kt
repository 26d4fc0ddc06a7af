/*
 * Every field is nullable, including the question counts and the chapter list, so readers must
 * handle null rather than assume zero or empty.
 */
package com.pelrolio.communitycomponent.entity

open class NotesCapterEntity {
    var lawName: String? = null // 法名称
    var lawId: String? = null
    var qtNum: Int? = null
    var chapterList: List<Chapter>? = null


    open class Chapter {
        var chapterName: String? = null
        var chapterId: String? = null
        var qtNum: Int? = null

    }
}
