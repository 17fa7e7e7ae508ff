/*
 * Single callback receiving a string result wrapped in a BaseModel.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface WebDetailView extends BaseView {
    void onGetXyDataSuccess(BaseModel<String> model);
}
