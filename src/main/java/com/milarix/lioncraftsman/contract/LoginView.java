/*
 * Single callback receiving the LoginResponse after a sign-in request succeeds.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.LoginResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface LoginView extends BaseView {
    void onLoginSuccess(BaseModel<LoginResponse> model);
}
