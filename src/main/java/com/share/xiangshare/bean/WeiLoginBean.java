package com.share.xiangshare.bean;

/**
 * Reply to a login or a phone binding: the session token.
 */
public class WeiLoginBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply carries no token, so check it before storing.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
