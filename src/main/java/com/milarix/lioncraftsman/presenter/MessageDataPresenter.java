/*
 * Fetches message data of one type for the stored uid through MessageData and passes the reply
 * unchanged to onGetMessageDataSuccess. Unlike MessageListPresenter, it sends no paging parameters
 * and gives the "暂无更多数据" message no special handling.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.MessageDataView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * @decription: 消息数据 Presenter
 */
public class MessageDataPresenter extends BasePresenter<MessageDataView> {
    public MessageDataPresenter(MessageDataView baseView) {
        super(baseView);
    }

    /**
     * type is sent as given. When no uid is stored, user_id goes out as an empty string.
     */
    public void getMessageData(String type) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        maps.put("type", type);
        addDisposable(ApiServer.Builder.getService().MessageData(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetMessageDataSuccess(model);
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
