/*
 * Reads and edits the stored user's profile. getMyInfoData loads it from UserCenter, upImage
 * uploads a picture as multipart, and upMyInfoData saves an avatar and brief through saveUserData.
 * The upload and the save are not linked here, so the caller must supply the avatar string for
 * upMyInfoData itself. Each reply goes to its own MyInfoView callback unchanged.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.MyInfoView;
import com.milarix.lioncraftsman.utils.RetrofitUtil;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @decription: 我的信息 Presenter
 */
public class MyInfoPresenter extends BasePresenter<MyInfoView> {
    public MyInfoPresenter(MyInfoView baseView) {
        super(baseView);
    }

    /**
     * Only user_id is sent, and the reply reaches onGetMyInfoSuccess as is.
     */
    public void getMyInfoData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        addDisposable(ApiServer.Builder.getService().UserCenter(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetMyInfoSuccess(model);
            }

            @Override
            public void onError(String errMsg) {
                if (baseView != null) {
                    baseView.showError(errMsg);

                }
            }
        });
    }


    /**
     * avatar and brief are sent as plain form values exactly as passed, alongside the stored uid.
     */
    public void upMyInfoData(String avatar, String brief) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        maps.put("avatar", avatar);
        maps.put("brief", brief);
        addDisposable(ApiServer.Builder.getService().saveUserData(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpInfoSuccess(model);
            }

            @Override
            public void onError(String errMsg) {
                if (baseView != null) {
                    baseView.showError(errMsg);
                }
            }
        });
    }

    /**
     * Unlike the other calls, the parameters here are RequestBody parts because the file goes up
     * as multipart. RetrofitUtil wraps each string, and the type value "6" is sent unchanged on
     * every call.
     */
    public void upImage(MultipartBody.Part file, String path) {
        HashMap<String, RequestBody> maps = new HashMap<>();
        maps.put("user_id", RetrofitUtil.convertToRequestBody(PreferenceHelper.getString("uid", "")));
        maps.put("type", RetrofitUtil.convertToRequestBody("6"));
        addDisposable(ApiServer.Builder.getService().UpImage(file, maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // path is never uploaded. It is carried only to onUpImageSuccess so the view can
                // pair the reply with the local image.
                baseView.onUpImageSuccess(model, path);
            }

            @Override
            public void onError(String errMsg) {
                if (baseView != null) {
                    baseView.showError(errMsg);
                }
            }
        });
    }
}
