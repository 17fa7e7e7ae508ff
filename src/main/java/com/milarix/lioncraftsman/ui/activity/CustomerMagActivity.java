/*
 * Shows a paged, searchable customer list and lets the user phone a customer from a row. initRec
 * wires the list, the pull-to-refresh layout and the search box, then asks the presenter for page
 * 1 with a page size of 20. The presenter answers through the refresh and load-more success and
 * error callbacks, which fill or extend the adapter and close the matching spinner. The fields
 * index and search_value are shared by every request, so a refresh or a search restarts at page 1
 * with the current term.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.milarix.lioncraftsman.bean.CustomerMagResponse;
import com.milarix.lioncraftsman.contract.CustomerMagListView;
import com.milarix.lioncraftsman.presenter.CustomerMagListPresenter;
import com.milarix.lioncraftsman.ui.adapter.CustimerMagAdapter;
import com.milarix.lioncraftsman.utils.KeyBoardUtils;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户管理
 */

public class CustomerMagActivity extends BaseActivity<CustomerMagListPresenter> implements OnRefreshLoadMoreListener,
        CustomerMagListView {
    @BindView(R.id.et_ss)
    EditText                et_ss;    //搜索框
    @BindView(R.id.rv_customer)
    RecyclerView            rv_customer;    //客户列表
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout      smartrefreshlayout;    //刷新加载控件
    private CustimerMagAdapter customerMagAdapter;    //客户适配器
    /**
     * Page number of the customer list. Refresh resets it to 1; load-more asks for index + 1 and
     * advances it only when that page arrives, so the first load-more asks for page 2.
     */
    private int        index        = 1;    //页码
    /**
     * Shown by the adapter when a refresh yields no rows or fails; tapping it starts a new
     * refresh.
     */
    private View       notDataView;    //空布局
    private View       errorView;    //错误布局
    /**
     * Starts empty, so the first load is unfiltered; it is only ever replaced by a non-blank,
     * trimmed search term.
     */
    private String search_value = "";    //搜索内容


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_service_mag;
    }


    @Override
    protected CustomerMagListPresenter createPresenter() {
        return new CustomerMagListPresenter(this);
    }


    @Override
    protected void initViews() {
        mToolbar.setTitle("客户管理");

        initRec();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRec() {

        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_customer.setLayoutManager(manager);
        customerMagAdapter = new CustimerMagAdapter(mContext, R.layout.item_customer_mag);

        rv_customer.setAdapter(customerMagAdapter);
        // The list's parent is passed only for layout params; attachToRoot is false because the
        // adapter places this view itself.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_customer.getParent(),
                false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh shows the spinner and fires onRefresh, which resets the page to 1
                // before requesting.
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_customer.getParent(),
                false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        customerMagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        customerMagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the phone icon in a row is handled; other child clicks fall through.
                if (view.getId()==R.id.iv_call){
                    // ACTION_CALL needs CALL_PHONE. When it is missing, the permission is
                    // requested with code 1 and this tap places no call, so the user has to tap
                    // again once it is granted.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager
                            .PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CustomerMagActivity.this, new String[]{Manifest.permission
                                .CALL_PHONE}, 1);
                    } else {
                        //拨打电话的代码
                        if (!TextUtils.isEmpty(customerMagAdapter.getData().get(position).getMobile())){
                            call(customerMagAdapter.getData().get(position).getMobile());
                        }else {
                            showToast("暂无联系电话");
                        }
                    }
                }
            }
        });
        et_ss.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed (true); any other editor action returns false so
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(et_ss, mContext);
                    // A blank box only shows a toast and leaves search_value unchanged, so the
                    // earlier filter stays in effect.
                    if (!TextUtils.isEmpty(et_ss.getText().toString().trim())) {
                        search_value = et_ss.getText().toString().trim();
                        // Going through autoRefresh gives a search the same page reset and spinner
                        // as a pull-down.
                        smartrefreshlayout.autoRefresh();
                    } else {
                        showToast("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
        // Page number and page size are sent as strings; the first load uses index 1 and the
        // still-empty search term.
        mPresenter.getRefreshData(index + "", "20",search_value);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // index is not changed here. For example, after a refresh index is 1 and page "2" is asked
        // for; only onLoadMoreDataSuccess moves index to 2, so the next load-more asks for "3".
        mPresenter.getLoadMoreData((index + 1) + "", "20",search_value);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reset happens before the request, so any refresh, including one started by a search,
        // fetches page 1.
        index = 1;
        mPresenter.getRefreshData(index + "", "20",search_value);

    }


    @Override
    public void onRefreshDataSuccess(BaseModel<List<CustomerMagResponse>> model) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // When the page has no rows, the old rows are swapped for an empty list so the empty view
        // appears instead of stale data.
        if (ListUtil.isEmptyList(model.getData())) {
            customerMagAdapter.replaceData(new ArrayList<CustomerMagResponse>());
            customerMagAdapter.setEmptyView(notDataView);
        } else {
            customerMagAdapter.replaceData(model.getData());
        }

    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<CustomerMagResponse>> model) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // index advances only when a page brings rows. An empty page leaves it unchanged, so the
        // next load-more asks for the same page again.
        if (!ListUtil.isEmptyList(model.getData())) {
            index++;
            customerMagAdapter.addData(model.getData());
        }

    }

    @Override
    public void onRefreshDataError() {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // A failed refresh also clears the list and shows the empty view, whose tap retries.
        customerMagAdapter.replaceData(new ArrayList<CustomerMagResponse>());
        customerMagAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onLoadMoreDataError() {
        activityIsHave();
        // index is untouched on failure, so retrying load-more asks for the same page.
        smartrefreshlayout.finishLoadMore(true);
    }

    @Override
    public void showError(String s) {
        super.showError(s);
        activityIsHave();
        // Both spinners are closed because the error may come from either kind of request.
        if (null != smartrefreshlayout) {
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }
    public void call(String number) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        // Callers must have CALL_PHONE granted first; without it, starting ACTION_CALL throws a
        // SecurityException.
        startActivity(intent);
    }
}
