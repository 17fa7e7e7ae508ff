/*
 * One service row as ten strings, read only through getters. The four ids are strings rather than
 * numbers, so "1" and "01" are different values to equals.
 */
package com.milarix.lioncraftsman.bean;

/**
 * One row of the service list.
 */
public class ServiceMagResponse {
    /**
     * id : 1
     * home_id : 1
     * stage_id : 1
     * user_id : 1
     * mobile :
     * avatar :
     * nickname :
     * stage_name :
     * start_time :
     * status_text :
     */

    private String id;
    private String home_id;
    private String stage_id;
    private String user_id;
    private String mobile;
    private String avatar;
    private String nickname;
    private String stage_name;
    /**
     * start_time and status_text are stored as plain strings; this class parses neither, so no
     * date or status check happens here.
     */
    private String start_time;
    private String status_text;

    public String getId() {
        return id;
    }

    public String getHome_id() {
        return home_id;
    }

    public String getStage_id() {
        return stage_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStage_name() {
        return stage_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus_text() {
        return status_text;
    }
}
