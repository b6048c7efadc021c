/*
 * Request parameter values that select which group-buy category is fetched.
 */
package com.share.xiangshare.data;

public class IntentTypeData {

    //接口参数：拼团分类(1:拼团商城，2:奇者拼，3:无者拼团)
    public static final String SHANGCHENG = "1";
    public static final String QIZHE_PINTUAN = "2";
    public static final String WUZHEPINTAUN = "3";

}
