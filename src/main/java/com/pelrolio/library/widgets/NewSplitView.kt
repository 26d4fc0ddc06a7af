/*
 * Splits the view vertically between two inflated children, a top and a bottom view, with a
 * draggable divider between them. The divider is a FrameLayout built in code, holding a line and
 * an image, and it is added as a third child. mSplitHeight is the shared state: onMeasure sizes
 * the top view to it and gives the rest of the height to the bottom view, onLayout places all
 * three children around it, and dragging the divider changes it and then requests a new layout.
 * When mSplitHeight is 0, the next measure sets it from mSplitRatio. setThemeStyle swaps the
 * divider's image and colour.
 */
package com.pelrolio.library.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.pelrolio.library.R
import com.pelrolio.library.utils.DensityUtils

open class NewSplitView : ViewGroup, View.OnTouchListener {
    /**
     * Starting share of the height given to the top view, used only while mSplitHeight is 0.
     */
    private var mSplitRatio = 0.49f
    /**
     * Lower and upper drag limits; nothing in this class assigns them, so both stay 0.
     */
    private var mMinSplitTop = 0
    private var mMinSplitBottom = 0
    /**
     * A value of 0 means "derive from mSplitRatio on the next measure".
     */
    private var mSplitHeight = 0
    private var mTopView: View? = null
    private var mBottomView: View? = null
    //是否显示上半部分
    private var isShowTop = true
    private lateinit var mMidView: FrameLayout

    private var mLastMotionY = 0
    /**
     * System touch slop; onTouch ignores smaller moves and subtracts the slop from larger ones.
     */
    private var mTouchSlop = 0

    //替换
    private var centerViewImgRes = R.mipmap.iv_pull_new
    private var centerViewBackground = R.color.view_split_center_white


    constructor(context: Context) : super(context) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * 是否显示上半屏
     */
    fun showOrHideTopView(show: Boolean) {
        // The early return keeps the split the user dragged when the state does not change.
        if (isShowTop == show) return
        isShowTop = show
        mTopView?.visibility = if (show) VISIBLE else GONE
        mMidView.visibility = if (show) VISIBLE else GONE
        //显示时恢复上下均分
        mSplitHeight = 0
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (mSplitHeight == 0 && mTopView != null) {
            if (mTopView!!.visibility == VISIBLE) {
                // For example, a height of 1000 px gives 490.
                mSplitHeight = (height * mSplitRatio).toInt()
            }
        }
        // 测量孩子
        measureChild(
            mTopView!!, widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                mSplitHeight,
                MeasureSpec.EXACTLY
            )
        )
        // The divider's own LayoutParams fix its height at 30 dp.
        measureChild(mMidView, widthMeasureSpec, heightMeasureSpec)
        // The bottom view gets the remaining height, for example 1000 - 490 = 510.
        measureChild(
            mBottomView!!,
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(getMeasuredHeight() - mSplitHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        // The top view's bottom edge sits half a divider height above its measured bottom, so the
        // divider overlaps the boundary.
        mTopView!!.layout(
            0,
            0,
            mTopView!!.measuredWidth + 0,
            mTopView!!.measuredHeight + 0 - mMidView.measuredHeight / 2
        )
        mMidView.layout(
            0,
            mSplitHeight + 0 - mMidView.measuredHeight,
            mMidView.measuredWidth + 0,
            mSplitHeight + 0
        )
        mBottomView!!.layout(
            0,
            (if (isShowTop) mSplitHeight + 0 - mMidView.measuredHeight / 2 else 0),
            mBottomView!!.measuredWidth + 0,
            mSplitHeight + 0 + mBottomView!!.measuredHeight
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Index 0 is the top view and index 1 the bottom view, so the XML must declare them in
        // that order. The divider is added after them, which leaves those indexes unchanged.
        mTopView = getChildAt(0)
        mBottomView = getChildAt(1)
        mMidView = midView
        addView(mMidView)
        mMidView.setOnTouchListener(this)
    }

    //自定义MidView
    private val midView: FrameLayout
        get() {
            // 创建midFL对象
            val midFL = FrameLayout(context)
            // 创建midFL的LayoutParams对象,设置参数
            val midFLParams =
                LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 30f))
            // 应用midFL的LayoutParams
            midFL.layoutParams = midFLParams
            //准备mWXLine和midIMG
            val mWXLine = View(context) //分隔线
            val mWXLineParams =
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 15f))
            // 设置参数
            mWXLineParams.gravity = Gravity.CENTER
            // 应用参数
            mWXLine.layoutParams = mWXLineParams
            // 设置背景颜色
            mWXLine.background = ResourcesCompat.getDrawable(resources, centerViewBackground, null)

            // 创建按钮midIMG
            val midIMG = ImageView(context)
            // 创建midIMG的LayoutParams对象,设置参数
            val midIMGParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // 居中对齐
            midIMGParams.gravity = Gravity.CENTER
            // 应用midIMG的LayoutParams
            midIMG.layoutParams = midIMGParams
            midIMG.adjustViewBounds = true
            // 设置图片
            midIMG.setImageResource(centerViewImgRes)
            // 添加线和图片到midFL
            midFL.addView(mWXLine)
            // The line is added first so the image draws above it; setThemeStyle depends on this
            // order (line at index 0, image at 1).
            midFL.addView(midIMG)
            // 返回准备好的midFL
            return midFL
        }

    /**
     * DOWN records the start y. MOVE changes the split only once the move passes the slop. DOWN
     * and MOVE return true so the rest of the gesture keeps arriving; other actions return false.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> mLastMotionY = event.y.toInt()
            MotionEvent.ACTION_MOVE -> {
                val dy = (event.y - mLastMotionY).toInt()
                if (Math.abs(dy) > mTouchSlop) { // 先做滑动冲突
                    val splitHeight =
                        if (dy > 0) mSplitHeight + (dy - mTouchSlop) else mSplitHeight + dy + mTouchSlop
                    // The split may not go above the top limit or be shorter than the divider; if
                    // it would, it is clamped to the larger of the two.
                    if (splitHeight >= mMinSplitTop && splitHeight >= mMidView.height) {
                        mSplitHeight =
                            if (splitHeight <= height && splitHeight <= getHeight() - mMinSplitBottom) splitHeight else Math.min(
                                height, height - mMinSplitBottom
                            )
                    } else {
                        mSplitHeight = Math.max(
                            mMinSplitTop,
                            mMidView.height
                        )
                    }
                    // Because mSplitHeight is now non-zero, the next measure keeps it instead of
                    // applying the ratio again.
                    requestLayout()
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * 根据用户设置修改主题颜色
     */
    fun setThemeStyle(type: String) {

        // Needs onFinishInflate to have run, because mMidView is lateinit.
        val midLine = mMidView.getChildAt(0)
        val midImg = mMidView.getChildAt(1) as ImageView
        // An unmatched type leaves the stored values unchanged and applies them again below.
        when (type) {
            "1" -> {
                centerViewImgRes = R.mipmap.iv_pull_new
                centerViewBackground = R.color.view_split_center_white
            }
            "2" -> {
                centerViewImgRes = R.mipmap.iv_pull_new_night
                centerViewBackground = R.color.theme_black_behind
            }
            "3" -> {
                centerViewImgRes = R.mipmap.iv_pull_new_green
                centerViewBackground = R.color.theme_green_behind
            }
        }
        midImg.setImageResource(centerViewImgRes)
        midLine.background = ResourcesCompat.getDrawable(resources, centerViewBackground, null)

    }
}
