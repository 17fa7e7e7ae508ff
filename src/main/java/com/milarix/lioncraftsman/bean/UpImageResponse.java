package com.milarix.lioncraftsman.bean;

/**
 * One uploaded image: the id the forms send back, and its server path.
 */
public class UpImageResponse {
    /**
     * id : 1
     * path : /uploads/a.jpg
     */

    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
