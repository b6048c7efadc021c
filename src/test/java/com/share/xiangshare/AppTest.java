/*
 * Robolectric tests of the app's update flow, the settings page and several secondary pages, run
 * against the test backend. The update tests change the installed versionCode through the shadow
 * package manager and launch HomeMainActivity or SetAct. They count the dialogs shown so far in
 * the test to know when the update offer and the download's progress dialog appear. setUp grants
 * storage permission and mounts external storage so a download has somewhere to go, and one test
 * withdraws the permission to check refusal.
 */
package com.share.xiangshare;

import static com.share.xiangshare.TaskTest.open;
import static com.share.xiangshare.TaskTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;

import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.main.activity.HelpAct;
import com.share.xiangshare.main.activity.LingInfoAct;
import com.share.xiangshare.main.activity.LoginAct;
import com.share.xiangshare.main.activity.SetAct;
import com.share.xiangshare.main.activity.SetPhoneAct;
import com.share.xiangshare.main.activity.ShipinInfoAct;
import com.share.xiangshare.main.activity.UserInfoAct;
import com.share.xiangshare.view.ComWebActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.StartApp;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Expected byte count of the backend's update package; the progress dialog's max and progress
     * should both reach it. The text is ASCII, so its length in chars equals its length in bytes.
     */
    private static final int APK_SIZE = "stand-in update package, not a signed APK".length();

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Confirms the update dialog on screen and waits for the download's progress dialog to close.
     */
    static ProgressDialog confirmUpdate() {
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.sure).performClick();
        // The cast relies on the progress dialog being the newest dialog once the update is
        // confirmed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        StartApp.settle(() -> !progress.isShowing());
        return progress;
    }

    @Test
    public void homeOffersOnlyANewerVersionAndDeletesAnUnsignedDownload() {
        // With versionCode 2 installed nothing is offered, and with 1 an offer appears, so the
        // backend's version is above 1 and not above 2.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.share.xiangshare").versionCode = 2;
        Robolectric.buildActivity(HomeMainActivity.class).setup();
        // Waits a full second of wall time, so a late offer would still be caught.
        long until = System.currentTimeMillis() + 1000;
        StartApp.settle(() -> System.currentTimeMillis() > until);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.share.xiangshare").versionCode = 1;
        // Storage permission is withdrawn to check the refusal path.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // This test has shown no dialog so far, so a count of two means this launch's dialogs are
        // up, the latest being the offer.
        StartApp.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getShownDialogs().size() == 2);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.sure).performClick();
        // Without the permission, confirming starts no download, and the offer stays the latest
        // dialog.
        assertSame(update, ShadowDialog.getLatestDialog());
        // Consumes any activity the click started.
        shadowOf(home).getNextStartedActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED for each permission asked, and a denial must not start the
        // download.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals(0, progressDialogs());

        HomeMainActivity again = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Two more dialogs, four in all, mean the new launch has offered the update again.
        StartApp.settle(() -> ShadowDialog.getShownDialogs().size() == 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // Granting at the prompt starts exactly one download.
        StartApp.grantAtPrompt(again);
        assertEquals(1, progressDialogs());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        StartApp.settle(() -> !progress.isShowing());
        // Max and progress both equal the package size, so the whole body was counted.
        assertEquals(APK_SIZE, progress.getMax());
        assertEquals(APK_SIZE, progress.getProgress());
        // The downloaded .apk is afterwards removed from external storage, and the test waits for
        // that.
        StartApp.settle(() -> Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".apk")).length == 0);

        Robolectric.buildActivity(HomeMainActivity.class).setup();
        // Seven dialogs in all mean this launch's offer is up.
        StartApp.settle(() -> ShadowDialog.getShownDialogs().size() == 7);
        // With the backend down, the download's progress dialog must still close for confirmUpdate
        // to return.
        backend.down = true;
        confirmUpdate();
    }

    private static long progressDialogs() {
        // Counts the progress dialogs among all dialogs shown so far in this test.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof ProgressDialog).count();
    }

    @Test
    public void settingsShowTheVersionUpdateLogOutAndOpenTheAboutPage() {
        StartApp.signIn("13800000000");
        SetAct settings = Robolectric.buildActivity(SetAct.class).setup().get();
        // The installed versionCode is shown as text.
        assertEquals("1", text(settings, R.id.versioncode));

        settings.findViewById(R.id.update).performClick();
        StartApp.settle(() -> ShadowDialog.getLatestDialog() != null);
        confirmUpdate();
        // After the download, the page starts the installer: a VIEW intent with the APK MIME type
        // and a content URI from the app's FileProvider.
        StartApp.settle(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.share.xiangshare.fileprovider", install.getData().getAuthority());

        settings.findViewById(R.id.guanyuwangzhuan).performClick();
        ComWebActivity about = open(settings, ComWebActivity.class);
        assertEquals("关于网赚", text(about, R.id.toptitle));
        about.findViewById(R.id.backimg).performClick();
        // The back arrow closes the web page.
        assertTrue(about.isFinishing());

        StartApp.settle(() -> true);
        settings.findViewById(R.id.backlogon).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logging out clears the stored token, opens login and closes settings.
        assertNull(PreferencesUtils.getString(settings, "token"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void helpWebUserInfoAndTheLinkAndVideoPages() {
        // The user is signed out here, and the help page still opens.
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.lay1).performClick();
        HelpAct help = open(home, HelpAct.class);
        help.findViewById(R.id.tex1).performClick();
        // tex1 leads to the phone binding page.
        assertEquals(SetPhoneAct.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        StartApp.settle(() -> true);
        help.findViewById(R.id.tex3).performClick();
        // tex3 opens the web page and passes this title as the title extra.
        assertEquals("如何领取任务", open(help, ComWebActivity.class).getIntent().getStringExtra("title"));

        StartApp.signIn("13800000000");
        HomeMainActivity mine = StartApp.mineTab();
        mine.findViewById(R.id.usethead).performClick();
        UserInfoAct user = open(mine, UserInfoAct.class);
        // Nickname and invite code of the signed-in account, as the backend holds them.
        assertEquals("享赚用户", text(user, R.id.nickname));
        assertEquals("XZ1001", text(user, R.id.mycode));

        // Launched directly, without any extras.
        ShipinInfoAct video = Robolectric.buildActivity(ShipinInfoAct.class).setup().get();
        assertEquals("视频推广详情", text(video, R.id.toptitle));
        video.findViewById(R.id.copytex).performClick();
        assertEquals("内容复制成功", ShadowToast.getTextOfLatestToast());
        StartApp.settle(() -> true);
        video.findViewById(R.id.getrenweu).performClick();
        // The exact text the app shows when a task is taken.
        assertEquals("认为领取成功", ShadowToast.getTextOfLatestToast());
        LingInfoAct link = Robolectric.buildActivity(LingInfoAct.class).setup().get();
        assertEquals("链接推广详情", text(link, R.id.toptitle));
        StartApp.settle(() -> true);
        // backlay closes the link page.
        link.findViewById(R.id.backlay).performClick();
        assertTrue(link.isFinishing());
    }
}
