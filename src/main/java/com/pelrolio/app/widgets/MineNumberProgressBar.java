/*
 * Draws a horizontal progress bar as usual, then centres the whole-number percentage of progress
 * to max over it in dark grey text.
 */
package com.pelrolio.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with its percentage written over it.
 */
public class MineNumberProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MineNumberProgressBar(Context context) {
        this(context, null);
    }

    public MineNumberProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style attribute makes it a bar even when the layout sets no style.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.DKGRAY);
        // 10 sp: scaledDensity follows the user's font size setting.
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer math truncates: progress 2 of max 3 gives 200 / 3 = 66%; a max of 0 shows 0%
        // instead of dividing by zero.
        int percent = getMax() > 0 ? getProgress() * 100 / getMax() : 0;
        // Shifts the baseline by half of ascent plus descent so the text sits vertically centred.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", getWidth() / 2f, y, textPaint);
    }
}
