package com.milarix.lioncraftsman.bean;

/**
 * One row of the notice list.
 */
public class MessageListResponse {
    /**
     * id : 1
     * is_read : false
     * title :
     * main_content :
     */

    private String id;
    /**
     * Must come as true/false; Gson does not read 0/1 into a boolean.
     */
    private boolean is_read;
    private String title;
    private String main_content;

    public String getId() {
        return id;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public String getTitle() {
        return title;
    }

    public String getMain_content() {
        return main_content;
    }
}
