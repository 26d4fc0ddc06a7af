/*
 * Runs a five-second fill from 0 to 100 each time the view is attached, and draws it as a bar with
 * a wavy right edge. The animator's update callback is the only writer of progress and phase. It
 * passes the fraction done to the listener and calls invalidate, and onDraw turns the two fields
 * into the background and the wave path. Detaching cancels the run.
 */
package com.pelrolio.library.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar that fills with a moving wave while it shows; the listener gets the share
 * done (0..1) as it grows.
 */
public class HorizontalWaveProgressView extends View {

    public interface UpdateTextListener {
        void updateText(float percent, float maxProgress);
    }

    private static final float MAX_PROGRESS = 100f;

    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wave = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float progress;
    private float phase;
    private ValueAnimator animator;
    private UpdateTextListener listener;

    public HorizontalWaveProgressView(Context context) {
        this(context, null);
    }

    public HorizontalWaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back.setColor(Color.parseColor("#E3EEFD"));
        wave.setColor(Color.parseColor("#217FF3"));
    }

    public void setUpdateTextListener(UpdateTextListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0, MAX_PROGRESS);
        animator.setDuration(5000);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            // Phase steps once per animation frame, not per unit of time, so the wave's speed
            // follows the frame rate.
            phase += 0.3f;
            if (listener != null) {
                listener.updateText(progress / MAX_PROGRESS, MAX_PROGRESS);
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, back);
        float right = w * progress / MAX_PROGRESS;
        path.reset();
        path.moveTo(0, h);
        // For each y, stepping up by 2 px from the bottom, x swings around right by at most 6 px
        // and never by more than right, so at progress 0 the edge stays at x = 0. With width 300
        // and progress 50, the edge runs between 144 and 156.
        for (int y = h; y >= 0; y -= 2) {
            path.lineTo(right + (float) Math.sin(y / 6f + phase) * Math.min(6, right), y);
        }
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, wave);
    }
}
