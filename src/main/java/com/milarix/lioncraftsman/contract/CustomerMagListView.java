/*
 * Paged customer-list callbacks for a refresh or a further page; the presenter calls the error
 * pair only when the server reports no more data.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.lioncraftsman.bean.CustomerMagResponse;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

import java.util.List;

public interface CustomerMagListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<List<CustomerMagResponse>> model);

    void onLoadMoreDataSuccess(BaseModel<List<CustomerMagResponse>> model);

    void onRefreshDataError();

    void onLoadMoreDataError();
}
