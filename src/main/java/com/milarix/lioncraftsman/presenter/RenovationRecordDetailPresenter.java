/*
 * Loads one renovation record's detail by id through RenovationRecordDetail and passes the reply
 * unchanged to onGetDetailDataSuccess. Failures reach showError only while the view is set. No
 * stored uid is sent.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.RenovationRecordDetailView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;

import java.util.HashMap;

/**
 * @decription: 装修记录详情 Presenter
 */
public class RenovationRecordDetailPresenter extends BasePresenter<RenovationRecordDetailView> {
    public RenovationRecordDetailPresenter(RenovationRecordDetailView baseView) {
        super(baseView);
    }

    /**
     * id is the record's id, sent as given. Each call makes one request, and nothing is cached
     * between calls.
     */
    public void getDetailData(String id) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        addDisposable(ApiServer.Builder.getService().RenovationRecordDetail(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetDetailDataSuccess(model);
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
