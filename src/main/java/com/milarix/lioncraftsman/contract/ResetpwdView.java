/*
 * Password-reset callbacks: one after a verification code is sent, one after the reset succeeds.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface ResetpwdView extends BaseView {

    void onSendSmsSuccess(BaseModel<Object> model);

    void onResetpwdSuccess(BaseModel<Object> model);
}
