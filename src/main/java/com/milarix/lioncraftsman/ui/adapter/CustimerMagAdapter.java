/*
 * Shows each customer's avatar, nickname and mobile number in a row, loading the avatar from its
 * address through GlideUtil.loadImg into civ_head. The call icon is registered as a child click,
 * so the hosting screen decides what a tap on it does.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.CustomerMagResponse;
import com.milarix.mymvp.utils.GlideUtil;

/**
 * 客户管理Adapter
 */
public class CustimerMagAdapter extends BaseQuickAdapter<CustomerMagResponse, BaseViewHolder> {

    private Context context;

    public CustimerMagAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerMagResponse item) {
        GlideUtil.loadImg(context, item.getAvatar(), (ImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_info, item.getNickname())
                .setText(R.id.tv_tel, item.getMobile());
        // Registering iv_call makes its taps reach the adapter's child click listener, which the
        // screen sets.
        helper.addOnClickListener(R.id.iv_call);
    }
}
