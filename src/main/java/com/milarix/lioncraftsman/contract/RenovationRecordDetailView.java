/*
 * Single callback delivering a RenovationRecordDetailResponse wrapped in a BaseModel to the detail
 * view.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.RenovationRecordDetailResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface RenovationRecordDetailView extends BaseView{
    void onGetDetailDataSuccess(BaseModel<RenovationRecordDetailResponse> model);
}
