/*
 * Shows a statistics screen with two totals, a paged log list and a grouped bar chart of two
 * amounts per time bucket. initViews sets up the list, the load-more footer and the chart, then
 * asks the presenter for the first data. The presenter answers through the StatisticsView
 * callbacks, which fill the totals, the list and the chart. The picker opened from
 * tv_statistical_switch stores a code in the shared field type and requests chart data for it, and
 * setData uses that code to decide how each time string becomes an x position.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.StatisticsResponse;
import com.milarix.lioncraftsman.contract.StatisticsView;
import com.milarix.lioncraftsman.presenter.StatisticsPresenter;
import com.milarix.lioncraftsman.ui.adapter.StatisticsLogAdapter;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatisticsFragment extends BaseFragment<StatisticsPresenter> implements OnLoadMoreListener, OnChartValueSelectedListener, StatisticsView {
    /**
     * Picker options in this order; showType turns the chosen text into the codes "0", "1" and "2"
     * by comparing it with these same literals, so editing them here also breaks that mapping.
     */
    private static final String[] DFLIST = new String[]{"年", "月", "日"};
    private List<String> typeList = Arrays.asList(DFLIST);
    @BindView(R.id.tv_ysje)
    TextView tv_ysje;
    @BindView(R.id.ll_ysje)
    LinearLayout ll_ysje;
    @BindView(R.id.tv_ssje)
    TextView tv_ssje;
    @BindView(R.id.ll_ssje)
    LinearLayout ll_ssje;
    @BindView(R.id.tv_statistical_switch)
    TextView tv_statistical_switch;
    @BindView(R.id.rv_log)
    RecyclerView rv_log;
    private StatisticsLogAdapter statisticsLogAdapter;
    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Page number of the last log page held: onLoadMore asks for index + 1, and
     * onGetReviewListSuccess raises index only when that page has rows.
     */
    private int index = 1;
    /**
     * Chart code: "0" plots the whole time value, while "1" and "2" plot only its last two digits.
     * It starts at "0" and changes only in the picker.
     */
    private String type = "0";
    //条件选择器
    private OptionsPickerView pvOptions;

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_statistics;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected StatisticsPresenter createPresenter() {
        return new StatisticsPresenter(this);
    }

    @Override
    protected void initViews() {
        // Pull to refresh is off, so the footer's load-more is the only way to page the log.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_log.setLayoutManager(linearLayoutManager);
        statisticsLogAdapter = new StatisticsLogAdapter(mContext, R.layout.item_statistics_log);
        rv_log.setAdapter(statisticsLogAdapter);

        // The selection callbacks below are empty, so tapping a bar only highlights it.
        chart.setOnChartValueSelectedListener(this);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);

        chart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setTextSize(8f);
        XAxis xAxis = chart.getXAxis();
        // A step of 1 matches setData, where each group of two bars spans exactly one x unit.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        // Labels truncate the float x value, so a centred label position such as 2019.5 shows as
        // "2019".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(true);
        // Leaves room above the tallest bar for the values drawn above the bars, and keeps the
        // axis from starting below zero.
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);

        //获取初始数据
        mPresenter.getCensusData();
    }

    /**
     * Turns each bean into two BarEntry values at the same x, one from getYingshou_price and one
     * from getShishou_price, and puts them into the chart's two data sets. The axis bounds read
     * the first and last bean, so callers pass only non-empty lists, expected in ascending time
     * order. A dateType other than "0", "1" or "2" adds no entries.
     */
    private void setData(List<StatisticsResponse.CensusDataBean> censusData, String dateType) {
        //柱状图数据集合
        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();

        for (int i = 0; i < censusData.size(); i++) {
            // For "0" the whole time string is parsed, so "2019" gives x = 2019; it must contain
            // only digits.
            if (dateType.equals("0")) {
                values1.add(new BarEntry(Integer.valueOf(censusData.get(i).getTime()), censusData.get(i).getYingshou_price()));
                values2.add(new BarEntry(Integer.valueOf(censusData.get(i).getTime()), censusData.get(i).getShishou_price()));
            } else if (dateType.equals("1") || dateType.equals("2")) {
                //只截取时间的最后两个字符
                String timeString = censusData.get(i).getTime();
                // For example "2019-03" gives "03", then "3", so x = 3, while "2019-12" gives x =
                // 12. The time needs at least two characters.
                String morTime = timeString.substring(timeString.length() - 2, timeString.length());
                if (morTime.startsWith("0")) {
                    //去掉开头的0
                    morTime = morTime.substring(morTime.length() - 1, morTime.length());
                }
                values1.add(new BarEntry(Integer.valueOf(morTime), censusData.get(i).getYingshou_price()));
                values2.add(new BarEntry(Integer.valueOf(morTime), censusData.get(i).getShishou_price()));
            }
        }

        // Reuses the existing data sets so their labels and colors stay and only the values
        // change. This relies on both sets having been created together in the else branch, at
        // indexes 0 and 1.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            // The data recomputes its value ranges first, then the chart recomputes its axes from
            // them.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            // create 2 datasets
            BarDataSet set1 = new BarDataSet(values1, "应收金额");
            set1.setColor(Color.rgb(104, 241, 175));
            BarDataSet set2 = new BarDataSet(values2, "实收金额");
            set2.setColor(Color.rgb(164, 228, 251));
            // set1 and set2 are added in this order, which is what indexes 0 and 1 in the update
            // branch refer to.
            BarData data = new BarData(set1, set2);
            data.setValueFormatter(new LargeValueFormatter());
            chart.setData(data);
        }
        // Bar width has to be set before groupBars. With width 0.43, bar space 0.03 and group space
        // 0.08, each group takes (0.43 + 0.03) * 2 + 0.08 = 1 on the x axis, one label step, so the
        // axis ends one step after the last time.
        chart.getBarData().setBarWidth(0.43f);
        // groupBars lays groups side by side from the given start, one unit each. For example,
        // times 2017 to 2019 give an axis from 2017 to 2020 and groups starting at 2017, 2018 and
        // 2019, whose centred labels read "2017", "2018" and "2019".
        if (dateType.equals("0")) {
            chart.getXAxis().setAxisMinimum(Integer.valueOf(censusData.get(0).getTime()));
            chart.getXAxis().setAxisMaximum(Integer.valueOf(censusData.get(censusData.size() - 1).getTime()) + 1);
            chart.groupBars(Integer.valueOf(censusData.get(0).getTime()), 0.08f, 0.03f);
        } else if (dateType.equals("1") || dateType.equals("2")) {
            // The first and last times are trimmed in the same way as the entries; for example
            // days "01" to "31" give an axis from 1 to 32.
            String timeString = censusData.get(0).getTime();
            String morTime = timeString.substring(timeString.length() - 2, timeString.length());
            if (morTime.startsWith("0")) {
                //去掉开头的0
                morTime = morTime.substring(morTime.length() - 1, morTime.length());
            }
            chart.getXAxis().setAxisMinimum(Integer.valueOf(morTime));

            String timeStrings = censusData.get(censusData.size() - 1).getTime();
            String morTimes = timeStrings.substring(timeStrings.length() - 2, timeStrings.length());
            if (morTimes.startsWith("0")) {
                //去掉开头的0
                morTimes = morTimes.substring(morTimes.length() - 1, morTimes.length());
            }
            chart.getXAxis().setAxisMaximum(Integer.valueOf(morTimes) + 1);

            chart.groupBars(Integer.valueOf(morTime), 0.08f, 0.03f);
        }
        chart.invalidate();
    }

    /**
     * Left empty; view clicks reach onViewClicked through the binding class instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    @OnClick({R.id.ll_ysje, R.id.ll_ssje, R.id.tv_statistical_switch})
    public void onViewClicked(View view) {
        // Clicks on ll_ysje and ll_ssje do nothing; only the switch opens the picker.
        switch (view.getId()) {
            case R.id.ll_ysje:
                break;
            case R.id.ll_ssje:
                break;
            case R.id.tv_statistical_switch:
                showType();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Page number and page size go to the presenter as strings. index is not advanced here, so
        // a failed request is retried with the same page.
        mPresenter.getReviewList((index + 1) + "", "20");
    }

    @Override
    public void onGetDataSuccess(BaseModel<StatisticsResponse> data) {
        // Totals are shown with a leading "￥" sign.
        tv_ysje.setText("￥" + data.getData().getYingshou_price());
        tv_ssje.setText("￥" + data.getData().getShishou_price());
        // An empty list leaves the adapter's current rows in place.
        if (!ListUtil.isEmptyList(data.getData().getList())) {
            statisticsLogAdapter.replaceData(data.getData().getList());
        }
        if (!ListUtil.isEmptyList(data.getData().getCensus_data())) {
            // Uses the current type code so the first chart matches the picker's last choice.
            setData(data.getData().getCensus_data(), type);
        }
    }

    @Override
    public void onGetReviewListSuccess(BaseModel<List<StatisticsResponse.ListBean>> data) {
        activityIsHave();
        // The footer is finished even for an empty page; because index then stays the same, the
        // next load-more asks for the same page again.
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(data.getData())) {
            index++;
            statisticsLogAdapter.addData(data.getData());
        }
    }

    @Override
    public void onGetCensusListSuccess(BaseModel<List<StatisticsResponse.CensusDataBean>> data, String dateType) {
        // Uses the code that the presenter passes back, not the field type.
        if (!ListUtil.isEmptyList(data.getData())) {
            setData(data.getData(), dateType);
        }
    }

    @Override
    public void onLoadMoreDataError() {
        // index advances only when a page arrives, so the next load-more asks for this page again.
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Any failed request, such as a load-more page of the log, finishes the footer too, so the
        // user can load it again.
        if (smartrefreshlayout != null) {
            // The binding's unbind sets this field to null, and an error can arrive after that.
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    private void showType() {

        //条件选择器
        pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                tv_statistical_switch.setText("按" + typeList.get(options1) + "统计");
                // "年", "月" and "日" map to "0", "1" and "2"; any other text would keep the previous
                // type.
                if (typeList.get(options1).equals("年")) {
                    type = "0";
                } else if (typeList.get(options1).equals("月")) {
                    type = "1";
                } else if (typeList.get(options1).equals("日")) {
                    type = "2";
                }
                // The answer arrives in onGetCensusListSuccess, which redraws the chart.
                mPresenter.getCensusList(type);

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择统计方式")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(false)//设置是否联动
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(true)//是否显示为对话框样式
                .build();

        // A new picker with a single column is built on each click.
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }
}
