/*
 * Help centre screen. initView sets the page title, and onViewClicked either closes the screen
 * (backimg, backlay) or opens a page for one of five topics. tex1 starts SetPhoneAct, while tex2
 * to tex5 each start ComWebActivity. Every Intent carries a "title" extra and a "linkurl" extra,
 * and linkurl is empty for all five. onCreate additionally binds views with ButterKnife.bind after
 * the superclass's onCreate.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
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
import com.share.xiangshare.view.ComWebActivity;

/**
 * 帮助中心页面
 */

public class HelpAct extends BaseActivity {


    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    /**
     * The five topic rows are click targets handled in onViewClicked; each one opens a different
     * page or title.
     */
    @BindView(R.id.tex1)
    TextView tex1;
    @BindView(R.id.tex2)
    TextView tex2;
    @BindView(R.id.tex3)
    TextView tex3;
    @BindView(R.id.tex4)
    TextView tex4;
    @BindView(R.id.tex5)
    TextView tex5;


    @Override
    public int getResID() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {
        toptitle.setText("帮助中心");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches this activity's window for the ids, so it has to come after
        // super.onCreate, once the content views are expected to exist.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.backimg, R.id.backlay, R.id.tex1, R.id.tex2, R.id.tex3, R.id.tex4, R.id.tex5})
    public void onViewClicked(View view) {
        // One variable serves every topic case, but each case builds a new Intent, so no extras
        // carry over between clicks.
        Intent intent;
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;

            // Unlike the other topics, tex1 opens SetPhoneAct, though it passes the same two
            // extras.
            case R.id.tex1:
                    //绑定手机号
                    intent = new Intent();
                    intent.setClass(HelpAct.this, SetPhoneAct.class);
                    // Every topic passes an empty linkurl, so the title is the only extra that
                    // differs between them.
                    intent.putExtra("linkurl", "");
                    intent.putExtra("title", "绑定手机号");
                    startActivity(intent);

                break;
            case R.id.tex2:
                intent = new Intent();
                // tex2 through tex5 share ComWebActivity as the target and are told apart only by
                // their title strings.
                intent.setClass(HelpAct.this, ComWebActivity.class);
                intent.putExtra("linkurl", "");
                intent.putExtra("title", "账户等级认证");
                startActivity(intent);
                break;
            case R.id.tex3:
                intent = new Intent();
                intent.setClass(HelpAct.this, ComWebActivity.class);
                intent.putExtra("linkurl", "");
                intent.putExtra("title", "如何领取任务");
                startActivity(intent);
                break;
            case R.id.tex4:
                intent = new Intent();
                intent.setClass(HelpAct.this, ComWebActivity.class);
                intent.putExtra("linkurl", "");
                intent.putExtra("title", "如何赚钱");
                startActivity(intent);
                break;
            case R.id.tex5:
                intent = new Intent();
                intent.setClass(HelpAct.this, ComWebActivity.class);
                intent.putExtra("linkurl", "");
                intent.putExtra("title", "什么是享赚");
                startActivity(intent);
                break;
        }
    }
}
