/*
 * Holds the signed-in account as read from JSON, nested as code, then data, then info. Info mixes
 * profile fields (nickname, avatar, mobile, payout account, invite code and inviter) with counters
 * and money figures. No setter writes any field, so each holds only what the reply supplied, with
 * null or 0 where a key is absent.
 */
package com.share.xiangshare.bean;

/**
 * Reply to member_info: the signed-in account.
 */
public class PerSonDataBean {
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
            private String nickname;
            private String headimgurl;
            private String mobile;
            private String ali_account;
            private String invite_code;
            private String invite_name;
            private String from;
            /**
             * is_identity, team_count and my_task are ints, while all_task has the string type of
             * the money fields, so a caller comparing it with my_task must parse it first.
             */
            private int is_identity;
            private int team_count;
            private int my_task;
            private String all_task;
            /**
             * balance, t_income and all_income stay as the reply's text; nothing here rounds or
             * parses them.
             */
            private String balance;
            private String t_income;
            private String all_income;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAli_account() {
                return ali_account;
            }

            public String getInvite_code() {
                return invite_code;
            }

            public String getInvite_name() {
                return invite_name;
            }

            public String getFrom() {
                return from;
            }

            public int getIs_identity() {
                return is_identity;
            }

            public int getTeam_count() {
                return team_count;
            }

            public int getMy_task() {
                return my_task;
            }

            public String getAll_task() {
                return all_task;
            }

            public String getBalance() {
                return balance;
            }

            public String getT_income() {
                return t_income;
            }

            public String getAll_income() {
                return all_income;
            }
        }
    }
}
