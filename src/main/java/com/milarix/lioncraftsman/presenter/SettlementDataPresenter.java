/*
 * Backs a settlement screen with three requests for the stored user id: a summary fetch, a
 * settlement list filtered by start and end date and fetched page by page, and a request to apply
 * for settlement. Each method fills a form map, hands the service call and a BaseObserver to
 * addDisposable, and maps the outcome onto view callbacks. Refresh and load-more issue the same
 * SettlementList request and differ only in the callbacks they reach. The exact message 暂无更多数据
 * becomes an end-of-data callback rather than an error.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.SettlementDataView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

public class SettlementDataPresenter extends BasePresenter<SettlementDataView>{
    public SettlementDataPresenter(SettlementDataView baseView) {
        super(baseView);
    }
    //获取数据
    public void getSettlementData(String page,String pageSize){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString("uid",""));
        map.put("page", page);
        map.put("pagesize",pageSize);
        addDisposable(ApiServer.Builder.getService().SettlementData(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetDataSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    if(msg.equals("暂无更多数据")){
                        baseView.onRefreshDataError();
                    }else{
                        baseView.showError(msg);
                    }
                }
            }
        });
    }
    //刷新
    public void getRefreshData(String page,String pageSize,String startDate,String endDate){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString("uid",""));
        map.put("page", page);
        map.put("pagesize",pageSize);
        map.put("start_date",startDate);
        map.put("end_date",endDate);
        addDisposable(ApiServer.Builder.getService().SettlementList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onRefreshDataSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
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
    public void getLoadMoreData(String page,String pageSize,String startDate,String endDate){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString("uid",""));
        map.put("page", page);
        map.put("pagesize",pageSize);
        map.put("start_date",startDate);
        map.put("end_date",endDate);
        addDisposable(ApiServer.Builder.getService().SettlementList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onLoadMoreDataSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // On this path end-of-data goes to onLoadMoreDataError instead of the refresh
                    // callback, so the view can tell an exhausted list apart from an empty first
                    // page.
                    if(msg.equals("暂无更多数据")){
                        baseView.onLoadMoreDataError();
                    }else{
                        baseView.showError(msg);
                    }
                }
            }
        });
    }
    //申请结算
    public void sendApplySettlement(){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString("uid",""));
        addDisposable(ApiServer.Builder.getService().ApplySettlement(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onApplySettlementSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
