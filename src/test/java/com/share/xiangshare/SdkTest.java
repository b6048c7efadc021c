/*
 * Exercises the app's use of the WeChat SDK, the OpenInstall SDK and JPush under Robolectric.
 * fromWeChat builds WeChat replies, which are delivered to WXEntryActivity. Install attribution is
 * fed in through the clipboard and a wake-up URI, and startProcess re-runs the application's
 * onCreate under a chosen process name. Results are read from toasts, the saved token,
 * BaseApplication.channelCode, the backend's account records and the SDK log tags.
 */
package com.share.xiangshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.util.Base64;
import android.widget.EditText;

import com.fm.openinstall.OpenInstall;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.main.SplashActivity;
import com.share.xiangshare.main.activity.LoginAct;
import com.share.xiangshare.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.StartApp;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.backend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // channelCode is static, so it is cleared after each test; otherwise a channel detected
        // here would leak into later tests.
        BaseApplication.channelCode = "";
    }

    /**
     * Starts the app's process anew under this process name: the SDKs' process-wide state from
     * earlier runs is dropped first, as a new process would not have it.
     */
    void startProcess(String name) throws ReflectiveOperationException {
        for (Field f : new Field[]{OpenInstall.class.getDeclaredField("handler"), io.openinstall.a.a.class.getDeclaredField("e")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        // The shadow ActivityManager reports only this process, under the test's own pid, so
        // onCreate sees the given name as its current process.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(name, Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        app.onCreate();
    }

    /**
     * The intent WeChat sends back with its reply, as its SDK checks it.
     */
    static Intent fromWeChat(int command, BaseResp resp) {
        // The response's fields are written into the bundle first. The tests below use command 1
        // with SendAuth responses and 2 with SendMessageToWX responses.
        Bundle reply = new Bundle();
        resp.toBundle(reply);
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(reply)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "weixin://sendresp")
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a("weixin://sendresp", 0x28000000, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", command);
    }

    @Test
    public void weChatLoginAsksForWeChatThenSignsInWithItsReply() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        // No WeChat client is installed, so the login tap only shows this toast; the rest of the
        // flow hands replies to WXEntryActivity directly.
        login.findViewById(R.id.weixinlogin).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // A denied authorisation finishes the entry activity during setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(1, denied)).setup().get().isFinishing());
        assertEquals("用户拒绝授权", ShadowToast.getTextOfLatestToast());
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(2, shared)).setup();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "c0de";
        // The code "c0de" is passed on to sign-in; the nickname read at the end, "微信用户c0de", ends
        // with it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(1, granted)).setup().get();
        StartApp.settle(() -> shadowOf(entry).peekNextStartedActivity() != null);
        assertEquals(HomeMainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Only the "tk" prefix of the saved token is checked.
        assertTrue(PreferencesUtils.getString(app, "token").startsWith("tk"));
        HomeMainActivity home = StartApp.mineTab();
        assertEquals("微信用户c0de", TaskTest.text(home, R.id.userid));
    }

    @Test
    public void installChannelFromTheClipboardReachesTheAppAndTheLogin() throws Exception {
        // The JSON's c value, XZ1002, is what channelCode must become; the text is Base64-encoded
        // URL-safe and unwrapped.
        String data = Base64.encodeToString("openinstall:{\"c\":\"XZ1002\",\"d\":\"from=poster\"}".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, data));
        // The main process name is used, so attribution runs, unlike the :pushcore process in the
        // last test.
        startProcess("com.share.xiangshare");

        Robolectric.buildActivity(HomeMainActivity.class).setup();
        StartApp.settle(() -> "XZ1002".equals(BaseApplication.channelCode));
        // After three idle seconds the clipboard item's text is null, because the app has taken
        // the install payload off the clipboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(clipboard.getPrimaryClip().getItemAt(0).getText());

        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        StartApp.settle(() -> true);
        ((EditText) login.findViewById(R.id.account)).setText("13900000001");
        login.findViewById(R.id.getcode).performClick();
        // Waits for both the stored code and a clickable button, so the code request has finished
        // before the code is typed.
        StartApp.settle(() -> backend.smsCode("13900000001", "login") != null && login.findViewById(R.id.getcode).isClickable());
        ((EditText) login.findViewById(R.id.userpwd)).setText(backend.smsCode("13900000001", "login"));
        login.findViewById(R.id.surebtn).performClick();
        StartApp.settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The new account's inviter is the account behind XZ1002, so the channel code from the
        // clipboard is sent as the invite code at login.
        assertEquals("奔跑的蜗牛", backend.account("13900000001").get("invite_name").getAsString());

        // The URI's c and d parameters must come back in the OpenInstall log as channel and data.
        Intent wakeUp = new Intent(Intent.ACTION_VIEW, Uri.parse("xiangshare://open?c=XZ1003&d=poster"));
        Robolectric.buildActivity(SplashActivity.class, wakeUp).setup();
        // Waits until the latest OpenInstall line is the getWakeUp one, since other OpenInstall
        // lines may come before it.
        StartApp.settle(() -> !ShadowLog.getLogsForTag("OpenInstall").isEmpty()
                && ShadowLog.getLogsForTag("OpenInstall").get(ShadowLog.getLogsForTag("OpenInstall").size() - 1).msg.contains("getWakeUp"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OpenInstall");
        assertTrue(logs.get(logs.size() - 1).msg.contains("channel='XZ1003', data='poster'"));
    }

    @Test
    public void pushStartsInEveryProcessAndAttributionInTheMainOneOnly() throws Exception {
        // A push process name: JPush must still log during onCreate.
        startProcess("com.share.xiangshare:pushcore");
        assertFalse(ShadowLog.getLogsForTag("JPush").isEmpty());
        Robolectric.buildActivity(HomeMainActivity.class).setup();
        // A fixed half-second wait gives any attribution work time to log before the test checks
        // that no OpenInstall lines exist.
        long until = System.currentTimeMillis() + 500;
        StartApp.settle(() -> System.currentTimeMillis() > until);
        assertTrue(ShadowLog.getLogsForTag("OpenInstall").isEmpty());

        PackageManager pm = app.getPackageManager();
        // The manifest must route the JPush message broadcast to Receiver and the user service
        // action to XService within the app's own package.
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName()), 0);
        assertEquals(Receiver.class.getName(), receivers.get(0).activityInfo.name);
        ResolveInfo service = pm.resolveService(new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(XService.class.getName(), service.serviceInfo.name);
    }
}
