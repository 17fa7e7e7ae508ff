/*
 * Single callback delivering a MessageDetailResponse wrapped in a BaseModel to the detail screen.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.MessageDetailResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface MyMsgDetailView extends BaseView {
    void onGetDetailDataSuccess(BaseModel<MessageDetailResponse> model);
}
