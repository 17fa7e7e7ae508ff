/*
 * Single callback that hands the OfficeResponse, wrapped in a BaseModel, to the view.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.OfficeResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface OfficeView extends BaseView {

    void onGetOfficeDataSuccess(BaseModel<OfficeResponse> model);
}
