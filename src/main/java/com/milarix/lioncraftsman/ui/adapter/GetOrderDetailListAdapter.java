/*
 * Renders one goods card: the cover image loaded through the two-argument
 * GlideUtil.loadBorderRadiusImg, then the goods name, spec, count and price as text.
 * GetOrderDetailAdapter creates it for each cost line and gives it a one-item list.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.GetDetailGoodsBean;
import com.milarix.mymvp.utils.GlideUtil;

/**
 * Description : 我的接单详情列表
 */
public class GetOrderDetailListAdapter extends BaseQuickAdapter<GetDetailGoodsBean, BaseViewHolder> {

    private Context context;

    public GetOrderDetailListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDetailGoodsBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getCover(),
                (ImageView) helper.getView(R.id.iv_ms_cover));
        // The count is appended to "x", so a count of 3 reads "x3".
        helper.setText(R.id.tv_ms_type, item.getGoods_name())
                .setText(R.id.tv_ms_dec, item.getSpec())
                .setText(R.id.tv_ms_dec_num, "x" + item.getCount())
                .setText(R.id.tv_ms_price, item.getPrice());


    }
}
