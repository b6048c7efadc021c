/*
 * Receives WeChat SDK callbacks for login and sharing, shows a toast for each result and then
 * closes. On a granted login it trades the auth code for an access token and openid, fetches the
 * user profile with them, then posts the nickname, avatar, openid and any OpenInstall channel code
 * to the app's own login endpoint. A successful reply with code "1" stores the returned token in
 * preferences and opens the home screen. The channel code is filled in asynchronously by
 * OpenInstall in onCreate and read later by WeiXinLogin, so it may still be absent at that point.
 */
package com.share.xiangshare.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.share.xiangshare.bean.WeiLoginBean;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.ActivityUtil;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.weiconfig.OkHttpUtils;
import com.share.xiangshare.weiconfig.WeChatInfo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, HttpListener {
    private static final String appid = "YOUR_WECHAT_APP_ID";
    private static final String AppSecret = "YOUR_WECHAT_APP_SECRET";
    /**
     * Base host for both OAuth calls; setting the system property wechat.api replaces the WeChat
     * API default.
     */
    private static final String API = System.getProperty("wechat.api", "https://api.weixin.qq.com");
    /**
     * Response type that marks a login reply in onResp; every other type is handled as a share
     * result.
     */
    public int WX_LOGIN = ConstantsAPI.COMMAND_SENDAUTH;
    private IWXAPI iwxapi;
    /**
     * Kept as a field so the nested profile callback can copy its errCode into WeChatInfo.
     */
    private SendAuth.Resp resp;
    /**
     * Set by the OpenInstall callback and null until it fires, in which case WeiXinLogin sends no
     * invite_code.
     */
    private String channelCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        iwxapi = WXAPIFactory.createWXAPI(this, appid, true);
        // Dispatches the launching intent to onReq or onResp on this handler.
        iwxapi.handleIntent(getIntent(), this);

        OpenInstall.getInstall(new AppInstallAdapter() {

            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                channelCode = appData.getChannel();
                //获取自定义数据
                String bindData = appData.getData();
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
            }


        });
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("------------------------"+baseResp.getType());
        if (baseResp.getType() == WX_LOGIN){   //微信登录
             resp = (SendAuth.Resp) baseResp;
            //判断用户返回的错误码来处理不同的日志
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
                    Toast.makeText(this,"用户拒绝授权",Toast.LENGTH_LONG).show();
                    break;
                case BaseResp.ErrCode.ERR_OK://用户同意
                    String code  = String.valueOf(resp.code);
                    //携带code获取access_token
                    getAccessToken(code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消登录
                    Toast.makeText(this,"用户取消登录",Toast.LENGTH_LONG).show();
                    // 用户点击取消，把用户带回原页面
                    break;
            }

        }else {//分享
            System.out.println("------------分享回调------------");
            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_AUTH_DENIED: //分享拒绝
                    Toast.makeText(this,"分享拒绝",Toast.LENGTH_LONG).show();
                    break;
                case BaseResp.ErrCode.ERR_OK://用户同意
                    Toast.makeText(this,"分享成功",Toast.LENGTH_LONG).show();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消分享
                    Toast.makeText(this,"分享取消",Toast.LENGTH_LONG).show();
                    // 用户点击取消，把用户带回原页面
                    break;
            }
        }
        // Runs for both login and share replies and for every error code, including right after
        // the token request has been started.
        finish();
    }


    /**
     * 获取授权access_token
     */
    private void getAccessToken(String code) {
        // OAuth code exchange: a code "abc" is appended as &code=abc, with
        // grant_type=authorization_code.
        String path = API + "/sns/oauth2/access_token?appid=" + appid + "&secret=" + AppSecret + "&code=" + code + "&grant_type=authorization_code";
        OkHttpUtils.get(path, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                //获取access_token，和openid
                String access_token = null;
                String openid = null;
                // getString throws when a key is absent, so a body lacking access_token or openid
                // lands in the catch and reports failure instead of requesting user info with
                // nulls.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    access_token = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Resolves to this callback's own onFailure, which shows the same login-failed
                    // toast as a network error.
                    onFailure(e);
                    return;
                }

                //用access_token和openid，获得用户的信息
                String getUserMes = API + "/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
                OkHttpUtils.get(getUserMes, new OkHttpUtils.ResultCallback<WeChatInfo>() {
                    @Override
                    public void onSuccess(WeChatInfo response) {
                        // Copies the auth errCode from the original login reply onto the profile
                        // before passing it on.
                        response.setErrCode(resp.errCode);
                        Log.i("TAG获取个人信息", new Gson().toJson(response));
                        WeiXinLogin(response);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 微信登录
     */
    private void WeiXinLogin(WeChatInfo weChatInfo) {
        Map<String,String> map = new HashMap<>();
        map.put("nickname",weChatInfo.getNickname());
        // Sex is always sent as "1", whatever the profile says.
        map.put("sex",""+1);
        // invite_code is added only when a non-empty channel code has arrived.
        if (channelCode != null && !TextUtils.isEmpty(channelCode)){
            map.put("invite_code",""+channelCode);
        }
        map.put("headimgurl",weChatInfo.getHeadimgurl());
        // The openid fills both openid and client_id; string concatenation turns a null openid
        // into the text "null".
        map.put("openid",""+weChatInfo.getOpenid());
        map.put("client_id",""+weChatInfo.getOpenid());
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        // COMM_SINGLE tags this request so onSuccess below can recognise its reply, which comes
        // back through this activity's HttpListener methods.
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().WeiLogin(map), DataRequestType.COMM_SINGLE, this);
    }

    /**
     * Failures of the app login request produce no message.
     */
    @Override
    public void onFailure(DataRequestType what, String errorMsg, int code) {

    }

    @Override
    public void onSuccess(DataRequestType what, Object response) {
        if (what == DataRequestType.COMM_SINGLE){
            WeiLoginBean weiLoginBean = (WeiLoginBean) response;
            // Only code "1" counts as success; any other code leaves the token unsaved and shows
            // nothing.
            if (weiLoginBean.getCode().equals("1")){
                ToastUtils.showSafeToast(WXEntryActivity.this, "登录成功");
                PreferencesUtils.putString(WXEntryActivity.this,"token",weiLoginBean.getData().getToken());
                ActivityUtil.switchTo(WXEntryActivity.this, HomeMainActivity.class);
                finish();
            }
        }
    }
}
