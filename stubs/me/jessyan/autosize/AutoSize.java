/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves:
   only the members this app calls. */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Adapts every activity so that the screen width is the design width in dp: the density of the
 * activity's display metrics is set to screen width in pixels / design_width_in_dp (application
 * meta-data). Font scaling is kept.
 */
public class AutoSize {

    private static float sInitDensity;
    private static float sInitScaledDensity;

    /**
     * Reads design_width_in_dp from the manifest and adapts each activity as it is created.
     */
    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        sInitDensity = metrics.density;
        sInitScaledDensity = metrics.scaledDensity;
        AutoSizeConfig.getInstance().setDesignWidthInDp(readDesignWidthInDp(application));

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static int readDesignWidthInDp(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getInt("design_width_in_dp");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void autoConvertDensity(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = (float) metrics.widthPixels / config.getDesignWidthInDp();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * (sInitScaledDensity / sInitDensity);
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }
}
