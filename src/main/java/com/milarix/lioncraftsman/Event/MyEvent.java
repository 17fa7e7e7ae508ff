package com.milarix.lioncraftsman.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * Posted when the user's profile or verification changed, so the "my" tab reloads it.
 */
public class MyEvent extends BaseEvent {
    private String msg;

    public MyEvent(String msg) {
        this.msg = msg;
    }
}
