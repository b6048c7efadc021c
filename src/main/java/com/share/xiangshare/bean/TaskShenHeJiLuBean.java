/*
 * Holds the review records of one task as read from JSON, which TaskShenHeAct hands whole to its
 * history list. Each record has an int order_status, an update time, a refusal reason and a
 * pic_url list, the same key name TaskShenHeAct uses when it submits screenshots.
 */
package com.share.xiangshare.bean;

import java.util.List;

/**
 * Reply to task_record: the review records of one task.
 */
public class TaskShenHeJiLuBean {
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
            private int order_status;
            private String update_at;
            private String refuse_reason;
            private List<String> pic_url;

            public int getOrder_status() {
                return order_status;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public List<String> getPic_url() {
                return pic_url;
            }
        }
    }
}
