package com.milarix.lioncraftsman.bean;

import java.util.List;

/**
 * Stages of a home already sent out, and those still waiting to be released.
 */
public class ReleaseMagResponse {
    /**
     * send_list : [{"name":""}]
     * wait_send_list : [{"id":"1","name":""}]
     */

    private List<SendListBean> send_list;
    private List<WaitSendListBean> wait_send_list;

    public List<SendListBean> getSend_list() {
        return send_list;
    }

    public List<WaitSendListBean> getWait_send_list() {
        return wait_send_list;
    }

    public static class SendListBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class WaitSendListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
