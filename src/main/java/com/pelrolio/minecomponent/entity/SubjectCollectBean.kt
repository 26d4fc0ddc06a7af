/*
 * Mutable ExportBean subclass holding lawCount and a list of Casus entries, each with casus,
 * casusName and casusCount.
 */
package com.pelrolio.minecomponent.entity

class SubjectCollectBean : ExportBean() {
    var casusList : List<Casus> = emptyList()
    var lawCount = 0
    class Casus {
        var casusCount = 0
        var casus = ""
        var casusName = ""
    }
}
