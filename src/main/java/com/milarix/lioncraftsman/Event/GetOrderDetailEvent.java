/*
 * An immutable message of three price strings: the constructor sets them once, there are no
 * setters, and the getters return them unchanged, so each receiver sees exactly what the sender
 * passed.
 */
package com.milarix.lioncraftsman.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * Carries the three order totals (all, labour, materials) to the tab titles.
 */
public class GetOrderDetailEvent extends BaseEvent {
    private String price1;
    private String price2;
    private String price3;

    /**
     * Arguments keep their position, so the first becomes getPrice1, the second getPrice2 and the
     * third getPrice3; a null is stored as it is.
     */
    public GetOrderDetailEvent(String price1, String price2, String price3) {
        this.price1 = price1;
        this.price2 = price2;
        this.price3 = price3;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getPrice3() {
        return price3;
    }
}
