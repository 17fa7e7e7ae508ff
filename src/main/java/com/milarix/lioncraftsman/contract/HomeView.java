package com.milarix.lioncraftsman.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface HomeView extends BaseView {
    /**
     * actionType is passed back alongside the boolean result.
     */
    void onGetDataSuccess(BaseModel<Boolean> model, String actionType);

    void onGetYsDataSuccess(BaseModel<String> model);
}
