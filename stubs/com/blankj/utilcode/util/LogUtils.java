/* Stand-in for AndroidUtilCode (com.blankj.utilcode.util), whose only served build is AndroidX:
   only the members this app calls. */
package com.blankj.utilcode.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * Logs the contents, joined with ", ", at error level.
     */
    public static void e(Object... contents) {
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                message.append(", ");
            }
            message.append(contents[i]);
        }
        Log.e(TAG, message.toString());
    }
}
