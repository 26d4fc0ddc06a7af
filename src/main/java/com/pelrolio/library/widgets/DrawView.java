/*
 * A finger-drawing surface: one finger draws smoothed strokes, a two-finger drag pans every
 * stroke, and undo and redo move strokes between a drawn list and a redo list. Touch events drive
 * the state in order: a single-pointer down starts a new path, the first qualifying move commits
 * it to the drawn list and empties the redo list, and later moves extend it. Once two fingers
 * move, the gesture stays in pan mode until the next single-finger down. Only drawn paths are
 * painted, all with one shared Paint, so color or width changes apply to every stroke on the next
 * draw.
 */
package com.pelrolio.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelrolio.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明: 缩放画布
 */
public class DrawView extends View {

    private int mPaintColor = Color.parseColor("#F04343");
    private Paint mPaint = null;

    private Path path;
    /**
     * Strokes on screen in drawing order; undo takes from the end.
     */
    private List<Path> mPathList = new ArrayList<>();

    private float preX;
    private float preY;

    /**
     * Strokes removed by undo, kept for redo. They are panned along with the drawn ones so they
     * reappear in the right place.
     */
    private List<Path> mRecycleList = new ArrayList<>();

    /**
     * 多指状态
     */
    private boolean multiple = false;
    /**
     * 移动过快导致未能回到原位
     */
    private int moveSpeed = 1;
    private Point lastPoint = null;
    private Matrix scaleMatrix = new Matrix();



    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint(Paint.DITHER_FLAG);
        mPaint.setColor(mPaintColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DensityUtils.dip2px(context, 2.0F));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(0);
        float y = event.getY(0);
        int count = event.getPointerCount();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (count == 1) {
                    multiple = false;

                    path = new Path();
                    preX = x;
                    preY = y;
                    path.moveTo(x, y);
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Resets the reference point to the first pointer's position so the pan starts
                // without a jump.
                preX = x;
                preY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless the first pointer moved more than half a pixel since
                // the previous move. The first move after a down always reads zero and is skipped.
                if (get2PointDistance(event) > DISTANCE_MOVE) {
                    if (!multiple && count == 2) {
                        multiple = true;
                    }

                    if (multiple) {
                        if (count == 2) {
                            removePath(x, y);
                        }
                    } else {
                        // Adds the path only on its first accepted move, so a tap with no movement
                        // leaves no empty stroke. Starting a stroke drops any redo history.
                        if (!mPathList.contains(path)) {
                            mPathList.add(path);
                            mRecycleList.clear();
                        }
                        drawLine(x, y);
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                // Clears the reference so the next gesture's distance starts from zero.
                lastPoint = null;
                break;
        }

        invalidate();
        return true;
    }

    private void removePath(float x, float y) {
        for (Path path : mPathList) {
            // Shifts each path by the finger's travel divided by moveSpeed. Example: preX 100, x
            // 130 and moveSpeed 2 move every path 15 pixels right.
            path.offset(-(preX - x) / moveSpeed, -(preY - y) / moveSpeed);
        }
        for (Path path : mRecycleList) {
            path.offset(-(preX - x) / moveSpeed, -(preY - y) / moveSpeed);
        }
        preX = x;
        preY = y;
    }

    private void scalePath(float x, float y) {
        scaleMatrix.postScale(x, y);
        for (Path path : mPathList) {
            path.transform(scaleMatrix);
        }
        for (Path path : mRecycleList) {
            path.transform(scaleMatrix);
        }
        preX = x;
        preY = y;
    }

    /**
     * 获取2点的距离
     *
     * @param event
     * @return
     */
    private double get2PointDistance(MotionEvent event) {
        // Measures how far the first pointer moved since the last call, not the gap between two
        // fingers. Positions are stored truncated to whole pixels.
        float x = event.getX(0);
        float y = event.getY(0);
        double distance = 0;
        if (lastPoint == null) {
            lastPoint = new Point((int) x, (int) y);
            distance = 0;
        } else {
            distance = Math.pow(
                    (Math.pow(x - lastPoint.x, 2) +
                            Math.pow(y - lastPoint.y, 2)), 0.5);

            lastPoint.x = (int) x;
            lastPoint.y = (int) y;
        }
        return distance;
    }

    public static final double DISTANCE_MOVE = 0.5;

    private void drawLine(float x, float y) {
        float dx = Math.abs(x - preX);
        float dy = Math.abs(y - preY);

        // Points under 2 pixels away on both axes are skipped and the reference point is kept, so
        // slow moves add up until they cross the threshold.
        if (dx >= 2 || dy >= 2) {
            // The previous point is the control point and the midpoint is the end. Example: from
            // (10,10) to (20,10) the curve ends at (15,10), which smooths corners between samples.
            path.quadTo(preX, preY, (x + preX) / 2, (y + preY) / 2);
            preX = x;
            preY = y;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Path path : mPathList) {
            canvas.drawPath(path, mPaint);
        }
    }

    public boolean canUndo() {
        return mPathList.size() > 0;
    }

    public boolean canRedo() {
        return mRecycleList.size() > 0;
    }

    public void undo() {
        if (canUndo()) {
            mRecycleList.add(mPathList.remove(mPathList.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (canRedo()) {
            mPathList.add(mRecycleList.remove(mRecycleList.size() - 1));
            invalidate();
        }
    }

    public void clear() {
        // The redo list is always emptied; a redraw is requested only when strokes were on screen.
        mRecycleList.clear();
        if (canUndo()) {
            mPathList.clear();
            invalidate();
        }
    }

    public int getMoveSpeed() {
        return moveSpeed;
    }

    /**
     * 设置移动速度
     *
     * @param speed
     */
    public void setMoveSpeed(int speed) {
        moveSpeed = speed;
    }

    public void setPaintWidth(int width) {
        // Width is in pixels, unlike the 2dp default set in the constructor.
        mPaint.setStrokeWidth(width);
    }


    public void setPaintColor(int color) {
        mPaint.setColor(color);
    }
}
