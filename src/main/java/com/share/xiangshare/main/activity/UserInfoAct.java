/*
 * Shows the user's avatar, nickname and invite code in a screen titled 个人中心, reading them from the
 * data that FramentMine holds in its static bean field; either back control closes the screen.
 */
package com.share.xiangshare.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.main.fragment.FramentMine;

//个人信息
public class UserInfoAct extends BaseActivity {
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.useLogo)
    ImageView useLogo;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.mycode)
    TextView mycode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked to the two back controls.
        ButterKnife.bind(this);
    }

    @Override
    public int getResID() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView() {
        toptitle.setText("个人中心");
        SetData();
    }

    private void SetData() {
        // With no bean loaded by FramentMine the views keep their layout defaults; when it is set,
        // getData and getInfo are used without null checks.
        if (FramentMine.bean!=null){
            // A null avatar URL skips the image load, leaving useLogo as laid out.
            if (FramentMine.bean.getData().getInfo().getHeadimgurl()!=null){
                GlideUtil.setCirclePicture(this,useLogo,FramentMine.bean.getData().getInfo().getHeadimgurl());
            }
            nickname.setText(FramentMine.bean.getData().getInfo().getNickname());
            mycode.setText(FramentMine.bean.getData().getInfo().getInvite_code());
        }
    }

    @OnClick({R.id.backimg, R.id.backlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
        }
    }
}
