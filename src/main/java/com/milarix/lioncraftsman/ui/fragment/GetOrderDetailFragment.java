/*
 * Lists the items of one order stage for a home, filtered by the type argument. initViews reads
 * type, home_id and stage_id from the arguments and asks the presenter for the stage details once.
 * onGetOrderDetailSuccess posts the three price totals on EventBus and fills the list. Type "0"
 * shows every item, "1" only items typed SERVICES, and "2" only RENOVATION items. Any other value
 * leaves the list unchanged.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.lioncraftsman.Event.GetOrderDetailEvent;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.GetOrderDetailResponse;
import com.milarix.lioncraftsman.contract.GetOrderDetailView;
import com.milarix.lioncraftsman.presenter.GetOrderDetailPresenter;
import com.milarix.lioncraftsman.ui.adapter.GetOrderDetailAdapter;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetOrderDetailFragment extends BaseFragment<GetOrderDetailPresenter> implements GetOrderDetailView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;




    private GetOrderDetailAdapter getOrderDetailAdapter;
    private View notDataView;
    private View errorView;
    private int index = 1;
    /**
     * Selects the filter in onGetOrderDetailSuccess; it is compared as a string, not parsed as a
     * number.
     */
    private String type = "";


    private String home_id = "";
    private String stage_id = "";


    /**
     * home_id and stage_id choose what is fetched; type only chooses which part of the fetched
     * list is shown.
     */
    public static GetOrderDetailFragment newInstance(String type,String home_id, String stage_id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("home_id", home_id);
        bundle.putString("stage_id", stage_id);
        GetOrderDetailFragment getOrderDetailFragment = new GetOrderDetailFragment();
        getOrderDetailFragment.setArguments(bundle);
        return getOrderDetailFragment;
    }


    @Override
    protected GetOrderDetailPresenter createPresenter() {
        return new GetOrderDetailPresenter(this);
    }


    @Override
    protected void initViews() {
        // Missing keys become "", so the type.equals checks never run on null; "" matches none of
        // the three filters.
        type = getArguments().getString("type", "");
        home_id = getArguments().getString("home_id","");
        stage_id = getArguments().getString("stage_id","");


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        getOrderDetailAdapter = new GetOrderDetailAdapter(mContext, R.layout.item_get_order_detail);
        rv_list.setAdapter(getOrderDetailAdapter);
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
        // Row taps are received but do nothing.
        getOrderDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // One request per view setup; the reply arrives in onGetOrderDetailSuccess.
        mPresenter.getOrderDetailData(home_id,stage_id);
    }

    @Override
    public void onGetOrderDetailSuccess(BaseModel<GetOrderDetailResponse> baseModel) {
        // The totals are posted before filtering, so subscribers get the same total, service and
        // renovation prices whatever this fragment's type is. This fragment does not register on
        // the bus, so it only posts.
        EventBus.getDefault().post(new GetOrderDetailEvent(baseModel.getData().getAll_price(),baseModel.getData().getStage_service_price(),baseModel.getData().getStage_renovation_price()));
        if(type.equals("0")){
            getOrderDetailAdapter.replaceData(baseModel.getData().getList());
        }else if(type.equals("1")){
            // Matching beans are copied into a new list, leaving the response list untouched. For
            // example, items typed SERVICES, RENOVATION, SERVICES give two rows here. The match is
            // exact and case-sensitive.
            List<GetOrderDetailResponse.ListBean> serviceList=new ArrayList<>();
            for(GetOrderDetailResponse.ListBean bean:baseModel.getData().getList()){
                if(bean.getType().equals("SERVICES")){
                    serviceList.add(bean);
                }
            }
            getOrderDetailAdapter.replaceData(serviceList);
        }else if(type.equals("2")){
            // Same filter on RENOVATION; the example above yields one row here.
            List<GetOrderDetailResponse.ListBean> renovationList=new ArrayList<>();
            for(GetOrderDetailResponse.ListBean bean:baseModel.getData().getList()){
                if(bean.getType().equals("RENOVATION")){
                    renovationList.add(bean);
                }
            }
            getOrderDetailAdapter.replaceData(renovationList);
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_get_order_detail;

    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }
}
