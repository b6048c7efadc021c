/*
 * Robolectric tests of the Mine tab's account features, run against the test backend from
 * StartApp. Each test signs in through StartApp and clicks through real activities. It then checks
 * both the screen and the backend's account record, which is how background calls are confirmed.
 * The Screenshots provider, offerDocuments and pick set up a documents provider, so that the
 * account review's image picker returns a content URI the app must turn into a file path. png
 * writes the file behind that URI.
 */
package com.share.xiangshare;

import static com.share.xiangshare.TaskTest.open;
import static com.share.xiangshare.TaskTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.main.activity.BangYaoqingAct;
import com.share.xiangshare.main.activity.BangZhiFubaoAct;
import com.share.xiangshare.main.activity.LoginAct;
import com.share.xiangshare.main.activity.SetPhoneAct;
import com.share.xiangshare.main.activity.WeiXinShenHeAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StartApp;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test, queried later for account fields and SMS codes.
        backend = StartApp.backend();
    }

    @After
    public void tearDown() {
        // channelCode is static, so the value set in the first test would otherwise leak into
        // later tests.
        BaseApplication.channelCode = "";
    }

    @Test
    public void mineTabShowsDefaultsSignedOutAndTheAccountSignedIn() {
        HomeMainActivity out = StartApp.mineTab();
        assertEquals("未登录", text(out, R.id.userid));
        assertEquals("绑定后即可收款", text(out, R.id.tishi2));
        // While signed out, each of these rows must send the user to the login screen instead of
        // its own page.
        for (int row : new int[]{R.id.nologinhead, R.id.shenhe, R.id.zhifubaolay, R.id.bangtelay, R.id.tixian, R.id.jinsylay, R.id.allshouyi,
                R.id.yaolay, R.id.tixianhistory, R.id.bangyaocodelay, R.id.myrenwulay, R.id.mayteamlay}) {
            out.findViewById(row).performClick();
            assertEquals(LoginAct.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
            // Gives queued main-thread work a turn before the next row is clicked.
            StartApp.settle(() -> true);
        }

        // Set before signing in, so the code is already in place when the signed-in tab loads.
        BaseApplication.channelCode = "XZ1002";
        StartApp.signIn("13800000000");
        HomeMainActivity home = StartApp.mineTab();
        // These figures come from the backend's account for this number.
        assertEquals("36.50", text(home, R.id.yuetex));
        assertEquals("2", text(home, R.id.teamnum));
        assertEquals("1", text(home, R.id.renwuing));
        assertEquals("未提交审核", text(home, R.id.shenhe));
        assertEquals("已绑定", text(home, R.id.tishi3));
        assertEquals(View.VISIBLE, home.findViewById(R.id.usethead).getVisibility());
        ViewFlipper marquee = home.findViewById(R.id.vf_hotmessage);
        // The marquee holds five messages and is already flipping.
        assertEquals(5, marquee.getChildCount());
        assertTrue(marquee.isFlipping());
        // The inviter behind the channel code is bound in the background. The test waits for the
        // backend record, then reopens the tab to see the name.
        StartApp.settle(() -> "奔跑的蜗牛".equals(backend.account("13800000000").get("invite_name").getAsString()));
        assertEquals("邀请人：奔跑的蜗牛", text(StartApp.mineTab(), R.id.yaoqingren));

        home.findViewById(R.id.kefulay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming copies the service number to the clipboard and closes the dialog.
        dialog.findViewById(R.id.yes).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bindingsCheckTheirFieldsBindAndShowTheValueNextTime() {
        StartApp.signIn("13800000001");
        HomeMainActivity home = StartApp.mineTab();
        // This account already has a phone, so the page shows it read-only and hides the submit
        // button.
        home.findViewById(R.id.bangtelay).performClick();
        SetPhoneAct phone = open(home, SetPhoneAct.class);
        assertEquals("已绑定手机号:13800000001", text(phone, R.id.zhiname));
        assertEquals(View.GONE, phone.findViewById(R.id.backlogon).getVisibility());

        String token = backend.login("13800000003");
        // Swapping the stored token switches accounts without going through the login screen.
        PreferencesUtils.putString(home, "token", token);
        home = StartApp.mineTab();
        home.findViewById(R.id.bangtelay).performClick();
        SetPhoneAct rebind = open(home, SetPhoneAct.class);
        ((EditText) rebind.findViewById(R.id.zhiname)).setText("13700000003");
        rebind.findViewById(R.id.backlogon).performClick();
        // With a number entered but no code, the submit is refused with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        StartApp.settle(() -> true);
        rebind.findViewById(R.id.getcode).performClick();
        // Waits until the backend has issued a bind code and the get-code button takes clicks
        // again.
        StartApp.settle(() -> backend.smsCode("13700000003", "bind") != null && rebind.findViewById(R.id.getcode).isClickable());
        ((EditText) rebind.findViewById(R.id.code)).setText(backend.smsCode("13700000003", "bind"));
        rebind.findViewById(R.id.backlogon).performClick();
        StartApp.settle(rebind::isFinishing);
        // The backend now finds the account under the new number.
        assertEquals("13700000003", backend.account("13700000003").get("mobile").getAsString());

        home.findViewById(R.id.zhifubaolay).performClick();
        BangZhiFubaoAct alipay = open(home, BangZhiFubaoAct.class);
        alipay.findViewById(R.id.backlogon).performClick();
        // On an empty form, the real-name check fails first.
        assertEquals("请输入支付宝真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.zhiname)).setText("李四");
        ((EditText) alipay.findViewById(R.id.zhiaccount)).setText("li@example.com");
        StartApp.settle(() -> true);
        alipay.findViewById(R.id.backlogon).performClick();
        StartApp.settle(alipay::isFinishing);
        home = StartApp.mineTab();
        home.findViewById(R.id.zhifubaolay).performClick();
        BangZhiFubaoAct bound = open(home, BangZhiFubaoAct.class);
        // Opened again, the page shows the bound account read-only.
        assertEquals("已绑定:li@example.com", text(bound, R.id.zhiaccount));
        assertEquals(View.GONE, bound.findViewById(R.id.backlogon).getVisibility());

        home.findViewById(R.id.bangyaocodelay).performClick();
        BangYaoqingAct invite = open(home, BangYaoqingAct.class);
        // 13800000003 already has an inviter, so only the bound label is checked.
        assertTrue(text(invite, R.id.zhiname).startsWith("已绑定邀请人:"));
        StartApp.signIn("13800000000");
        home = StartApp.mineTab();
        home.findViewById(R.id.bangyaocodelay).performClick();
        BangYaoqingAct own = open(home, BangYaoqingAct.class);
        ((EditText) own.findViewById(R.id.zhiname)).setText("XZ9999");
        own.findViewById(R.id.backlogon).performClick();
        // An unknown code is refused with a toast, and a known code then binds its owner's name to
        // the account.
        StartApp.settle(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) own.findViewById(R.id.zhiname)).setText("XZ1003");
        own.findViewById(R.id.backlogon).performClick();
        StartApp.settle(() -> "绑定邀请码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("落叶无声", backend.account("13800000000").get("invite_name").getAsString());
    }

    /**
     * A documents provider as the system picker hands out: it answers a document's file path, or,
     * with no path set, only its name.
     */
    public static class Screenshots extends ContentProvider {
        static String path;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The column depends on whether path is set. The single row always holds path, so in
            // the name-only case the _display_name value is null.
            MatrixCursor cursor = new MatrixCursor(new String[]{path == null ? "_display_name" : "_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * The tests never write, and these methods change nothing.
         */
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void accountReviewUploadsTheScreenshotHandsItInAndListsTheHistory() throws Exception {
        StartApp.signIn("13800000000");
        HomeMainActivity home = StartApp.mineTab();
        home.findViewById(R.id.shenhe).performClick();
        WeiXinShenHeAct review = open(home, WeiXinShenHeAct.class);
        RecyclerView history = review.findViewById(R.id.historylist);
        StartApp.settle(() -> history.getAdapter() != null);
        // Three earlier review entries are listed.
        assertEquals(3, history.getAdapter().getItemCount());
        review.findViewById(R.id.copytex).performClick();
        // Handing in before any screenshot is uploaded is refused.
        assertEquals("请先添加微信好友底部截图", ShadowToast.getTextOfLatestToast());

        Screenshots.path = png(review.getCacheDir(), "wx.png").getPath();
        // Screenshots answers the file's path through its _data column.
        offerDocuments(review, "test.screenshots");
        review.findViewById(R.id.tupic).performClick();
        // The picker opens only after the permission prompt is granted.
        StartApp.grantAtPrompt(review);
        Intent pick = shadowOf(review).getNextStartedActivity();
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.screenshots/document/wx")));
        // The upload is done once the tile's text changes.
        StartApp.settle(() -> "图片已上传成功".equals(text(review, R.id.addpic)));
        review.findViewById(R.id.copytex).performClick();
        // With a screenshot uploaded, the second tap hands the review in and closes the page, and
        // the backend marks the account.
        StartApp.settle(review::isFinishing);
        assertEquals(1, backend.account("13800000000").get("is_identity").getAsInt());
    }

    /**
     * A tiny PNG file of this name in this folder.
     */
    static File png(File dir, String name) throws IOException {
        File shot = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // Writes only the four-byte start of the PNG signature, which is enough for a file the
            // app can upload.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return shot;
    }

    /**
     * Registers Screenshots at this authority as a documents provider the picker can hand out.
     */
    private static void offerDocuments(Activity review, String authority) {
        // The ResolveInfo for DocumentsContract.PROVIDER_INTERFACE is needed as well as the
        // provider. DocumentsContract.isDocumentUri accepts a URI only when the package manager
        // lists its authority as a documents provider.
        Robolectric.setupContentProvider(Screenshots.class, authority);
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = authority;
        shadowOf(review.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        StartApp.settle(() -> true);
    }

    /**
     * Picks a document for the account review from a provider registered at this authority.
     */
    private static void pick(WeiXinShenHeAct review, String authority, String documentId) {
        // There is no permission prompt here, so the caller must grant permissions beforehand.
        offerDocuments(review, authority);
        review.findViewById(R.id.tupic).performClick();
        Intent picker = shadowOf(review).getNextStartedActivity();
        shadowOf(review).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildDocumentUri(authority, documentId)));
    }

    @Test
    public void accountReviewTakesADownloadsPathAndRefusesADocumentWithoutOne() throws Exception {
        StartApp.signIn("13800000000");
        // Granted up front so that pick can go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WeiXinShenHeAct review = Robolectric.buildActivity(WeiXinShenHeAct.class).setup().get();
        Screenshots.path = null;
        // With no path set, the provider answers only a name, and the app gives up with a toast.
        pick(review, "test.screenshots", "wx");
        assertEquals("failed to get image", ShadowToast.getTextOfLatestToast());

        File shot = png(review.getCacheDir(), "download.png");
        // Screenshots.path is still null here. Success therefore shows the app took the path from
        // the raw: document id of the downloads authority, not from a query.
        pick(review, "com.android.providers.downloads.documents", "raw:" + shot.getPath());
        StartApp.settle(() -> "图片已上传成功".equals(text(review, R.id.addpic)));
    }
}
