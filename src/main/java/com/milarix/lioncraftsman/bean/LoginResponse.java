package com.milarix.lioncraftsman.bean;

/**
 * Login result. Field names match the JSON keys.
 */
public class LoginResponse {
    /**
     * is_authentication : true
     * user_id : 1
     */

    private boolean is_authentication;
    private String user_id;

    public boolean isIs_authentication() {
        return is_authentication;
    }

    public String getUser_id() {
        return user_id;
    }
}
