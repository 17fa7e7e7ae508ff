package com.milarix.lioncraftsman.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface HomeView extends BaseView {
    /**
     * orderNum is passed back alongside the boolean result.
     */
    void onGetDataSuccess(BaseModel<Boolean> model, String orderNum);

    void onGetYsDataSuccess(BaseModel<String> model);
}
