/*
 * Success callbacks for phone binding: one after a verification code is sent, one after the number
 * is bound.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface BindTelView extends BaseView {
    void onSendSmsSuccess(BaseModel<Object> model);

    void onBindSuccess(BaseModel<Object> model);
}
