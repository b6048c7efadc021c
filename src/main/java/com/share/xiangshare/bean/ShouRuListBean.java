/*
 * Holds one page of income records as read from JSON; each entry gives type, income and create_at,
 * all kept as strings exactly as sent. Absent keys leave null, and the list itself is null when
 * the reply has no list.
 */
package com.share.xiangshare.bean;

import java.util.List;

/**
 * One page of wallet_record with type income.
 */
public class ShouRuListBean {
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
            private String type;
            private String income;
            private String create_at;

            public String getType() {
                return type;
            }

            public String getIncome() {
                return income;
            }

            public String getCreate_at() {
                return create_at;
            }
        }
    }
}
