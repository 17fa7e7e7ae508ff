/*
 * Pages through the stored user's messages of one type. getRefreshData and getLoadMoreData build
 * the same MessageList request from uid, page, pagesize and type, and differ only in which
 * callbacks they use. An error whose text is exactly "暂无更多数据" becomes the matching ...Error
 * callback instead of a shown message.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.MessageListView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * @decription: 消息列表 Presenter
 */
public class MessageListPresenter extends BasePresenter<MessageListView> {
    public MessageListPresenter(MessageListView baseView) {
        super(baseView);
    }

    /**
     * page and page_size come from the caller as strings, because no page counter is kept here.
     */
    public void getRefreshData(String page, String page_size, String type) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        maps.put("page", page);
        maps.put("pagesize", page_size);
        maps.put("type", type);
        addDisposable(ApiServer.Builder.getService().MessageList(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String errMsg) {
                if (baseView != null) {
                    // The exact no-data message means an empty refresh, not a failure, so
                    // onRefreshDataError is called without any text.
                    if (errMsg.equals("暂无更多数据")) {
                        baseView.onRefreshDataError();
                    } else {
                        baseView.showError(errMsg);
                    }
                }
            }
        });
    }

    public void getLoadMoreData(String page, String page_size, String type) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        maps.put("page", page);
        maps.put("pagesize", page_size);
        maps.put("type", type);
        addDisposable(ApiServer.Builder.getService().MessageList(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String errMsg) {
                if (baseView != null) {
                    // The same rule applies to load-more: the no-data message ends in
                    // onLoadMoreDataError, and every other message goes to showError.
                    if (errMsg.equals("暂无更多数据")) {
                        baseView.onLoadMoreDataError();
                    } else {
                        baseView.showError(errMsg);
                    }
                }
            }
        });
    }
}
