/*
 * Loads each image of a renovation record detail from its path into the row's iv_log_img view
 * through GlideUtil.loadBorderRadiusImg, passing 10 as the last argument. Rows carry no text and
 * set no click handling of their own.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.RenovationRecordDetailResponse;
import com.milarix.mymvp.utils.GlideUtil;

/**
 * Description : 施工量报详情List Adapter
 */
public class ConstructionReportDetailImgAdapter extends BaseQuickAdapter<RenovationRecordDetailResponse.ImgsBean, BaseViewHolder> {

    /**
     * Supplied by the creator and passed to every Glide load instead of the base adapter's
     * mContext.
     */
    private Context context;

    public ConstructionReportDetailImgAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RenovationRecordDetailResponse.ImgsBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getPath(),
                (ImageView) helper.getView(R.id.iv_log_img), 10);
    }
}
