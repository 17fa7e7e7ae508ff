/*
 * Handles phone binding: SendSms asks for a verification code for a number, and bindTel submits
 * that number and a code together with the stored uid. Both pass their call and a BaseObserver to
 * addDisposable, then report success to BindTelView or the failure message to showError.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.BindTelView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

public class BindTelPresenter extends BasePresenter<BindTelView> {
    public BindTelPresenter(BindTelView view) {
        super(view);
    }

    /**
     * Sends tel and code as given, with no local checks for empty or malformed values, under the
     * keys mobile and code.
     */
    public void bindTel(String tel, String code) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", PreferenceHelper.getString("uid",""));
        hashMap.put("mobile", tel);
        hashMap.put("code", code);
        addDisposable(ApiServer.Builder.getService().BindMobile(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onBindSuccess(model);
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
     * The map holds only the mobile key; unlike bindTel, no user_id is read or sent.
     */
    public void SendSms(String mobile) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        addDisposable(ApiServer.Builder.getService().SendSms(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSendSmsSuccess(model);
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
