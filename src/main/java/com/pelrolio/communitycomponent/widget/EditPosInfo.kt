/*
 * Pairs an index with a Rect, as stored in AText's position map.
 */
package com.pelrolio.communitycomponent.widget

import android.graphics.Rect

data class EditPosInfo(var index: Int, var rect: Rect)
