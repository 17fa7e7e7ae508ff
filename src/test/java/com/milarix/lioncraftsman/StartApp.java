/*
 * Reads the port from the app's own base URL setting, so the API calls made by the launched screen
 * reach the started backend. The backend is stopped in finally even when launching or printing
 * throws.
 */
package com.milarix.lioncraftsman;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import java.net.URI;

import backend.Backend;

/**
 * The start command (see README): starts the backend replacement on the port of the app's base
 * URL setting, then the launcher activity from the manifest, and prints what the screen shows.
 * Left out of the normal test run; `mvn -B test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_META_DATA)
                .metaData.getString("api_base_url");
        // URI.getPort returns -1 when the URL names no port, so the setting has to carry an
        // explicit one.
        Backend backend = Backend.start(URI.create(baseUrl).getPort());
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launch intent only names the component; the class is loaded by that name and
            // checked to be an Activity before Robolectric builds it with the same intent.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("== " + activity.getClass().getSimpleName() + " (backend on " + baseUrl + ") ==");
            print(activity.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Checkboxes print [x] or [ ], edit fields [____], other clickable text (button).
            // Empty text falls back to the hint, and a view with neither a marker nor text prints
            // nothing.
            String kind = view instanceof CheckBox ? "[" + (((CheckBox) view).isChecked() ? "x" : " ") + "] "
                    : view instanceof EditText ? "[____] " : view.isClickable() ? "(button) " : "";
            String text = tv.getText().length() > 0 ? tv.getText().toString() : tv.getHint() == null ? "" : tv.getHint().toString();
            if (!kind.isEmpty() || !text.isEmpty()) {
                System.out.println(kind + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
