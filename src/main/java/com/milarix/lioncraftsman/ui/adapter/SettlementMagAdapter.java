/*
 * Shows each settlement record's description, price and creation time as plain text, with no
 * clicks registered.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.SettlementDataResponse;

/**
 * 结算管理Adapter
 */
public class SettlementMagAdapter extends BaseQuickAdapter<SettlementDataResponse.ListBean, BaseViewHolder> {

    private Context context;

    public SettlementMagAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementDataResponse.ListBean item) {
        helper.setText(R.id.tv_title, item.getDesc())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_time,  item.getCreatetime());
    }
}
