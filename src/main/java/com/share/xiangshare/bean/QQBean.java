/*
 * Holds the customer-service QQ setting as read from JSON; its value arrives as text in data.info
 * and is null when absent.
 */
package com.share.xiangshare.bean;

/**
 * Reply to get_config?key=qq: the customer-service QQ.
 */
public class QQBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
