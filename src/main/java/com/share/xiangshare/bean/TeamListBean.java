/*
 * Holds one page of team members as read from JSON, each with only a nickname and a reg_time
 * string. Both are text; an absent key leaves null, and the list is null if the reply lacks it.
 */
package com.share.xiangshare.bean;

import java.util.List;

/**
 * One page of m_team.
 */
public class TeamListBean {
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
            private String reg_time;

            public String getNickname() {
                return nickname;
            }

            public String getReg_time() {
                return reg_time;
            }
        }
    }
}
