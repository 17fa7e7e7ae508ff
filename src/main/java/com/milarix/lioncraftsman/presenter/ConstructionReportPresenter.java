/*
 * Loads renovation records for a home and stage. getTypeData calls StageRenovationRecordList and
 * delivers the full response. getRefreshData and getLoadMoreData both call
 * ChangeStageRenovationRecordList with the same home_id and stage_id, and differ only in which
 * view callback receives the list. No page number is sent and no state is held. An error whose
 * message exactly equals the server's no-more-data text becomes the view's refresh or load-more
 * error callback; any other message goes to showError.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.ConstructionReportView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;

import java.util.HashMap;

public class ConstructionReportPresenter extends BasePresenter<ConstructionReportView> {
    public ConstructionReportPresenter(ConstructionReportView view) {
        super(view);
    }

    public void getTypeData(String homeId, String stageId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("home_id", homeId);
        hashMap.put("stage_id", stageId);
        addDisposable(ApiServer.Builder.getService().StageRenovationRecordList(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetTypeDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    // Even for the type request, that exact message is routed to
                    // onRefreshDataError, so the view treats it as an empty refresh rather than an
                    // error to show.
                    if (message.equals("暂无更多数据")) {
                        baseView.onRefreshDataError();
                    } else {
                        baseView.showError(message);
                    }
                }
            }
        });
    }

    /**
     * Sends home_id and stage_id exactly as given; a success goes to onRefreshDataSuccess with the
     * list model.
     */
    public void getRefreshData(String homeId, String stageId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("home_id", homeId);
        hashMap.put("stage_id", stageId);
        addDisposable(ApiServer.Builder.getService().ChangeStageRenovationRecordList(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    if (message.equals("暂无更多数据")) {
                        baseView.onRefreshDataError();
                    } else {
                        baseView.showError(message);
                    }
                }
            }
        });
    }

    /**
     * Same request and parameters as getRefreshData; the result goes to onLoadMoreDataSuccess and
     * the no-more-data message to onLoadMoreDataError.
     */
    public void getLoadMoreData(String homeId, String stageId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("home_id", homeId);
        hashMap.put("stage_id", stageId);
        addDisposable(ApiServer.Builder.getService().ChangeStageRenovationRecordList(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    if (message.equals("暂无更多数据")) {
                        // equals is an exact match, so a message with extra text or spaces falls
                        // through to showError instead.
                        baseView.onLoadMoreDataError();
                    } else {
                        baseView.showError(message);
                    }
                }
            }
        });
    }
}
