/*
 * Holds one law's name, id, total question count and checked/expanded flags, with a mutable
 * chapter list whose entries carry their own counts and checked flags.
 */
package com.pelrolio.communitycomponent.entity

class CollectionBean {
    var lawName: String? = null // 法名
    var lawId: String? = null
    var qtNum: Int = 0// 各个法下的总题量
    var isChecked: Boolean = false
    var isShowChild: Boolean = false
    var chapterList: MutableList<ChapterBean> = ArrayList()

    class ChapterBean {
        var chapterName: String? = null
        var chapterId: String? = null
        var qtNum: Int = 0
        var isChecked: Boolean = false
    }
}
