/*
 * Settlement-screen callbacks: the full SettlementDataResponse, lists of its ListBean items for
 * refresh or load-more, a result for applying for settlement, and two error callbacks.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.SettlementDataResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

import java.util.List;

public interface SettlementDataView extends BaseView {
    void onGetDataSuccess(BaseModel<SettlementDataResponse> model);

    void onRefreshDataSuccess(BaseModel<List<SettlementDataResponse.ListBean>> model);

    void onLoadMoreDataSuccess(BaseModel<List<SettlementDataResponse.ListBean>> model);

    void onApplySettlementSuccess(BaseModel<Object> model);

    void onRefreshDataError();

    void onLoadMoreDataError();
}
