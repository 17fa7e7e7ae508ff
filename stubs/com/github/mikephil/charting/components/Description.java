/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves:
   only the members this app calls. */
package com.github.mikephil.charting.components;

/** The chart's description label; the app only switches it off. */
public class Description extends ComponentBase {
}
