/*
 * Holds the account review history as read from JSON: a list of entries, each with status, update
 * time, refusal reason and a wx_pic address. Unlike the task records, status here is text, not an
 * int, so comparisons must be made against strings.
 */
package com.share.xiangshare.bean;

import java.util.List;

/**
 * Reply to check_record: the account review history.
 */
public class ShenHeJiluBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String status;
            private String update_at;
            private String refuse_reason;
            private String wx_pic;

            public String getStatus() {
                return status;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public String getWx_pic() {
                return wx_pic;
            }
        }
    }
}
