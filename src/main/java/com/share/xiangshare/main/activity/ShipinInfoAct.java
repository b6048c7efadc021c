/*
 * Shows a video promotion detail screen with a fixed title; the two back controls close it, while
 * the copy and task buttons only show toast messages and do no copying or network work here.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.utils.windows.ToastUtils;

public class ShipinInfoAct extends BaseActivity {

    /**
     * Filled by ShipinInfoAct_ViewBinding; only toptitle is changed in this class.
     */
    @BindView(R.id.backimg)       ImageView backimg;
    @BindView(R.id.backlay)       RelativeLayout backlay;
    @BindView(R.id.toptitle)      TextView toptitle;
    @BindView(R.id.tupic)         ImageView tupic;
    @BindView(R.id.copytex)       Button copytex;
    @BindView(R.id.tag)           ImageView tag;
    @BindView(R.id.itemnam)       TextView itemnam;
    @BindView(R.id.tag2)          ImageView tag2;
    @BindView(R.id.itemnam2)      TextView itemnam2;
    @BindView(R.id.getrenweu)     TextView getrenweu;

    @Override
    public void initView() {
        toptitle.setText("视频推广详情");
    }

    /**
     * Each of these ids gets its own forwarding listener in the binding class.
     */
    @OnClick({R.id.backimg,R.id.backlay,R.id.getrenweu,R.id.copytex})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
            // Only a toast is shown; nothing is written to the clipboard here.
            case R.id.copytex:
                ToastUtils.showSafeToast(this, "内容复制成功");
                break;
            case R.id.getrenweu:
                ToastUtils.showSafeToast(this, "认为领取成功");
                break;
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_shipininfo;
    }


}
