/*
 * Binds the report image list. Items whose isImg is true show the picture at getPsth with a
 * visible delete icon. The other items show the fixed img_sctp2 image and hide the delete icon.
 * Taps on the image and on the delete icon both go to the screen's child click listener.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.ImgBean;
import com.milarix.mymvp.utils.GlideUtil;

/**
 * Description : 上报施工量Img Adapter
 */
public class ReportImgAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {

    private Context context;

    public ReportImgAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgBean item) {

        // The delete icon is set to GONE for non-image entries, and a GONE view receives no taps,
        // so only real images can be deleted.
        if (item.isImg()){
            GlideUtil.loadBorderRadiusImg(context, item.getPsth(),
                    (ImageView) helper.getView(R.id.iv_img), 10);
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
        }else {
            GlideUtil.loadBorderRadiusImg(context, R.mipmap.img_sctp2, (ImageView) helper.getView(R.id.iv_img));
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        }

        // Both ids are registered on every bind; the screen tells them apart by view id and can
        // check the item's isImg.
        helper.addOnClickListener(R.id.iv_img);
        helper.addOnClickListener(R.id.iv_del);

    }
}
