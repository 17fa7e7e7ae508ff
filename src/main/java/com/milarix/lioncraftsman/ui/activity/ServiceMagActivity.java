/*
 * Shows a paged list of service records with pull-to-refresh, load-more and keyboard search. Every
 * request goes to the presenter with a one-based page number, a fixed page size of "20" and the
 * current search term. The presenter answers through the success and error callbacks, which stop
 * the refresh or load-more animation and then replace or append the adapter's data. Tapping a row
 * opens ConstructionReportActivity with that row's ids. Tapping its call icon dials the row's
 * mobile number once the call permission is held.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.ServiceMagResponse;
import com.milarix.lioncraftsman.contract.ServiceMagListView;
import com.milarix.lioncraftsman.presenter.ServiceMagListPresenter;
import com.milarix.lioncraftsman.ui.adapter.ServiceMagAdapter;
import com.milarix.lioncraftsman.utils.KeyBoardUtils;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceMagActivity extends BaseActivity<ServiceMagListPresenter> implements OnRefreshLoadMoreListener,
        ServiceMagListView {

    @BindView(R.id.et_ss)
    EditText et_ss;
    @BindView(R.id.rv_customer)
    RecyclerView rv_customer;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private ServiceMagAdapter serviceMagAdapter;
    private View notDataView;
    private View errorView;
    /**
     * One-based page number. A refresh resets it to 1; load-more asks for index + 1 and advances it
     * only when that page arrives.
     */
    private int index = 1;
    /**
     * Last submitted search term, empty at start. Later refreshes and load-mores reuse it, so
     * paging stays within the same search. An empty search is rejected, so it cannot be cleared
     * back to "" from the field.
     */
    private String search_value = "";

    /**
     * Taken from the launching intent and passed on to each opened ConstructionReportActivity.
     */
    private String stage_name = "";

    @Override
    protected ServiceMagListPresenter createPresenter() {
        return new ServiceMagListPresenter(this);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            stage_name = bundle.getString("stage_name", "");
        }

        mToolbar.setTitle("服务管理");

        smartrefreshlayout.setOnRefreshLoadMoreListener(this);

        //rv
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_customer.setLayoutManager(layoutManager);
        serviceMagAdapter = new ServiceMagAdapter(mContext, R.layout.item_service_mag);
        rv_customer.setAdapter(serviceMagAdapter);

        // Inflated against the list's parent without being attached, so the adapter can show it as
        // its empty view; tapping it starts a refresh.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_customer.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_customer.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });

        //点击条目进入施工报告
        serviceMagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's user id is sent under the key "kh_id" and the row's own id under
                // "jd_id".
                bundle.putString("home_id", serviceMagAdapter.getData().get(position).getHome_id());
                bundle.putString("stage_id", serviceMagAdapter.getData().get(position).getStage_id());
                bundle.putString("kh_id", serviceMagAdapter.getData().get(position).getUser_id());
                bundle.putString("jd_id", serviceMagAdapter.getData().get(position).getId());
                bundle.putString("stage_name", stage_name);
                openActivity(ConstructionReportActivity.class, bundle);
            }
        });

        serviceMagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_call:
                        // When the permission is missing, it is requested with request code 1 and
                        // this tap does not dial; a later tap made once the permission is held
                        // places the call.
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ServiceMagActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            // A null or empty mobile number shows a toast instead of dialing.
                            if (!TextUtils.isEmpty(serviceMagAdapter.getData().get(position).getMobile())) {
                                call(serviceMagAdapter.getData().get(position).getMobile());
                            } else {
                                showToast("暂无联系电话");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        et_ss.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭键盘
                    KeyBoardUtils.closeKeybord(et_ss, mContext);
                    //执行搜索代码
                    if (!TextUtils.isEmpty(et_ss.getText().toString().trim())) {
                        search_value = et_ss.getText().toString().trim();
                        // autoRefresh leads to onRefresh, which resets index to 1 and requests the
                        // first page for the new term.
                        smartrefreshlayout.autoRefresh();
                    } else {
                        showToast("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });

        // The first page is requested directly on creation, with index 1 and an empty search term.
        mPresenter.getRefreshData(index + "", "20", search_value);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_service_mag;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with index 2 this asks for page "3" and leaves index at 2. If that page fails
        // or comes back empty, the next load-more asks for page "3" again.
        mPresenter.getLoadMoreData((index + 1) + "", "20", search_value);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData(index + "", "20", search_value);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<ServiceMagResponse>> listBaseModel) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears old rows and shows the tappable empty view.
        if (ListUtil.isEmptyList(listBaseModel.getData())) {
            serviceMagAdapter.replaceData(new ArrayList<ServiceMagResponse>());
            serviceMagAdapter.setEmptyView(notDataView);
        } else {
            serviceMagAdapter.replaceData(listBaseModel.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<ServiceMagResponse>> listBaseModel) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page leaves both index and the list untouched.
        if (!ListUtil.isEmptyList(listBaseModel.getData())) {
            index++;
            serviceMagAdapter.addData(listBaseModel.getData());
        }
    }

    @Override
    public void onRefreshDataError() {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);

        // A failed refresh is shown the same way as an empty result: the list is cleared and the
        // empty view is shown.
        serviceMagAdapter.replaceData(new ArrayList<ServiceMagResponse>());
        serviceMagAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onLoadMoreDataError() {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        // The layout field is null once unbind has cleared the bindings, so it is checked before
        // use.
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh(true);
            // Both animations are stopped because the error may belong to either a refresh or a
            // load-more.
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    /**
     * ACTION_CALL dials immediately and needs the CALL_PHONE permission, so this method checks
     * nothing itself; the icon handler checks the permission before calling it.
     */
    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
