/*
 * Holds a WeChat user's profile. openid, nickname and avatar URL have getters, errCode has only a
 * setter, and sex and unionid have no accessor, so those fields can only be filled by writing the
 * fields directly, as Gson does.
 */
package com.share.xiangshare.weiconfig;

/**
 * WeChat's /sns/userinfo reply, with the auth reply's errCode added.
 */
public class WeChatInfo {
    private String openid;
    private String nickname;
    private int sex;
    private String headimgurl;
    private String unionid;
    private int errCode;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
