/*
 * Overrides MPAndroidChart's X-axis label drawing so that a long label is split into two stacked
 * lines. The first line holds up to six characters, and labels over twelve characters are cut and
 * end with "...". Every label is drawn grey, left-aligned, at 12dp, using the axis typeface.
 */
package com.pelrolio.app.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    /**
     * 重写MPAndroidChart里面的drawLabel，本质上是换行
     */
    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {

        float mLineHeight = mXAxis.getTextSize();
        List<String> mLabels = new ArrayList<String>();
        int len = formattedLabel.length();
        // Splits by UTF-16 char, not by word. A 9-char label becomes 6 + 3 chars. A 15-char label
        // becomes chars 0–5, then chars 6–10 plus "...", and the last four are dropped.
        if ( len <= 6) {
            mLabels.add(formattedLabel);
        } else if (len <= 12) {
            mLabels.add(formattedLabel.substring(0, 6));
            mLabels.add(formattedLabel.substring(6, len));
        } else {
            mLabels.add(formattedLabel.substring(0, 6));
            mLabels.add(formattedLabel.substring(6, 11) + "...");
        }


        String[] lines = mLabels.toArray(new String[mLabels.size()]);
        // The shared label paint is reset on every call, so the colour and text size set on the
        // XAxis are not used; only its typeface is.
        mAxisLabelPaint.setColor(0xff9b9b9b);
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        mAxisLabelPaint.setTextSize(com.github.mikephil.charting.utils.Utils.convertDpToPixel(12));
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());

        for (int i = 0; i < lines.length; i++) {
            float vOffset = i * mAxisLabelPaint.getTextSize();
            com.github.mikephil.charting.utils.Utils.drawXAxisValue(c, lines[i], x, y + vOffset,
                    mAxisLabelPaint, anchor, angleDegrees);
        }
    }
}
