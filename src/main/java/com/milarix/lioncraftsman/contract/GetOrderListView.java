/*
 * Paged order-list callbacks, a pair of error callbacks, and onGetOrderSuccess, which receives an
 * orderId together with the server result.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.GetOrderResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

import java.util.List;

public interface GetOrderListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<List<GetOrderResponse>> model);

    void onLoadMoreDataSuccess(BaseModel<List<GetOrderResponse>> model);

    void onGetOrderSuccess(BaseModel<Object> model, String orderId);

    void onRefreshDataError();

    void onLoadMoreDataError();
}
