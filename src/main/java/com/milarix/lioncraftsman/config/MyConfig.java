/*
 * Shared constants declared in an interface, so every field is implicitly public static final.
 * They include key strings, result codes, and WeChat identifiers that duplicate those in
 * Constants.
 */
package com.milarix.lioncraftsman.config;

public interface MyConfig {
    String RONGYUNTOKEN = "RongYunToken";
    String USERID = "uid";
    String USERTOKEN = "userToken";
    String USERSEARCH = "userSearch";
    String USERNICK = "usernick";
    String USERIMG = "userimg";
    String USERTEL = "UserTel";
    String USERIMID = "uidIMid";
    String USERSIG = "uidSig";
    String USERNAME = "username";
    String ADDRESS = "address";
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String HOMETYPE = "homeType";
    String USERPASSWORD = "userPassword";
    String ISFIRST = "isFirst";
    /**
     * HAVEOPEN and HAVEXY hold the text 'haneOpen' and 'haneXY' rather than their constant names,
     * and anything stored under these keys depends on that exact text.
     */
    String HAVEOPEN = "haneOpen";
    String HAVEXY = "haneXY";
    String INTENT_DATA = "INTENT_DATA";
    String IS_GROUP = "IS_GROUP";


    String WXTYPE = "wxType";

    /**
     * Success is an int while the error and other codes are Strings, so each code must be checked
     * with a value of its own type.
     */
    String RESULT_ERORR = "2";
    int RESULT_SUCCES = 1;
    String RESULT_OTHER = "3";
    int SDKAPPID = 0;
    int dfIndex = 1;


    //    微信支付常量
    String API_KEY = "YOUR_WECHAT_API_KEY";//商户号的支付密钥(重要,注意不是登录商户的密码);
    String MCH_ID = "YOUR_MCH_ID";//商户号ID
    String APP_ID = "YOUR_WECHAT_APP_ID";//微信开放平台中申请的

}
