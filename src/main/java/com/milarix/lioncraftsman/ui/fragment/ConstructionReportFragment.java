/*
 * Shows the construction reports for one home and stage, with the ids taken from the arguments
 * that newInstance sets. initViews reads those ids, sets up the list, its empty view and its click
 * handlers, registers on EventBus and asks the presenter for data. The presenter replies through
 * onRefreshDataSuccess or onRefreshDataError, which fill the adapter or show the empty view. A
 * ReportEvent on the bus reloads the same home and stage until onDestroy unregisters. A row tap
 * opens the report detail by id, and the call button dials the row's mobile number once the phone
 * permission is held.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.lioncraftsman.Event.ReportEvent;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.ConstuctionReportResponse;
import com.milarix.lioncraftsman.contract.ConstructionReportView;
import com.milarix.lioncraftsman.presenter.ConstructionReportPresenter;
import com.milarix.lioncraftsman.ui.activity.ConstructionReportDetailActivity;
import com.milarix.lioncraftsman.ui.adapter.ConstructionReportAdapter;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConstructionReportFragment extends BaseFragment<ConstructionReportPresenter> implements ConstructionReportView {


    @BindView(R.id.rv_report)
    RecyclerView rv_report;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;


    private ConstructionReportAdapter constructionReportAdapter;
    private View notDataView;
    private View errorView;
    private int index = 1;
    /**
     * Read from the arguments in initViews; the empty default lasts only until then, and every
     * later reload reuses the stored values.
     */
    private String home_id = "";
    private String stage_id = "";


    /**
     * Both ids go into the arguments rather than fields, so they survive the system recreating the
     * fragment and are read back in initViews under the same keys.
     */
    public static ConstructionReportFragment newInstance(String home_id, String stage_id) {
        Bundle bundle = new Bundle();
        bundle.putString("home_id", home_id);
        bundle.putString("stage_id", stage_id);
        ConstructionReportFragment constructionReportFragment = new ConstructionReportFragment();
        constructionReportFragment.setArguments(bundle);
        return constructionReportFragment;
    }


    @Override
    protected ConstructionReportPresenter createPresenter() {
        return new ConstructionReportPresenter(this);
    }

    /**
     * Delivered on the main thread whatever thread posted it. Only a ReportEvent triggers a
     * reload; other BaseEvent kinds and null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) return;
        if (event instanceof ReportEvent) {
            mPresenter.getRefreshData(home_id, stage_id);
        }
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy, so ReportEvents reach this fragment from view
        // setup until it is destroyed.
        EventBus.getDefault().register(this);
        // Keys missing from the arguments fall back to "", which the presenter then receives as
        // the id.
        home_id = getArguments().getString("home_id","");
        stage_id = getArguments().getString("stage_id","");
        // Both gestures are off, so the list changes only on the initial load, a tap on the empty
        // view or a ReportEvent.
        smartrefreshlayout.setEnableRefresh(false);//刷新
        smartrefreshlayout.setEnableLoadMore(false);//加载
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_report.setLayoutManager(layoutManager);
        constructionReportAdapter = new ConstructionReportAdapter(mContext, R.layout.item_construction_report);
        rv_report.setAdapter(constructionReportAdapter);
        // The list's parent is passed only for layout params and the view is not attached (false);
        // the adapter attaches it when it is set as the empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_report.getParent(), false);
        // Tapping the empty view repeats the same load, so it serves as the retry both after no
        // data and after an error.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getRefreshData(home_id, stage_id);
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_report.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        constructionReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // position indexes the adapter's current data, which is whatever
                // onRefreshDataSuccess or onRefreshDataError last put there.
                bundle.putString("id",constructionReportAdapter.getData().get(position).getId());
                openActivity(ConstructionReportDetailActivity.class,bundle);
            }
        });

        constructionReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the but_call child is handled; clicks on other child views do nothing.
                if(view.getId()==R.id.but_call){
                    // When CALL_PHONE is not granted, this tap only requests it with request code
                    // 1, and nothing is dialed. A later tap, after the permission is granted,
                    // places the call. A detached fragment has no activity and skips the request.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        if(getActivity()!=null){
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                    } else {
                        // A null or empty number shows a toast instead of starting a call.
                        if (!TextUtils.isEmpty(constructionReportAdapter.getData().get(position).getMobile())) {
                            call(constructionReportAdapter.getData().get(position).getMobile());
                        } else {
                            showToast("暂无联系电话");
                        }

                    }
                }
            }
        });

        // Initial load; the result comes back through onRefreshDataSuccess or onRefreshDataError.
        mPresenter.getRefreshData(home_id, stage_id);
    }

    /**
     * Replaces the whole list with the returned data. A null or empty list clears the rows and
     * shows the tappable empty view; otherwise the rows become baseModel's list.
     */
    @Override
    public void onRefreshDataSuccess(BaseModel<List<ConstuctionReportResponse.ListBean>> baseModel) {

        activityIsHave();
        // This ends any refresh animation.
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(baseModel.getData())) {
            // The rows are cleared with a fresh empty list so rows from an earlier load do not
            // stay visible next to the empty view.
            constructionReportAdapter.replaceData(new ArrayList<ConstuctionReportResponse.ListBean>());
            constructionReportAdapter.setEmptyView(notDataView);

        } else {
            constructionReportAdapter.replaceData(baseModel.getData());
        }

    }

    /**
     * A failed load is shown the same way as an empty result: no rows and the empty view, whose
     * tap retries the load.
     */
    @Override
    public void onRefreshDataError() {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        constructionReportAdapter.replaceData(new ArrayList<ConstuctionReportResponse.ListBean>());
        constructionReportAdapter.setEmptyView(notDataView);
    }

    /**
     * Nothing happens here; load more is turned off in initViews.
     */
    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<ConstuctionReportResponse.ListBean>> baseModel) {

    }

    @Override
    public void onLoadMoreDataError() {

    }

    @Override
    public void onGetTypeDataSuccess(BaseModel<ConstuctionReportResponse> baseModel) {

    }





    /**
     * 拨打电话
     *
     * @param phone
     */
    public void call(String phone) {
        // ACTION_CALL dials at once, without the dialer's confirmation, and needs CALL_PHONE,
        // which is why the caller checks it first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, posted ReportEvents no longer reach this fragment or its presenter.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_construction_report;

    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }
}
