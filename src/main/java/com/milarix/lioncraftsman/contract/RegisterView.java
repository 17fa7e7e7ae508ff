/*
 * Registration callbacks: one after a verification code is sent, one after registration succeeds.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface RegisterView extends BaseView {
    void onSendSmsSuccess(BaseModel<Object> model);

    void onRegisterSuccess(BaseModel<Object> model);
}
