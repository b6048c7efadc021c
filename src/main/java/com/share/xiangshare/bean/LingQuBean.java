package com.share.xiangshare.bean;

/**
 * Reply to claiming a task (get_task).
 */
public class LingQuBean {
    /**
     * Same shape as ComData: only a code and a message.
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
