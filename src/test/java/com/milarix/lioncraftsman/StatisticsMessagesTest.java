/*
 * Exercises the home screen's statistics tab and its two message pages, first as an account with
 * history, then as a new worker with none. Helpers find tab fragments by their class-name tag and
 * drive the period picker dialog by child position. pickPeriod waits until the chart's first data
 * set has been replaced, and assertBars checks each bar's height and x position. The message tests
 * open a row into its detail screen and check that the row's badge switches to the read icon and
 * keeps it after a reload from the server.
 */
package com.milarix.lioncraftsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.milarix.lioncraftsman.ui.activity.HomeActivity;
import com.milarix.lioncraftsman.ui.activity.MyMsgDetailActivity;
import com.milarix.lioncraftsman.ui.fragment.MsgFragment;
import com.milarix.lioncraftsman.ui.fragment.StatisticsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class StatisticsMessagesTest extends AppTestBase {
    /** Group width on the chart's x axis, one label step: (bar 0.43 + space 0.03) * 2 sets + group space 0.08. */
    private static final float GROUP = 1f;

    private static View tab(HomeActivity home, Class<? extends Fragment> cls) {
        // Looks fragments up by class name as tag, so the tab must already be added; its getView()
        // is null until the view exists.
        return home.getSupportFragmentManager().findFragmentByTag(cls.getName()).getView();
    }

    /** The view of message page 0 (公告通知) or 1 (系统消息), after opening the 消息 tab. */
    private static View page(HomeActivity home, int index) {
        // Selecting tab 2 first makes the message fragment and its pager present before they are
        // read.
        selectTab(home, 2);
        View msg = tab(home, MsgFragment.class);
        ViewPager pager = msg.findViewById(R.id.viewpage);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // The page's view can appear after the tab is selected, so the wait avoids returning a
        // null view.
        waitFor("message page", () -> page.getView() != null);
        return page.getView();
    }

    private static int count(RecyclerView list) {
        // Counts adapter items, not laid-out children, so rows off screen count too, and an empty
        // view counts as one item.
        return list.getAdapter().getItemCount();
    }

    /** Picks the period at the given wheel index and waits for the chart to take new values. */
    private static void pickPeriod(View stats, int index) {
        BarChart chart = stats.findViewById(R.id.chart);
        // The entry list is kept by reference and the wait compares identity, so it ends once the
        // chart holds a new list, even one with equal values.
        List<BarEntry> before = chart.getData().getDataSetByIndex(0).getValues();
        click(stats.findViewById(R.id.tv_statistical_switch));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Reaches the picker by position: the content's first child holds the title bar at 0 and
        // the wheel container at 1; in the bar, child 1 is the title and clicking child 2 applies
        // the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        assertEquals("选择统计方式", childText(bar, 1));
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(index);
        click(bar.getChildAt(2));
        waitFor("chart", () -> chart.getData().getDataSetByIndex(0).getValues() != before);
    }

    private static String childText(ViewGroup parent, int child) {
        return ((TextView) parent.getChildAt(child)).getText().toString();
    }

    /** A bar set: its label, bar heights, and its bars one group apart from x0. */
    private static void assertBars(BarDataSet set, String label, float x0, int... heights) {
        assertEquals(label, set.getLabel());
        assertEquals(heights.length, set.getEntryCount());
        for (int i = 0; i < heights.length; i++) {
            // Heights must match exactly; x allows 1e-3 for float error, e.g. the third yearly bar
            // of the first set is expected at 2023.27 + 2 = 2025.27.
            assertEquals(heights[i], set.getEntryForIndex(i).getY(), 0f);
            assertEquals(x0 + i * GROUP, set.getEntryForIndex(i).getX(), 1e-3f);
        }
    }

    /** Opens the message at that row and checks the detail's title bar and title; returns the detail. */
    private MyMsgDetailActivity open(HomeActivity home, RecyclerView list, int position, String bar, String title) {
        click(row(list, position));
        MyMsgDetailActivity detail = next(home, MyMsgDetailActivity.class);
        // The detail is checked only after its title text has loaded.
        waitFor("detail", () -> text(detail, R.id.tv_title).length() > 0);
        assertEquals(bar, ((Toolbar) detail.findViewById(R.id.base_toolbar)).getTitle());
        assertEquals(title, text(detail, R.id.tv_title));
        return detail;
    }

    private static void assertBadge(View row, int mipmap) {
        // Drawables are compared by constant state because each getDrawable call can return a new
        // instance sharing it; icon_q_yd marks read and icon_q_wd unread in these tests.
        assertSame(row.getContext().getDrawable(mipmap).getConstantState(),
                row.findViewById(R.id.iv_state).getBackground().getConstantState());
    }

    @Test
    public void statisticsTabShowsTotalsYearChartAndRankingPages() throws Exception {
        HomeActivity home = home("13800000001");
        View stats = tab(home, StatisticsFragment.class);
        waitFor("totals", () -> text(stats, R.id.tv_ysje).length() > 0);
        // Totals show ￥ and two decimals.
        assertEquals("￥566509.50", text(stats, R.id.tv_ysje));
        assertEquals("￥547948.60", text(stats, R.id.tv_ssje));
        assertEquals("按年统计", text(stats, R.id.tv_statistical_switch));

        BarChart chart = stats.findViewById(R.id.chart);
        assertBars(chart.getData().getDataSetByIndex(0), "应收金额", 2023.27f, 185609, 234432, 146469);
        assertBars(chart.getData().getDataSetByIndex(1), "实收金额", 2023.73f, 178293, 227437, 142219);
        // The axis ends at 2026, the first year 2023 plus three groups of width GROUP.
        assertEquals(2026f, chart.getXAxis().getAxisMaximum(), 0f);

        RecyclerView ranking = stats.findViewById(R.id.rv_log);
        // The ranking shows 20 rows per page; after a failed load-more the next loadMore adds the
        // remaining 4.
        assertEquals(20, count(ranking));
        assertEquals("杨芳的家完成验收", text(row(ranking, 0), R.id.tv_title));
        assertEquals("34024.00", text(row(ranking, 0), R.id.tv_price));
        assertEquals("周芳的家完成验收", text(row(ranking, 19), R.id.tv_title));

        SmartRefreshLayout refresh = stats.findViewById(R.id.smartrefreshlayout);
        failedLoadMore(refresh);
        loadMore(refresh);
        assertEquals(24, count(ranking));
        assertEquals("周伟的家完成验收", text(row(ranking, 20), R.id.tv_title));
        assertEquals("13274.10", text(row(ranking, 23), R.id.tv_price));
        // Past the end the server answers 暂无更多数据: the footer finishes without a word.
        loadMore(refresh);
        assertEquals(24, count(ranking));
        // getTextOfLatestToast is null only if no toast appeared during the whole test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void periodPickerRedrawsChartByMonthDayAndYear() throws Exception {
        HomeActivity home = home("13800000001");
        View stats = tab(home, StatisticsFragment.class);
        BarChart chart = stats.findViewById(R.id.chart);
        waitFor("chart", () -> chart.getData() != null);

        pickPeriod(stats, 1);
        assertEquals("按月统计", text(stats, R.id.tv_statistical_switch));
        // Months of the last record's year, 2025-01 to 2025-12: x from month 1.
        assertBars(chart.getData().getDataSetByIndex(0), "应收金额", 1.27f,
                27746, 30769, 34024, 14749, 0, 18109, 21072, 0, 0, 0, 0, 0);
        assertBars(chart.getData().getDataSetByIndex(1), "实收金额", 1.73f,
                24971, 30769, 34024, 13274, 0, 18109, 21072, 0, 0, 0, 0, 0);
        // The month axis ends at 13, month 1 plus twelve groups.
        assertEquals(13f, chart.getXAxis().getAxisMaximum(), 0f);

        pickPeriod(stats, 2);
        assertEquals("按日统计", text(stats, R.id.tv_statistical_switch));
        // Days of the last record's month, 2025-07: one record on the 9th.
        int[] days = new int[31];
        // Index 8 is the 9th; the other 30 days stay 0, and both sets take the same array, so
        // received equals receivable that month.
        days[8] = 21072;
        assertBars(chart.getData().getDataSetByIndex(0), "应收金额", 1.27f, days);
        assertBars(chart.getData().getDataSetByIndex(1), "实收金额", 1.73f, days);

        // Switching back to year rebuilds the first yearly values, and no toast appears across all
        // three switches.
        pickPeriod(stats, 0);
        assertEquals("按年统计", text(stats, R.id.tv_statistical_switch));
        assertBars(chart.getData().getDataSetByIndex(0), "应收金额", 2023.27f, 185609, 234432, 146469);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagePagesListBadgesAndOpeningOneMarksItRead() throws Exception {
        HomeActivity home = home("13800000001");
        View notices = page(home, 0);
        RecyclerView list = notices.findViewById(R.id.rv_msg);
        // 20 notices per page, then 24 after the failed and retried load-more.
        waitFor("notices", () -> count(list) == 20);
        SmartRefreshLayout refresh = notices.findViewById(R.id.smartrefreshlayout);
        failedLoadMore(refresh);
        loadMore(refresh);
        assertEquals(24, count(list));
        // Newest first; every other seeded notice has been read.
        assertEquals("接单通知", text(row(list, 0), R.id.tv_time));
        assertBadge(row(list, 0), R.mipmap.icon_q_yd);
        assertEquals("您已接取黄娜的家（金桂苑）大管家阶段的订单。", text(row(list, 1), R.id.tv_content));
        assertBadge(row(list, 1), R.mipmap.icon_q_wd);

        // Row 1 starts unread; its badge is checked again after the detail finishes.
        MyMsgDetailActivity detail = open(home, list, 1, "公告详情", "接单通知");
        assertEquals("2025-04-03 09:00", text(detail, R.id.tv_time));
        // The detail loads its content into the WebView as data with a base URL; the last payload
        // ends with the notice text.
        String html = shadowOf((WebView) detail.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.endsWith("您已接取黄娜的家（金桂苑）大管家阶段的订单。"));
        detail.finish();
        assertBadge(row(list, 1), R.mipmap.icon_q_yd);

        // The server keeps it read: a pull to refresh reloads page 1 and it stays read.
        assertTrue(refresh.autoRefresh());
        waitFor("refresh", () -> !refresh.isRefreshing());
        // The refresh goes back to the first page of 20, with row 1 still read and row 3 still
        // unread; two loadMores then reach 24 and stop there.
        assertEquals(20, count(list));
        assertBadge(row(list, 1), R.mipmap.icon_q_yd);
        assertBadge(row(list, 3), R.mipmap.icon_q_wd);
        loadMore(refresh);
        assertEquals(24, count(list));
        loadMore(refresh);
        assertEquals(24, count(list));

        // 系统消息 lists its own messages, and opens them with their own title.
        View system = page(home, 1);
        RecyclerView systemList = system.findViewById(R.id.rv_msg);
        waitFor("system messages", () -> count(systemList) == 20);
        assertEquals("验收通知", text(row(systemList, 1), R.id.tv_time));
        assertBadge(row(systemList, 1), R.mipmap.icon_q_wd);
        // The detail screen is finished straight away, so the list row is read again before the
        // badge check.
        open(home, systemList, 1, "系统消息详情", "验收通知").finish();
        assertBadge(row(systemList, 1), R.mipmap.icon_q_yd);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workerWithNothingYetSeesZeroTotalsAndEmptyLists() throws Exception {
        // Phone 13800000002 has no records: totals read ￥0.00, and the chart has no data at all
        // rather than zero-height bars.
        HomeActivity home = home("13800000002");
        View stats = tab(home, StatisticsFragment.class);
        waitFor("totals", () -> text(stats, R.id.tv_ysje).length() > 0);
        assertEquals("￥0.00", text(stats, R.id.tv_ysje));
        assertEquals("￥0.00", text(stats, R.id.tv_ssje));
        assertNull(((BarChart) stats.findViewById(R.id.chart)).getData());
        RecyclerView ranking = stats.findViewById(R.id.rv_log);
        assertEquals(0, count(ranking));
        // loadMore on an empty ranking keeps the count at 0.
        loadMore(stats.findViewById(R.id.smartrefreshlayout));
        assertEquals(0, count(ranking));

        // Messages: no notices shows the empty view; the one system message is listed unread.
        View notices = page(home, 0);
        View system = page(home, 1);
        RecyclerView noticeList = notices.findViewById(R.id.rv_msg);
        waitFor("empty notices", () -> count(noticeList) == 1);
        // The empty view is the single adapter item, and its first child carries 暂无数据.
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(noticeList, 0)).getChildAt(0)).getText().toString());
        RecyclerView systemList = system.findViewById(R.id.rv_msg);
        waitFor("system messages", () -> count(systemList) == 1);
        assertEquals("欢迎", text(row(systemList, 0), R.id.tv_time));
        assertBadge(row(systemList, 0), R.mipmap.icon_q_wd);
        // The one system message is all there is: loadMore adds nothing and no toast appears.
        loadMore(system.findViewById(R.id.smartrefreshlayout));
        assertEquals(1, count(systemList));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
