/*
 * Shows the renovation stages of one home and releases a chosen stage. getReleaseMagData loads
 * stage info by home id, and release sends one stage's id to SendStage. Each reply goes to its own
 * ReleaseMagView callback unchanged, and neither call reads the stored uid.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.ReleaseMagView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;

import java.util.HashMap;

/**
 * @decription: 发布记录 Presenter
 */
public class ReleaseMagPresenter extends BasePresenter<ReleaseMagView> {
    public ReleaseMagPresenter(ReleaseMagView baseView) {
        super(baseView);
    }

    /**
     * The argument is sent under the key home_id, so here id means the home, not a stage.
     */
    public void getReleaseMagData(String id) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("home_id", id);
        addDisposable(ApiServer.Builder.getService().RenovationStageInfo(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetReleaseMagDataSuccess(model);
            }

            @Override
            public void onError(String errMsg) {
                if (baseView != null) {
                    baseView.showError(errMsg);

                }
            }
        });
    }

    /**
     * Here id is sent as "id", meaning the item's own id rather than the home id. This presenter
     * does not reload stage info after a release.
     */
    public void release(String id) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        addDisposable(ApiServer.Builder.getService().SendStage(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onReleaseSuccess(model);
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
