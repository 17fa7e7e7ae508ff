package com.milarix.lioncraftsman.bean;

/**
 * Profile data of the "my" tab and the profile editor.
 */
public class UserCenterResponse {
    /**
     * avatar :
     * brief :
     * hide_mobile : 138****0000
     * star : 4.5
     * nickname :
     * stage_name :
     * service_day : 30
     */

    private String avatar;
    private String brief;
    private String hide_mobile;
    private float star;
    private String nickname;
    private String stage_name;
    /**
     * A String, because it goes straight into setText.
     */
    private String service_day;

    public String getAvatar() {
        return avatar;
    }

    public String getBrief() {
        return brief;
    }

    public String getHide_mobile() {
        return hide_mobile;
    }

    public float getStar() {
        return star;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStage_name() {
        return stage_name;
    }

    public String getService_day() {
        return service_day;
    }
}
