/*
 * Single callback delivering the MessageDataResponse wrapped in a BaseModel to the view.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.MessageDataResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface MessageDataView extends BaseView {
    void onGetMessageDataSuccess(BaseModel<MessageDataResponse> model);
}
