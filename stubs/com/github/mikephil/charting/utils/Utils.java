// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: unit conversion and drawing one axis label.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Draws one line of text so that the point (x, y) falls at the anchor's fraction of the text's
     * width and height (0.5, 0: centred below the point), turned by angleDegrees about that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float width = paint.measureText(text);
        float height = paint.descent() - paint.ascent();
        c.save();
        if (angleDegrees != 0) c.rotate(angleDegrees, x, y);
        c.drawText(text, x - width * anchor.x, y - height * anchor.y - paint.ascent(), paint);
        c.restore();
        paint.setTextAlign(align);
    }
}
