/*
 * Sizes and draws the drawable so it is centred on the text line instead of resting on the
 * baseline. getSize reports line metrics built around the drawable's height, and draw centres the
 * drawable between the line's top and bottom. Both width and height come from the drawable's
 * bounds, which must be set before the span is measured.
 */
package com.pelrolio.communitycomponent.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An image span centred on the text line instead of sitting on its baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Example: a drawable 40 high and a font 20 high give top 20 - 5 = 15 and bottom 20 +
            // 5 = 25, so the line spans 25 above to 15 below the baseline, 40 in all, and the
            // baseline sits a quarter font height below the image's middle.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The width is bounds.right, which equals the drawable's width when its bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translation from reaching later drawing on the canvas.
        canvas.save();
        // Centres the drawable in the line. Example: line top 100, bottom 150, drawable bottom 40
        // give (50 - 40) / 2 + 100 = 105.
        int transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
