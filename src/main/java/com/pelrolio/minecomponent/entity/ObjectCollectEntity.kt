/*
 * Collection entry built on ExportBean that holds either a chapter list or a question-type list,
 * both made of QtType, plus a count. getList picks whichever list is present, and QtType's getters
 * pick between the chapter and generic id and name fields.
 */
package com.pelrolio.minecomponent.entity

class ObjectCollectEntity : ExportBean() {
    var chapterList: List<QtType>? = null
    var qtTypeList: List<QtType>? = null
    var qtNum: Int = 0

    /**
     * chapterList wins whenever it is non-null, even if it is empty; when both lists are null this
     * returns an empty list.
     */
    fun getList() = chapterList ?: qtTypeList ?: emptyList()


    class QtType {
        var chapterId: String? = null
        var id: String? = null
        var chapterName: String? = null
        var isChecked = false
        var qtNum: Int = 0
        var name: String? = null

        // Returns chapterId if it is non-empty, else id, else an empty string.
        fun getQuestionId(): String {
            val finalChapterId = chapterId
            if (!finalChapterId.isNullOrEmpty()) {
                return finalChapterId
            }
            val finalId = id
            if (!finalId.isNullOrEmpty()) {
                return finalId
            }
            return ""
        }

        // Same rule for names: chapterName first, then name, otherwise an empty string.
        fun getQuestionName(): String {
            val finalChapterName = chapterName
            if (!finalChapterName.isNullOrEmpty()) {
                return finalChapterName
            }
            val finalName = name
            if (!finalName.isNullOrEmpty()) {
                return finalName
            }
            return ""
        }
    }
}
