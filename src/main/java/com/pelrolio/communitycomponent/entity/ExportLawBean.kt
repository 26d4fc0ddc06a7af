/*
 * Each Chapter entry pairs one law id with the chapter ids chosen under it. lawList starts empty
 * and tNum at zero.
 */
package com.pelrolio.communitycomponent.entity

/**
 * 云端获取题目时,提交给服务器的数据实体
 */
open class ExportLawBean {
    // 练习模式
    var qtType: String? = null

    // 题量
    var tNum: Int = 0

    var lawList: ArrayList<Chapter> = ArrayList()


    class Chapter {
        var lawId: String? = null
        var chapterList: ArrayList<String> = ArrayList()
    }
}
