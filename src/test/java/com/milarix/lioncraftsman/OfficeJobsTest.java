/*
 * Covers the Office tab and the four screens it opens: orders with their cost detail, customers,
 * service and settlement. The screens are mostly started straight after a login through open and
 * start, as the tab would start them, not by tapping. Each paged list is checked by row count: 20
 * rows on the first page and 24 once load-more has fetched the rest. Each list's first load-more
 * is made to fail by failedLoadMore; after that a retry fills the list and a further loadMore
 * leaves the count as it was. Confirm dialogs are answered with tapDialog, and calls are checked
 * with grantCall, assertAskedFirst and assertCalled.
 */
package com.milarix.lioncraftsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.milarix.lioncraftsman.ui.activity.CustomerMagActivity;
import com.milarix.lioncraftsman.ui.activity.GetOrderActivity;
import com.milarix.lioncraftsman.ui.activity.GetOrdertDetailActivity;
import com.milarix.lioncraftsman.ui.activity.HomeActivity;
import com.milarix.lioncraftsman.ui.activity.ServiceMagActivity;
import com.milarix.lioncraftsman.ui.activity.SettlementMagActivity;
import com.milarix.lioncraftsman.ui.fragment.OfficeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OfficeJobsTest extends AppTestBase {

    /** Logs in and opens the Office tab of home. */
    private OfficeFragment officeTab() throws Exception {
        HomeActivity home = home("13800000001");
        selectTab(home, 1);
        // The tab fragment is looked up by its class name as tag, and the test waits until it is
        // shown.
        OfficeFragment office = (OfficeFragment) home.getSupportFragmentManager()
                .findFragmentByTag(OfficeFragment.class.getName());
        waitFor("office tab", () -> !office.isHidden());
        return office;
    }

    /** Logs in and starts the screen as the Office tab does. */
    private <T extends Activity> T open(Class<T> cls) throws Exception {
        logIn("13800000001");
        return start(cls);
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // Starts the screen with a bare intent carrying no extras; setup takes it through create,
        // start and resume.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static void waitForRows(RecyclerView list, int count) {
        // The count is polled until it matches, so a list that overshoots and settles on another
        // number times out.
        waitFor(count + " rows", () -> rows(list) == count);
    }

    // 1. Office tab

    @Test
    public void officeTabShowsWorkerAndOpensItsScreens() throws Exception {
        OfficeFragment office = officeTab();
        View root = office.getView();
        // The worker's name and work type come from the office data request.
        waitFor("worker", () -> text(root, R.id.tv_nick).equals("张师傅"));
        assertEquals("大管家", text(root, R.id.tv_word_type));
        Activity home = office.getActivity();

        click(root.findViewById(R.id.ll_get_order));
        next(home, GetOrderActivity.class);
        click(root.findViewById(R.id.ll_customer_mag));
        next(home, CustomerMagActivity.class);
        click(root.findViewById(R.id.ll_service_mag));
        // peek leaves the intent queued for next. The service screen gets the work type as
        // stage_name, which comes from the office data.
        Intent service = shadowOf(home).peekNextStartedActivity();
        assertEquals("大管家", service.getStringExtra("stage_name"));
        next(home, ServiceMagActivity.class);
        click(root.findViewById(R.id.ll_settlement_mag));
        next(home, SettlementMagActivity.class);
    }

    @Test
    public void serviceTapBeforeTheOfficeDataArrivesOpensNothing() throws Exception {
        Activity login = logIn("13800000001");
        // With the backend stopped, the office data never arrives, and the test expects a tap on
        // service to start nothing.
        backend.stop();
        HomeActivity home = next(login, HomeActivity.class);
        selectTab(home, 1);
        click(home.findViewById(R.id.ll_service_mag));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // 2. Orders

    @Test
    public void ordersPageAcceptAndCall() throws Exception {
        GetOrderActivity orders = open(GetOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_order);
        SmartRefreshLayout refresh = orders.findViewById(R.id.smartrefreshlayout);
        waitForRows(list, 20);
        // The page of a failed load-more is asked for again by the next one.
        failedLoadMore(refresh);
        // The failed load-more leaves the 20 rows as they were; the retry then fetches the missing
        // page, giving 24.
        assertEquals(20, rows(list));
        refresh.autoLoadMore();
        waitForRows(list, 24);
        loadMore(refresh);
        // After all 24 have loaded, one more load-more adds nothing.
        assertEquals(24, rows(list));

        View first = row(list, 0);
        // The first five texts of a row are name, an empty field, area, fee and estate name.
        assertEquals(Arrays.asList("王敏的家", "", "建筑面积：99㎡", "订单费用：￥3140.00", "小区名称：阳光花园"),
                texts(first).subList(0, 5));
        // The second order's name is kept, because accepting the first one moves it to the top.
        String second = text(row(list, 1), R.id.tv_order_name);

        // Cancelling the confirmation sends nothing: a refresh still lists the order.
        click(first.findViewById(R.id.but02));
        tapDialog("取消");
        refresh.autoRefresh();
        waitForRows(list, 20);
        assertEquals("王敏的家", text(row(list, 0), R.id.tv_order_name));

        click(row(list, 0).findViewById(R.id.but02));
        tapDialog("确定");
        waitForToast("接单成功");
        // Accepting removes the row locally, so 20 becomes 19.
        assertEquals(19, rows(list));
        assertEquals(second, text(row(list, 0), R.id.tv_order_name));

        // The server kept it: a refresh no longer lists the order.
        refresh.autoRefresh();
        // The server now holds 23 open orders, so a refresh shows a full page of 20, without the
        // accepted one.
        waitForRows(list, 20);
        assertEquals(second, text(row(list, 0), R.id.tv_order_name));

        // Without the permission a tap asks for it; with it, it calls the order's phone.
        click(row(list, 0).findViewById(R.id.ll_call));
        assertAskedFirst(orders);
        grantCall();
        click(row(list, 0).findViewById(R.id.ll_call));
        // The number dialled is the phone of the order now on top.
        assertCalled(orders, "13900000026");
    }

    @Test
    public void orderDetailShowsCostTabsAndTotals() throws Exception {
        GetOrderActivity orders = open(GetOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_order);
        waitForRows(list, 20);
        click(row(list, 0));
        GetOrdertDetailActivity detail = next(orders, GetOrdertDetailActivity.class);
        View indicator = detail.findViewById(R.id.magic_indicator);
        // The indicator labels read plain 合计 until the totals arrive; after that each label is a
        // name, a newline and an amount.
        waitFor("totals", () -> !texts(indicator).get(0).equals("合计"));
        // The labour and material totals add up to the order fee: 2970.00 + 170.00 = 3140.00.
        assertEquals(Arrays.asList("合计\n3140.00", "人工\n2970.00", "辅材\n170.00"), texts(indicator));

        // Each tab: cost name and total, then the goods line (name, spec, count, price).
        String service = "[全程管家服务, 2970.00, 全程管家服务, 按建筑面积计, x99, 30.00]";
        String material = "[成品保护材料, 170.00, 成品保护材料, 地面保护膜 50㎡/卷, x2, 85.00]";
        String[] expected = {"[" + service + ", " + material + "]", "[" + service + "]", "[" + material + "]"};
        ViewPager pager = detail.findViewById(R.id.viewpage);
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            // Idling the main looper lets the pager create and lay out the page's fragment before
            // its list is read.
            ShadowLooper.idleMainLooper();
            // Fragments are taken by index, so the test relies on their order in the manager
            // matching the tab order.
            RecyclerView costs = detail.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_list);
            waitFor("tab " + tab, () -> rows(costs) > 0);
            List<List<String>> shown = new ArrayList<>();
            for (int i = 0; i < rows(costs); i++) {
                shown.add(texts(row(costs, i)));
            }
            assertEquals(expected[tab], shown.toString());
        }
    }

    // 3. Customers

    @Test
    public void customersPageSearchAndCall() throws Exception {
        CustomerMagActivity customers = open(CustomerMagActivity.class);
        RecyclerView list = customers.findViewById(R.id.rv_customer);
        SmartRefreshLayout refresh = customers.findViewById(R.id.smartrefreshlayout);
        EditText search = customers.findViewById(R.id.et_ss);
        waitForRows(list, 20);
        assertEquals(Arrays.asList("王伟", "13900000001"), texts(row(list, 0)));
        failedLoadMore(refresh);
        refresh.autoLoadMore();
        waitForRows(list, 24);

        type(search, "  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A whitespace-only keyword is refused with a toast and starts no refresh.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(refresh.isRefreshing());

        type(search, "王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three customers match the keyword, and they are listed in server order.
        waitForRows(list, 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(text(row(list, i), R.id.tv_info));
        }
        assertEquals(Arrays.asList("王伟", "王芳", "王娜"), names);
        // Later pages keep the keyword: nothing more matches.
        loadMore(refresh);
        assertEquals(3, rows(list));

        grantCall();
        click(row(list, 1).findViewById(R.id.iv_call));
        // Row 1 holds the second match, and the call goes to that customer's phone.
        assertCalled(customers, "13900000009");

        type(search, "无此人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(list, 0);
        // With no match, the list's first row shows the empty-state text.
        assertEquals("[暂无数据]", texts(row(list, 0)).toString());
    }

    // 4. Settlement

    /** Opens the date picker with the trigger, turns its wheels to the given texts, and confirms. */
    private static void pickDate(View trigger, String... wheelTexts) {
        click(trigger);
        List<View> wheels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker);
        for (int i = 0; i < wheelTexts.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.get(i);
            // Each wheel is set to the index of its wanted text among its displayed values. Called
            // with no texts, the wheels stay where the picker opened.
            wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(wheelTexts[i]));
        }
        tapDialog("确定");
    }

    @Test
    public void settlementRecordsAndDateFilter() throws Exception {
        SettlementMagActivity settlement = open(SettlementMagActivity.class);
        RecyclerView list = settlement.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = settlement.findViewById(R.id.smartrefreshlayout);
        waitForRows(list, 20);
        // The amount available to settle comes from the server with the first page.
        assertEquals("当前可结算：3680.00元", text(settlement, R.id.tv_can_settlement));
        failedLoadMore(refresh);
        refresh.autoLoadMore();
        waitForRows(list, 24);

        click(settlement.findViewById(R.id.but_ss));
        // Searching needs both dates; the start date is checked first.
        assertEquals("请输入查询的开始时间", ShadowToast.getTextOfLatestToast());
        pickDate(settlement.findViewById(R.id.ll_start_time), "2023年", "1月", "1日");
        assertEquals("2023-01-01", text(settlement, R.id.tv_start_time));
        click(settlement.findViewById(R.id.but_ss));
        assertEquals("请输入查询的结束时间", ShadowToast.getTextOfLatestToast());
        // A refused search leaves the loaded 24 rows in place.
        assertEquals(24, rows(list));

        pickDate(settlement.findViewById(R.id.ll_end_time), "2023年", "12月", "31日");
        assertEquals("2023-12-31", text(settlement, R.id.tv_end_time));
        click(settlement.findViewById(R.id.but_ss));
        // The date range narrows the records to 8, each dated within that range, and a further
        // page adds none.
        waitForRows(list, 8);
        for (int i = 0; i < 8; i++) {
            assertTrue(text(row(list, i), R.id.tv_time).startsWith("2023-"));
        }
        loadMore(refresh);
        assertEquals(8, rows(list));
    }

    @Test
    public void settlementApplyAfterConfirming() throws Exception {
        SettlementMagActivity settlement = open(SettlementMagActivity.class);
        RecyclerView list = settlement.findViewById(R.id.rv_list);
        waitForRows(list, 20);
        // The picker starts on today: no records today.
        pickDate(settlement.findViewById(R.id.ll_start_time));
        pickDate(settlement.findViewById(R.id.ll_end_time));
        click(settlement.findViewById(R.id.but_ss));
        waitForRows(list, 0);

        // Cancelling sends nothing.
        click(settlement.findViewById(R.id.but_settlement));
        tapDialog("取消");
        // Searching again after cancelling still finds nothing, so no application record was
        // created.
        click(settlement.findViewById(R.id.but_ss));
        waitFor("refresh", () -> !((SmartRefreshLayout) settlement.findViewById(R.id.smartrefreshlayout)).isRefreshing());
        assertEquals(0, rows(list));

        click(settlement.findViewById(R.id.but_settlement));
        tapDialog("确定");
        waitForToast("申请成功");
        // A successful application closes the screen.
        assertTrue(settlement.isFinishing());

        // Opened again: nothing left to settle, and today's records hold the application.
        SettlementMagActivity again = start(SettlementMagActivity.class);
        list = again.findViewById(R.id.rv_list);
        // After applying for the whole 3680.00, nothing is left to settle.
        waitFor("total", () -> text(again, R.id.tv_can_settlement).equals("当前可结算：0.00元"));
        pickDate(again.findViewById(R.id.ll_start_time));
        pickDate(again.findViewById(R.id.ll_end_time));
        click(again.findViewById(R.id.but_ss));
        waitForRows(list, 1);
        assertEquals("申请结算", text(row(list, 0), R.id.tv_title));
        // Today's single record is the application, for the full amount.
        assertEquals("3680.00", text(row(list, 0), R.id.tv_price));

        click(again.findViewById(R.id.but_settlement));
        tapDialog("确定");
        // With nothing left, the request is refused and the screen stays open.
        waitForToast("暂无可结算金额");
        assertFalse(again.isFinishing());
    }
}
