/*
 * Shows each service record's avatar, then the craftsman's nickname and mobile joined by "/", the
 * stage name, a start time followed by "开始" and the status text. The call icon is registered as a
 * child click for the screen to handle.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.ServiceMagResponse;
import com.milarix.mymvp.utils.GlideUtil;

/**
 * 服务管理Adapter
 */
public class ServiceMagAdapter extends BaseQuickAdapter<ServiceMagResponse, BaseViewHolder> {

    private Context context;

    public ServiceMagAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceMagResponse item) {
        GlideUtil.loadImg(context, item.getAvatar(), (ImageView) helper.getView(R.id.civ_head));

        // With nickname "A" and mobile "123", tv_info reads "A/123".
        helper.setText(R.id.tv_info, item.getNickname() + "/" + item.getMobile())
                .setText(R.id.tv_stage, item.getStage_name())
                .setText(R.id.tv_time, item.getStart_time() + "开始")
                .setText(R.id.tv_state, item.getStatus_text());

        helper.addOnClickListener(R.id.iv_call);

    }
}
