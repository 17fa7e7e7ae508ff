/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves:
   only the members this app calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** What both axes keep: label settings, formatter and the shown range. */
public abstract class AxisBase extends ComponentBase {
    private float granularity = 1f;
    private boolean centerAxisLabels;
    private boolean drawGridLines = true;
    private ValueFormatter valueFormatter;
    private float axisMinimum;
    private float axisMaximum;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
