/*
 * Holds one page of claims as read from JSON: code and data wrap a list whose entries carry the
 * task's name, cover, price, creation time and order status. No setter or constructor writes these
 * fields, so each holds only what the reply supplied; a missing key leaves it null, or 0 for the
 * int fields.
 */
package com.share.xiangshare.bean;

import java.util.List;

/**
 * One page of my_task: the user's claims of one status.
 */
public class MyTaskListBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The list itself is null when the reply has no list key, and callers get back exactly
         * what was read.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int t_id;
            private String task_name;
            private String cover_image;
            private String price;
            private String create_at;
            private int order_status;

            public int getT_id() {
                return t_id;
            }

            public String getTask_name() {
                return task_name;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getPrice() {
                return price;
            }

            public String getCreate_at() {
                return create_at;
            }

            public int getOrder_status() {
                return order_status;
            }
        }
    }
}
