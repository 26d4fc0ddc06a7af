// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: the base of bar and line charts. It lays out the content area inside the y axis labels
// (left, right) and the x axis labels, draws grid lines, axis lines and labels, and has the
// subclass draw its data into the content area. The view can be zoomed along x (by the caller or
// with two fingers) and then dragged sideways; the x labels are placed over the part in view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private final float gap = Utils.convertDpToPixel(5f);
    /** The first x value in view as the caller asked for it (NaN: the start), and as last drawn. */
    private float lowX = Float.NaN, drawnLowX;
    private boolean scaleXEnabled = true;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleXEnabled) zoom(detector.getScaleFactor(), 1f, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float width = mViewPortHandler.contentWidth();
                if (width > 0) {
                    lowX = drawnLowX + dx / width * visibleXRange();
                    invalidate();
                }
                return true;
            }
        });
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    /** This chart zooms along x only, so there is no y zoom to turn on or off. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** The smallest x zoom the chart allows (the y one is ignored: there is no y zoom). */
    public void setScaleMinima(float scaleX, float scaleY) {
        mViewPortHandler.setMinimumScaleX(scaleX);
        invalidate();
    }

    /**
     * Multiplies the x zoom by scaleX (kept within the allowed scales), keeping the value under
     * pixel column x in place; a column left of the content area keeps the first value in view.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float before = visibleXRange();
        float width = mViewPortHandler.contentWidth();
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - mViewPortHandler.contentLeft()) / width));
        mViewPortHandler.setScaleX(mViewPortHandler.getScaleX() * scaleX);
        if (fraction > 0) {
            float pinned = (Float.isNaN(lowX) ? drawnLowX : lowX) + fraction * before;
            lowX = pinned - fraction * visibleXRange();
        }
        invalidate();
    }

    /** Back to no zoom, showing the start of the x axis. */
    public void fitScreen() {
        mViewPortHandler.setScaleX(1f);
        lowX = Float.NaN;
        invalidate();
    }

    /** Back to the least zoom allowed, showing the start of the x axis. */
    public void resetZoom() {
        fitScreen();
    }

    /** Scrolls so that x is the first value in view (as far as the axis allows). */
    public void moveViewToX(float x) {
        lowX = x;
        invalidate();
    }

    private float visibleXRange() {
        return (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) / mViewPortHandler.getScaleX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return false;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (mViewPortHandler.getScaleX() > 1f) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /** Half the room the data needs beyond its first and last x (half a bar for bar charts). */
    protected abstract float xPadding();

    protected abstract void drawData(Canvas c);

    protected abstract void drawValues(Canvas c);

    private void calculateY(YAxis axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != axis.getAxisDependency() && axis == mAxisRight) continue;
            for (Entry e : set.getValues()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        if (min > max) min = max = 0;
        min = Math.min(0, min);
        axis.calculate(min, max + (max - min) * 0.1f);
        axis.computeEntries(axis.mAxisMinimum, axis.mAxisMaximum);
    }

    private float labelWidth(AxisBase axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        mTextPaint.setTextSize(axis.getTextSize());
        float width = 0;
        for (float v : axis.mEntries) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width + gap;
    }

    @Override
    protected void drawChart(Canvas canvas, float legendRoom) {
        float[] b = mData.bounds();
        mXAxis.calculate(b[0] - xPadding(), b[1] + xPadding());
        calculateY(mAxisLeft);
        calculateY(mAxisRight);
        mTextPaint.setTextSize(mXAxis.getTextSize());
        float xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? mTextPaint.descent() - mTextPaint.ascent() + gap : 0;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = gap * 3 + (xBottom ? 0 : xLabels) + (legendAtTop() ? legendRoom : 0);
        float bottom = gap + (xBottom ? xLabels : 0) + getExtraBottomOffset() + (legendAtTop() ? 0 : legendRoom);
        mViewPortHandler.restrainViewPort(gap + labelWidth(mAxisLeft), top, gap + labelWidth(mAxisRight), bottom);

        float visible = visibleXRange();
        float low = Float.isNaN(lowX) ? mXAxis.mAxisMinimum : lowX;
        drawnLowX = Math.max(mXAxis.mAxisMinimum, Math.min(low, mXAxis.mAxisMaximum - visible));
        mLeftAxisTransformer.prepareMatrixValuePx(drawnLowX, visible, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(drawnLowX, visible, mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);
        mXAxis.computeEntries(drawnLowX, drawnLowX + visible);

        float left = mViewPortHandler.contentLeft(), right = mViewPortHandler.contentRight();
        float contentTop = mViewPortHandler.contentTop(), contentBottom = mViewPortHandler.contentBottom();
        mPaint.setStyle(Paint.Style.STROKE);
        YAxis gridAxis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        Transformer gridTrans = getTransformer(gridAxis.getAxisDependency());
        if (gridAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(gridAxis.mGridColor);
            mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            for (float v : gridAxis.mEntries) {
                float[] pt = {drawnLowX, v};
                gridTrans.pointValuesToPixel(pt);
                canvas.drawLine(left, pt[1], right, pt[1], mPaint);
            }
        }
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.mGridColor);
            for (float v : mXAxis.mEntries) {
                float[] pt = {v, 0};
                mLeftAxisTransformer.pointValuesToPixel(pt);
                if (pt[0] >= left && pt[0] <= right) canvas.drawLine(pt[0], contentTop, pt[0], contentBottom, mPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.mAxisLineColor);
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            float y = xBottom ? contentBottom : contentTop;
            canvas.drawLine(left, y, right, y, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, left, Paint.Align.RIGHT, left - gap);
        drawYAxis(canvas, mAxisRight, right, Paint.Align.LEFT, right + gap);

        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        canvas.restore();
        drawValues(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float textX) {
        if (!axis.isEnabled()) return;
        mPaint.setColor(axis.mAxisLineColor);
        mPaint.setStrokeWidth(axis.getAxisLineWidth());
        canvas.drawLine(lineX, mViewPortHandler.contentTop(), lineX, mViewPortHandler.contentBottom(), mPaint);
        if (!axis.isDrawLabelsEnabled()) return;
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
        Transformer trans = getTransformer(axis.getAxisDependency());
        for (float v : axis.mEntries) {
            float[] pt = {0, v};
            trans.pointValuesToPixel(pt);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), textX,
                    pt[1] - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
    }

    /** Writes an entry's value centred just above (x, y) pixels, if that is in the content area's columns. */
    protected void drawValueText(Canvas c, DataSet<?> set, Entry e, int setIndex, float x, float y) {
        if (x < mViewPortHandler.contentLeft() - 1 || x > mViewPortHandler.contentRight() + 1) return;
        mTextPaint.setTextSize(set.getValueTextSize());
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        c.drawText(set.formatValue(e, setIndex), x, y - gap / 2 - mTextPaint.descent(), mTextPaint);
    }
}
