/*
 * Represents one law row with its own checkbox and expand flags over a mutable list of chapter
 * rows. Each chapter row keeps a separate checked flag and question count, so parent and child
 * selection are stored independently.
 */
package com.pelrolio.communitycomponent.entity

class ItemNotes {
    var lawName: String? = null
    var lawId: String? = null

    // 是否展示子列表,即展开动画
    var isShowChild: Boolean = false

    // 各个法下的总题量
    var qtNum: Int = 0



    // 该法下的章节列表
    var chapterList: ArrayList<Chapter> = ArrayList()

    /**
     * 章节列表
     */
    class Chapter {
        var chapterName: String? = null
        var chapterId: String? = null
        var qtNum: Int = 0
        // 是否被选择
        var isChecked = false

    }
    // 控制父布局复选框是否被选中
    var isChecked: Boolean = false


}
