/*
 * Holds the order's three totals and its cost items, each exposed through a getter only. Every
 * item carries a type string that splits labour from materials, plus its own name, image, spec,
 * unit price, count and item total. This class adds nothing up, so all_price need not equal the
 * sum of the two stage totals, and an item's all_price is not checked against price times count.
 */
package com.milarix.lioncraftsman.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cost breakdown of an order: the three totals and the cost items.
 */
public class GetOrderDetailResponse {
    /**
     * all_price : 0.00
     * stage_service_price : 0.00
     * stage_renovation_price : 0.00
     * list : [{"id":"1","type":"SERVICES","goods_name":"","all_price":"0.00","cover":"","spec":"","price":"0.00","count":"1"}]
     *
     * Totals are Strings so they come through exactly as sent.
     */

    private String all_price;
    private String stage_service_price;
    private String stage_renovation_price;
    /**
     * Created empty at construction, so getList returns a non-null list unless something later
     * sets it to null; the three totals have no default and stay null until set.
     */
    private List<ListBean> list = new ArrayList<>();

    public String getAll_price() {
        return all_price;
    }

    public String getStage_service_price() {
        return stage_service_price;
    }

    public String getStage_renovation_price() {
        return stage_renovation_price;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cost item; for example price "50.00" and count "2" arrive next to a separately sent
     * all_price, which is read as it comes and never computed here.
     */
    public static class ListBean {
        private String id;
        /**
         * "SERVICES" (labour) or "RENOVATION" (materials).
         */
        private String type;
        private String goods_name;
        private String all_price;
        private String cover;
        private String spec;
        private String price;
        private String count;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getAll_price() {
            return all_price;
        }

        public String getCover() {
            return cover;
        }

        public String getSpec() {
            return spec;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }
    }
}
