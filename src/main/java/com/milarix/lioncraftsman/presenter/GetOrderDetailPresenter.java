/*
 * Requests one reference-cost detail record, keyed by a home id and a stage id, and hands it to a
 * GetOrderDetailView. Each call makes one request; the BaseModel reply goes to
 * onGetOrderDetailSuccess as returned, and failures reach showError only while the view is still
 * set.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.GetOrderDetailView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;

import java.util.HashMap;

/**
 * @decription: 下单详情 Presenter
 */
public class GetOrderDetailPresenter extends BasePresenter<GetOrderDetailView> {
    public GetOrderDetailPresenter(GetOrderDetailView baseView) {
        super(baseView);
    }

    /**
     * Both ids are sent exactly as passed, and no stored uid is attached to this request.
     */
    public void getOrderDetailData(String home_id, String stage_id) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("home_id", home_id);
        maps.put("stage_id", stage_id);
        addDisposable(ApiServer.Builder.getService().ReferenceCostDetail(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetOrderDetailSuccess(model);
            }

            @Override
            public void onError(String errMsg) {
                if (baseView != null) {
                    baseView.showError(errMsg);
                }
            }
        });
    }
}
