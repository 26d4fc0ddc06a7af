package com.pelrolio.minecomponent.entity

/**
 * 小测错题: one law with the number of wrong small-test questions in it; exportable like the other
 * error-book lists.
 */
class SmallTestCTBean : ExportBean() {
    var count: Int = 0
}
