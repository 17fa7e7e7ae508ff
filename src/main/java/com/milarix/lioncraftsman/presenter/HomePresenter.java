/*
 * Backs the home screen with two independent requests. One checks authentication status for the
 * stored uid, and the other goes to the ysxy endpoint with an empty parameter map. Each reply goes
 * to its own HomeView success callback, and errors go to showError while the view is set.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.HomeView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * @decription: 首页 Presenter
 */
public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView baseView) {
        super(baseView);
    }

    /**
     * type is never sent to the server. It is only carried through to onGetDataSuccess so the view
     * can tell which action started the check.
     */
    public void getRzData(String type) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        addDisposable(ApiServer.Builder.getService().IsAuthentication(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetDataSuccess(model,type);
            }

            @Override
            public void onError(String errMsg) {
                if (baseView != null) {
                    baseView.showError(errMsg);
                }
            }
        });
    }

    public void getXy() {
        HashMap<String, String> maps = new HashMap<>();
        // The map stays empty, so this request carries no user id or other parameter.
        addDisposable(ApiServer.Builder.getService().ysxy(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetYsDataSuccess(model);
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
