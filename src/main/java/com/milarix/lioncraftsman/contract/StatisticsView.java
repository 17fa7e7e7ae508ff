/*
 * Statistics callbacks for the summary response, the review list and census items delivered with a
 * type string; there is a load-more error callback but no refresh one.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.StatisticsResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

import java.util.List;

public interface StatisticsView extends BaseView {
    void onGetDataSuccess(BaseModel<StatisticsResponse> model);

    void onGetReviewListSuccess(BaseModel<List<StatisticsResponse.ListBean>> model);

    void onGetCensusListSuccess(BaseModel<List<StatisticsResponse.CensusDataBean>> model,String type);

    void onLoadMoreDataError();
}
