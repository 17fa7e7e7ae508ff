/*
 * Drives a password-reset flow. SendSms requests a verification code for a phone number, and
 * ReSetPw submits that phone number, the new password and the code. Both methods send a form map
 * through addDisposable and report success to the view's own callback or failure through
 * showError.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.ResetpwdView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;

import java.util.HashMap;

public class ResetpwdPresenter extends BasePresenter<ResetpwdView> {
    public ResetpwdPresenter(ResetpwdView baseView) {
        super(baseView);
    }

    /**
     * 重置密码
     * @param phone
     * @param pw
     * @param sms_code
     */
    public void ReSetPw(String phone, String pw, String sms_code) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", phone);
        map.put("password",pw);
        map.put("code", sms_code);
        addDisposable(ApiServer.Builder.getService().ForgetPassword(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onResetpwdSuccess(baseModel);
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
     * 发送短信
     * @param phone
     */
    public void SendSms(String phone) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", phone);
        addDisposable(ApiServer.Builder.getService().SendSms(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSendSmsSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
