/*
 * Checks LoginActivity against the test backend: the form's local refusals, a successful login and
 * a refusal from the server. Each refusal is read from the latest toast. The stored uid preference
 * shows whether a login took effect: "1" after the successful one, empty after the wrong password.
 */
package com.milarix.lioncraftsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import com.milarix.lioncraftsman.ui.activity.HomeActivity;
import com.milarix.lioncraftsman.ui.activity.LoginActivity;
import com.milarix.mymvp.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void startsOnLoginAndRefusesIncompleteForms() throws Exception {
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        assertFalse(((CheckBox) login.findViewById(R.id.cb_xy)).isChecked());

        // The last argument of fillLogin ticks the agreement box. A phone of a single space is
        // refused just like an empty one, so whitespace-only input counts as missing.
        fillLogin(login, " ", "123456", true);
        click(login.findViewById(R.id.but_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        fillLogin(login, "13800000001", "  ", true);
        click(login.findViewById(R.id.but_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // Both fields are filled but the agreement is left unticked, and that alone blocks the
        // login.
        fillLogin(login, "13800000001", "123456", false);
        click(login.findViewById(R.id.but_login));
        assertEquals("请阅读并同意,饰家智选用户隐私协议", ShadowToast.getTextOfLatestToast());

        // Nothing was sent: no loading hub, no screen opened.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void seededUserLogsInToHome() throws Exception {
        // logIn runs the whole login form; "1" is the uid the server returns for this phone.
        Activity login = logIn("13800000001");
        assertEquals("1", PreferenceHelper.getString("uid", ""));
        next(login, HomeActivity.class);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndNoHub() throws Exception {
        Activity login = launch();
        fillLogin(login, "13800000001", "654321", true);
        login.findViewById(R.id.but_login).performClick();
        // The hub shows before the answer can arrive.
        Dialog hub = ShadowDialog.getLatestDialog();
        assertTrue(hub.isShowing());
        waitForToast("账号或密码错误");
        // The failed answer closes the hub, keeps the login screen open and stores no uid.
        assertFalse(hub.isShowing());
        assertFalse(login.isFinishing());
        assertEquals("", PreferenceHelper.getString("uid", ""));
    }
}
