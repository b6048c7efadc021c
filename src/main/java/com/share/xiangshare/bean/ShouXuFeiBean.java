package com.share.xiangshare.bean;

/**
 * Reply to get_config with a key: the setting's value, such as the withdrawal fee.
 */
public class ShouXuFeiBean {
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
         * Same shape as QQBean. info is text whatever the key, so a fee needs parsing before use.
         */
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
