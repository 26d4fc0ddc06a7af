// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: draws the x axis labels of a bar or line chart, below (or above) the content area, one
// per label position in view; subclasses change how one label is drawn.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        // A fixed 4 dp gap, with every position other than BOTTOM drawn above the content;
        // MPAndroidChart uses the axis y offset and also handles the inside and both-sided
        // positions.
        float gap = Utils.convertDpToPixel(4f);
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? mViewPortHandler.contentBottom() + gap : mViewPortHandler.contentTop() - gap;
        MPPointF anchor = new MPPointF(0.5f, bottom ? 0f : 1f);
        float[] entries = mXAxis.mEntries;
        for (int i = 0; i < entries.length; i++) {
            float[] pt = {entries[i], 0};
            mTrans.pointValuesToPixel(pt);
            if (pt[0] < mViewPortHandler.contentLeft() - 1 || pt[0] > mViewPortHandler.contentRight() + 1) continue;
            mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            mAxisLabelPaint.setColor(mXAxis.getTextColor());
            String label = mXAxis.getValueFormatter().getFormattedValue(entries[i], mXAxis);
            float x = pt[0];
            if (mXAxis.isAvoidFirstLastClippingEnabled() && (i == 0 || i == entries.length - 1)) {
                float half = mAxisLabelPaint.measureText(label) / 2;
                x = Math.max(half, Math.min(x, mViewPortHandler.getChartWidth() - half));
            }
            // Labels are always unrotated here; MPAndroidChart passes the axis label rotation
            // angle.
            drawLabel(c, label, x, y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
