package com.share.xiangshare.retfor;

/**
 * T is the data type passed to onSuccess; dataType says which request it belongs to.
 */
public interface HttpListener<T> {

    /**
     * 请求成功
     *
     * @param dataType 请求类型
     * @param data     返回数据
     */
    void onSuccess(DataRequestType dataType, T data);


    /**
     * 请求失败
     *
     * @param dataType 请求类型
     * @param msg      失败信息
     * @param status   请求code状态
     */
    void onFailure(DataRequestType dataType, String msg, int status);



}
