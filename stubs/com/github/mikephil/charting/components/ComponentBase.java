/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves:
   only the members this app calls. */
package com.github.mikephil.charting.components;

/** What every chart component has: it can be switched off. */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
