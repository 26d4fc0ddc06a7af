// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: the values of a radar chart, one per spoke, joined into a polygon.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<RadarEntry> {
    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
        for (int i = 0; i < getEntryCount(); i++) getValues().get(i).setX(i);
    }
}
