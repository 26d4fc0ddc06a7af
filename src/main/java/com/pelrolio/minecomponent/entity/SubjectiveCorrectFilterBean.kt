/*
 * Pairs an optional lawId with its lawName; the empty constructor leaves both null until assigned.
 */
package com.pelrolio.minecomponent.entity

/**
 * 主观练习纠错科目
 */
class SubjectiveCorrectFilterBean {

    var lawId: String? = null
    var lawName: String? = null

    constructor()

    constructor(lawId: String?, lawName: String?) {
        this.lawId = lawId
        this.lawName = lawName
    }
}
