/*
 * Fetches pages of the current user's customer list with a search value and hands them to a
 * CustomerMagListView. Both methods send identical parameters to CustomerList: the stored uid plus
 * page, pagesize and search_value. The caller supplies the page number, so advancing or resetting
 * it is done outside this class. The methods differ only in callbacks: refresh results go to the
 * refresh pair, load-more results to the load-more pair.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.CustomerMagListView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

public class CustomerMagListPresenter extends BasePresenter<CustomerMagListView> {
    public CustomerMagListPresenter(CustomerMagListView view) {
        super(view);
    }

    /**
     * page and pagesize are passed through as strings, for example page "1" and pagesize "10"; key
     * is put into the map even when empty.
     */
    public void getRefreshData(String page,String pagesize,String key){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id",PreferenceHelper.getString("uid",""));
        hashMap.put("page",page);
        hashMap.put("pagesize",pagesize);
        hashMap.put("search_value",key);
        addDisposable(ApiServer.Builder.getService().CustomerList(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    // Only this exact server message is treated as an empty result; any other text
                    // is shown as an error.
                    if(message.equals("暂无更多数据")){
                        baseView.onRefreshDataError();
                    }else {
                        baseView.showError(message);
                    }
                }
            }
        });
    }

    /**
     * Identical request to getRefreshData; for the next page the caller passes a higher page
     * value, such as "2" after "1".
     */
    public void getLoadMoreData(String page,String pagesize,String key){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id",PreferenceHelper.getString("uid",""));
        hashMap.put("page",page);
        hashMap.put("pagesize",pagesize);
        hashMap.put("search_value",key);
        addDisposable(ApiServer.Builder.getService().CustomerList(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    if(message.equals("暂无更多数据")){
                        baseView.onLoadMoreDataError();
                    }else {
                        baseView.showError(message);
                    }
                }
            }
        });
    }
}
