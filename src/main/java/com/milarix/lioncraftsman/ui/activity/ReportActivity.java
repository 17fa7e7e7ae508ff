/*
 * Lets the user pick up to six images for a work report, uploads each one through the presenter,
 * and once every upload has answered, submits the report with the returned image ids. The grid
 * data (imgBeanList) and the picker result (selectList) describe the same picked images and must
 * stay in step, because the submit step counts upload replies against selectList's size. Control
 * runs from onViewClicked (one upload per grid image) to onUpImageSuccess (count replies and
 * collect ids) to upReport. The reply to upReport arrives in onUpReportSuccess, which broadcasts a
 * ReportEvent and closes the screen.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.lioncraftsman.Event.ReportEvent;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.ImgBean;
import com.milarix.lioncraftsman.bean.UpImageResponse;
import com.milarix.lioncraftsman.contract.ReportView;
import com.milarix.lioncraftsman.presenter.ReportPresenter;
import com.milarix.lioncraftsman.ui.adapter.ReportImgAdapter;
import com.milarix.lioncraftsman.utils.DateUtil;
import com.milarix.lioncraftsman.utils.RetrofitUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportView {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.cb_ys)
    CheckBox cb_ys;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.but_up)
    Button but_up;

    /**
     * Grid model: one ImgBean per picked image, followed by one placeholder with isImg false that
     * acts as the "add image" cell.
     */
    private List<ImgBean> imgBeanList = new ArrayList<>();
    private ReportImgAdapter reportImgAdapter;
    /**
     * Latest picker result, handed back to the picker as its preselection so reopening it keeps
     * earlier picks; its size is the number of upload replies needed before the report is sent.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxImg = 6;
    //已上传图片数量
    private int imgNum = 0;
    /**
     * Comma-joined ids from successful uploads, e.g. "12,15,18,"; the trailing comma is cut off
     * before submitting.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Filled from the launching intent's extras and forwarded unchanged to upReport.
     */
    private String home_id = "", stage_id = "", kh_id = "", jd_id = "";
    private String status = "";

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            home_id = bundle.getString("home_id", "");
            // Unlike the other ids, a missing stage_id falls back to "0" rather than to an empty
            // string.
            stage_id = bundle.getString("stage_id", "0");
            kh_id = bundle.getString("kh_id", "");
            jd_id = bundle.getString("jd_id", "");
        }

        mToolbar.setTitle("工作上报");
        tv_time.setText(DateUtil.getCurrentTime_Today02());
        //rv_img
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rv_img.setLayoutManager(layoutManager);
        reportImgAdapter = new ReportImgAdapter(this, R.layout.item_up_report_img);
        rv_img.setAdapter(reportImgAdapter);
        // Before anything is picked, the grid holds only the add placeholder.
        imgBeanList.add(new ImgBean("", false, false));
        reportImgAdapter.replaceData(imgBeanList);

        reportImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the placeholder opens the picker; tapping a real image does nothing.
                    // The result comes back in onActivityResult under request code 188.
                    case R.id.iv_img:
                        //点击是否是添加图片
                        if (!reportImgAdapter.getData().get(position).isImg()) {
                            //选择照片
                            PictureSelector.create(ReportActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(maxImg)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .isCamera(true)
                                    .isGif(false)
                                    .compress(true)
                                    .selectionMedia(selectList)
                                    .forResult(188);
                        }
                        break;
                    // The picker entry is removed first, by its path, so that selectList's size
                    // keeps matching the number of images that will be uploaded.
                    case R.id.iv_del:
                        delImg(reportImgAdapter.getData().get(position).getPsth());
                        reportImgAdapter.remove(position);
                        break;
                }
            }
        });
    }

    //删除图片
    private void delImg(String psth) {
        // Matches on the compressed path when the entry is compressed, else on the original path,
        // because that is the path stored in ImgBean. Removing through the iterator avoids a
        // ConcurrentModificationException, and every entry with that path is dropped.
        Iterator<LocalMedia> iterator = selectList.iterator();
        while (iterator.hasNext()) {
            LocalMedia localMedia = iterator.next();
            if (localMedia.isCompressed()) {
                if (localMedia.getCompressPath().equals(psth)) {
                    iterator.remove();
                }
            } else {
                if (localMedia.getPath().equals(psth)) {
                    iterator.remove();
                }
            }
        }
    }

    @OnClick({R.id.but_up})
    public void onViewClicked() {
        // With nothing picked, the method shows a toast and returns before the loading indicator
        // appears.
        if (selectList.size() == 0) {
            showToast("请选择图片");
            return;
        }

        showLodingHub();

        // Clears the reply count and collected ids so a repeated submit does not mix in results
        // from an earlier round.
        imgNum = 0;
        stringBuffer.setLength(0);
        // Skips the placeholder. Each image's path goes with its upload and comes back as the
        // filename argument of onUpImageSuccess.
        for (ImgBean imgBean : reportImgAdapter.getData()) {
            if (imgBean.isImg()) {
                mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(imgBean.getPsth()), "file"), imgBean.getPsth());
            }
        }
    }


    @Override
    public void onUpReportSuccess(BaseModel<Object> model) {
        cancelHub();
        //上报成功
        EventBus.getDefault().post(new ReportEvent(""));
        showToast("提交报告成功");
        finish();
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImageResponse> model, String filename) {
        //图片上传完成后去上报
        imgNum++;
        // Ids are appended in the order the replies arrive, which need not match the grid order.
        stringBuffer.append(model.getData().getId() + ",");
        // Example: with three images picked, the third reply brings imgNum to 3, which equals
        // selectList.size(), and the report is sent once.
        if (imgNum == selectList.size()) {
            // The checkbox maps to status "1" when ticked and "0" otherwise.
            if (cb_ys.isChecked()) {
                status = "1";
            } else {
                status = "0";
            }
            // substring drops the trailing comma: "12,15,18," becomes "12,15,18".
            mPresenter.upReport(kh_id, jd_id, stringBuffer.substring(0, stringBuffer.length() - 1),
                    home_id, stage_id,status);
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 188) {
                    // Replaces the whole selection. Because the picker was given the previous
                    // selection, earlier picks the user kept are included.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // Rebuilds the grid from the new selection, using the same
                        // compressed-or-original path rule as delImg, then appends the add
                        // placeholder last.
                        imgBeanList.clear();
                        for (LocalMedia localMedia : selectList) {
                            if (localMedia.isCompressed()) {
                                imgBeanList.add(new ImgBean(localMedia.getCompressPath(), true, localMedia.isCompressed()));
                            } else {
                                imgBeanList.add(new ImgBean(localMedia.getPath(), true, localMedia.isCompressed()));
                            }
                        }
                        imgBeanList.add(new ImgBean("", false, false));
                        reportImgAdapter.replaceData(imgBeanList);
                        List<String> pathList = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            if (localMedia.isCompressed()) {
                                pathList.add(localMedia.getCompressPath());
                            } else {
                                pathList.add(localMedia.getPath());
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


}
