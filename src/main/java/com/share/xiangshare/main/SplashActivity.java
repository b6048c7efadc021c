/*
 * Shows a full-screen splash whose content view slowly scales up, then opens HomeMainActivity on
 * its first page and closes itself. OpenInstall wake-up data is requested for the launch intent
 * and again for every later intent. When a permission result with REQUEST_CODE_PERMISSION arrives,
 * a grant leads to the animation and a denial shows a dialog offering the system app settings or
 * continuing anyway.
 */
package com.share.xiangshare.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.share.xiangshare.R;
import com.share.xiangshare.utils.PermissionUtils;
import com.share.xiangshare.utils.SystemUtils;

public class SplashActivity extends AppCompatActivity {
    /**
     * Storage read/write and phone state, the same needs the settings dialog describes.
     */
    private static final String[] PERMISSION_LIST = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    private static final int DURATION = 3000;// 动画执行时间
    /**
     * Must match the code used when requesting permissions, since onRequestPermissionsResult
     * ignores every other code.
     */
    public static final int REQUEST_CODE_PERMISSION = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passes the launch intent to OpenInstall, which reports wake-up data to wakeUpAdapter;
        // the adapter only logs it.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_splash);
        getWindow().setStatusBarColor(getResources().getColor(R.color.back1));
        SystemUtils.setStatusBarTextColor(getWindow(), false);
        // The animation starts straight from onCreate; the permission callback and the dialog can
        // start it again.
        permissionOk();
    }

    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives its new intent here, so wake-up data is checked for that
        // intent too.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter, an anonymous inner object that references this activity.
        wakeUpAdapter = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // checkPermissionResult judges from the grant array alone; a denial leads to the
            // settings dialog rather than closing.
            if (PermissionUtils.checkPermissionResult(grantResults)) {
                permissionOk();
            } else {
                toSetting();
            }
        }
    }
    //权限
    private void permissionOk() {
        // Scales R.id.content to 105% over DURATION; navigation happens only when the animation
        // ends, so the splash lasts at least 3000 ms.
        findViewById(R.id.content)
                .animate()
                .scaleX(1.05f)
                .scaleY(1.05f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //启动新Activity
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, HomeMainActivity.class);
                        // CLEAR_TOP removes activities above an existing HomeMainActivity in the
                        // task; the "postion" value "0" selects its first page.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("postion", "0");
                        startActivity(intent);
                        // Finishing removes the splash so back from the main screen does not
                        // return here.
                        finish();
                    }
                })
                .start();
    }

    private void toSetting() {
        // The dialog can't be dismissed by back or an outside touch, so the user must pick one of
        // the two buttons.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(
                        getString(R.string.app_name)
                                + " 需要\n"
                                + "读写手机存储\n"
                                + "访问手机信息\n"
                                + "否则会影响绝大部分功能使用,"
                                + " 请到 \"应用信息 -> 权限\" 中设置")

                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toSystemAppSetting(SplashActivity.this, getPackageName());
                        // The splash closes here without opening the main screen.
                        finish();
                    }
                })
                .setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continues to the main screen without the permissions.
                        permissionOk();
                    }
                })
                .setCancelable(false)
                .show()
                .setCanceledOnTouchOutside(false);
    }

    /**
     * 调用系统应用详情设置
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static void toSystemAppSetting(Context context, String packageName) {
        // The "package:" URI tells the app-details screen which app to show.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        // NEW_TASK lets this start from any Context, not only an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
