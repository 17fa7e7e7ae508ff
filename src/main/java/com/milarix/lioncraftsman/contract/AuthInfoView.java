/*
 * Callbacks for the authentication screen; each success method receives the server reply wrapped
 * in a BaseModel, and errors arrive through BaseView instead.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.AuthInfoResponse;
import com.milarix.lioncraftsman.bean.UpImageResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface AuthInfoView extends BaseView {
    void onGetAuthInfoSuccess(BaseModel<AuthInfoResponse> model);

    void onUpAuthInfoSuccess(BaseModel<Object> model);

    /**
     * path and type are the values given to AuthInfoPresenter.upImage, passed back unchanged so
     * the view can tell which upload finished.
     */
    void onUpImageSuccess(BaseModel<UpImageResponse> model, String path, String type);
}
