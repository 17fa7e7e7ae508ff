/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves:
   only the members this app calls. */
package com.github.mikephil.charting.highlight;

/** The app only names this type, as a parameter of OnChartValueSelectedListener. */
public class Highlight {
}
