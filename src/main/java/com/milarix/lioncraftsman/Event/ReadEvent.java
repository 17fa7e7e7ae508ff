package com.milarix.lioncraftsman.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * Posted when a message was opened; msg is the message id.
 */
public class ReadEvent extends BaseEvent {
    private String msg;

    public ReadEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
