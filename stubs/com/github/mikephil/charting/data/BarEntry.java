// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: one bar: its position on the x axis and its height.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
