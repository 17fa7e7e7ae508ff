/*
 * WeChat app and merchant identifiers; MyConfig repeats the same three values, so change both
 * together.
 */
package com.milarix.lioncraftsman.config;

public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信开放平台中申请的
    public static final String API_KEY = "YOUR_WECHAT_API_KEY";//商户号的支付密钥(重要,注意不是登录商户的密码);
    public static final String MCH_ID = "YOUR_MCH_ID";//商户号ID
}
