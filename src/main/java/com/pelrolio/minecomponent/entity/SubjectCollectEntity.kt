/*
 * Extends ExportBean with a law count and a list of Casus entries, each carrying a count.
 */
package com.pelrolio.minecomponent.entity

class SubjectCollectEntity : ExportBean(){

    var lawCount = 0
    var casusList: List<Casus> = emptyList()

    class Casus{

        var casusCount = 0
        var casus = ""
        var casusName = ""

    }

}
