/*
 * Keeps string values in one private SharedPreferences file named mymvp, reached only through
 * static getters and setters.
 */
package com.milarix.mymvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored key/value strings. BaseApplication initialises it with the application context.
 */
public class PreferenceHelper {
    /**
     * Null until init runs, so any get or put before that throws NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("mymvp", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but the new value can be read from memory at
        // once.
        preferences.edit().putString(key, value).apply();
    }
}
