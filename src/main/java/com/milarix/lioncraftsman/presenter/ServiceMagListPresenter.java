/*
 * Pages through a list of service users for the stored user id, filtered by a search string.
 * Refresh and load-more send the same ServiceUserList request with the same fields and differ only
 * in the view callbacks they reach. An error whose message is exactly 暂无更多数据 is treated as an
 * end-of-data signal and is not shown as an error.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.ServiceMagListView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

public class ServiceMagListPresenter extends BasePresenter<ServiceMagListView>{
    public ServiceMagListPresenter(ServiceMagListView baseView) {
        super(baseView);
    }
    //刷新
    public void getRefreshData(String page,String pageSize,String search_value){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString("uid",""));
        map.put("page", page);
        map.put("pagesize",pageSize);
        map.put("search_value", search_value);
        addDisposable(ApiServer.Builder.getService().ServiceUserList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onRefreshDataSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The match uses equals, so it must be exact. Any other wording, even with an
                    // extra space, falls through to showError.
                    if(msg.equals("暂无更多数据")){
                        baseView.onRefreshDataError();
                    }else{
                        baseView.showError(msg);
                    }
                }
            }
        });
    }
    //加载更多
    public void getLoadMoreData(String page,String pageSize,String search_value){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString("uid",""));
        map.put("page", page);
        map.put("pagesize",pageSize);
        map.put("search_value", search_value);
        addDisposable(ApiServer.Builder.getService().ServiceUserList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onLoadMoreDataSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // End-of-data goes to onLoadMoreDataError on this path, which lets the view
                    // tell an exhausted list apart from an empty first page.
                    if(msg.equals("暂无更多数据")){
                        baseView.onLoadMoreDataError();
                    }else{
                        baseView.showError(msg);
                    }
                }
            }
        });
    }
}
