/*
 * Retrofit service interface listing the app's HTTP endpoints, with Builder.getService returning
 * an implementation from the shared ApiRetrofit instance. Most endpoints are form-encoded POSTs
 * that take a HashMap of fields and return an RxJava Observable of BaseModel around a typed
 * payload; the request runs when the caller subscribes. Multipart endpoints send files as
 * MultipartBody.Part, with extra fields in a RequestBody map. downloadFile streams a raw
 * ResponseBody from a full URL, so callers read the body themselves instead of getting a
 * BaseModel.
 */
package com.milarix.lioncraftsman.config;

import com.milarix.lioncraftsman.bean.AuthInfoResponse;
import com.milarix.lioncraftsman.bean.ConstuctionReportResponse;
import com.milarix.lioncraftsman.bean.CustomerMagResponse;
import com.milarix.lioncraftsman.bean.GetOrderDetailResponse;
import com.milarix.lioncraftsman.bean.GetOrderResponse;
import com.milarix.lioncraftsman.bean.LoginResponse;
import com.milarix.lioncraftsman.bean.MessageDataResponse;
import com.milarix.lioncraftsman.bean.MessageDetailResponse;
import com.milarix.lioncraftsman.bean.MessageListResponse;
import com.milarix.lioncraftsman.bean.OfficeResponse;
import com.milarix.lioncraftsman.bean.ReleaseMagResponse;
import com.milarix.lioncraftsman.bean.RenovationRecordDetailResponse;
import com.milarix.lioncraftsman.bean.ServiceMagResponse;
import com.milarix.lioncraftsman.bean.SettlementDataResponse;
import com.milarix.lioncraftsman.bean.StatisticsResponse;
import com.milarix.lioncraftsman.bean.UpImageResponse;
import com.milarix.lioncraftsman.bean.UserCenterResponse;
import com.milarix.mymvp.api.ApiRetrofit;
import com.milarix.mymvp.base.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiServer {

    /**
     * Static access point, used as ApiServer.Builder.getService().Login(params), so callers need
     * no ApiServer instance of their own.
     */
    class Builder{
        //        use  default url
        public static ApiServer getService(){
            return  ApiRetrofit.getInstance().getService(ApiServer.class);
        }
    }


    /**
     * Paths beginning with a slash resolve against the host of the base URL and drop any path it
     * has. The relative ones below, such as api/Express/add, are appended to the base URL's path
     * instead.
     */
    @FormUrlEncoded
    @POST("/api/common/sendSms")
    Observable<BaseModel<Object>> SendSms(@FieldMap HashMap<String, String> param);

    /**
     * With Object as the payload type, the response data is not bound to any model class.
     */
    @FormUrlEncoded
    @POST("/api/worker_api/userRegister")
    Observable<BaseModel<Object>> Register(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/common/referenceCostDetail")
    Observable<BaseModel<GetOrderDetailResponse>> ReferenceCostDetail(@FieldMap HashMap<String, String> param);

    /**
     * Each map entry becomes one URL-encoded form field; Retrofit throws when the map holds a null
     * key or value, so every entry must be set.
     */
    @FormUrlEncoded
    @POST("/api/worker_api/userLogin")
    Observable<BaseModel<LoginResponse>> Login(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/forgetPassword")
    Observable<BaseModel<Object>> ForgetPassword(@FieldMap HashMap<String, String> param);

    /**
     * List endpoints like this one expect the payload to be an array of the given element type.
     */
    @FormUrlEncoded
    @POST("/api/worker_api/planList")
    Observable<BaseModel<List<GetOrderResponse>>> PlanList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/confirmGetOrder")
    Observable<BaseModel<Object>> ConfirmGetOrder(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/getAuthenticationPageData")
    Observable<BaseModel<AuthInfoResponse>> GetAuthenticationPageData(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/authentication")
    Observable<BaseModel<Object>> Authentication(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/bindMobile")
    Observable<BaseModel<Object>> BindMobile(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/workInfo")
    Observable<BaseModel<OfficeResponse>> WorkInfo(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/saveUserData")
    Observable<BaseModel<Object>> saveUserData(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/userCenter")
    Observable<BaseModel<UserCenterResponse>> UserCenter(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/addRenovationRecord")
    Observable<BaseModel<Object>> AddRenovationRecord(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/applySettlement")
    Observable<BaseModel<Object>> ApplySettlement(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/customerList")
    Observable<BaseModel<List<CustomerMagResponse>>> CustomerList(@FieldMap HashMap<String, String> param);

    /**
     * loadCensus, census and getCensus share StatisticsResponse: census yields the whole object,
     * loadCensus only its nickname and price list, and getCensus only its time series.
     */
    @FormUrlEncoded
    @POST("/api/worker_api/loadCensus")
    Observable<BaseModel<List<StatisticsResponse.ListBean>>> LoadCensus(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/census")
    Observable<BaseModel<StatisticsResponse>> Census(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/getCensus")
    Observable<BaseModel<List<StatisticsResponse.CensusDataBean>>> GetCensus(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/messageData")
    Observable<BaseModel<MessageDataResponse>> MessageData(@FieldMap HashMap<String, String> param);

    /**
     * Boxed Boolean payload; unboxing it straight into a boolean throws if the value is null.
     */
    @FormUrlEncoded
    @POST("/api/worker_api/isAuthentication")
    Observable<BaseModel<Boolean>> IsAuthentication(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/messageList")
    Observable<BaseModel<List<MessageListResponse>>> MessageList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/messageDetail")
    Observable<BaseModel<MessageDetailResponse>> MessageDetail(@FieldMap HashMap<String, String> param);

    /**
     * StageRenovationRecordList returns the whole report, while ChangeStageRenovationRecordList
     * below returns only its ListBean entries.
     */
    @FormUrlEncoded
    @POST("/api/worker_api/stageRenovationRecordList")
    Observable<BaseModel<ConstuctionReportResponse>> StageRenovationRecordList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/renovationRecordDetail")
    Observable<BaseModel<RenovationRecordDetailResponse>> RenovationRecordDetail(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/changeStageRenovationRecordList")
    Observable<BaseModel<List<ConstuctionReportResponse.ListBean>>> ChangeStageRenovationRecordList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/addFeedback")
    Observable<BaseModel<Object>> AddFeedback(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/serviceUserList")
    Observable<BaseModel<List<ServiceMagResponse>>> ServiceUserList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/sendStage")
    Observable<BaseModel<Object>> SendStage(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/renovationStageInfo")
    Observable<BaseModel<ReleaseMagResponse>> RenovationStageInfo(@FieldMap HashMap<String, String> param);

    /**
     * SettlementList returns only the ListBean entries of the SettlementData result declared next.
     */
    @FormUrlEncoded
    @POST("/api/worker_api/settlementList")
    Observable<BaseModel<List<SettlementDataResponse.ListBean>>> SettlementList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/worker_api/settlementData")
    Observable<BaseModel<SettlementDataResponse>> SettlementData(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/common/ysxy")
    Observable<BaseModel<String>> ysxy(@FieldMap HashMap<String, String> param);


    /**
     * URL paths are case-sensitive, so '/Api/Common' here and '/api/common' above name different
     * paths, and the casing must stay as written. The file part carries its own form name and
     * filename; the other fields go in the map, keyed by field name.
     */
    @Multipart
    @POST("/Api/Common/uploadImg")
    Observable<BaseModel<UpImageResponse>> UpImage(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("/api/public/banners")
    Observable<BaseModel<Object>> getCeShi(@FieldMap HashMap<String, String> param);


    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @FormUrlEncoded
    @POST("/restrictions/")
    Observable<BaseModel<Object>> getRestrictions(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("/api/table_list/")
    Observable<BaseModel<Object>> getTableList(@FieldMap HashMap<String, String> param);


    /**
     * The payload is decoded as a map from string keys to string values rather than as a model
     * class.
     */
    @FormUrlEncoded
    @POST("api/Activity/get_activities?")
    Observable<BaseModel<HashMap<String, String>>> getMain3(@FieldMap HashMap<String, String> param);


    /**
     * Each part in the list is sent as its own multipart section, so several files can go in one
     * request.
     */
    @Multipart
    @POST("api/Express/add")
    Observable<BaseModel<Object>> expressAdd(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    /**
     * Retrofit matches parameters by annotation, not by position, so this fields-then-file order
     * differs from UpImage only at call sites.
     */
    @Multipart
    @POST("/wxapp/public/upload")
    Observable<BaseModel<Object>> getUpload(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);


    /**
     * 下载文件
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String Url);


    //上传头像
    @Multipart
    @POST("api/user_info/update_headimg")
    Observable<BaseModel<Object>> upHeadImg(@Part List<MultipartBody.Part> file);

    //上传图片
    @Multipart
    @POST("api/Company/register")
    Observable<BaseModel<Object>> upLoadImg(@Part MultipartBody.Part file);


}
