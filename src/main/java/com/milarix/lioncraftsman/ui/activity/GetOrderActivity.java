/*
 * Shows a paged list of orders to accept, 20 per page, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. The layout's listener calls onRefresh or onLoadMore, which ask
 * GetOrderListPresenter for a page. The presenter answers through the GetOrderListView callbacks,
 * which end the animation and replace or append the adapter's rows, keeping the page counter index
 * in step. Tapping a row opens GetOrdertDetailActivity with that row's home_id and stage_id. The
 * but02 button asks for confirmation and then sends getOrder, and the success callback removes
 * that order from the list.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.GetOrderResponse;
import com.milarix.lioncraftsman.contract.GetOrderListView;
import com.milarix.lioncraftsman.presenter.GetOrderListPresenter;
import com.milarix.lioncraftsman.ui.adapter.GetOrderAdapter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 接单
 */
public class GetOrderActivity extends BaseActivity<GetOrderListPresenter> implements OnRefreshLoadMoreListener, GetOrderListView {
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private GetOrderAdapter getOrderAdapter;
    /**
     * Tapping either view restarts loading through autoRefresh. notDataView becomes the adapter's
     * empty view after an empty or failed refresh.
     */
    private View notDataView, errorView;
    /**
     * Page number for the order list, 1-based. Refresh resets it to 1; load-more asks for index + 1
     * and advances it only when that page arrives.
     */
    private int index = 1;
    private AlertView mAlertView;
    @Override
    protected GetOrderListPresenter createPresenter() {
        return new GetOrderListPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("接单");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order.setLayoutManager(manager);
        getOrderAdapter = new GetOrderAdapter(mContext, R.layout.item_get_order);
        rv_order.setAdapter(getOrderAdapter);
        // Inflated against the RecyclerView's parent only for layout params and not attached
        // (false), because the adapter places it itself as its empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view,
                (ViewGroup) rv_order.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh plays the refresh animation and ends in onRefresh, so page 1 is
                // fetched again.
                smartrefreshlayout.autoRefresh();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_order.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        getOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, so the extras come from the row
                // as shown; the detail screen reads these same two keys from its intent.
                bundle.putString("home_id", getOrderAdapter.getData().get(position).getHome_id());
                bundle.putString("stage_id", getOrderAdapter.getData().get(position).getStage_id());
                openActivity(GetOrdertDetailActivity.class, bundle);
            }
        });
        getOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.but02:
                        doGetOrder(getOrderAdapter.getData().get(position).getId());
                        break;
                    case R.id.ll_call://打电话
                        // CALL_PHONE must be granted before call() is used. In this branch only
                        // the request with code 1 is made and nothing is dialed.
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(GetOrderActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    1);
                        } else {
                            // TextUtils.isEmpty covers both null and an empty string, so either
                            // shows a toast instead of starting a call.
                            if (!TextUtils.isEmpty(getOrderAdapter.getData().get(position).getMobile())) {
                                call(getOrderAdapter.getData().get(position).getMobile());
                            } else {
                                showToast("暂无联系电话");
                            }
                        }
                        break;
                }
            }
        });
        // The first load is started directly rather than by autoRefresh, so no pull animation
        // plays; index is still 1 here.
        mPresenter.getRefreshData(""+index,"20");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is asked for; index advances only when it arrives, so a failed page is
        // asked for again. With 20 rows per page, the third load-more asks for rows 61 to 80.
        mPresenter.getLoadMoreData(""+(index + 1),"20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so that later load-more calls count from page 1 again.
        index = 1;
        mPresenter.getRefreshData(""+index,"20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<GetOrderResponse>> response) {
        activityIsHave();
        // finishRefresh(true) ends the pull animation as a success before the rows are swapped.
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(response.getData())) {
            // The rows are cleared so that the empty view can show; otherwise rows from an earlier
            // refresh would stay on screen.
            getOrderAdapter.replaceData(new ArrayList<>());
            getOrderAdapter.setEmptyView(notDataView);
        } else {
            getOrderAdapter.replaceData(response.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<GetOrderResponse>> response) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // Only a non-empty page moves index on. An empty page leaves it, so the next load-more
        // asks for the same page number again. For example, with index at 2, a page of rows makes
        // it 3 and appends them after the existing ones.
        if (!ListUtil.isEmptyList(response.getData())) {
            index = index + 1;
            getOrderAdapter.addData(response.getData());
        }
    }

    @Override
    public void onRefreshDataError() {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // A failed refresh clears the list and shows the same empty view as an empty result, so
        // tapping that view retries.
        getOrderAdapter.replaceData(new ArrayList<>());
        getOrderAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onLoadMoreDataError() {
        activityIsHave();
        // A failed page leaves index and the rows unchanged, so the next load-more asks for the
        // same page.
        smartrefreshlayout.finishLoadMore(true);
    }

    @Override
    public void onGetOrderSuccess(BaseModel<Object> response,String id) {
        // The presenter passes back the id it was called with, which is what lets the accepted
        // order be found in the list.
        removeOrderById(id);
        showToast("接单成功");
    }

    @Override
    public void showError(String errorTip) {
        super.showError(errorTip);
        activityIsHave();
        // The view binding's unbind sets this field to null, so it is checked first. Both
        // animations are ended because the error does not say which request failed.
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    private void doGetOrder(String id) {
        // The dialog has a 取消 cancel button and a single other button, 确定.
        mAlertView = new AlertView("提示", "是否接取该任务？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    // Position 0 is the first entry of the others array, 确定, and it is the only
                    // position that sends the accept request.
                    case 0:
                        mPresenter.getOrder(id);
                        break;
                }
            }
        });
        mAlertView.show();
    }
    /**
     * 打电话
     * @param mobile
     */
    public void call(String mobile) {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why the
        // CALL_PHONE check comes before it.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * 接单成功移除该项
     * @param order_id
     */
    private void removeOrderById(String order_id){
        // Each row's id string is compared with order_id, and a match is removed through the
        // adapter so that the RecyclerView is notified.
        for (int i=0;i< getOrderAdapter.getData().size();i++){
            if (getOrderAdapter.getData().get(i).getId().equals(order_id)){
                getOrderAdapter.remove(i);
            }
        }
    }
    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_get_order;
    }
}
