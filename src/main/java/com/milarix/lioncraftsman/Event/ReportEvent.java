package com.milarix.lioncraftsman.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * Posted after a work report was submitted, so the report lists reload.
 */
public class ReportEvent extends BaseEvent {
    private String msg;

    public ReportEvent(String msg) {
        this.msg = msg;
    }
}
