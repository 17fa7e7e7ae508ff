package com.milarix.lioncraftsman.bean;

/**
 * One order of the order list.
 */
public class GetOrderResponse {
    /**
     * id : 1
     * home_id : 1
     * stage_id : 1
     * mobile :
     * name :
     * area : 120
     * sum_price : 1000.00
     * real_estate :
     */

    private String id;
    private String home_id;
    private String stage_id;
    private String mobile;
    private String name;
    /**
     * Area and price are only shown, so they stay Strings as sent.
     */
    private String area;
    private String sum_price;
    private String real_estate;

    public String getId() {
        return id;
    }

    public String getHome_id() {
        return home_id;
    }

    public String getStage_id() {
        return stage_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getSum_price() {
        return sum_price;
    }

    public String getReal_estate() {
        return real_estate;
    }
}
