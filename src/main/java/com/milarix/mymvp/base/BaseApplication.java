package com.milarix.mymvp.base;

import android.app.Application;

import com.milarix.mymvp.utils.PreferenceHelper;

/**
 * Sets up what the library's statics need before the app's own setup runs.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceHelper.init(this);
    }
}
