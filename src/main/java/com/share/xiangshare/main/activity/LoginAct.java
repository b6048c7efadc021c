/*
 * Phone-number login screen. onViewClicked sends a verification code request or a login request,
 * and each result returns to onSuccess or onFailure with a DataRequestType tag: COMM_THREE for the
 * code, COMM_TWO for phone login and COMM_SINGLE for the WeiXinLogin request. The code and login
 * buttons stay unclickable while their requests run and become clickable again when the answer
 * arrives. A successful login stores the returned token under "token" and switches to
 * HomeMainActivity. Init asks OpenInstall for the install channel, which Tellogin sends as the
 * invite code when it has one.
 */
package com.share.xiangshare.main.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.bean.WeiLoginBean;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.ActivityUtil;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.weiconfig.WxShareAndLoginUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginAct extends BaseActivity implements HttpListener {

    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.weixinlogin)
    ImageView weixinlogin;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.userpwd)
    EditText userpwd;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.checkbtn)
    CheckBox checkbtn;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.surebtn)
    Button surebtn;
    @BindView(R.id.bom)
    TextView bom;

    @Override
    public void initView() {
        toptitle.setText("手机登录");
        // channelCode stays null until the OpenInstall callback started by Init sets it.
        Init();
    }

    String ceshi = "http://cdn.example/mall/images/20191025/android_1054_1573138338115.jpg";

    @Override
    public void onSuccess(DataRequestType tag, Object content) {
        // A result code of the string 1 means success; any other code keeps the user on this
        // screen with the button clickable again.
        if (tag == DataRequestType.COMM_TWO) {
            WeiLoginBean weiLoginBean = (WeiLoginBean) content;
            if (weiLoginBean.getCode().equals("1")) {
                System.out.println("line token 手机登录");
                // The token is stored in preferences under the key token before the switch to
                // HomeMainActivity.
                PreferencesUtils.putString(LoginAct.this, "token", weiLoginBean.getData().getToken());

                ActivityUtil.switchTo(this, HomeMainActivity.class);
            }
            surebtn.setClickable(true);
        }
        if (tag == DataRequestType.COMM_THREE) {
            ComData comData = (ComData) content;
            if (comData.getCode().equals("1")) {
                ToastUtils.showSafeToast(this, "验证码发送成功");
            }
            getcode.setClickable(true);
        }
        if (tag == DataRequestType.COMM_SINGLE) {
            WeiLoginBean weiLoginBean = (WeiLoginBean) content;
            if (weiLoginBean.getCode().equals("1")) {
                System.out.println("line token 微信登录");
                PreferencesUtils.putString(LoginAct.this, "token", weiLoginBean.getData().getToken());
                ActivityUtil.switchTo(this, HomeMainActivity.class);

            }
            weixinlogin.setClickable(true);
        }
    }

    @Override
    public void onFailure(DataRequestType tag, String errorInfo, int code) {

        // onFailure ignores the tag, so it makes all three buttons clickable again whichever
        // request failed, and then shows the error text.
        getcode.setClickable(true);
        weixinlogin.setClickable(true);
        surebtn.setClickable(true);
        ToastUtils.showSafeToast(this, "" + errorInfo);
    }

    private void GetCode(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "login");
        HttpRequestClient instance = HttpRequestClient.getInstance();
        instance.toSubscribe(instance.getHttpRequestUtils().GetCode(map), DataRequestType.COMM_THREE, this);
    }

    private void Tellogin(String mobile, String code) {
        Map map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code + "");
        // invite_code is sent only after the OpenInstall callback has delivered a non-empty
        // channel; a login sent earlier goes without it.
        if (channelCode != null && !TextUtils.isEmpty(channelCode)) {
            map.put("invite_code", channelCode + "");
        }
        map.put("client_id", "cessdsadadsa");
        HttpRequestClient instance = HttpRequestClient.getInstance();
        instance.toSubscribe(instance.getHttpRequestUtils().TelLogin(map), DataRequestType.COMM_TWO, this);
    }

    private void WeiXinLogin() {
        // The response is tagged COMM_SINGLE and is handled in onSuccess in the same way as a
        // phone login.
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", "微信测试昵称");
        map.put("sex", "1");
        map.put("headimgurl", ceshi);
        map.put("openid", "1sddfdsffgh");
        map.put("client_id", "client_idceshi");
        HttpRequestClient instance = HttpRequestClient.getInstance();
        instance.toSubscribe(instance.getHttpRequestUtils().WeiLogin(map), DataRequestType.COMM_SINGLE, this);
    }


    @OnClick({R.id.backimg, R.id.backlay, R.id.getcode, R.id.surebtn, R.id.weixinlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
            case R.id.weixinlogin:
                // The WeiXin login is handed to WxShareAndLoginUtils; the COMM_SINGLE branch of
                // onSuccess and onFailure both make this button clickable again.
                WxShareAndLoginUtils.WxLogin(this);
                break;
            case R.id.getcode:
                String mobile = account.getText().toString().trim();
                // The trimmed entry must be exactly 11 characters: " 12345678901 " passes after
                // trimming, while a 10-character entry shows a format error and sends nothing.
                if (mobile == null || mobile.length() != 11) {
                    ToastUtils.showSafeToast(this, "请输入正确格式手机号");
                    return;
                }
                GetCode(mobile);
                // The code button stays unclickable until the COMM_THREE answer or a failure
                // arrives, so the code cannot be requested again while a request is running.
                getcode.setClickable(false);
                break;
            case R.id.surebtn:
                String mobile1 = account.getText().toString().trim();
                String code = userpwd.getText().toString().trim();
                if (mobile1 == null || mobile1.length() != 11) {
                    ToastUtils.showSafeToast(this, "请输入正确格式手机号");
                    return;
                }
                // The only check on the code here is that it is not empty.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showSafeToast(this, "请输入验证码");
                    return;
                }
                // The button is disabled before the request is sent; the COMM_TWO branch or
                // onFailure turns it back on.
                surebtn.setClickable(false);
                Tellogin(mobile1, code);
                break;
        }
    }

    /**
     * Set by the OpenInstall callback; while it is null or empty, no invite_code is sent.
     */
    private String channelCode;

    private void Init() {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                // Stores the install channel reported by OpenInstall so that Tellogin can send it.
                channelCode = appData.getChannel();
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
            }
        });
    }

    @Override
    public int getResID() {
        return R.layout.act_userlogin;
    }
}
