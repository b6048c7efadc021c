/*
 * Calls HttpRequestClient directly, without any screen, and captures each reply in a Reply
 * listener. The tests cover a request the backend refuses, a request with no usable stored token,
 * and a signup whose saved token lets the next member-info request succeed. MoneyTest also uses
 * signUp to add invited accounts.
 */
package com.share.xiangshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.bean.PerSonDataBean;
import com.share.xiangshare.bean.WeiLoginBean;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpErrorCode;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.StartApp;
import stub.backend.BackendServer;

/**
 * HttpRequestClient against the backend stand-in: token header, token saving and server errors.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private BackendServer backend;

    /**
     * Records whichever callback arrives. code is an Integer, so null means no failure has arrived
     * yet, while a refused reply can still carry status 0.
     */
    static class Reply<T> implements HttpListener<T> {
        T data;
        String msg;
        Integer code;

        @Override
        public void onSuccess(DataRequestType dataType, T data) {
            this.data = data;
        }

        @Override
        public void onFailure(DataRequestType dataType, String msg, int status) {
            this.msg = msg;
            this.code = status;
        }

        /**
         * Settles until either callback has stored something.
         */
        Reply<T> await() {
            StartApp.settle(() -> data != null || code != null);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = StartApp.backend();
    }

    private static HttpRequestClient client() {
        return HttpRequestClient.getInstance();
    }

    /**
     * Requests the member info with whatever token the client finds stored, then waits for the
     * reply.
     */
    private static Reply<PerSonDataBean> memberInfo() {
        Reply<PerSonDataBean> reply = new Reply<>();
        client().toSubscribe(client().getHttpRequestUtils().GetPerSonData(), DataRequestType.GET_USERINFO, reply);
        return reply.await();
    }

    @Test
    public void refusedReplyReachesOnFailureWithTheServersCodeAndMessage() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "12345");
        map.put("type", "login");
        Reply<ComData> reply = new Reply<>();
        client().toSubscribe(client().getHttpRequestUtils().GetCode(map), DataRequestType.COMM_THREE, reply);
        reply.await();
        // A refused reply reaches only onFailure, carrying the server's status (0 here) and
        // message. The client also shows that message as a toast.
        assertNull(reply.data);
        assertEquals(0, (int) reply.code);
        assertEquals("手机号格式不正确", reply.msg);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAStoredTokenNoHeaderIsSentAndTheServerAnswers401() {
        // The literal string "null" is stored, not a removed key. The client must treat it as no
        // token, so the reply code is HttpErrorCode.No_Login.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "null");
        Reply<PerSonDataBean> reply = memberInfo();
        assertEquals(HttpErrorCode.No_Login, (int) reply.code);
        assertEquals("请先登录", reply.msg);
    }

    /**
     * Makes a new account of this mobile, as a phone login with the SMS code does.
     */
    static void signUp(BackendServer backend, String mobile) {
        Map<String, Object> sms = new HashMap<>();
        sms.put("mobile", mobile);
        sms.put("type", "login");
        Reply<ComData> sent = new Reply<>();
        client().toSubscribe(client().getHttpRequestUtils().GetCode(sms), DataRequestType.COMM_THREE, sent);
        // Waiting here ensures the backend has recorded the code before smsCode reads it.
        sent.await();
        Map<String, Object> login = new HashMap<>();
        login.put("mobile", mobile);
        login.put("code", backend.smsCode(mobile, "login"));
        // XZ1001 makes the new account an invitee of the account whose nickname the login test
        // reads back as invite_name.
        login.put("invite_code", "XZ1001");
        Reply<WeiLoginBean> loggedIn = new Reply<>();
        client().toSubscribe(client().getHttpRequestUtils().TelLogin(login), DataRequestType.COMM_TWO, loggedIn);
        // Waiting leaves the account created and its token saved before callers continue.
        loggedIn.await();
    }

    @Test
    public void loginReplysTokenIsSavedAndSentWithTheNextRequests() {
        signUp(backend, "13900000009");

        // The test sets no token itself: the request carries the one saved by signUp's login. The
        // nickname "用户0009" ends with the last four digits of 13900000009.
        PerSonDataBean.DataBean.InfoBean info = memberInfo().data.getData().getInfo();
        assertEquals("用户0009", info.getNickname());
        assertEquals("享赚用户", info.getInvite_name());
    }
}
