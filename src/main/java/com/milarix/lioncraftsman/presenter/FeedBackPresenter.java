package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.FeedBackView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * @decription: 反馈 Presenter
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    public FeedBackPresenter(FeedBackView baseView) {
        super(baseView);
    }

    /**
     * Submits the feedback content as main_content, along with the user id read from the stored
     * "uid" preference. The server's reply goes to the view unchanged.
     */
    public void upFeedBack(String content) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        maps.put("main_content", content);
        addDisposable(ApiServer.Builder.getService().AddFeedback(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpFeedBackSuccess(model);
            }

            @Override
            public void onError(String errMsg) {
                // Error text reaches the view only while baseView is non-null.
                if (baseView != null) {
                    baseView.showError(errMsg);
                }
            }
        });
    }
}
