/*
 * Holds one page of the task list as read from JSON, each entry with its task_id, title, cover
 * address, price and two counts. price stays text, while the id and counts are ints that read as 0
 * when a key is absent.
 */
package com.share.xiangshare.bean;

import java.util.List;

/**
 * One page of task_list.
 */
public class PicListBean {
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
            /**
             * The id is named task_id here but t_id in the detail and claim replies, so code
             * passing an id between screens must use the matching getter.
             */
            private int task_id;
            private String title;
            private String cover_image;
            private String price;
            private int task_num;
            private int has_num;

            public int getTask_id() {
                return task_id;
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
        }
    }
}
