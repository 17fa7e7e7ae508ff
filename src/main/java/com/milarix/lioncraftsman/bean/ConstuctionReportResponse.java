package com.milarix.lioncraftsman.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Construction report of one home: its stages, each shown as a tab. The records of a stage come
 * as a list of ListBean.
 */
public class ConstuctionReportResponse {
    /**
     * stage_list : [{"id":"1","name":""}]
     */

    private List<StageListBean> stage_list = new ArrayList<>();

    public List<StageListBean> getStage_list() {
        return stage_list;
    }

    public static class StageListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One report record.
     */
    public static class ListBean {
        /**
         * id : 1
         * mobile :
         * nickname :
         * stage_name :
         * status_text :
         * createtime :
         * imgs : [{"path":""}]
         */

        private String id;
        private String mobile;
        private String nickname;
        private String stage_name;
        private String status_text;
        private String createtime;
        private List<ImgsBean> imgs = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getStage_name() {
            return stage_name;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getCreatetime() {
            return createtime;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
