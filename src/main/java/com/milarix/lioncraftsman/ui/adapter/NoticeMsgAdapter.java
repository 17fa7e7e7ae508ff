/*
 * Shows each notice message with a read or unread state icon, its title and its main content.
 * There is no click handling here.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.MessageListResponse;

/**
 * 消息中心
 */
public class NoticeMsgAdapter extends BaseQuickAdapter<MessageListResponse, BaseViewHolder> {

    private Context context;

    public NoticeMsgAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListResponse item) {
        // Both branches set the background, so a recycled row never keeps the previous message's
        // icon.
        if (item.isIs_read()){
            helper.setBackgroundRes(R.id.iv_state, R.mipmap.icon_q_yd);
        }else {
            helper.setBackgroundRes(R.id.iv_state, R.mipmap.icon_q_wd);
        }

        // The title is written into the view whose id is tv_time.
        helper.setText(R.id.tv_time,  item.getTitle())
                .setText(R.id.tv_content, item.getMain_content());
    }
}
