// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: maps chart values to pixels in the content area, for the visible x window and the y range of
// one axis.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xLow, xRange = 1, yLow, yRange = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** The visible x values and the y values of the axis, each as start and length. */
    public void prepareMatrixValuePx(float xLow, float xRange, float yLow, float yRange) {
        this.xLow = xLow;
        this.xRange = xRange == 0 ? 1 : xRange;
        this.yLow = yLow;
        this.yRange = yRange == 0 ? 1 : yRange;
    }

    /** Turns (x, y, x, y, ...) values into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = viewPortHandler.contentLeft() + (pts[i] - xLow) / xRange * viewPortHandler.contentWidth();
            pts[i + 1] = viewPortHandler.contentBottom() - (pts[i + 1] - yLow) / yRange * viewPortHandler.getContentRect().height();
        }
    }

    /** The x value at a pixel column of the content area. */
    public float valueAtPixelX(float px) {
        float width = viewPortHandler.contentWidth();
        return xLow + (width == 0 ? 0 : (px - viewPortHandler.contentLeft()) / width * xRange);
    }
}
