/*
 * Shows each cost line of an order detail with its goods name and total price, and below it a
 * vertical nested list. The nested GetOrderDetailListAdapter is fed exactly one
 * GetDetailGoodsBean, built from the same ListBean's id, cover, spec, name, price and count, so
 * every cost line shows a single goods card under its header.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.GetDetailGoodsBean;
import com.milarix.lioncraftsman.bean.GetOrderDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 我的接单详情
 */
public class GetOrderDetailAdapter extends BaseQuickAdapter<GetOrderDetailResponse.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Reassigned on each bind, so it holds only the last bound row's nested list.
     */
    private RecyclerView rv_cost;

    public GetOrderDetailAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderDetailResponse.ListBean item) {
        helper.setText(R.id.tv_cost_name, item.getGoods_name())
                .setText(R.id.tv_cost_price, item.getAll_price());

        rv_cost = helper.getView(R.id.rv_cost);

        // Uses the base adapter's mContext, while the nested adapter below receives the
        // constructor's context.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_cost.setLayoutManager(mLinearLayoutManager);
        GetOrderDetailListAdapter mGetOrderDetailListAdapter =
                new GetOrderDetailListAdapter(context, R.layout.item_get_order_detail_list);
        rv_cost.setAdapter(mGetOrderDetailListAdapter);
        // The single goods bean is wrapped in a list because replaceData takes a collection; a
        // ListBean with count 2 yields one nested row reading "x2".
        List<GetDetailGoodsBean> list = new ArrayList<>();
        list.add(new GetDetailGoodsBean(
                item.getId(),
                item.getCover(),
                item.getSpec(),
                item.getGoods_name(),
                item.getPrice(),
                item.getCount()
        ));
        mGetOrderDetailListAdapter.replaceData(list);


    }
}
