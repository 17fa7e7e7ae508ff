/*
 * Binds each construction report entry to a row showing the craftsman's name, the stage with its
 * status text, the creation time and a horizontal strip of the entry's images. Each bind builds a
 * fresh ConstructionReportImgAdapter from the entry's image list. Tapping an image collects every
 * image path of that entry and opens My_previewActivity at the tapped index. The call button is
 * only registered as a child click, so the hosting screen's child click listener must act on it.
 */
package com.milarix.lioncraftsman.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.ConstuctionReportResponse;
import com.milarix.lioncraftsman.ui.activity.My_previewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 施工报量Adapter
 */
public class ConstructionReportAdapter extends BaseQuickAdapter<ConstuctionReportResponse.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Reassigned on every convert call, so it refers only to the most recently bound row's image
     * list.
     */
    private RecyclerView rv_img;

    public ConstructionReportAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ConstuctionReportResponse.ListBean item) {
        rv_img = helper.getView(R.id.rv_img);
        helper.setText(R.id.tv_name, "工匠姓名：" + item.getNickname())
                .setText(R.id.tv_state, item.getStage_name() + "(" + item.getStatus_text() + ")")
                .setText(R.id.tv_time,  item.getCreatetime());

        // A layout manager can be attached to only one RecyclerView, so each bind creates its own,
        // together with a new image adapter for this entry.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_img.setLayoutManager(mLinearLayoutManager);
        ConstructionReportImgAdapter mConstructionReportImgAdapter =
                new ConstructionReportImgAdapter(context, R.layout.item_construction_report_img);
        rv_img.setAdapter(mConstructionReportImgAdapter);
        mConstructionReportImgAdapter.replaceData(item.getImgs());
        mConstructionReportImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> list = new ArrayList<>();
                // Paths are gathered in the same order as the shown images, so the clicked
                // position picks the same picture in the preview list; for example, tapping the
                // second of three images sends position 1 with three paths.
                for (ConstuctionReportResponse.ListBean.ImgsBean imgsBean: item.getImgs()){
                    list.add(imgsBean.getPath());
                }
                Intent intent = new Intent(context, My_previewActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("nextlist", list);
                context.startActivity(intent);
            }
        });

        // Only registers the view; what the call button does is decided by the screen's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.but_call);

    }
}
