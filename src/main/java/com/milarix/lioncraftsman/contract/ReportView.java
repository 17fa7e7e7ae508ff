/*
 * Report-screen callbacks: one for an image upload, which also returns that image's path, and one
 * for the report submission.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.UpImageResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface ReportView extends BaseView {
    void onUpImageSuccess(BaseModel<UpImageResponse> model, String path);

    void onUpReportSuccess(BaseModel<Object> model);
}
