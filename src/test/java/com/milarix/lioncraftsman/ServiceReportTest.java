/*
 * Drives the service-management screens end to end under Robolectric, as the seeded manager
 * account, against the backend whose port the preview test reads. The helpers build on each other.
 * services() opens the customer list and waits for rows, and report() taps one row into its
 * construction report. loaded() waits for the stage pager, and page() reaches one stage fragment's
 * record list. Each test walks one path through these screens and asserts what the views show
 * after each step: search and paging, calls, stage tabs and records, record detail, releasing
 * stages, submitting a report with photos, and photo preview.
 */
package com.milarix.lioncraftsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.ui.activity.ConstructionReportActivity;
import com.milarix.lioncraftsman.ui.activity.ConstructionReportDetailActivity;
import com.milarix.lioncraftsman.ui.activity.HomeActivity;
import com.milarix.lioncraftsman.ui.activity.My_previewActivity;
import com.milarix.lioncraftsman.ui.activity.ReleaseMagActivity;
import com.milarix.lioncraftsman.ui.activity.ReportActivity;
import com.milarix.lioncraftsman.ui.activity.ServiceMagActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Service list, construction report, record detail, photo preview, releasing a stage, writing a report. */
public class ServiceReportTest extends AppTestBase {

    /**
     * Stage tab titles in the order the report's indicator shows them; index 4, the last, is the
     * manager stage, which is why the tests pick tab 4 and read page 4.
     */
    private static final List<String> STAGES = Arrays.asList("水电工", "泥瓦工", "木工", "油漆工", "大管家");

    /** The service list as the Office tab opens it for the seeded manager, loaded. */
    private ServiceMagActivity services() throws Exception {
        // Passes through home() with the manager's phone first, then builds the list screen
        // directly with the stage extra, skipping the tab navigation that the first test covers.
        home("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceMagActivity.class)
                .putExtra("stage_name", "大管家");
        ServiceMagActivity service = Robolectric.buildActivity(ServiceMagActivity.class, intent).setup().get();
        // The list fills asynchronously, so callers get it only once a row is bound; report()
        // relies on that to have a row to tap.
        waitFor("served users", () -> rows(service.findViewById(R.id.rv_customer)) > 0);
        return service;
    }

    /** The construction report of the given row of the service list, its stage tabs loaded. */
    private ConstructionReportActivity report(int row) throws Exception {
        ServiceMagActivity service = services();
        // The list goes through layout() before getChildAt, the same pattern the tests use
        // whenever they read rows, so the child at that index is present.
        click(layout(service.findViewById(R.id.rv_customer)).getChildAt(row));
        return loaded(next(service, ConstructionReportActivity.class));
    }

    /**
     * The pager's adapter is still null until the stage data has arrived, and page() casts that
     * adapter, so every report screen passes through this wait first.
     */
    private static ConstructionReportActivity loaded(ConstructionReportActivity report) {
        waitFor("stage tabs", () -> ((ViewPager) report.findViewById(R.id.viewpage)).getAdapter() != null);
        return report;
    }

    /** The record list of one stage page. */
    private static RecyclerView page(ConstructionReportActivity report, int stage) {
        ViewPager pager = report.findViewById(R.id.viewpage);
        // The stage index follows STAGES order, so 0 is the first stage and 4 the manager's; the
        // fragment's view must already exist or getView() returns null here.
        return layout(((FragmentPagerAdapter) pager.getAdapter()).getItem(stage).getView().findViewById(R.id.rv_report));
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        // Collects the text of every descendant with that id in find()'s order, which the tests
        // compare with on-screen order; each match is cast to TextView.
        for (View view : find(root, v -> v.getId() == id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Answers the picker the report screen opened with that many real image files. */
    private static void pick(ReportActivity screen, int count) throws Exception {
        RecyclerView grid = layout(screen.findViewById(R.id.rv_img));
        // The last grid cell is the add tile, so clicking its image opens the picker. After count
        // files are chosen the grid is laid out again: picking 3 gives 4 cells.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_img));
        pickPictures(screen, count);
        layout(grid);
    }

    /** A report on that home stage sent through the same service from another phone. */
    private static void reportElsewhere(String homeStageId) {
        // Uses the app's own API client so the record lands in the backend the screens read;
        // blockingFirst makes each call finish before the caller taps to reload.
        ApiServer api = ApiServer.Builder.getService();
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", "photo.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1}));
        HashMap<String, String> report = new HashMap<>();
        report.put("send_user_id", "1");
        report.put("renovation_state_id", homeStageId);
        // The record's imgs field takes the id returned by uploading a one-byte PNG, so the upload
        // has to come first.
        report.put("imgs", api.UpImage(photo, new HashMap<>()).blockingFirst().getData().getId());
        api.AddRenovationRecord(report).blockingFirst();
    }

    @Test
    public void officeOpensServedUsersToSearchPageCallAndOpenOne() throws Exception {
        // Tab 1 is the office tab; its stage word reading 大管家 shows its data has loaded before the
        // service button is tapped.
        HomeActivity home = home("13800000001");
        selectTab(home, 1);
        waitFor("office", () -> "大管家".equals(text(home, R.id.tv_word_type)));
        click(home.findViewById(R.id.ll_service_mag));
        ServiceMagActivity service = next(home, ServiceMagActivity.class);
        RecyclerView list = service.findViewById(R.id.rv_customer);
        // The first page holds 20 rows; the seeded users number 24, so one more page adds 4.
        waitFor("first page", () -> rows(list) == 20);
        View first = layout(list).getChildAt(0);
        assertEquals("周娜/13900000024", text(first, R.id.tv_info));
        assertEquals("大管家", text(first, R.id.tv_stage));
        assertEquals("施工中", text(first, R.id.tv_state));
        assertTrue(text(first, R.id.tv_time).endsWith("开始"));

        SmartRefreshLayout refresh = service.findViewById(R.id.smartrefreshlayout);
        // After a failed load-more attempt the list stays at 20, the retry through autoLoadMore
        // brings it to 24, and a further loadMore past the end leaves 24.
        failedLoadMore(refresh);
        refresh.autoLoadMore();
        waitFor("second page", () -> rows(list) == 24);
        loadMore(refresh);
        assertEquals(24, rows(list));

        EditText search = service.findViewById(R.id.et_ss);
        // A query of only spaces is rejected with a toast, and the 24 rows stay as they were.
        type(search, "  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(24, rows(list));
        type(search, "王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search", () -> rows(list) == 3);
        // The box is emptied before the pull-to-refresh, yet the three 王 matches are still listed
        // after it, so the refresh uses the keyword last submitted.
        type(search, "");
        refresh.autoRefresh();
        waitFor("refresh", () -> !refresh.isRefreshing());
        assertEquals(Arrays.asList("王娜/13900000017", "王芳/13900000009", "王伟/13900000001"),
                texts(layout(list), R.id.tv_info));

        // With the call permission granted, the call icon dials at once the number shown in the
        // row's info text.
        grantCall();
        click(layout(list).getChildAt(0).findViewById(R.id.iv_call));
        assertCalled(service, "13900000017");
        // Tapping the row itself, not its icon, opens that user's report, where the manager sees
        // the release button.
        click(list.getChildAt(0));
        ConstructionReportActivity report = loaded(next(service, ConstructionReportActivity.class));
        assertEquals(View.VISIBLE, report.findViewById(R.id.tv_fdgl).getVisibility());
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyView() throws Exception {
        ServiceMagActivity service = services();
        EditText search = service.findViewById(R.id.et_ss);
        type(search, "无此用户");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = service.findViewById(R.id.rv_customer);
        // With no match the adapter count is zero, yet one child is laid out: the empty view,
        // which has no info text.
        waitFor("empty result", () -> rows(list) == 0);
        assertEquals(1, layout(list).getChildCount());
        assertTrue(texts(list, R.id.tv_info).isEmpty());
    }

    @Test
    public void reportHasATabPerStageListingItsRecordsAndReleaseOnlyForTheManager() throws Exception {
        ConstructionReportActivity report = report(0);
        // The five tab titles match STAGES; tab 4 is reached as the fifth clickable view under the
        // indicator.
        assertEquals(STAGES, texts(report.findViewById(R.id.magic_indicator), R.id.tv_title));
        assertEquals(View.VISIBLE, report.findViewById(R.id.tv_fdgl).getVisibility());
        View managerTab = find(report.findViewById(R.id.magic_indicator), View::hasOnClickListeners).get(4);
        click(managerTab);
        assertEquals(4, ((ViewPager) report.findViewById(R.id.viewpage)).getCurrentItem());
        RecyclerView records = page(report, 4);
        waitFor("records", () -> rows(records) == 1);
        View row = layout(records).getChildAt(0);
        assertEquals("工匠姓名：张师傅", text(row, R.id.tv_name));
        assertEquals("大管家(施工中)", text(row, R.id.tv_state));
        RecyclerView first = page(report, 0);
        waitFor("empty view", () -> layout(first).getChildCount() == 1);
        // A record for the first stage sent from elsewhere: a tap on the empty view loads it.
        reportElsewhere(report.getIntent().getStringExtra("home_id") + "1");
        // The first stage's id is the home id with "1" appended. The tap goes to the empty view's
        // first child, and it brings the page from empty to one record.
        click(((ViewGroup) first.getChildAt(0)).getChildAt(0));
        waitFor("reloaded", () -> rows(first) == 1);
        grantCall();
        // The manager record's call button dials 13800000001, the same phone the test logged in
        // with.
        click(row.findViewById(R.id.but_call));
        assertCalled(report, "13800000001");

        // Another stage's worker opens the same report: no release button.
        Intent intent = new Intent(report.getIntent()).putExtra("stage_name", "木工");
        // Copies the first report's intent and changes only stage_name, so the viewer's stage is
        // the sole difference from the first screen.
        ConstructionReportActivity other = Robolectric.buildActivity(ConstructionReportActivity.class, intent).setup().get();
        assertEquals(View.GONE, other.findViewById(R.id.tv_fdgl).getVisibility());
    }

    @Test
    public void recordDetailShowsWorkerWorkTypeTimePhotosAndCalls() throws Exception {
        ConstructionReportActivity report = report(0);
        RecyclerView records = page(report, 4);
        waitFor("records", () -> rows(records) == 1);
        // The row's time text is kept so the detail can be checked to show the identical string.
        String time = text(layout(records).getChildAt(0), R.id.tv_time);
        click(records.getChildAt(0));
        ConstructionReportDetailActivity detail = next(report, ConstructionReportDetailActivity.class);
        waitFor("detail", () -> !text(detail, R.id.tv_nick).isEmpty());
        assertEquals("张师傅", text(detail, R.id.tv_nick));
        assertEquals("大管家", text(detail, R.id.tv_work_type));
        assertEquals(time, text(detail, R.id.tv_time));
        // The seeded record's detail lists one photo.
        assertEquals(1, rows(detail.findViewById(R.id.rv_img)));
        grantCall();
        click(detail.findViewById(R.id.iv_call));
        assertCalled(detail, "13800000001");
    }

    @Test
    public void callsAskForThePermissionBeforeDialling() throws Exception {
        ConstructionReportActivity report = report(0);
        RecyclerView records = page(report, 4);
        waitFor("records", () -> rows(records) == 1);
        // No grantCall here: both the row's button and the detail's icon must ask for the
        // permission before anything is dialled.
        click(layout(records).getChildAt(0).findViewById(R.id.but_call));
        assertAskedFirst(report);
        click(records.getChildAt(0));
        ConstructionReportDetailActivity detail = next(report, ConstructionReportDetailActivity.class);
        waitFor("detail", () -> !text(detail, R.id.tv_nick).isEmpty());
        click(detail.findViewById(R.id.iv_call));
        assertAskedFirst(detail);
    }

    @Test
    public void releasingTheChosenStageListsItAsReleased() throws Exception {
        // Row 3 is a home where only 大管家 is released so far, as the first asserts below show.
        ConstructionReportActivity report = report(3);
        click(report.findViewById(R.id.tv_fdgl));
        ReleaseMagActivity release = next(report, ReleaseMagActivity.class);
        View released = release.findViewById(R.id.flowlayout01);
        ViewGroup waiting = release.findViewById(R.id.flowlayout02);
        waitFor("stages", () -> waiting.getChildCount() > 0);
        assertEquals(Arrays.asList("大管家"), texts(released));
        assertEquals(Arrays.asList("水电工", "泥瓦工", "木工", "油漆工"), texts(waiting));

        // Confirming with no stage chosen only shows a toast.
        click(release.findViewById(R.id.but_qr));
        assertEquals("请选择放单类型", ShadowToast.getTextOfLatestToast());
        // Children 0 and 2 are 水电工 and 木工. Afterwards only 木工 joins the released list and 水电工
        // still waits, so the second tap replaced the first choice.
        click(waiting.getChildAt(0));
        click(waiting.getChildAt(2));
        click(release.findViewById(R.id.but_qr));
        waitForToast("放单成功");
        assertTrue(release.isFinishing());

        click(report.findViewById(R.id.tv_fdgl));
        ReleaseMagActivity again = next(report, ReleaseMagActivity.class);
        ViewGroup waitingNow = again.findViewById(R.id.flowlayout02);
        waitFor("stages", () -> waitingNow.getChildCount() > 0);
        // Released stages now read 木工 then 大管家, and 木工 is the only stage the waiting list lost.
        assertEquals(Arrays.asList("木工", "大管家"), texts(again.findViewById(R.id.flowlayout01)));
        assertEquals(Arrays.asList("水电工", "泥瓦工", "油漆工"), texts(waitingNow));
    }

    @Test
    public void writtenReportNeedsAPhotoUploadsEachAndIsListed() throws Exception {
        ConstructionReportActivity report = report(0);
        click(report.findViewById(R.id.tv_up_report));
        ReportActivity screen = next(report, ReportActivity.class);
        // The latest dialog is noted first, so the assertSame proves that submitting without a
        // photo opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen.findViewById(R.id.but_up));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertSame("no loading hub", before, ShadowDialog.getLatestDialog());

        pick(screen, 3);
        RecyclerView grid = screen.findViewById(R.id.rv_img);
        // Three photos plus the trailing add tile make 4 cells; deleting cell 1 leaves two photos
        // and the tile.
        assertEquals(4, grid.getChildCount());
        click(grid.getChildAt(1).findViewById(R.id.iv_del));
        assertEquals(3, layout(grid).getChildCount());
        ((CheckBox) screen.findViewById(R.id.cb_ys)).setChecked(true);
        click(screen.findViewById(R.id.but_up));
        // The dialog shown during the submit is taken here and must be closed once the success
        // toast has appeared.
        Dialog hub = ShadowDialog.getLatestDialog();
        waitForToast("提交报告成功");
        assertTrue(screen.isFinishing());
        assertFalse(hub.isShowing());

        RecyclerView records = page(report, 4);
        // The new record is listed first, above the seeded one, with the two photos left after the
        // delete.
        waitFor("new record listed", () -> rows(records) == 2);
        View row = layout(records).getChildAt(0);
        assertEquals("大管家(申请验收)", text(row, R.id.tv_state));
        assertEquals(2, rows(row.findViewById(R.id.rv_img)));
    }

    @Test
    public void previewPagesTheRecordPhotosFromTheTappedOne() throws Exception {
        ConstructionReportActivity report = report(0);
        click(report.findViewById(R.id.tv_up_report));
        ReportActivity screen = next(report, ReportActivity.class);
        pick(screen, 3);
        click(screen.findViewById(R.id.but_up));
        waitForToast("提交报告成功");
        RecyclerView records = page(report, 4);
        waitFor("new record listed", () -> rows(records) == 2);
        View row = layout(records).getChildAt(0);
        assertEquals("大管家(施工中)", text(row, R.id.tv_state));

        // Tapping the third photo opens the preview on index 2 with all three URLs, each under the
        // backend's /uploads/ path.
        click(layout(row.findViewById(R.id.rv_img)).getChildAt(2));
        My_previewActivity preview = next(report, My_previewActivity.class);
        List<String> photos = preview.getIntent().getStringArrayListExtra("nextlist");
        assertEquals(3, photos.size());
        for (String photo : photos) {
            assertTrue(photo, photo.startsWith("http://localhost:" + backend.port() + "/uploads/"));
        }
        ViewPager pager = preview.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // Only the screen's own title bar shows.
        List<View> bars = find(preview.getWindow().getDecorView(), v -> v instanceof Toolbar);
        // Exactly one Toolbar is found under the decor view, carrying the title 预览.
        assertEquals(1, bars.size());
        assertEquals("预览", ((Toolbar) bars.get(0)).getTitle().toString());
    }
}
