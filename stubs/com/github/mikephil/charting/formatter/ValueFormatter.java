/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves:
   only the members this app calls. */
package com.github.mikephil.charting.formatter;

/** Turns a value (an axis position or a bar's value) into its label. */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
