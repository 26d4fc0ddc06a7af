// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: the chart's content area (inside the axis labels) and its zoom along x.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float chartWidth, chartHeight;
    private float scaleX = 1f, minScaleX = 1f;
    private static final float MAX_SCALE_X = 50f;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getScaleX() {
        return scaleX;
    }

    /** Sets the x zoom, kept between the minimum scale and 50. */
    public void setScaleX(float scale) {
        scaleX = Math.max(minScaleX, Math.min(scale, MAX_SCALE_X));
    }

    public void setMinimumScaleX(float scale) {
        minScaleX = Math.max(1f, scale);
        setScaleX(scaleX);
    }
}
