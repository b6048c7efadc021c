/*
 * Drives phone-number login end to end under Robolectric: tapping the nologinhead view on the mine
 * tab opens LoginAct, whose code-request and confirm buttons call the BackendServer returned by
 * StartApp.backend(). Each step is checked against the backend's stored SMS code, the latest toast
 * or the saved "token" preference. The last step reopens the mine tab to read the signed-in
 * nickname.
 */
package com.share.xiangshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.main.activity.LoginAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.StartApp;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.backend();
    }

    @Test
    public void phoneLoginFromTheMineTab() {
        HomeMainActivity home = StartApp.mineTab();
        home.findViewById(R.id.nologinhead).performClick();
        // The intent is taken from the home activity's queue and passed to buildActivity, so
        // LoginAct starts with exactly what the tap sent.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), open.getComponent().getClassName());
        LoginAct login = Robolectric.buildActivity(LoginAct.class, open).setup().get();
        EditText account = login.findViewById(R.id.account);
        EditText code = login.findViewById(R.id.userpwd);

        // Ten digits, one short of the 11-digit number used next: it is rejected with a toast, and
        // the backend stores no code for it.
        account.setText("1380000000");
        login.findViewById(R.id.getcode).performClick();
        assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.smsCode("1380000000", "login"));

        account.setText("13800000000");
        StartApp.settle(() -> true);
        login.findViewById(R.id.getcode).performClick();
        StartApp.settle(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));

        code.setText("wrong");
        login.findViewById(R.id.surebtn).performClick();
        // Waits until the confirm button is clickable again, which shows the failed login reply
        // has been handled before the toast and token are read.
        StartApp.settle(() -> login.findViewById(R.id.surebtn).isClickable());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(PreferencesUtils.getString(login, "token"));

        // The backend's own record of the code sent to this number for "login" is the correct
        // code.
        code.setText(backend.smsCode("13800000000", "login"));
        StartApp.settle(() -> true);
        login.findViewById(R.id.surebtn).performClick();
        StartApp.settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        HomeMainActivity signedIn = StartApp.mineTab();
        TextView nickname = signedIn.findViewById(R.id.userid);
        StartApp.settle(() -> "享赚用户".equals(nickname.getText().toString()));
        // The token is read from the application context, so it outlives the login screen; the
        // test only requires it to be longer than 4 characters.
        assertTrue(PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token").length() > 4);
    }
}
