// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: the data of a radar chart.
package com.github.mikephil.charting.data;

public class RadarData extends ChartData<RadarDataSet> {
    public RadarData(RadarDataSet... dataSets) {
        super(dataSets);
    }
}
