package com.milarix.lioncraftsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.lioncraftsman.ui.activity.HomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backend;

/**
 * Runs the app as its user would: the launcher activity from the manifest, real presenters, and
 * the backend replacement on a free port of this machine, fresh for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** A 1x1 PNG, the picture the user picks. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static int port;
    protected Backend backend;

    /** Activities created and not yet destroyed, closed after each test like a user leaving. */
    private final List<Activity> open = new ArrayList<>();

    @Before
    public void startBackend() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Tracker());
        backend = Backend.start(port);
        if (port == 0) {
            port = backend.port();
            // The app's base URL setting, pointed at this machine's replacement.
            System.setProperty("api.base.url", "http://localhost:" + port + "/");
        }
    }

    @After
    public void stopBackend() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
        }
        backend.stop();
    }

    private class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            open.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            open.remove(activity);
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
    }

    /** Starts the launcher activity named in the manifest. */
    protected Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Follows the next activity the given one started, and starts it. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, while requests run on their threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(TextView view, String text) {
        view.setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out so its rows exist as views. */
    protected static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Fills the login form: phone, password and the agreement box. */
    protected static void fillLogin(Activity login, String phone, String password, boolean agree) {
        type(login.findViewById(R.id.cet_tel), phone);
        type(login.findViewById(R.id.cet_password), password);
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(agree);
    }

    /** Launches, fills the login form with the agreement ticked and taps 登录; returns the login screen. */
    protected Activity submitLogin(String phone, String password) throws Exception {
        Activity login = launch();
        fillLogin(login, phone, password, true);
        click(login.findViewById(R.id.but_login));
        return login;
    }

    /** Logs in with password 123456 and waits until the login screen finishes; returns it. */
    protected Activity logIn(String phone) throws Exception {
        Activity login = submitLogin(phone, "123456");
        waitFor("login", login::isFinishing);
        return login;
    }

    /**
     * Logs in and starts the Home the login screen opened (an unauthenticated user also gets
     * AuthInfoActivity, started last).
     */
    protected HomeActivity home(String phone) throws Exception {
        Activity login = logIn(phone);
        while (!shadowOf(login).peekNextStartedActivity().getComponent().getClassName()
                .equals(HomeActivity.class.getName())) {
            shadowOf(login).getNextStartedActivity();
        }
        return next(login, HomeActivity.class);
    }

    /** Checks the next screen the given one started, without starting it (it would leave requests running). */
    protected static void opened(Activity from, Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Selects the Home tab at that position, as a tap on it does. */
    protected static void selectTab(Activity home, int position) {
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(position);
    }

    /** The text of that view of the activity. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The views under root (itself included) that match, in tree order. */
    protected static List<View> find(View root, Predicate<View> which) {
        List<View> found = new ArrayList<>();
        if (which.test(root)) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) root).getChildAt(i), which));
        }
        return found;
    }

    /** Matches a TextView that reads so. */
    protected static Predicate<View> reading(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    /** The texts of the TextViews under root, in tree order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : find(root, v -> v instanceof TextView)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Taps the button of the latest dialog that reads so. */
    protected static void tapDialog(String label) {
        List<View> buttons = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                reading(label).and(v -> v instanceof Button));
        assertFalse("no button " + label, buttons.isEmpty());
        click(buttons.get(0));
    }

    /** The number of data rows of a BRVAH list (its empty view not counted). */
    protected static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row at that adapter position, the list laid out first. */
    protected static View row(RecyclerView list, int position) {
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs a load-more as the user's pull would and waits until the footer is finished. */
    protected static void loadMore(SmartRefreshLayout refresh) {
        assertTrue(refresh.autoLoadMore());
        waitFor("load-more", () -> !refresh.isLoading());
    }

    /** A load-more while the server cannot be reached: the footer finishes and the user is told; then the server is back. */
    protected void failedLoadMore(SmartRefreshLayout refresh) {
        backend.stop();
        loadMore(refresh);
        assertEquals("网络连接失败,请检查网络", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        backend = Backend.start(port);
    }

    /** The user allows phone calls. */
    protected static void grantCall() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** The next activity started from there is a call to that phone. */
    protected static void assertCalled(Activity from, String phone) {
        Intent call = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    /** The tap asked for CALL_PHONE and started no call. */
    protected static void assertAskedFirst(Activity from) {
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(from).getLastRequestedPermission().requestedPermissions[0]);
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_CALL.equals(started.getAction()));
        }
    }

    /**
     * Answers the picture picker (ACTION_GET_CONTENT) the activity opened with that many real image
     * files; returns its request code.
     */
    protected static int pickPictures(Activity activity, int count) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("picked", ".png");
            file.deleteOnExit();
            Files.write(file.toPath(), PNG);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("pictures", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        return pick.requestCode;
    }
}
