/*
 * Detail screen: initView sets the title text, getResID names the layout, and
 * LingInfoAct_ViewBinding fills the view fields and sends clicks from four views to onViewClicked.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;

public class LingInfoAct extends BaseActivity {


    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.isfinsih)
    TextView isfinsih;
    @BindView(R.id.copytex)
    Button copytex;
    @BindView(R.id.tag)
    ImageView tag;
    @BindView(R.id.itemnam)
    TextView itemnam;
    @BindView(R.id.tag2)
    ImageView tag2;
    @BindView(R.id.itemnam2)
    TextView itemnam2;
    @BindView(R.id.getrenweu)
    TextView getrenweu;

    @Override
    public void initView() {
        toptitle.setText("链接推广详情");
    }

    @Override
    public int getResID() {
        return R.layout.activity_linkinfo;
    }

    /**
     * Both back views finish the activity and return to the screen that started it.
     */
    @OnClick({R.id.backimg, R.id.backlay, R.id.copytex, R.id.getrenweu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
            case R.id.copytex:
                break;
        }
    }
}
