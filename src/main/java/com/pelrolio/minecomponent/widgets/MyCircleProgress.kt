/*
 * Draws a circular progress ring: a gray full circle, an arc in the chosen color whose sweep is
 * current/max of 360 degrees, and the integer percentage in the middle. Every size is taken from
 * the measured width; the height is never read, so the drawing uses the width for both axes.
 */
package com.pelrolio.minecomponent.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class MyCircleProgress : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        _paint.isAntiAlias = true
    }

    private val TAG = "MyCircleProgress"
    private var _width: Float = 0f

    private var _paint = Paint()////用于创建画笔
    private var _rectF = RectF()//相当于一个矩形
    private var _rect = Rect()

    private var _current = 1//当前值
    private var _max = 100//最大值

    private var _arcWidth = 30f//外圈宽度

    private var SPRING_GREEN = Color.GREEN

    fun setProgress(mCurrent: Int) {
        _current = mCurrent
        invalidate()
    }

    /**
     * Does not call invalidate, so a new max only shows on the next redraw, for example after
     * setProgress.
     */
    fun setMax(mMax: Int) {
        _max = mMax
    }

    fun setColor(color: Int) {
        SPRING_GREEN = color
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        _width = measuredWidth.toFloat()
        // For a 300px wide view the stroke is 20px.
        _arcWidth = (_width / 15)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        ////画圆圈（底图）
        _paint.style = Paint.Style.STROKE//设置空心
        _paint.strokeWidth = _arcWidth//圆圈的宽度
        _paint.color = Color.GRAY
        val center = _width / 2//获取圆心的x坐标
        val radius = (_width / 2 - _arcWidth + 0)//圆环的半径
        canvas.drawCircle(center, center, radius, _paint)//画出圆环

        ////画圆弧（进度条）

        _paint.color = SPRING_GREEN//设置进度颜色
        _rectF.set(_arcWidth, _arcWidth, _width - _arcWidth, _width - _arcWidth) //用于定义的圆弧的形状和大小的界限
        // The sweep starts at 90 degrees, the bottom, and runs clockwise; current 25 of max 100
        // gives a 90 degree arc.
        canvas.drawArc(_rectF, 90f, 360 * _current.toFloat() / _max, false,  _paint)

        ////画文字
        val percent = _current * 100 / _max
        val text = "$percent%"
        _paint.strokeWidth = 0f
        _paint.style = Paint.Style.FILL
        _paint.textSize = _width / 3

        _paint.getTextBounds(text, 0, text.length, _rect)
        _paint.color = SPRING_GREEN

        // The text is centered from its measured bounds: x is the center minus half the text
        // width, and the baseline is the center plus half the text height.
        canvas.drawText(text, center - _rect.width() / 2, center + (_rect.height() / 2), _paint)

    }

}
