/*
 * Fills an order row from GetOrderResponse with labelled text: the owner's name followed by "的家",
 * the building area in ㎡, the order cost prefixed with ￥ and the residential estate name. Three
 * views are registered as child clicks, and the hosting screen handles them in its listener.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.GetOrderResponse;

/**
 * Description : 我的接单
 */
public class GetOrderAdapter extends BaseQuickAdapter<GetOrderResponse, BaseViewHolder> {

    private Context context;

    public GetOrderAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderResponse item) {
        // tv_dis is always set to an empty string, so a recycled row never keeps older text there.
        helper.setText(R.id.tv_order_name, item.getName() + "的家")
                .setText(R.id.tv_dis, "")
                .setText(R.id.tv_area, "建筑面积：" + item.getArea() + "㎡")
                .setText(R.id.tv_price, "订单费用：￥" + item.getSum_price())
                .setText(R.id.tv_address, "小区名称：" + item.getReal_estate());
        // All three ids go to one child click listener, which tells them apart by the clicked
        // view's id.
        helper.addOnClickListener(R.id.ll_call);
        helper.addOnClickListener(R.id.but01);
        helper.addOnClickListener(R.id.but02);
    }
}
