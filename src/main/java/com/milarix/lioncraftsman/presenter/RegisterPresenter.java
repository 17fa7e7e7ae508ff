/*
 * Drives sign-up in two requests that the view sequences. SendSms asks the server to send a code
 * to a mobile number, and Register then submits the mobile, password and code. Each reply goes
 * unchanged to its own success callback, and errors go to showError. No stored uid is read or
 * written.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.RegisterView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView baseView) {
        super(baseView);
    }

    /**
     * All three values are sent under "mobile", "password" and "code" as given. Nothing here
     * checks the code against an earlier SendSms call.
     */
    public void Register(String phone, String password, String code) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("mobile", phone);
        maps.put("password", password);
        maps.put("code", code);
        addDisposable(ApiServer.Builder.getService().Register(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRegisterSuccess(model);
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
     * Only the number is sent. No resend timer or call limit is kept here.
     */
    public void SendSms(String phone) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("mobile", phone);
        addDisposable(ApiServer.Builder.getService().SendSms(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSendSmsSuccess(model);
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
