package com.share.xiangshare.retfor;

/**
 * The backend's reply envelope: a code ("1" is success), a message and the data of type T.
 */
public class BaseEntry<T> {
    /**
     * Held as a String here, while the converter reads the same field as an int.
     */
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
