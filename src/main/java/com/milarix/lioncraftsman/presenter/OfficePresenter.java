/*
 * Loads the work data for the stored uid through WorkInfo and passes the reply unchanged to
 * onGetOfficeDataSuccess. Failures go to showError if the view is still set. Each call makes one
 * request, with no paging or caching.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.OfficeView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * @decription: 工作 Presenter
 */
public class OfficePresenter extends BasePresenter<OfficeView> {
    public OfficePresenter(OfficeView baseView) {
        super(baseView);
    }

    /**
     * user_id is read from the preference on every call, so a changed uid takes effect on the next
     * request.
     */
    public void getOfficeData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        addDisposable(ApiServer.Builder.getService().WorkInfo(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetOfficeDataSuccess(model);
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
