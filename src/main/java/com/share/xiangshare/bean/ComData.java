package com.share.xiangshare.bean;

/**
 * Reply that carries only a code ("1" is success) and a message.
 */
public class ComData {
    /**
     * Kept as text, so callers compare it with equals("1").
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
