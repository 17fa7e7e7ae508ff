/*
 * Sends a construction report and uploads its images for a ReportView. Each method fills a form
 * map, hands the service call and a BaseObserver to addDisposable, and routes the outcome back to
 * the view: success to a view-specific callback and failure to showError. The two calls are
 * independent here, so any ordering between uploading an image and sending its reference in imgs
 * is left to the caller.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.ReportView;
import com.milarix.lioncraftsman.utils.RetrofitUtil;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description:  施工上报 Presenter
 */
public class ReportPresenter extends BasePresenter<ReportView>{
    public ReportPresenter(ReportView baseView) {
        super(baseView);
    }
    //上报
    public void upReport(String userId,String renovationStateId,String imgs,String homeId,String stageId,String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("send_user_id", PreferenceHelper.getString("uid",""));
        map.put("renovation_state_id",renovationStateId);
        map.put("imgs",imgs);
        map.put("home_id",homeId);
        map.put("stage_id",stageId);
        map.put("status",status);
        addDisposable(ApiServer.Builder.getService().AddRenovationRecord(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onUpReportSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * 上传图片
     */
    public void upImage(MultipartBody.Part partFile, final String picPath) {
        HashMap<String, RequestBody> map = new HashMap<>();
        // Multipart fields must be RequestBody values, so the stored uid and the fixed type value
        // are wrapped with RetrofitUtil.convertToRequestBody before they go into the map.
        map.put("user_id", RetrofitUtil.convertToRequestBody(PreferenceHelper.getString("uid","")));
        map.put("type", RetrofitUtil.convertToRequestBody("3"));
        addDisposable(ApiServer.Builder.getService().UpImage(partFile, map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onUpImageSuccess(baseModel,picPath);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
