/*
 * Starts a WeChat login or a web-page share. Each call first gets a registered SDK handle; when
 * WeChat is missing, that step shows a toast and the call stops. Otherwise the call builds one
 * request and sends it, and the reply comes back later, outside this class.
 */
package com.share.xiangshare.weiconfig;

import android.content.Context;

import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and sharing through the WeChat SDK, registered under BaseApplication.APP_ID.
 * WeChat answers in WXEntryActivity.
 */
public class WxShareAndLoginUtils {

    /**
     * The registered API, or null after telling the user that WeChat is not installed.
     */
    private static IWXAPI getApi(Context context) {
        // The true flag asks the SDK to check WeChat's signature. Registering on every call means
        // neither entry point depends on an earlier one.
        IWXAPI api = WXAPIFactory.createWXAPI(context, BaseApplication.APP_ID, true);
        api.registerApp(BaseApplication.APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showSafeToast(context, "您还未安装微信客户端");
            return null;
        }
        return api;
    }

    public static void WxLogin(Context context) {
        IWXAPI api = getApi(context);
        if (api == null)
            return;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes state in its auth reply, so the receiver can match the reply to this
        // request.
        req.state = "xiangshare_login";
        api.sendReq(req);
    }

    /**
     * Shares a web page to a WeChat chat.
     */
    public static void WxUrlShare(Context context, String url, String title, String description) {
        IWXAPI api = getApi(context);
        if (api == null)
            return;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each share its own transaction, so replies can be told apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the page to a chat, not to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
