package com.milarix.lioncraftsman.bean;

/**
 * Header data of the work tab.
 */
public class OfficeResponse {
    /**
     * avatar :
     * nickname :
     * stage_name :
     */

    private String avatar;
    private String nickname;
    private String stage_name;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStage_name() {
        return stage_name;
    }
}
