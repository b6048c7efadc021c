/*
 * Holds one claim with its task as read from JSON: task name, price, two counts, order status,
 * refusal reason, share text and share pictures. order_status is an int, so an absent key reads as
 * 0, which a caller cannot tell apart from a sent 0.
 */
package com.share.xiangshare.bean;

import java.util.List;

/**
 * Reply to my_task_detail: one claim with its task.
 */
public class TaskInfoHasBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String task_name;
            private String price;
            private int task_num;
            private int has_num;
            private int order_status;
            private String refuse_reason;
            private String share_content;
            /**
             * share_pic is null if the reply omits the key, so callers iterating it need a null
             * check; an empty array gives an empty list instead.
             */
            private List<String> share_pic;

            public String getTask_name() {
                return task_name;
            }

            public String getPrice() {
                return price;
            }

            public int getTask_num() {
                return task_num;
            }

            public int getHas_num() {
                return has_num;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public String getShare_content() {
                return share_content;
            }

            public List<String> getShare_pic() {
                return share_pic;
            }
        }
    }
}
