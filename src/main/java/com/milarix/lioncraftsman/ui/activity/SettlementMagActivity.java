/*
 * Shows a paged list of settlement records with the current settleable total, optionally filtered
 * by start and end dates picked in date dialogs, and lets the user apply for settlement. initViews
 * wires this activity as the refresh and load-more listener and requests page index with size 20
 * and no dates; that first result goes to onGetDataSuccess, the only handler that sets the total
 * text. Pull-to-refresh and the search button both go through onRefresh, which resets index and
 * sends start_date and end_date; load-more asks for the next page. The presenter answers through
 * the success and error callbacks, which stop the refresh or load-more animation and then replace
 * or append the adapter's rows.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.TimePickerView;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.SettlementDataResponse;
import com.milarix.lioncraftsman.contract.SettlementDataView;
import com.milarix.lioncraftsman.presenter.SettlementDataPresenter;
import com.milarix.lioncraftsman.ui.adapter.SettlementMagAdapter;
import com.milarix.lioncraftsman.utils.DateUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SettlementMagActivity extends BaseActivity<SettlementDataPresenter> implements OnRefreshLoadMoreListener, SettlementDataView {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private SettlementMagAdapter settlementMagAdapter;
    private View errorView;
    /**
     * Page number starting at 1. A refresh resets it to 1; load-more asks for index + 1 and
     * advances it only when that page arrives.
     */
    private int index = 1;
    @BindView(R.id.tv_can_settlement)
    TextView tv_can_settlement;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;
    @BindView(R.id.but_ss)
    Button but_ss;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private TimePickerView pvTime;
    private AlertView mAlertView;
    /**
     * start_date and end_date stay empty until a date is picked; both are sent as they are with
     * every refresh and load-more request, and the search button will not run while either is
     * empty.
     */
    private String start_date = "";
    private String end_date = "";
    @BindView(R.id.but_settlement)
    Button but_settlement;
    /**
     * Set as the adapter's empty view whenever a refresh gives no rows or fails; tapping it
     * triggers autoRefresh, which goes through onRefresh again.
     */
    private View notDataView;

    @Override
    protected SettlementDataPresenter createPresenter() {
        return new SettlementDataPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_settlement_mag;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("结算管理");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);

        //RecycleView 初始化
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        settlementMagAdapter = new SettlementMagAdapter(mContext, R.layout.item_settlement_mag);
        rv_list.setAdapter(settlementMagAdapter);
        // The RecyclerView's parent is passed only for layout params and attachToRoot is false,
        // because the adapter inserts the view itself through setEmptyView.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_list.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_list.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        //初始化列表
        mPresenter.getSettlementData(index + "", "20");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; index advances only when that page arrives, so a failed page is
        // asked for again.
        mPresenter.getLoadMoreData((index + 1) + "", "20", start_date, end_date);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so the next load-more asks for page 2; e.g. after pages 1 to 3
        // index is 3, a refresh sets it to 1, and load-more then asks for 2.
        index = 1;
        mPresenter.getRefreshData(index + "", "20", start_date, end_date);
    }

    @Override
    public void onGetDataSuccess(BaseModel<SettlementDataResponse> data) {
        activityIsHave();
        // The total comes only from this first-load response; refresh and load-more callbacks
        // leave this text unchanged.
        tv_can_settlement.setText("当前可结算：" + data.getData().getAll_price() + "元");
        smartrefreshlayout.finishRefresh(true);
        // The old rows are replaced with an empty list before setEmptyView, so stale rows from a
        // previous load are cleared and the empty view can show.
        if (ListUtil.isEmptyList(data.getData().getList())) {
            settlementMagAdapter.replaceData(new ArrayList<SettlementDataResponse.ListBean>());
            settlementMagAdapter.setEmptyView(notDataView);
        } else {
            settlementMagAdapter.replaceData(data.getData().getList());
        }
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<SettlementDataResponse.ListBean>> data) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(data.getData())) {
            settlementMagAdapter.replaceData(new ArrayList<SettlementDataResponse.ListBean>());
            settlementMagAdapter.setEmptyView(notDataView);
        } else {
            settlementMagAdapter.replaceData(data.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<SettlementDataResponse.ListBean>> data) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page leaves index unchanged, so the next load-more asks for the same page
        // again; e.g. index 2, page 3 comes back empty, index stays 2 and the next request is
        // again for 3.
        if (!ListUtil.isEmptyList(data.getData())) {
            index++;
            settlementMagAdapter.addData(data.getData());
        }
    }

    @Override
    public void onRefreshDataError() {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // A failed refresh clears the list and shows the empty view; index is already 1 from
        // onRefresh.
        settlementMagAdapter.replaceData(new ArrayList<SettlementDataResponse.ListBean>());
        settlementMagAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onLoadMoreDataError() {
        activityIsHave();
        // Rows and index are left as they were, so a retried load-more asks for the same page.
        smartrefreshlayout.finishLoadMore(true);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        // unbind sets smartrefreshlayout to null, so this guards an error that arrives after the
        // views are released.
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh(true);
            // Both animations are ended because the failed request may have been either a refresh
            // or a load-more.
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @OnClick({R.id.but_settlement, R.id.ll_start_time, R.id.ll_end_time, R.id.but_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_settlement:
                doApplySettlement();
                break;
            case R.id.but_ss:
                // Both dates are needed before searching; once they are set, autoRefresh runs
                // onRefresh, which reloads from page 1 with the chosen dates.
                if (TextUtils.isEmpty(start_date)) {
                    showToast("请输入查询的开始时间");
                    return;
                }
                if (TextUtils.isEmpty(end_date)) {
                    showToast("请输入查询的结束时间");
                    return;
                }
                smartrefreshlayout.autoRefresh();
                break;
            case R.id.ll_end_time:
                // showPickerView compares only against "0", so "1" and any other value set the end
                // date.
                showPickerView("1");
                break;
            case R.id.ll_start_time:
                showPickerView("0");
                break;
        }
    }

    @Override
    public void onApplySettlementSuccess(BaseModel<Object> data) {
        showToast("申请成功");
        // The screen closes after a successful application.
        finish();
    }

    /**
     * 手动申请结算
     */
    private void doApplySettlement() {
        mAlertView = new AlertView("提示", "是否一键结算申请？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the only entry of the others array, the confirm button, so only it
                // sends the settlement request.
                if (position == 0) {
                    mPresenter.sendApplySettlement();
                }
            }
        });
        mAlertView.show();
    }

    /**
     * 时间选择
     */
    private void showPickerView(String type) {// 弹出选择器
        // The picker opens on today, within a range from 1 January 2000 to 1 December 2120.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, Calendar.JANUARY, 1);
        endDate.set(2120, Calendar.DECEMBER, 1);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type.equals("0")) {
                    tv_start_time.setText(DateUtil.ConverToString(date));
                    // The same formatted string is shown and stored, so the label always matches
                    // the value sent with the next request.
                    start_date = DateUtil.ConverToString(date);
                } else {
                    tv_end_time.setText(DateUtil.ConverToString(date));
                    end_date = DateUtil.ConverToString(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .build();
        pvTime.show();
    }
}
