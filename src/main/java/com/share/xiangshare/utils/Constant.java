/*
 * Compile-time constants shared across the app: a fixed text prefix and numeric id, a default
 * aspect ratio, placeholder contact and signature text, intent extra keys, and web page addresses
 * that mostly come in _URL/_TITLE pairs.
 */
package com.share.xiangshare.utils;

/**
 * Static final primitives and string literals are inlined into the classes that use them, so those
 * classes must be recompiled after a value here changes.
 */
public class Constant {

    public static final String IM_PASSWORD_PREFIX = "YOUR_IM_PASSWORD_PREFIX";

    public static final int VIDEO_APP_ID = 0;

    public static final float DEFAULT_ASPECT_RATIO = 1.36F;

    public static final String DEFAULT_CONTACT_PHONE = "000-00000000";

    public static final String DEFAULT_JS_PREFIX = "app";

    public static final String DEFAULT_SIGN = "这个人很懒 什么也没有留下";

    /**
     * The five key values must stay distinct, because reusing one string for two keys would make
     * their extras overwrite each other.
     */
    public static final String INTENT_KEY_DATA = "key_data";

    public static final String INTENT_KEY_EXTRA = "key_extra";

    public static final String INTENT_KEY_TYPE = "key_type";

    public static final String INTENT_KEY_TITLE = "key_title";

    public static final String INTENT_KEY_ID = "key_id";

    /**
     * Several shop addresses share one base path and differ only after the #, so a host change has
     * to be made in each of them.
     */
    public static final String H5_SHOP_URL = "http://shop.example/shop";

    public static final String H5_SELECT_PRODUCT_URL = "http://shop.example/shop#/bindingGoods";

    /**
     * Several explanation pages point at the same address here, and only their paired _TITLE
     * constants tell them apart.
     */
    public static final String H5_USER_PROTOCOL_URL = "https://www.qq.com/";

    public static final String H5_USER_PROTOCOL_TITLE = "用户使用协议";

    public static final String H5_POINT_EXPLAIN_URL = "https://www.qq.com/";

    public static final String H5_POINT_EXPLAIN_TITLE = "积分说明";

    public static final String H5_USER_SERVICE_URL = "http://shop.example/index/article/service.html";

    public static final String H5_USER_SERVICE_TITLE = "蜂蛙服务协议";

    public static final String H5_MY_ORDER_URL = "http://shop.example/shop#/myOrder";

    public static final String H5_MY_ADDRESS_URL = "http://shop.example/shop#/addressList/0";

    public static final String H5_DISTRIBUTION_EXPLAIN_URL = "https://www.qq.com/";

    public static final String H5_DISTRIBUTION_EXPLAIN_TITLE = "分销说明";

    public static final String H5_DISTRIBUTION_DETAIL_EXPLAIN_URL = "https://www.qq.com/";

    public static final String H5_DISTRIBUTION_DETAIL_EXPLAIN_TITLE = "收支说明";

    public static final String H5_ABOUT_US_URL = "https://blog.example/";

    public static final String H5_ABOUT_US_TITLE = "";
}
