/*
 * Holds one page of the ranking as read from JSON, each entry with a nickname, avatar address,
 * invite count and cash_su. Only invite_count is numeric; the others stay strings exactly as sent,
 * and absent keys leave null or 0.
 */
package com.share.xiangshare.bean;

import java.util.List;

/**
 * One page of rank_list.
 */
public class PaiHangBangBean {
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
            private String nickname;
            private String headimgurl;
            private int invite_count;
            /**
             * cash_su is kept as text, so any sum or sort over it needs parsing first.
             */
            private String cash_su;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getInvite_count() {
                return invite_count;
            }

            public String getCash_su() {
                return cash_su;
            }
        }
    }
}
