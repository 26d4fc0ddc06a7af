package com.pelrolio.minecomponent.entity

/**
 * 小测错题: one law with the number of wrong small-test questions in it.
 */
class SmallTestCTBean {
    var lawId: String = ""
    var lawName: String = ""
    var count: Int = 0
}
