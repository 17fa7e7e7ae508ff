/*
 * Sends a mobile number and password to the Login endpoint and hands the raw BaseModel reply to
 * onLoginSuccess. Failures reach showError while the view is set. Nothing here writes the "uid"
 * preference that other presenters read.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.LoginView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    /**
     * phone goes out under the key "mobile". Both values are sent without any local check.
     */
    public void Login(String phone, String password) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("mobile", phone);
        maps.put("password", password);
        addDisposable(ApiServer.Builder.getService().Login(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLoginSuccess(model);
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
