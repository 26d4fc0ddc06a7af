/*
 * One page of records for a course, with the paging counts, the course title and id, and an
 * exercise-type flag.
 */
package com.pelrolio.minecomponent.entity

class MineObjectReportListEntity {
    var count: Int = 0
    var pageNum: Int = 0
    var pageSize: Int = 0
    var pages: Int = 0

    var isExercise: String = ""//[0 章节类别选项 1 套卷类别选项]
    var courseTitle: String = ""
    var courseId: String = ""

    var qtRecordList: List<QtRecord> = emptyList()

    /**
     * Each record holds only an id and a creation date string.
     */
    class QtRecord {
        var id: String = ""
        var createDate: String = ""
    }
}
