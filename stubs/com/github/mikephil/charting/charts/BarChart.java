// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: a bar chart: each entry a bar of the data set's colour, from zero (or the axis bottom) up
// to its value, with the value written above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas c) {
        float half = mData.getBarWidth() / 2;
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
            float base = Math.max(axis.mAxisMinimum, Math.min(0, axis.mAxisMaximum));
            mPaint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                float[] pts = {e.getX() - half, e.getY(), e.getX() + half, base};
                getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
                RectF bar = new RectF(pts[0], pts[1], pts[2], pts[3]);
                bar.sort();
                c.drawRect(bar, mPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            BarDataSet set = mData.getDataSets().get(i);
            if (!set.isDrawValuesEnabled()) continue;
            for (BarEntry e : set.getValues()) {
                float[] pt = {e.getX(), e.getY()};
                getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
                drawValueText(c, set, e, i, pt[0], pt[1]);
            }
        }
    }
}
