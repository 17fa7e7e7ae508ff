/*
 * Loads each image of a construction report entry from its path into iv_log_img through
 * GlideUtil.loadBorderRadiusImg, passing 10 as the last argument. ConstructionReportAdapter
 * creates one of these per report row as its horizontal image strip and sets the item click
 * listener there.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.ConstuctionReportResponse;
import com.milarix.mymvp.utils.GlideUtil;

/**
 * Description : 施工报量img Adapter
 */
public class ConstructionReportImgAdapter extends BaseQuickAdapter<ConstuctionReportResponse.ListBean.ImgsBean, BaseViewHolder> {

    private Context context;

    public ConstructionReportImgAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Runs once per image row; the item's path goes straight to Glide with no check here.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ConstuctionReportResponse.ListBean.ImgsBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getPath(),
                (ImageView) helper.getView(R.id.iv_log_img), 10);
    }
}
