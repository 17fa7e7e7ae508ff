/*
 * Profile-screen callbacks: one delivers user-center data, one reports that the info was saved,
 * and one reports an image upload along with that image's path.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.UpImageResponse;
import com.milarix.lioncraftsman.bean.UserCenterResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface MyInfoView extends BaseView {
    void onUpImageSuccess(BaseModel<UpImageResponse> model, String path);

    void onUpInfoSuccess(BaseModel<Object> model);

    void onGetMyInfoSuccess(BaseModel<UserCenterResponse> model);
}
