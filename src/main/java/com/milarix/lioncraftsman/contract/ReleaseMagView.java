/*
 * Two callbacks: one receives the ReleaseMagResponse data, and the other reports that a release
 * request succeeded.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.ReleaseMagResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface ReleaseMagView extends BaseView {
    void onGetReleaseMagDataSuccess(BaseModel<ReleaseMagResponse> model);

    void onReleaseSuccess(BaseModel<Object> model);
}
