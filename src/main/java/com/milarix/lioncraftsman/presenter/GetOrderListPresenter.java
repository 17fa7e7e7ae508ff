/*
 * Loads the user's budget-reference project list page by page and lets the user take an order from
 * it. Refresh and load-more send the same PlanList request, built from the stored uid, page and
 * pagesize, and differ only in which view callbacks receive the outcome. Taking an order calls
 * ConfirmGetOrder and passes the order id back with the reply. In every case the reply model is
 * handed on unchanged. No paging state is kept here.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.GetOrderListView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * @decription: 预算参考项目列表 Presenter
 */
public class GetOrderListPresenter extends BasePresenter<GetOrderListView> {
    public GetOrderListPresenter(GetOrderListView baseView) {
        super(baseView);
    }

    /**
     * page and page_size are strings sent as given under "page" and "pagesize". The caller
     * supplies the page number on each call, since this presenter keeps no counter.
     */
    public void getRefreshData(String page, String page_size) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        maps.put("page", page);
        maps.put("pagesize", page_size);
        addDisposable(ApiServer.Builder.getService().PlanList(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String errMsg) {
                if (baseView != null) {
                    // The server's "暂无更多数据" (no more data) message counts as an empty result
                    // rather than a failure, so it goes to onRefreshDataError instead of
                    // showError. The match is exact, so any other wording falls through to
                    // showError.
                    if (errMsg.equals("暂无更多数据")) {
                        baseView.onRefreshDataError();
                    } else {
                        baseView.showError(errMsg);
                    }
                }
            }
        });
    }

    public void getLoadMoreData(String page, String page_size) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        maps.put("page", page);
        maps.put("pagesize", page_size);
        addDisposable(ApiServer.Builder.getService().PlanList(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String errMsg) {
                if (baseView != null) {
                    // This is the same exact-text check as in getRefreshData. Running past the
                    // last page ends in onLoadMoreDataError rather than a shown error.
                    if (errMsg.equals("暂无更多数据")) {
                        baseView.onLoadMoreDataError();
                    } else {
                        baseView.showError(errMsg);
                    }
                }
            }
        });
    }

    public void getOrder(String id) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", PreferenceHelper.getString("uid", ""));
        maps.put("id", id);
        addDisposable(ApiServer.Builder.getService().ConfirmGetOrder(maps), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // id is captured from the argument and passed along with the unchanged reply, so
                // the view knows which entry the confirmation belongs to.
                baseView.onGetOrderSuccess(model, id);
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
