/*
 * Exercises the My tab and the screens it opens: the profile display, submitting an authentication
 * record and viewing records under review or approved, editing the avatar and brief, and sending
 * feedback. Every test logs in through login, which stores isFirst first, and then reaches the tab
 * either by tapping it (myTab) or, where an extra reload would get in the way, through profile
 * alone. Form tests walk through each local refusal in turn, checking the latest toast after each
 * tap on submit. Picture uploads go through the pickPictures helper, whose picked picture has
 * PICKED_PIXEL as its colour.
 */
package com.milarix.lioncraftsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.milarix.lioncraftsman.ui.activity.AuthInfoActivity;
import com.milarix.lioncraftsman.ui.activity.FeedBackActivity;
import com.milarix.lioncraftsman.ui.activity.HomeActivity;
import com.milarix.lioncraftsman.ui.activity.MyInfoActivity;
import com.milarix.lioncraftsman.ui.fragment.MyFragment;
import com.milarix.mymvp.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

public class MyJobsTest extends AppTestBase {

    /** Logs in as a returning user (the notice already accepted) and answers the login screen. */
    private Activity login(String phone) throws Exception {
        PreferenceHelper.putString("isFirst", "1");
        return logIn(phone);
    }

    /** The My tab of Home (tab 3, loaded with Home), once its profile has loaded. */
    private static View profile(HomeActivity home) {
        // findFragment reaches the tab without selecting it, so no reload from a tab switch is
        // started. The wait covers the profile load that began with Home.
        View my = home.findFragment(MyFragment.class).getView();
        waitFor("profile", () -> !text(my, R.id.tv_craftsman_name).isEmpty());
        return my;
    }

    /** The My tab as the user opens it: tapping 我的. */
    private static View myTab(HomeActivity home) {
        // Position 3 of the bottom bar is 我的.
        selectTab(home, 3);
        return profile(home);
    }

    private static void waitHubGone() {
        // Takes the latest dialog to be the loading hub of the last request and waits for it to
        // close.
        waitFor("hub closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the row until its picker dialog opens (the lists may still be loading), sets the wheels, taps 确定. */
    private static void pick(View row, int... values) {
        Dialog before = ShadowDialog.getLatestDialog();
        // The picker opens only once its lists have loaded, so each poll clicks the row again
        // until a dialog other than the one remembered appears.
        waitFor("picker", () -> {
            click(row);
            return ShadowDialog.getLatestDialog() != before;
        });
        // Wheels are found in layout order and set by index. Their count must equal the number of
        // values, so the three-wheel region picker takes three values.
        List<View> wheels = find(ShadowDialog.getLatestDialog().findViewById(android.R.id.content),
                v -> v instanceof NumberPicker);
        assertEquals(values.length, wheels.size());
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.get(i)).setValue(values[i]);
        }
        tapDialog("确定");
    }

    private static void save(Activity auth, String refusal) {
        // Taps submit and expects the given refusal to be the latest toast.
        click(auth.findViewById(R.id.but_save));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTabShowsProfileAndOpensItsRows() throws Exception {
        Activity login = login("13800000001");
        HomeActivity home = next(login, HomeActivity.class);
        View my = myTab(home);
        assertEquals("张师傅", text(my, R.id.tv_craftsman_name));
        assertEquals("大管家", text(my, R.id.tv_work_type));
        // A rating of 4.5 shows both as the star text and on the rating bar.
        assertEquals("4.5", text(my, R.id.tv_star));
        assertEquals(4.5f, ((RatingBar) my.findViewById(R.id.mrb_star)).getRating(), 0f);
        // The service figure is the number of days from a fixed start day up to today, so the
        // expected value is computed when the test runs.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.of(2021, 3, 1), LocalDate.now())),
                text(my, R.id.tv_service_num));
        // The avatar loads asynchronously; avatarPixel returns 0 until it arrives.
        waitFor("avatar", () -> avatarPixel(my) != 0);

        // next consumes started activities in order, so each row's screen is checked right after
        // its tap.
        click(my.findViewById(R.id.ll_my_info));
        next(home, MyInfoActivity.class);
        click(my.findViewById(R.id.ll_auth_info));
        next(home, AuthInfoActivity.class);
        click(my.findViewById(R.id.ll_feed_back));
        next(home, FeedBackActivity.class);
    }

    @Test
    public void newUserSubmitsAuthenticationPastEachRefusal() throws Exception {
        Activity login = login("13800000002");
        // For an unauthenticated user, the start-up check's AuthInfoActivity is queued ahead of
        // Home, so the two are taken in that order.
        AuthInfoActivity auth = next(login, AuthInfoActivity.class);
        HomeActivity home = next(login, HomeActivity.class);
        waitHubGone();
        assertEquals("未认证", text(auth, R.id.tv_state));
        assertEquals("", text(auth, R.id.et_name));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.but_save).getVisibility());

        // Refusals come in field order: name, phone, region, address, work type, ID front, ID
        // back. A whitespace-only name counts as empty.
        type(auth.findViewById(R.id.et_name), "  ");
        save(auth, "请输入真实姓名");
        type(auth.findViewById(R.id.et_name), "李四");
        save(auth, "请输入联系电话");
        type(auth.findViewById(R.id.et_tel), "13800000002");
        save(auth, "请选择所在区域");
        // Index 1 on each of the three wheels picks a province, a city and a district, shown
        // joined with hyphens.
        pick(auth.findViewById(R.id.ll_ssq), 1, 1, 1);
        assertEquals("浙江省-宁波市-江北区", text(auth, R.id.tv_ssq));
        save(auth, "请输入详细地址");
        type(auth.findViewById(R.id.et_address), "江北路8号");
        save(auth, "请选择工种");
        pick(auth.findViewById(R.id.ll_word_type), 2);
        assertEquals("木工", text(auth, R.id.tv_word_type));
        save(auth, "请上传身份证正面照片");
        click(auth.findViewById(R.id.iv_id_a));
        // The photo taken by pickPictures is uploaded at once, behind a hub that the next line
        // waits out.
        assertEquals(188, pickPictures(auth, 1));
        waitHubGone();
        save(auth, "请上传身份证反面照片");
        click(auth.findViewById(R.id.iv_id_b));
        assertEquals(189, pickPictures(auth, 1));
        waitHubGone();
        assertFalse(auth.isFinishing());

        // The My tab refills itself when the record is sent (not tapped here, so no other reload runs).
        View my = profile(home);
        ((TextView) my.findViewById(R.id.tv_craftsman_name)).setText("");
        click(auth.findViewById(R.id.but_save));
        waitForToast("提交成功,请等待审核");
        assertTrue(auth.isFinishing());
        waitFor("My tab reloaded", () -> "李师傅".equals(text(my, R.id.tv_craftsman_name)));

        // The server now holds the record, pending review.
        click(my.findViewById(R.id.ll_auth_info));
        AuthInfoActivity again = next(home, AuthInfoActivity.class);
        // Reopening from the tab fetches the stored record, which now has the under-review state.
        waitFor("record", () -> "审核中".equals(text(again, R.id.tv_state)));
        assertEquals("李四", text(again, R.id.et_name));
        assertEquals("13800000002", text(again, R.id.et_tel));
        // The server keeps the picked codes, and the page shows its region as it comes.
        assertEquals("330000-330200-330205", text(again, R.id.tv_ssq));
        assertEquals("江北路8号", text(again, R.id.et_address));
        assertEquals("木工", text(again, R.id.tv_word_type));
        // A record under review still shows submit, so it can be sent again.
        assertEquals(View.VISIBLE, again.findViewById(R.id.but_save).getVisibility());
        waitFor("both ID photos from the server", () -> ((ImageView) again.findViewById(R.id.iv_id_a)).getDrawable() != null
                && ((ImageView) again.findViewById(R.id.iv_id_b)).getDrawable() != null);
    }

    @Test
    public void authenticationShowsPendingAndApprovedRecords() throws Exception {
        Activity login = login("13800000003");
        AuthInfoActivity pending = next(login, AuthInfoActivity.class);
        waitFor("record", () -> "审核中".equals(text(pending, R.id.tv_state)));
        assertEquals("王小木", text(pending, R.id.et_name));
        assertEquals("310000-310100-310101", text(pending, R.id.tv_ssq));
        assertEquals("木工", text(pending, R.id.tv_word_type));
        // Resubmitting is allowed, but this record has no ID card photos yet.
        save(pending, "请上传身份证正面照片");

        HomeActivity home = next(login("13800000001"), HomeActivity.class);
        click(myTab(home).findViewById(R.id.ll_auth_info));
        AuthInfoActivity approved = next(home, AuthInfoActivity.class);
        waitFor("record", () -> "通过审核".equals(text(approved, R.id.tv_state)));
        assertEquals("张大山", text(approved, R.id.et_name));
        // An approved record hides submit. INVISIBLE rather than GONE keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, approved.findViewById(R.id.but_save).getVisibility());
    }

    @Test
    public void myInfoSavesNewAvatarAndBrief() throws Exception {
        HomeActivity home = next(login("13800000001"), HomeActivity.class);
        View my = myTab(home);
        click(my.findViewById(R.id.ll_my_info));
        MyInfoActivity info = next(home, MyInfoActivity.class);
        waitFor("brief", () -> "从业十年，擅长全屋装修管理。".equals(text(info, R.id.et_dec)));

        waitFor("server's avatar", () -> avatarPixel(my) != 0);
        // The server's avatar has a different top-left colour from the picked picture, so the
        // later match proves the upload replaced it.
        assertNotEquals(PICKED_PIXEL, avatarPixel(my));

        click(info.findViewById(R.id.ll_head));
        assertEquals(188, pickPictures(info, 1));
        waitHubGone();
        // The brief is entered with spaces around it; the reopened screen shows it trimmed.
        type(info.findViewById(R.id.et_dec), "  专做老房翻新。 ");
        click(info.findViewById(R.id.but_save));
        waitForToast("提交成功");
        assertTrue(info.isFinishing());
        // The My tab shows the uploaded avatar, and the server keeps the brief.
        waitFor("uploaded avatar", () -> avatarPixel(my) == PICKED_PIXEL);
        click(my.findViewById(R.id.ll_my_info));
        MyInfoActivity again = next(home, MyInfoActivity.class);
        waitFor("brief", () -> "专做老房翻新。".equals(text(again, R.id.et_dec)));
    }

    @Test
    public void feedbackRefusesEmptyAndSends() throws Exception {
        Activity login = login("13800000002");
        next(login, AuthInfoActivity.class);
        HomeActivity home = next(login, HomeActivity.class);
        click(myTab(home).findViewById(R.id.ll_feed_back));
        FeedBackActivity feedback = next(home, FeedBackActivity.class);
        // Remembered so that a new hub can be detected by identity, whatever its state.
        Dialog before = ShadowDialog.getLatestDialog();

        type(feedback.findViewById(R.id.et_feed_back), "   ");
        click(feedback.findViewById(R.id.but_up));
        assertEquals("请写下您的宝贵意见", ShadowToast.getTextOfLatestToast());
        // Blank feedback is refused before any request: no new dialog appears and the screen stays
        // open.
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertFalse(feedback.isFinishing());

        type(feedback.findViewById(R.id.et_feed_back), "希望增加夜间模式");
        click(feedback.findViewById(R.id.but_up));
        assertTrue("hub opened", before != ShadowDialog.getLatestDialog());
        waitForToast("反馈成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(feedback.isFinishing());

        // A failed send keeps the screen open with the text, ready to send again.
        click(home.findFragment(MyFragment.class).getView().findViewById(R.id.ll_feed_back));
        FeedBackActivity retry = next(home, FeedBackActivity.class);
        type(retry.findViewById(R.id.et_feed_back), "再提一条");
        // Stopping the backend makes the next send fail with the network toast. The screen stays
        // open and keeps the text for another try.
        backend.stop();
        click(retry.findViewById(R.id.but_up));
        waitForToast("网络连接失败,请检查网络");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(retry.isFinishing());
        assertEquals("再提一条", text(retry, R.id.et_feed_back));
    }

    /** The colour of the picture that pickPictures picks. */
    private static final int PICKED_PIXEL = 0x7FFF0000;

    /** The avatar's top-left pixel, or 0 while it is cleared for a reload. */
    private static int avatarPixel(View my) {
        // Assumes the avatar is drawn as a BitmapDrawable; its pixel at (0, 0) stands for the
        // whole picture.
        BitmapDrawable avatar = (BitmapDrawable) ((ImageView) my.findViewById(R.id.civ_head)).getDrawable();
        return avatar == null ? 0 : avatar.getBitmap().getPixel(0, 0);
    }
}
