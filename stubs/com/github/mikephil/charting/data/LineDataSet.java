// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: the points of a line chart, joined by a line, with optional dots at the points.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> {
    private float circleRadius = Utils.convertDpToPixel(4f);
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Dot radius in dp. */
    public void setCircleRadius(float radius) {
        circleRadius = Utils.convertDpToPixel(radius);
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /** Colour that would mark a chosen point; this chart marks no point, so it is not used. */
    public void setHighLightColor(int color) {
    }
}
