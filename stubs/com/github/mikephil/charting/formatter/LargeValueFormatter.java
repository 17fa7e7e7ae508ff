/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves:
   only the members this app calls. */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Abbreviates large values with one decimal at most: 1500 gives "1.5k", 2300000 "2.3m", and
 * values under 1000 stay as they are ("950").
 */
public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    private final DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public String getFormattedValue(float value) {
        double scaled = value;
        int i = 0;
        while (Math.abs(scaled) >= 1000 && i < SUFFIXES.length - 1) {
            scaled /= 1000;
            i++;
        }
        return format.format(scaled) + SUFFIXES[i];
    }
}
