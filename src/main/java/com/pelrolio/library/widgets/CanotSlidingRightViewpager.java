/*
 * A ViewPager that, when scrolling is switched off, swallows rightward drags while still passing
 * leftward, vertical and tap events through.
 */
package com.pelrolio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.pelrolio.library.utils.TLog;

public class CanotSlidingRightViewpager extends ViewPager {
    private float beforeX, beforeY;
    private boolean isCanScroll = true;

    public CanotSlidingRightViewpager(Context context, AttributeSet attrs) { //为了在xml布局的时候可以正常使用
        super(context, attrs);
    }

    public CanotSlidingRightViewpager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        /**
         * 禁止滚动时，拦截向右滑动的手势
         */
        if (isCanScroll) {
            return super.dispatchTouchEvent(event);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    beforeX = event.getX();
                    beforeY = event.getY();
                    break;
                // Deltas are measured from the last accepted point. Example: down at x=100 then a
                // move to x=130, y=110 gives 30 right and 10 down, so the move is consumed. The
                // baseline stays at 100, so later rightward moves keep being blocked until one
                // goes another way.
                case MotionEvent.ACTION_MOVE:
                    float motionXValue = event.getX() - beforeX;
                    float motionYValue = event.getY() - beforeY;
                    if (motionXValue > 0 && Math.abs(motionXValue) > Math.abs(motionYValue)) {
                        //向右滑动时消费事件，不让其滑动
                        TLog.e("motionXValue...motionYValue", motionXValue + "======" + motionYValue);
                        // Returning true without calling super keeps the event from the pager and
                        // its children.
                        return true;
                    } else {
                        //其他方向正常分发，并记录当前位置
                        beforeX = event.getX();
                        beforeY = event.getY();
                    }
                    break;
            }
            return super.dispatchTouchEvent(event);
        }
    }

    public boolean isScrollble() {
        return isCanScroll;
    }

    /**
     * Takes effect on the next touch event; when true, every event goes straight to the ViewPager.
     */
    public void setScrollble(boolean scrollble) {
        this.isCanScroll = scrollble;
    }
}
