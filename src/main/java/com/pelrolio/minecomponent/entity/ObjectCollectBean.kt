/*
 * Mutable ExportBean subclass holding a total qtNum and a list of QtType entries, each with id,
 * name and qtNum.
 */
package com.pelrolio.minecomponent.entity

class ObjectCollectBean : ExportBean() {
    var qtNum = 0
    var qtTypeList : List<QtType> = emptyList()

    class QtType {

        var qtNum = 0
        var id = ""
        var name = ""
    }
}
