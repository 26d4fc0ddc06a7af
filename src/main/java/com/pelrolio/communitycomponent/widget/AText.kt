/*
 * Text with edit positions keyed by Int. getStartPos returns the smallest key, so keys 7 and 3
 * give 3, or -1 when the map is empty.
 */
package com.pelrolio.communitycomponent.widget

class AText(var text: String, var isFill: Boolean = false) {

    var posInfo = mutableMapOf<Int, EditPosInfo>()

    fun getStartPos(): Int {

        if (posInfo.isEmpty()) {
            return -1
        }

        var min = Int.MAX_VALUE
        for ((key, _) in posInfo) {
            if (min > key) {
                min = key
            }
        }
        return min
    }
}
