/*
 * Holds one task's detail as read from JSON: title, cover, price, two counts, share text and share
 * pictures, plus the user's claim id and its review state. Because t_id is 0 for an unclaimed
 * task, callers can branch on it without a separate flag.
 */
package com.share.xiangshare.bean;

import java.util.List;

/**
 * Reply to task_detail; t_id is the user's claim of it (0 when not claimed) and t_status its review state.
 */
public class PicInfoBean {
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
            private int t_id;
            private int t_status;
            private String title;
            private String cover_image;
            private String price;
            /**
             * task_num and has_num reach the caller as two separate ints; nothing here combines or
             * checks them.
             */
            private int task_num;
            private int has_num;
            private String share_content;
            /**
             * share_pic is null if the reply omits the key and empty if it sends an empty array,
             * so callers iterating it need a null check.
             */
            private List<String> share_pic;

            public int getT_id() {
                return t_id;
            }

            public int getT_status() {
                return t_status;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_image() {
                return cover_image;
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

            public String getShare_content() {
                return share_content;
            }

            public List<String> getShare_pic() {
                return share_pic;
            }
        }
    }
}
