/*
 * Holds one report record's contact fields, stage name, creation time and images, all exposed
 * through getters only, with no setters or computed values.
 */
package com.milarix.lioncraftsman.bean;

import java.util.List;

/**
 * One construction report record in full.
 */
public class RenovationRecordDetailResponse {
    /**
     * mobile :
     * avatar :
     * nickname :
     * stage_name :
     * createtime :
     * imgs : [{"path":""}]
     */

    private String mobile;
    private String avatar;
    private String nickname;
    private String stage_name;
    private String createtime;
    /**
     * Unlike ConstuctionReportResponse.ListBean.imgs, this list has no default, so getImgs returns
     * null until something sets it; check before iterating.
     */
    private List<ImgsBean> imgs;

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStage_name() {
        return stage_name;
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
