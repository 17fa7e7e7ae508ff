/*
 * Shows the detail of one report. It reads an id from the intent, asks the presenter for the
 * detail, and fills the avatar, nickname, stage name, time and image list when the response
 * arrives. The response is kept in a field so the call icon can dial the returned mobile number.
 * Taps before the response arrives do nothing. Dialing needs the CALL_PHONE permission; without
 * it, a tap only asks for the permission and does not dial, so the user must tap again.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.RenovationRecordDetailResponse;
import com.milarix.lioncraftsman.contract.RenovationRecordDetailView;
import com.milarix.lioncraftsman.presenter.RenovationRecordDetailPresenter;
import com.milarix.lioncraftsman.ui.adapter.ConstructionReportDetailImgAdapter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConstructionReportDetailActivity extends BaseActivity<RenovationRecordDetailPresenter> implements RenovationRecordDetailView{

    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_work_type)
    TextView tv_work_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_call)
    ImageView iv_call;

    private ConstructionReportDetailImgAdapter constructionReportDetailImgAdapter;

    /**
     * Stays empty when the intent has no extras, and the empty value is still sent to
     * getDetailData.
     */
    private String id = "";

    private RenovationRecordDetailResponse renovationRecordDetailResponse;

    @Override
    protected RenovationRecordDetailPresenter createPresenter() {
        return new RenovationRecordDetailPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_construction_report_detail;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            id = bundle.getString("id","");
        }

        mToolbar.setTitle("报告详情");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_img.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and is filled only from onGetDetailDataSuccess.
        constructionReportDetailImgAdapter = new ConstructionReportDetailImgAdapter(mContext, R.layout.item_construction_report_detail_img);
        rv_img.setAdapter(constructionReportDetailImgAdapter);


        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The response has not arrived yet, so there is no number to call.
                if (renovationRecordDetailResponse == null){
                    return;
                }

                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) { // 没有权限，申请权限。
                    // Request code 1 is the code the permission result will carry back.
                    ActivityCompat.requestPermissions(ConstructionReportDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else { // 已经获得授权，可以打电话
                    // A granted permission with an empty or null mobile shows a toast instead of
                    // dialing.
                    if (!TextUtils.isEmpty(renovationRecordDetailResponse.getMobile())){
                        ConstructionReportDetailActivity.this.call(renovationRecordDetailResponse.getMobile());
                    }else {
                        showToast("暂无联系电话");
                    }
                }
            }
        });

        mPresenter.getDetailData(id);
    }

    @Override
    public void onGetDetailDataSuccess(BaseModel<RenovationRecordDetailResponse> baseModel) {
        // Stored before the views are filled so the call icon can use it from then on.
        renovationRecordDetailResponse = baseModel.getData();
        GlideUtil.loadImg(this,baseModel.getData().getAvatar(),civ_head);
        tv_nick.setText(baseModel.getData().getNickname());
        tv_work_type.setText(baseModel.getData().getStage_name());
        tv_time.setText(baseModel.getData().getCreatetime());

        // The list is replaced only when the response has images. An empty or null list leaves
        // whatever the adapter already showed.
        if (!ListUtil.isEmptyList(baseModel.getData().getImgs())){
            constructionReportDetailImgAdapter.replaceData(baseModel.getData().getImgs());
        }
    }

    /** 一键拨号*/
    public void call(String phone) {
        // ACTION_CALL places the call directly, with no dialer confirmation, which is why the
        // CALL_PHONE check above is required.
        Intent intent = new Intent(Intent.ACTION_CALL); // 启动电话界面
        // The number is appended as given, so "tel:" plus the raw mobile string forms the URI.
        intent.setData(Uri.parse("tel:" + phone)); //设置data
        startActivity(intent);
    }
}
