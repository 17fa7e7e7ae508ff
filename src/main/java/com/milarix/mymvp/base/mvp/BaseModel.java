package com.milarix.mymvp.base.mvp;

/**
 * The envelope of every reply: code, msg and the data. Success is the number 1; errors come as
 * text such as "2", which Gson reads into the same int.
 */
public class BaseModel<T> {
    public static final int SUCCESS = 1;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
