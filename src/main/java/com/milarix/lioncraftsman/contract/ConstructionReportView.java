/*
 * Construction-report callbacks: the full stage response from the type request, then lists of its
 * ListBean items for refresh or load-more.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.ConstuctionReportResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

import java.util.List;

public interface ConstructionReportView extends BaseView {
    void onGetTypeDataSuccess(BaseModel<ConstuctionReportResponse> model);

    void onRefreshDataSuccess(BaseModel<List<ConstuctionReportResponse.ListBean>> model);

    void onLoadMoreDataSuccess(BaseModel<List<ConstuctionReportResponse.ListBean>> model);

    /**
     * The presenter calls the two error methods only when the server's message is its exact
     * no-more-data text.
     */
    void onRefreshDataError();

    void onLoadMoreDataError();
}
