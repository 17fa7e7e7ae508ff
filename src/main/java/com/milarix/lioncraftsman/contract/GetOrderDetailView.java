/*
 * Single callback that delivers the server's GetOrderDetailResponse wrapped in a BaseModel.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.GetOrderDetailResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface GetOrderDetailView extends BaseView {
    void onGetOrderDetailSuccess(BaseModel<GetOrderDetailResponse> model);
}
