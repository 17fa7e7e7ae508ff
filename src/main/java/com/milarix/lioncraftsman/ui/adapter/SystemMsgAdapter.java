/*
 * Holds plain String items, but convert writes nothing into the row, so each row appears just as
 * its layout inflates.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 系统信息
 */
public class SystemMsgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SystemMsgAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
