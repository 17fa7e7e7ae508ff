/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves:
   only the members this app calls. */
package me.jessyan.autosize.utils;

import android.util.Log;

public class AutoSizeLog {

    private static final String TAG = "AndroidAutoSize";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
