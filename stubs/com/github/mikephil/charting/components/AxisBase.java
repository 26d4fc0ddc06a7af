// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: an axis: its range (fixed by the caller or taken from the data), where its labels fall and
// how they read, and whether its grid lines, axis line and labels are drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public class AxisBase extends ComponentBase {
    private IAxisValueFormatter formatter;
    private float customMin = Float.NaN, customMax = Float.NaN;
    private float granularity;
    private int labelCount = 6;
    private boolean forceLabels, centerAxisLabels;
    private boolean drawGridLines = true, drawLabels = true;
    private float axisLineWidth = Utils.convertDpToPixel(1f);
    public int mGridColor = Color.rgb(225, 225, 225);
    public int mAxisLineColor = Color.GRAY;
    /** The range in use and the label positions within it, set when the chart draws. */
    public float mAxisMinimum, mAxisMaximum;
    public float[] mEntries = new float[0];
    private float interval = 1;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The caller's formatter, else one that shows as many decimals as the label step needs. */
    public IAxisValueFormatter getValueFormatter() {
        if (formatter != null) return formatter;
        return (value, axis) -> {
            int digits = interval >= 1 ? 0 : (int) Math.ceil(-Math.log10(interval));
            return String.format(java.util.Locale.ROOT, "%." + digits + "f", value);
        };
    }

    public void setAxisMinimum(float min) {
        customMin = min;
    }

    public void setAxisMaximum(float max) {
        customMax = max;
    }

    /** The smallest step between labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** About how many labels to show; with force, exactly that many, evenly spread. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(count, 25));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Labels sit between the positions rather than on them. */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** Axis line width in dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = Utils.convertDpToPixel(width);
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /** Fixes the range in use: the caller's bounds, else the data's bounds as given. */
    public void calculate(float dataMin, float dataMax) {
        mAxisMinimum = Float.isNaN(customMin) ? dataMin : customMin;
        mAxisMaximum = Float.isNaN(customMax) ? dataMax : customMax;
        if (mAxisMaximum <= mAxisMinimum) mAxisMaximum = mAxisMinimum + 1;
    }

    /** Places labels over [min, max]: a round step (1, 2, 5 x 10^n, at least the granularity). */
    public void computeEntries(float min, float max) {
        float range = max - min;
        if (range <= 0 || Float.isInfinite(range)) {
            mEntries = new float[]{min};
            return;
        }
        if (forceLabels) {
            interval = range / (labelCount - 1);
            mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) mEntries[i] = min + interval * i;
            return;
        }
        double raw = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude > 5 ? 10 * magnitude : raw / magnitude > 2 ? 5 * magnitude
                : raw / magnitude > 1 ? 2 * magnitude : magnitude;
        if (granularity > 0 && step < granularity) step = granularity;
        interval = (float) step;
        double first = Math.ceil(min / step) * step;
        int count = (int) Math.floor((max - first) / step + 1e-6) + 1;
        mEntries = new float[Math.max(0, count)];
        for (int i = 0; i < mEntries.length; i++) {
            mEntries[i] = (float) (first + step * i + (centerAxisLabels ? step / 2 : 0));
        }
    }
}
