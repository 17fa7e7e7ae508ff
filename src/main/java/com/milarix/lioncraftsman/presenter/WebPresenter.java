/*
 * Fetches agreement content for a web detail view through the ysxy call. The result goes to
 * onGetXyDataSuccess, and the error message goes to showError.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.WebDetailView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;

import java.util.HashMap;

public class WebPresenter extends BasePresenter<WebDetailView> {
    public WebPresenter(WebDetailView baseView) {
        super(baseView);
    }

    //协议
    public void getData2() {
        HashMap<String, String> map = new HashMap<String, String>();
        addDisposable(ApiServer.Builder.getService().ysxy(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetXyDataSuccess(baseModel);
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
