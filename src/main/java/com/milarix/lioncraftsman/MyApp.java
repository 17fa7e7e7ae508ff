/*
 * Application class that runs the base application setup, then starts AndroidAutoSize screen
 * adaptation in its multi-process mode and registers a listener that logs the class name of each
 * adapted target before and after adaptation.
 */
package com.milarix.lioncraftsman;

import android.app.Activity;

import com.milarix.mymvp.base.BaseApplication;

import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

public class MyApp extends BaseApplication {
    @Override
    public void onCreate() {
        // Base setup runs first, so AutoSize is configured only after it has finished.
        super.onCreate();
        intoAutoSize();
    }

    /**
     * 初始化 AutoSize 屏幕适配, 并记录每次适配前后的日志
     */
    private void intoAutoSize() {
        // 使用 AndroidAutoSize 跨进程时, 请使用这行初始化语句
        AutoSize.initCompatMultiProcess(this);

        // Both callbacks only write debug logs and leave the adaptation itself unchanged.
        AutoSizeConfig.getInstance()
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                });
    }

}
