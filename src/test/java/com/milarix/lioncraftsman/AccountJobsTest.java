/*
 * Drives the account screens end to end against the test backend: login of a user not yet
 * authenticated, registration with its form checks, and password reset. Each flow types into and
 * taps the real views, then waits for a toast or for the screen to finish. Afterwards it checks
 * which screens the login screen started. SMS codes are read from the backend rather than the UI,
 * so a test can type the right code or a wrong one on purpose.
 */
package com.milarix.lioncraftsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.milarix.lioncraftsman.ui.activity.AuthInfoActivity;
import com.milarix.lioncraftsman.ui.activity.ForgetPasswordActivity;
import com.milarix.lioncraftsman.ui.activity.HomeActivity;
import com.milarix.lioncraftsman.ui.activity.RegisterActivity;
import com.milarix.mymvp.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in (unauthenticated), register and forgot password. */
public class AccountJobsTest extends AppTestBase {

    /** Logs in from a fresh launch and returns the login screen once it finishes or shows a toast. */
    private Activity logIn(String phone, String password) throws Exception {
        // Clears the last toast so that a toast from an earlier step cannot end the wait below.
        ShadowToast.reset();
        Activity login = submitLogin(phone, password);
        // Either outcome ends the wait: a successful login finishes the screen, and a refusal
        // shows a toast.
        waitFor("login answer", () -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** The login finished and opened Home with AuthInfoActivity on top (started activities come back latest first). */
    private static void assertHomeUnderAuthInfo(Activity login) {
        // The order of the two checks matters; swapping them fails even when both screens were
        // opened.
        assertTrue(login.isFinishing());
        opened(login, AuthInfoActivity.class);
        opened(login, HomeActivity.class);
    }

    /** Fills the code/password form of register and forgot password. */
    private static void fill(Activity screen, String phone, String code, String password, String again) {
        type(screen.findViewById(R.id.cet_tel), phone);
        type(screen.findViewById(R.id.cet_yzm), code);
        type(screen.findViewById(R.id.cet_password), password);
        type(screen.findViewById(R.id.cet_qr_password), again);
    }

    private String sendCode(Activity screen, String phone) {
        type(screen.findViewById(R.id.cet_tel), phone);
        click(screen.findViewById(R.id.but_yzm));
        // This toast means the backend accepted the request, after which the button shows its
        // countdown text.
        waitForToast("发送成功");
        assertTrue(text(screen, R.id.but_yzm).startsWith("请等待"));
        // The code comes from the backend, just as the user would read it from the SMS.
        return backend.smsCode(phone);
    }

    @Test
    public void unauthenticatedLoginOpensHomeWithAuthInfoOnTop() throws Exception {
        Activity login = logIn("13800000002", "123456");
        // The backend's id for this phone has been saved as uid by the time the login finishes.
        assertEquals("2", PreferenceHelper.getString("uid", ""));
        assertHomeUnderAuthInfo(login);
    }

    @Test
    public void registerRefusesBadFormsThenTheNewUserLogsIn() throws Exception {
        Activity login = launch();
        click(login.findViewById(R.id.ll_go_register));
        Activity register = next(login, RegisterActivity.class);

        // With no phone typed yet, the request is refused on the device, with no call to the
        // server.
        click(register.findViewById(R.id.but_yzm));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        String code = sendCode(register, "13900001234");

        // A code made only of a space counts as missing, which shows the input is trimmed before
        // the check.
        fill(register, "13900001234", " ", "abc123", "abc123");
        click(register.findViewById(R.id.but_register));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        fill(register, "13900001234", code, "abc123", "abc124");
        click(register.findViewById(R.id.but_register));
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        // Chooses a code that is sure to differ from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        fill(register, "13900001234", "000000".equals(code) ? "111111" : "000000", "abc123", "abc123");
        click(register.findViewById(R.id.but_register));
        waitForToast("验证码错误");
        // A refusal from the server leaves the register screen open for another try.
        assertFalse(register.isFinishing());

        // Spaces around only the first password still match the second, so both are trimmed before
        // they are compared.
        fill(register, "13900001234", code, " abc123 ", "abc123");
        click(register.findViewById(R.id.but_register));
        waitForToast("注册成功");
        assertTrue(register.isFinishing());

        // The trimmed password was registered.
        assertHomeUnderAuthInfo(logIn("13900001234", "abc123"));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        Activity login = launch();
        click(login.findViewById(R.id.tv_forget_password));
        Activity forget = next(login, ForgetPasswordActivity.class);

        // This existing user logs in with 123456 before the reset, the password the later login
        // tries.
        String code = sendCode(forget, "13800000001");
        fill(forget, "13800000001", code, "654321", "654322");
        click(forget.findViewById(R.id.but_reset));
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        fill(forget, "13800000001", code, "654321", "654321");
        click(forget.findViewById(R.id.but_reset));
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());

        // After the reset, the old password is refused and the login screen stays open.
        Activity old = logIn("13800000001", "123456");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(old.isFinishing());
        Activity fresh = logIn("13800000001", "654321");
        assertTrue(fresh.isFinishing());
        // Home is the latest started activity, so nothing such as AuthInfoActivity was started
        // after it.
        opened(fresh, HomeActivity.class);
    }
}
