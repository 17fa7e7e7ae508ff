/*
 * Shows a list of system messages with the same RecyclerView and refresh layout as the notice
 * list. The adapter is filled once from TestDataUtil.getImageData(6) during initViews, and no
 * presenter is created. The refresh and load-more callbacks make no requests.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.ui.adapter.SystemMsgAdapter;
import com.milarix.lioncraftsman.utils.TestDataUtil;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MsgSystemFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private SystemMsgAdapter systemMsgAdapter;
    /**
     * Page counter kept in the same form as the notice fragment; nothing in this class reads or
     * changes it.
     */
    private int index = 1;
    private View notDataView;
    private View errorView;

    /**
     * The Bundle is empty, and nothing here reads the arguments back.
     */
    public static MsgSystemFragment newInstance() {
        Bundle bundle = new Bundle();
        MsgSystemFragment systemFragment = new MsgSystemFragment();
        systemFragment.setArguments(bundle);
        return systemFragment;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_msg_system;
    }

    @Override
    protected void initViews() {
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_msg.setLayoutManager(linearLayoutManager);
        systemMsgAdapter = new SystemMsgAdapter(mContext, R.layout.item_msg);
        rv_msg.setAdapter(systemMsgAdapter);

        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_msg.getParent(), false);
        // A tap calls autoRefresh, which reaches onRefresh below.
        notDataView.setOnClickListener(view -> smartrefreshlayout.autoRefresh());

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_msg.getParent(), false);
        errorView.setOnClickListener(view -> smartrefreshlayout.autoRefresh());

        // Filled locally with no network call, so notDataView is never set as the empty view here.
        systemMsgAdapter.replaceData(TestDataUtil.getImageData(6));
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Returning null is fine here only because no method of this class calls mPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
