package com.milarix.lioncraftsman.bean;

/**
 * One customer of the customer list.
 */
public class CustomerMagResponse {
    /**
     * mobile :
     * avatar :
     * nickname :
     */

    private String mobile;
    private String avatar;
    private String nickname;

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
