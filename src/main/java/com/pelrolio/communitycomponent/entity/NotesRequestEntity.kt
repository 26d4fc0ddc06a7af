/*
 * Data class bundling ISCOL, SORT and tId, with empty or zero defaults.
 */
package com.pelrolio.communitycomponent.entity

data class NotesRequestEntity(var ISCOL: String = "", var SORT: Int = 0, var tId: String = "")
