/*
 * Replaces its characters with a badge: getSize reserves the text width plus one radius of padding
 * on each side, and draw fills a rounded rectangle over the line's full height and writes the text
 * inside it.
 */
package com.pelrolio.app.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text as a badge: in textColor on a rounded rectangle of bgColor with corner radius.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    /**
     * In pixels; serves both as corner radius and as horizontal padding on each side.
     */
    private final int radius;

    public RadiusBackgroundSpan(int bgColor, int textColor, int radius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line keeps the surrounding text's height; text 40 px wide
        // with radius 6 takes 52 px.
        return (int) (paint.measureText(text, start, end) + 2 * radius);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint is shared with the rest of the line, so its colour is saved here and restored
        // at the end.
        int oldColor = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * radius;
        paint.setColor(bgColor);
        // top and bottom are the line's bounds, so the badge covers the line's full height.
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(textColor);
        // Written on the line's baseline, shifted right by one radius of padding.
        canvas.drawText(text, start, end, x + radius, y, paint);
        paint.setColor(oldColor);
    }
}
