/*
 * Key names for values kept in SharedPreferences through PreferencesUtils, such as the login token
 * that BaseApplication.GetToken reads and user profile fields.
 */
package com.share.xiangshare.data;

public class PreferncesData {

    /**
     * token
     */
    public static final String TOKEN = "token";
    public static final String TOKENHead = "tokenHead";
    /**
     * 用户id
     */
    public static final String USER_ID = "user_id";
    /**
     * 用户头像
     */
    public static final String USER_HEAD = "userhead";
    /**
     * 用户名
     */
    public static final String USERNAME = "username";
    /**
     * 手机号
     */
    public static final String TEL = "tel";
    //付款密码
    public static final String PAY_PWD = "paypassword";
    /**
     * 密码
     */
    public static final String PWD = "pwd";
    /**
     * 域名
     */
    public static final String YUMING = "yuming";


}
