/*
 * Sets up the app-wide state once the process starts: onCreate stores the application context and
 * instance in static fields, then starts JPush push messaging in debug mode in every process.
 * OpenInstall is started only when isMainProcess says this is the main process. GetToken reads the
 * saved login token through the stored static context, so it needs onCreate to have run first.
 */
package com.share.xiangshare.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.fm.openinstall.OpenInstall;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.data.PreferncesData;

public class BaseApplication extends Application {
    public static BaseApplication mInstance;
    public static Context sContext;
    //应用ID
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    //渠道号
    public static String channelCode = "";
    String myid=null;
    @Override
    public void onCreate() {
        super.onCreate();

        sContext = getApplicationContext();
        mInstance = this;
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        if (isMainProcess())
        {
            OpenInstall.init(this);
        }
    }
    /**
     * Looks up this process's pid among the running app processes and compares that process's name
     * with the package name. Returns false if the pid is not listed.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(
                ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }
    /**
     * The context argument is not used; the token is read with sContext under the
     * PreferncesData.TOKEN key.
     */
    public static String GetToken(Context context) {
        System.out.println("line token BaseApp activity>>>>>>"+sContext);
        String token =  PreferencesUtils.getString(sContext,PreferncesData.TOKEN);
        System.out.println("line token BaseApp>>>>>>"+ token);
        return token;
    }
    public static BaseApplication getInstance() {
        return mInstance;
    }
    public static Context getContxt(){
        return sContext;
    }
}
