package com.milarix.lioncraftsman.bean;

import java.util.List;

/**
 * Settlement overview: the amount that can be settled now and the settlement records.
 */
public class SettlementDataResponse {
    /**
     * all_price : 0.00
     * list : [{"desc":"","price":"0.00","createtime":""}]
     */

    private String all_price;
    private List<ListBean> list;

    public String getAll_price() {
        return all_price;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String desc;
        /**
         * A String, because it goes straight into setText.
         */
        private String price;
        private String createtime;

        public String getDesc() {
            return desc;
        }

        public String getPrice() {
            return price;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
