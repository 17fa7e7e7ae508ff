/*
 * Paged message-list callbacks for refresh and load-more results, plus error callbacks for each of
 * those two kinds of request.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.MessageListResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

import java.util.List;

public interface MessageListView  extends BaseView {
    void onRefreshDataSuccess(BaseModel<List<MessageListResponse>> model);

    void onLoadMoreDataSuccess(BaseModel<List<MessageListResponse>> model);

    void onRefreshDataError();

    void onLoadMoreDataError();
}
