package com.share.xiangshare.bean;

/**
 * Reply to upload_pic: the address the uploaded picture is served at.
 */
public class AddPicBean {
    /**
     * TaskShenHeAct reads data.url only when code equals "1".
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
