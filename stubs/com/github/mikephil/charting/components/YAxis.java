/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves:
   only the members this app calls. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    /** Room left above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }
}
