/*
 * Drives HomeActivity under Robolectric against the test backend: the first-run user notice, the
 * start-up authentication check, switching bottom tabs, the two-press back exit, and the My tab's
 * agreement, phone-rebinding and logout rows. Four of the six tests reach the My tab through
 * myTab, which accepts the notice, checks the permission request and waits for the profile, so a
 * change to that flow affects all four. The tab on screen is read back through shown, which fails
 * if more than one tab fragment is visible. Exits are caught by expectExit, which installs a
 * different JVM security manager for the length of one action only.
 */
package com.milarix.lioncraftsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.lioncraftsman.ui.activity.AuthInfoActivity;
import com.milarix.lioncraftsman.ui.activity.BindTelActivity;
import com.milarix.lioncraftsman.ui.activity.HomeActivity;
import com.milarix.lioncraftsman.ui.activity.LoginActivity;
import com.milarix.lioncraftsman.ui.activity.WebActivity;
import com.milarix.lioncraftsman.ui.fragment.MsgFragment;
import com.milarix.lioncraftsman.ui.fragment.MyFragment;
import com.milarix.lioncraftsman.ui.fragment.OfficeFragment;
import com.milarix.lioncraftsman.ui.fragment.StatisticsFragment;
import com.milarix.mymvp.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** Home (notice, start-up check, tabs, double back) and the My tab's agreement, bind phone and logout. */
public class HomeTest extends AppTestBase {

    /**
     * The opening words of the notice text. The notice dialog and the server's agreement HTML must
     * both contain them, so a change to that text on the server must also be made here.
     */
    private static final String NOTICE = "为向您提供接单、施工上报与结算服务";

    private static Dialog waitForNotice() {
        // Requiring tv_xy_content tells the notice apart from any other dialog that is showing,
        // such as the ProgressDialog hub.
        waitFor("user notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_xy_content) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Accepts the notice, opens the 我的 tab and waits for the profile. */
    private View myTab(HomeActivity home) {
        // Accepting is what lets Home go on to request permissions and load its tabs.
        click(waitForNotice().findViewById(R.id.but_xy_qd));
        // Accepting asks for permissions, which Robolectric records as a started activity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        tapTab(home, "我的");
        // shown is read straight after the tap, so the tab must switch synchronously on click;
        // waitFor only covers the profile request.
        View my = shown(home).getView();
        waitFor("profile", () -> "张师傅".equals(text(my, R.id.tv_craftsman_name)));
        return my;
    }

    private static void tapTab(Activity home, String label) {
        // Takes the first view whose text reads the label. It then climbs its parents, because the
        // click listener sits on an enclosing tab item and not on the label itself.
        View tab = find(home.findViewById(R.id.bottom_navigation_bar), reading(label)).get(0);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        click(tab);
    }

    private static Fragment shown(HomeActivity home) {
        Fragment shown = null;
        // Tabs stay added and are only hidden, so every fragment in the manager is scanned, and
        // only the one in ll_fragment that is not hidden counts. The result is null if none is
        // visible.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.ll_fragment && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    private static void assertClearedTaskLogin(Intent intent) {
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must match exactly, so adding any other flag to the login intent fails here.
        // CLEAR_TASK with NEW_TASK leaves nothing from the old session on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    /** Runs the action and expects it to call System.exit(0), which is stopped here. */
    private static void expectExit(Runnable action) {
        // Kept so that finally can restore it; otherwise exit would stay blocked for the rest of
        // the test JVM.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission lets installing this manager, and restoring the old one in
            // finally, run without throwing.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit reaches this check first, so the call comes back as a
                // SecurityException whose message carries the status, for example "exit 0".
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Reached only if the action returned without calling exit. The AssertionError from
            // fail is not a SecurityException, so it passes through the catch.
            fail("no exit");
        } catch (SecurityException e) {
            // Only status 0 passes; exit(1) would give "exit 1" and fail.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void userNoticeIsAskedUntilAccepted() throws Exception {
        HomeActivity first = home("13800000001");
        Dialog notice = waitForNotice();
        assertTrue(text(notice.getWindow().getDecorView(), R.id.tv_xy_content).contains(NOTICE));
        // Declining the notice both finishes Home and exits with status 0. The next assertion
        // shows that the finish happens before the exit.
        expectExit(() -> notice.findViewById(R.id.but_xy_qx).performClick());
        assertTrue(first.isFinishing());

        // Declining did not record acceptance, so a fresh Home shows a new notice dialog.
        HomeActivity second = home("13800000001");
        Dialog again = waitForNotice();
        assertTrue(again != notice && again.isShowing());
        // Permissions are asked only once the notice is accepted.
        assertNull(shadowOf(second).getLastRequestedPermission());
        click(again.findViewById(R.id.but_xy_qd));
        assertFalse(again.isShowing());
        // One request asks for three permissions together.
        assertEquals(3, shadowOf(second).getLastRequestedPermission().requestedPermissions.length);

        // The next start skips the notice and asks for the permissions at once.
        HomeActivity third = home("13800000001");
        assertEquals(3, shadowOf(third).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void tabsSwitchMyTabReloadsAndBackTwiceExits() throws Exception {
        // Home opens on the statistics tab.
        HomeActivity home = home("13800000001");
        assertTrue(shown(home) instanceof StatisticsFragment);
        View my = myTab(home);
        assertTrue(shown(home) instanceof MyFragment);
        tapTab(home, "消息");
        assertTrue(shown(home) instanceof MsgFragment);
        // Authenticated: the tab opens (at once, or after asking again if the start-up check is still out).
        tapTab(home, "办公");
        waitFor("office tab", () -> shown(home) instanceof OfficeFragment);

        // Coming back to 我的 reloads the profile.
        ((TextView) my.findViewById(R.id.tv_craftsman_name)).setText("");
        tapTab(home, "我的");
        waitFor("profile reloaded", () -> "张师傅".equals(text(my, R.id.tv_craftsman_name)));

        // The first back press only shows the toast and keeps Home open; the second one, sent
        // straight after, exits.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        expectExit(() -> home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(home.isFinishing());
    }

    @Test
    public void unauthenticatedUserIsSentToAuthentication() throws Exception {
        // The tests treat this phone as an unauthenticated worker, so the start-up check sends it
        // to AuthInfoActivity.
        HomeActivity home = home("13800000002");
        // The check is asynchronous. peek waits for the started intent without consuming it, so
        // opened can still read it.
        waitFor("start-up check", () -> shadowOf(home).peekNextStartedActivity() != null);
        opened(home, AuthInfoActivity.class);

        // The notice still comes up on Home after the redirect.
        waitForNotice();
        tapTab(home, "消息");
        tapTab(home, "办公");
        // The selection stays on 消息 while the server is asked again.
        assertTrue(shown(home) instanceof MsgFragment);
        BottomNavigationBar bar = home.findViewById(R.id.bottom_navigation_bar);
        // Positions run statistics 0, office 1, messages 2, my 3. Tapping office leaves the bar on
        // 2 while the server is asked.
        assertEquals(2, bar.getCurrentSelectedPosition());
        Dialog hub = ShadowDialog.getLatestDialog();
        // The latest dialog is taken as the loading hub of the repeated check. When the answer
        // comes back unauthenticated, the hub closes and AuthInfoActivity opens again.
        assertTrue(hub instanceof ProgressDialog);
        waitFor("check on tap", () -> shadowOf(home).peekNextStartedActivity() != null);
        opened(home, AuthInfoActivity.class);
        assertFalse(hub.isShowing());
        assertTrue(shown(home) instanceof MsgFragment);
    }

    @Test
    public void agreementFromLoginAndFromMyTabShowsTheServerText() throws Exception {
        // The agreement row on the login screen is tapped before Home exists, so two WebActivity
        // starts are waiting, one from each screen.
        Activity login = launch();
        click(login.findViewById(R.id.ll_xy));
        HomeActivity home = home("13800000001");
        View my = myTab(home);
        click(my.findViewById(R.id.ll_xy));
        for (Activity from : new Activity[]{login, home}) {
            WebActivity web = next(from, WebActivity.class);
            WebView view = web.findViewById(R.id.web_content);
            // The page shows the agreement through loadDataWithBaseURL once the server answers, so
            // the test waits for the last such load and then checks its HTML.
            waitFor("agreement", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
            String html = shadowOf(view).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("<h3>用户隐私协议</h3><p>欢迎使用本应用。" + NOTICE));
        }
    }

    @Test
    public void bindNewPhoneThenItLogsIn() throws Exception {
        HomeActivity home = home("13800000001");
        click(myTab(home).findViewById(R.id.ll_bind_tel));
        BindTelActivity bind = next(home, BindTelActivity.class);
        // The current phone is masked to its first three and last four digits: 13800000001 becomes
        // 138****0001.
        assertEquals("138****0001", text(bind, R.id.tv_tel));

        // With the new-phone field empty, asking for a code is refused before anything is sent.
        click(bind.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind.findViewById(R.id.et_new_tel), "13800000002");
        click(bind.findViewById(R.id.but_qr));
        // With a phone but no code, confirming is refused locally.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(bind.findViewById(R.id.et_code), "123456");
        click(bind.findViewById(R.id.but_qr));
        // 13800000002 already belongs to an account, so the server refuses the rebind and the hub
        // closes.
        waitForToast("该手机号已被绑定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(bind.findViewById(R.id.et_new_tel), "13900005678");
        click(bind.findViewById(R.id.tv_get_code));
        waitForToast("发送成功");
        // After a code is sent, the button text switches to a countdown beginning with 请等待.
        assertTrue(text(bind, R.id.tv_get_code).startsWith("请等待"));
        // smsCode reads the code the backend issued for that number, so the test does not depend
        // on its value.
        type(bind.findViewById(R.id.et_code), backend.smsCode("13900005678"));
        click(bind.findViewById(R.id.but_qr));
        waitForToast("换绑成功");
        assertTrue(bind.isFinishing());
        // Rebinding ends the session: the screen finishes and opens login in a cleared task.
        assertClearedTaskLogin(shadowOf(bind).getNextStartedActivity());

        // Logging in with the new number shows that the server moved the account to it.
        logIn("13900005678");
    }

    @Test
    public void logoutAsksFirst() throws Exception {
        HomeActivity home = home("13800000001");
        View my = myTab(home);
        // Logout first asks for confirmation in a dialog.
        click(my.findViewById(R.id.ll_out_login));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(find(ask.getWindow().getDecorView(), reading("是否退出登录？")).isEmpty());
        tapDialog("取消");
        assertFalse(ask.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Cancelling keeps the stored uid of the logged-in user, "1", and starts no activity.
        assertEquals("1", PreferenceHelper.getString("uid", ""));

        click(my.findViewById(R.id.ll_out_login));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tapDialog("确定");
        assertFalse(confirm.isShowing());
        // Confirming clears uid to empty and then opens login in a cleared task.
        assertEquals("", PreferenceHelper.getString("uid", ""));
        assertClearedTaskLogin(shadowOf(home).getNextStartedActivity());
    }
}
