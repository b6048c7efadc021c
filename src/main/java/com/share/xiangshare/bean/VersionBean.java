/*
 * Holds the statistical reply as read from JSON, with version, full_url and explain directly under
 * data. Its code is an int that defaults to 0 when absent, so it is compared as a number, not with
 * the string checks other replies use.
 */
package com.share.xiangshare.bean;

/**
 * Reply to statistical on host 2; here the code is a number.
 */
public class VersionBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String full_url;
        private String explain;

        public String getVersion() {
            return version;
        }

        public String getFull_url() {
            return full_url;
        }

        public String getExplain() {
            return explain;
        }
    }
}
