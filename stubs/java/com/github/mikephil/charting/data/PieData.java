// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.data.PieData), which no registry serves:
// a pie's data set with how its values are written.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    private final PieDataSet dataSet;
    private PercentFormatter valueFormatter;
    private float valueTextSize = 13f;
    private int valueTextColor = 0xff000000;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Text size in dp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Sum of the entries' values. */
    public float getYValueSum() {
        return dataSet.getYValueSum();
    }

    public int getEntryCount() {
        return dataSet.entries.size();
    }

    public PieEntry getEntry(int index) {
        return dataSet.entries.get(index);
    }

    public int getColor(int index) {
        // An empty colour list gives grey here. In MPAndroidChart a data set starts with one
        // default colour rather than an empty list.
        return dataSet.colors.isEmpty() ? 0xff808080 : dataSet.colors.get(index % dataSet.colors.size());
    }

    public float getSliceSpace() {
        return dataSet.sliceSpace;
    }
}
