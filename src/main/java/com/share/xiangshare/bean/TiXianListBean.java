/*
 * Holds one page of withdrawal records as read from JSON: money, an int order_status, refusal
 * reason and creation time. money stays text, and order_status reads as 0 when the key is absent,
 * the same as a sent 0.
 */
package com.share.xiangshare.bean;

import java.util.List;

/**
 * One page of wallet_record with type cash.
 */
public class TiXianListBean {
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
            private String money;
            private int order_status;
            private String refuse_reason;
            private String create_at;

            public String getMoney() {
                return money;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public String getCreate_at() {
                return create_at;
            }
        }
    }
}
