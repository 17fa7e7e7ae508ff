/*
 * Fetches one message's detail for the stored uid and passes the reply unchanged to
 * onGetDetailDataSuccess. Errors go to showError while the view is set.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.MyMsgDetailView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * @decription: 消息详情 Presenter
 */
public class MyMsgDetailPresenter extends BasePresenter<MyMsgDetailView> {
    public MyMsgDetailPresenter(MyMsgDetailView baseView) {
        super(baseView);
    }

    /**
     * is_read is sent with the message id exactly as given. This presenter neither computes nor
     * tracks read state.
     */
    public void getDetailData(String id, String is_read) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        maps.put("is_read", is_read);
        addDisposable(ApiServer.Builder.getService().MessageDetail(maps), new BaseObserver<BaseModel>(baseView) {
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
