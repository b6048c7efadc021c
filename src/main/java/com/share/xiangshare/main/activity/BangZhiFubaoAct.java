/*
 * Collects an Alipay real name and account and submits them to bind the account. initView reads
 * ali_account from FramentMine.bean; when an account exists, it shows it read-only and hides the
 * name field and the submit button. A click on backlogon validates both trimmed inputs, the name
 * first, and BingPay then posts them with an empty ali_pic, tagged COMM_TWO. The result arrives
 * through HttpListener: a code of "1" shows a toast and closes the screen, and a failure shows the
 * error message.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.main.fragment.FramentMine;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定支付宝
 */
public class BangZhiFubaoAct extends BaseActivity implements HttpListener {
    @BindView(R.id.zhiname)
    EditText zhiname;
    @BindView(R.id.zhiaccount)
    EditText zhiaccount;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.backlogon)
    Button backlogon;

    @Override
    public int getResID() {
        return R.layout.activity_setzhifubao;
    }

    @Override
    public void initView() {


        toptitle.setText("绑定支付宝");
    // Null and empty both mean no account is bound; only a non-empty account switches the screen
    // to read-only.
    if (FramentMine.bean.getData().getInfo().getAli_account() !=null &&!"".equals(FramentMine.bean.getData().getInfo().getAli_account())){
        // The account field's content is replaced by the "已绑定:" label, so it no longer holds user
        // input.
        zhiaccount.setText("已绑定:"+FramentMine.bean.getData().getInfo().getAli_account());
        zhiaccount.setClickable(false);
        zhiaccount.setFocusable(false);
       // With backlogon gone there is no way to call BingPay, and the name field is hidden because
       // it is not filled in this state.
       backlogon.setVisibility(View.GONE);
        zhiname.setVisibility(View.GONE);
    }

    }

    private void BingPay(String name, String account) {
        Map<String, Object> params = new HashMap<>();
        params.put("ali_name", name);
        params.put("ali_account", "" + account);
        // ali_pic is always sent as an empty string; only the name and account come from the user.
        params.put("ali_pic", "");
        // The COMM_TWO tag is the case onSuccess handles, and this receives both success and
        // failure.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().BangDingZHIFUBAO(params), DataRequestType.COMM_TWO, this);
    }

    @Override
    public void onSuccess(DataRequestType requestType, Object data) {
        switch (requestType) {
            case COMM_TWO:
                ComData response1 = (ComData) data;
                // Only code "1" counts as success; only then does the activity finish, so any
                // other code leaves the form open with its input.
                if (response1.getCode().equals("1")) {
                    ToastUtils.showSafeToast(BangZhiFubaoAct.this,"支付宝绑定成功");
                    finish();
                }

                break;
        }
    }

    @Override
    public void onFailure(DataRequestType type, String errorMsg, int failedCode) {
        //错误返回

        ToastUtils.showSafeToast(BangZhiFubaoAct.this, "" + errorMsg);
    }

    @OnClick({R.id.backlogon,R.id.backimg, R.id.backlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backlogon:
                String name = zhiname.getText().toString().trim();
                String account = zhiaccount.getText().toString().trim();
                // The checks run in order, so with both fields empty only the name prompt appears;
                // the request goes out only when both are non-empty.
                if (name.isEmpty()){
                    ToastUtils.showSafeToast(BangZhiFubaoAct.this,"请输入支付宝真实姓名");
                }else if (account.isEmpty()){
                    ToastUtils.showSafeToast(BangZhiFubaoAct.this,"请输入支付账号");
                }else {

                    BingPay(name,account);
                }


                break;
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
        }
    }
}
