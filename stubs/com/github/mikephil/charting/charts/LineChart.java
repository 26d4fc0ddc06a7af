// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: a line chart: each data set a line through its points in x order, with optional fill
// below it, dots at the points and values above them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return 0;
    }

    private float[] pixels(LineDataSet set) {
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            pts[2 * i] = set.getValues().get(i).getX();
            pts[2 * i + 1] = set.getValues().get(i).getY();
        }
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    protected void drawData(Canvas c) {
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            float[] pts = pixels(set);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 2; i < pts.length; i += 2) line.lineTo(pts[i], pts[i + 1]);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill in this stub always closes at the bottom of the content area, while the
                // library closes it at a line its fill formatter picks, such as zero when the data
                // crosses it.
                fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
                fill.lineTo(pts[0], mViewPortHandler.contentBottom());
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(line, mPaint);
            // Dots here are solid circles in the line colour, while the library draws them in the
            // set's circle colour and, by default, with a hole.
            if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0) {
                mPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < pts.length; i += 2) c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            LineDataSet set = mData.getDataSets().get(s);
            if (!set.isDrawValuesEnabled()) continue;
            float[] pts = pixels(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getValues().get(i);
                if (pts[2 * i + 1] >= mViewPortHandler.contentTop()) drawValueText(c, set, e, s, pts[2 * i], pts[2 * i + 1]);
            }
        }
    }
}
