/*
 * Shows each statistics record as a title built from the nickname followed by "的家完成验收", with the
 * price beside it and no click handling.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.StatisticsResponse;

/**
 * 统计记录List Adapter
 */
public class StatisticsLogAdapter extends BaseQuickAdapter<StatisticsResponse.ListBean, BaseViewHolder> {

    private Context context;

    public StatisticsLogAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsResponse.ListBean item) {
        helper.setText(R.id.tv_title, item.getNickname() + "的家完成验收")
                .setText(R.id.tv_price, item.getPrice());
    }
}
