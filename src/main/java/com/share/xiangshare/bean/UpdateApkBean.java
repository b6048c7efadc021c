/*
 * Holds the version reply as read from JSON, nested as code, data, info: new_version, download url
 * and message. new_version stays text, so deciding whether it is newer than the installed one is
 * left to the caller.
 */
package com.share.xiangshare.bean;

/**
 * Reply to get_version on host 1.
 */
public class UpdateApkBean {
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
            private String new_version;
            private String url;
            private String message;

            public String getNew_version() {
                return new_version;
            }

            public String getUrl() {
                return url;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
