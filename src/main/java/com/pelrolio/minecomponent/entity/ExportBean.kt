/*
 * Abstract base that gives each subclass a law name, a law id and a selection flag.
 */
package com.pelrolio.minecomponent.entity

abstract class ExportBean {
    var lawName: String? = ""
    var lawId: String? = ""
    var isSelect: Boolean = false
}
