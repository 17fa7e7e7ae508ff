/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves:
   only the members this app calls. */
package com.github.mikephil.charting.data;

import java.util.List;

/** A labelled series of bars drawn in one colour. */
public class BarDataSet {
    private List<BarEntry> values;
    private final String label;
    private int color = 0xFF8CEAFF;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }
}
