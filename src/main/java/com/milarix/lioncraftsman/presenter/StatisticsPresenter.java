/*
 * Loads home-renovation statistics for the stored user id: an overall census, a review list
 * fetched page by page, and census data by type. Each method sends a form map through
 * addDisposable and routes success to its own view callback, so the view can tell the three
 * results apart. Only the review list turns the exact message 暂无更多数据 into an end-of-data callback.
 * The other two methods show every error.
 */
package com.milarix.lioncraftsman.presenter;

import com.milarix.lioncraftsman.config.ApiServer;
import com.milarix.lioncraftsman.contract.StatisticsView;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;

import java.util.HashMap;

public class StatisticsPresenter extends BasePresenter<StatisticsView>{
    public StatisticsPresenter(StatisticsView baseView) {
        super(baseView);
    }
    //获取家装统计数据
    public void getCensusData(){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString("uid",""));
        addDisposable(ApiServer.Builder.getService().Census(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetDataSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    //获取复盘列表
    public void getReviewList(String page,String pageSize){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString("uid",""));
        map.put("page", page);
        map.put("pagesize",pageSize);
        addDisposable(ApiServer.Builder.getService().LoadCensus(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetReviewListSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    if(msg.equals("暂无更多数据")){
                        baseView.onLoadMoreDataError();
                    }else{
                        baseView.showError(msg);
                    }
                }
            }
        });
    }
    //家装数据获取
    public void getCensusList(String type){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString("uid",""));
        map.put("type",type);
        addDisposable(ApiServer.Builder.getService().GetCensus(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetCensusListSuccess(baseModel,type);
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
