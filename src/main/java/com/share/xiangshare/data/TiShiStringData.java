/*
 * Holds one fixed prompt text constant for display.
 */
package com.share.xiangshare.data;

public class TiShiStringData {
/**
 * 二轮拼团提示语
 */
    public static final String ErLunPinTuanTiSHi = " “商品B”，，您的好友能。";

}
