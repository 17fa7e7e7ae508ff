/*
 * Sends the authentication-page requests for the current user and routes each reply to an
 * AuthInfoView. Every method builds a parameter map whose user_id comes from the stored "uid"
 * preference, with an empty string if none is saved. It then passes the ApiServer call and a
 * BaseObserver to addDisposable, forwarding the BaseModel to the matching view callback on success
 * or the message to showError on failure. No state is kept between calls, so the methods do not
 * depend on each other's order.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.AuthInfoView;
import com.milarix.lioncraftsman.utils.RetrofitUtil;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthInfoPresenter extends BasePresenter<AuthInfoView> {
    public AuthInfoPresenter(AuthInfoView view) {
        super(view);
    }

    /**
     * Fetches the page data using only user_id; the whole BaseModel goes to onGetAuthInfoSuccess
     * untouched.
     */
    public void getAuthInfoData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", PreferenceHelper.getString("uid", ""));
        addDisposable(ApiServer.Builder.getService().GetAuthenticationPageData(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetAuthInfoSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * Submits the form; each argument maps to one server key, shen, shi and qu to province, city
     * and area, jdMsg to stage_id, and the two image ids to card_zheng_id and card_fan_id. Values
     * are sent as given, with no local checks.
     */
    public void uPAuthInfoData(String trueName, String phone, String shen, String shi, String qu, String address,
                               String jdMsg, String sfImgFrontId, String sfImgBackId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", PreferenceHelper.getString("uid", ""));
        hashMap.put("real_name", trueName);
        hashMap.put("mobile", phone);
        hashMap.put("province", shen);
        hashMap.put("city", shi);
        hashMap.put("area", qu);
        hashMap.put("address", address);
        hashMap.put("stage_id", jdMsg);
        hashMap.put("card_zheng_id", sfImgFrontId);
        hashMap.put("card_fan_id", sfImgBackId);
        addDisposable(ApiServer.Builder.getService().Authentication(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpAuthInfoSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * Uploads one image as a multipart request; user_id and type are converted with RetrofitUtil
     * because the part map holds RequestBody values, not strings.
     */
    public void upImage(final MultipartBody.Part part, final String path, final String type) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("user_id", RetrofitUtil.convertToRequestBody(PreferenceHelper.getString("uid", "")));
        params.put("type", RetrofitUtil.convertToRequestBody(type));
        addDisposable(ApiServer.Builder.getService().UpImage(part, params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // path and type are captured from the call's arguments and passed back unchanged,
                // so concurrent uploads can be told apart.
                baseView.onUpImageSuccess(model, path, type);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
}
