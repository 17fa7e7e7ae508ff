package com.milarix.lioncraftsman.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Verification page data: the work types to pick from and the current record, if any.
 */
public class AuthInfoResponse {
    /**
     * stage_list : [{"id":"1","name":""}]
     * info : {"id":null,"status_text":"","real_name":"","mobile":"","region":["","",""],"address":"","stage_name":"","stage_id":"","card_zheng":"","card_zheng_id":"","card_fan":"","card_fan_id":""}
     */

    private List<StageListBean> stage_list = new ArrayList<>();
    /**
     * Always sent; an info with a null id means no record yet.
     */
    private InfoBean info;

    public List<StageListBean> getStage_list() {
        return stage_list;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * One work type; the picker shows its name.
     */
    public static class StageListBean implements IPickerViewData {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class InfoBean {
        private String id;
        private String status_text;
        private String real_name;
        private String mobile;
        /**
         * Province, city and area codes, in that order.
         */
        private List<String> region;
        private String address;
        private String stage_name;
        private String stage_id;
        /**
         * Image URLs of the ID card sides, and their upload ids.
         */
        private String card_zheng;
        private String card_zheng_id;
        private String card_fan;
        private String card_fan_id;

        public String getId() {
            return id;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public List<String> getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getStage_name() {
            return stage_name;
        }

        public String getStage_id() {
            return stage_id;
        }

        public String getCard_zheng() {
            return card_zheng;
        }

        public String getCard_zheng_id() {
            return card_zheng_id;
        }

        public String getCard_fan() {
            return card_fan;
        }

        public String getCard_fan_id() {
            return card_fan_id;
        }
    }
}
