/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves:
   only the members this app calls. */
package me.jessyan.autosize;

import android.app.Activity;

/**
 * Told before and after an activity's display metrics are adapted.
 */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
