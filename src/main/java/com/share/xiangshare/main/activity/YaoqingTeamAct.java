/*
 * Reads the invite code from the profile cached in FramentMine.bean and shows it. The share button
 * sends a WeChat link to the server's invite page with that code as the invite_code query
 * parameter. Both back views finish the screen.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.main.fragment.FramentMine;
import com.share.xiangshare.retfor.requestcom.HttpRequestUtils;
import com.share.xiangshare.weiconfig.WxShareAndLoginUtils;

/**
 * Invite friends: shows the user's own invite code and shares an invitation carrying it to WeChat.
 */
public class YaoqingTeamAct extends BaseActivity {
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.mycode)
    TextView mycode;
    @BindView(R.id.share)
    Button share;
    /**
     * Stays empty when no profile is cached. The code view is then blank and the shared link ends
     * with invite_code=.
     */
    String invitecode = "";

    @Override
    public int getResID() {
        return R.layout.activity_yaoqingteam;
    }

    @Override
    public void initView() {
        toptitle.setText("邀请好友");
        if (FramentMine.bean != null) {
            invitecode = FramentMine.bean.getData().getInfo().getInvite_code();
        }
        mycode.setText(invitecode);
    }

    @OnClick({R.id.backimg, R.id.backlay, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
            case R.id.backlay:
                finish();
                break;
            case R.id.share:
                // The link is HttpRequestUtils.HOST plus /invite?invite_code= plus the code. The
                // title is the app name, and the description repeats the code.
                WxShareAndLoginUtils.WxUrlShare(this, HttpRequestUtils.HOST + "/invite?invite_code=" + invitecode,
                        getString(R.string.app_name), "做任务赚零花钱，我的邀请码：" + invitecode);
                break;
        }
    }
}
