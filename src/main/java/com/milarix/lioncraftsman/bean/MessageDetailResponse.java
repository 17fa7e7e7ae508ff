/*
 * Holds one message as three strings read only through getters; getMain_content returns the markup
 * unchanged, so a view must render it as HTML rather than show plain text.
 */
package com.milarix.lioncraftsman.bean;

/**
 * One message; main_content is HTML.
 */
public class MessageDetailResponse {
    /**
     * title :
     * createtime :
     * main_content : <p></p>
     */

    private String title;
    private String createtime;
    private String main_content;

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getMain_content() {
        return main_content;
    }
}
