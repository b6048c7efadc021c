package com.share.xiangshare.base;

/**
 * 基类,所有activity 和 fragment 都要实现此接口
 */
public interface Base {
    /**
     * 获取layout的xml文件
     */
    int getResID();

    /**
     * 初始化界面
     */
    void initView();

}
