// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: a radar chart. Each entry index has a spoke from the centre (the first pointing up, then
// clockwise) with its x axis label at the end; the y axis runs along every spoke, with a ring
// (web) at each of its label values. Each data set is a polygon through its values, outlined in
// its colour and optionally filled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    /**
     * These widths are fixed here at 1.5 and 0.75 dp, while the library's defaults are 2.5 and 1.5
     * dp and it has setters to change them.
     */
    private final float webLineWidth = Utils.convertDpToPixel(1.5f);
    private final float webLineWidthInner = Utils.convertDpToPixel(0.75f);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** Colour of the spokes. */
    public void setWebColor(int color) {
        webColor = color;
    }

    /** Colour of the rings. */
    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    @Override
    protected void drawChart(Canvas canvas, float legendRoom) {
        float[] b = mData.bounds();
        yAxis.calculate(Math.min(0, b[2]), b[3]);
        yAxis.computeEntries(yAxis.mAxisMinimum, yAxis.mAxisMaximum);
        float min = yAxis.mAxisMinimum, range = yAxis.mAxisMaximum - yAxis.mAxisMinimum;
        int n = 0;
        for (RadarDataSet set : mData.getDataSets()) n = Math.max(n, set.getEntryCount());
        if (n == 0) return;

        float gap = Utils.convertDpToPixel(5f);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mTextPaint.setTextSize(mXAxis.getTextSize());
        float labelWidth = 0;
        for (int i = 0; xLabels && i < n; i++) {
            labelWidth = Math.max(labelWidth, mTextPaint.measureText(mXAxis.getValueFormatter().getFormattedValue(i, mXAxis)));
        }
        float labelHeight = xLabels ? mTextPaint.descent() - mTextPaint.ascent() : 0;
        float height = getHeight() - legendRoom;
        float cx = getWidth() / 2f, cy = height / 2f + (legendAtTop() ? legendRoom : 0);
        float radius = Math.min(cx - labelWidth - 2 * gap, height / 2f - labelHeight - 2 * gap);
        if (radius <= 0) return;

        // Spokes and rings are drawn fully opaque here, while the library by default draws the web
        // at an alpha of 150.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(webColor);
        mPaint.setStrokeWidth(webLineWidth);
        for (int i = 0; i < n; i++) {
            float[] p = point(cx, cy, radius, i, n);
            canvas.drawLine(cx, cy, p[0], p[1], mPaint);
        }
        mPaint.setColor(webColorInner);
        mPaint.setStrokeWidth(webLineWidthInner);
        for (float v : yAxis.mEntries) {
            if (v <= min) continue;
            canvas.drawPath(polygon(cx, cy, radius * (v - min) / range, null, n), mPaint);
        }

        for (RadarDataSet set : mData.getDataSets()) {
            float[] values = new float[set.getEntryCount()];
            for (int i = 0; i < values.length; i++) values[i] = (set.getValues().get(i).getY() - min) / range;
            Path shape = polygon(cx, cy, radius, values, n);
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(shape, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(shape, mPaint);
        }

        for (int s = 0; s < mData.getDataSets().size(); s++) {
            RadarDataSet set = mData.getDataSets().get(s);
            if (!set.isDrawValuesEnabled()) continue;
            mTextPaint.setTextSize(set.getValueTextSize());
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = point(cx, cy, radius * (set.getValues().get(i).getY() - min) / range, i, n);
                canvas.drawText(set.formatValue(set.getValues().get(i), s), p[0], p[1] - gap, mTextPaint);
            }
        }

        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(yAxis.getTextSize());
            mTextPaint.setColor(yAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (float v : yAxis.mEntries) {
                canvas.drawText(yAxis.getValueFormatter().getFormattedValue(v, yAxis), cx + gap, cy - radius * (v - min) / range, mTextPaint);
            }
        }

        if (xLabels) {
            mTextPaint.setTextSize(mXAxis.getTextSize());
            mTextPaint.setColor(mXAxis.getTextColor());
            for (int i = 0; i < n; i++) {
                float[] p = point(cx, cy, radius + gap, i, n);
                double angle = angle(i, n);
                MPPointF anchor = new MPPointF((float) (1 - Math.cos(angle)) / 2, (float) (1 - Math.sin(angle)) / 2);
                Utils.drawXAxisValue(canvas, mXAxis.getValueFormatter().getFormattedValue(i, mXAxis), p[0], p[1], mTextPaint, anchor, 0f);
            }
        }
    }

    private static double angle(int i, int n) {
        return -Math.PI / 2 + 2 * Math.PI * i / n;
    }

    private static float[] point(float cx, float cy, float r, int i, int n) {
        double angle = angle(i, n);
        return new float[]{cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle))};
    }

    /** A closed path over the first spokes of n, at radius r times each fraction (or at r on all n, without fractions). */
    private static Path polygon(float cx, float cy, float r, float[] fractions, int n) {
        Path path = new Path();
        for (int i = 0; i < (fractions == null ? n : fractions.length); i++) {
            float[] p = point(cx, cy, fractions == null ? r : r * fractions[i], i, n);
            if (i == 0) path.moveTo(p[0], p[1]);
            else path.lineTo(p[0], p[1]);
        }
        path.close();
        return path;
    }
}
