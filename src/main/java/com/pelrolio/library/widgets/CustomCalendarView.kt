/*
 * Builds, inside a ConstraintLayout, a header of seven TextViews plus a grid of six rows by seven
 * square TextView cells, all sized to one seventh of the measured width. The views are created
 * only once, during the first onMeasure, because the cell size depends on the width, which is
 * known only then. The header views are built first and kept in weekViewPool by index. The grid
 * cells are kept in childViewPool by row and then column, and each cell is positioned by
 * constraints to the ids of views already stored in the pools.
 */
package com.pelrolio.library.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class CustomCalendarView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Holds -1 until the first onMeasure, which sets it to a seventh of the measured width.
     */
    private var childWidth = -1
    private var childHeight = -1

    /**
     * 存放周
     */
    private val weekViewPool: HashMap<Int, View> = HashMap(7)
    /**
     * 存放日历
     */
    private val childViewPool: HashMap<Int, HashMap<Int, View>> = HashMap(6)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a width of 700 px gives 100 px cells; the height is set equal to the width,
        // so every cell is square.
        childWidth = View.MeasureSpec.getSize(widthMeasureSpec) / 7
        childHeight = childWidth
        // The pool is only empty before the first build, so the views are made once. Later
        // measures update childWidth, but the LayoutParams already created keep their first size.
        if (weekViewPool.isEmpty()) initChildView()
    }

    /**
     * The header must be built before the grid, because the grid's first column is constrained to
     * weekViewPool[0]'s id.
     */
    private fun initChildView() {
        for (i in 0..6) {
            val week = TextView(context)
            week.layoutParams =
                LayoutParams(childWidth, childHeight).apply {
                    if (i == 0) {
                        leftToLeft = LayoutParams.PARENT_ID
                        topToTop = LayoutParams.PARENT_ID
                    } else {
                        leftToLeft = weekViewPool[i - 1]!!.id
                        topToTop = weekViewPool[i - 1]!!.id
                        bottomToBottom = weekViewPool[i - 1]!!.id
                    }
                }
            // The id is set after the params are built; the next iteration reads it back through
            // weekViewPool[i - 1].
            week.id = View.generateViewId()
            weekViewPool[i] = week
            addView(week)
        }

        for (i in 0..5) {
            childViewPool[i] = HashMap(7)
            for (j in 0..6) {
                val view = TextView(context)
                view.id = view.hashCode()
                val layoutParams = LayoutParams(childWidth, childHeight)
                // Column 0 sets the row's vertical position. The other columns align their top and
                // bottom to column 0 of the same row and chain to the right of their left
                // neighbour.
                if (j == 0) {
                    //X定位
                    if (i == 0) {
                        //Y定位
                        layoutParams.topToBottom = weekViewPool[0]!!.id
                    } else {
                        // Each later row sits below the first cell of the row above it, which was
                        // stored in the previous pass of the outer loop.
                        layoutParams.topToBottom = childViewPool[i - 1]!![0]!!.id
                    }
                    layoutParams.leftToLeft = weekViewPool[0]!!.id
                } else {
                    layoutParams.topToTop = childViewPool[i]!![0]!!.id
                    layoutParams.bottomToBottom = childViewPool[i]!![0]!!.id
                    layoutParams.leftToRight = childViewPool[i]!![j - 1]!!.id
                }
                view.layoutParams = layoutParams
                view.text = "12"
                childViewPool[i]!![j] = view
                addView(view)
            }
        }
    }

}
