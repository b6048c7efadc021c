/*
 * Message handler that turns request codes into tasks run on the executor a_3, some of which
 * report to install, wake-up or update-APK listeners. It also builds the v2 Android API URLs and
 * converts install JSON into AppData. It keeps a referrer string that a(String) sets and i() waits
 * for. A single latch coordinates that wait: either a(String) or a(Activity) releases it, and i()
 * blocks on it only when the app declares an install-referrer receiver.
 */
package io.openinstall.e;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.listener.GetUpdateApkListener;
import com.fm.openinstall.model.AppData;

import io.openinstall.b_2;
import io.openinstall.f_2;
import io.openinstall.g.a_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class a extends o {

    private io.openinstall.j.d l = io.openinstall.j.d.a(a.class);
    /**
     * One-shot latch released by a(String) or a(Activity); i() waits on it.
     */
    private CountDownLatch m = new CountDownLatch(1);
    private String n;

    public a(Context context, Looper looper, b_2 connectedCallback,
             f_2 disconnectedCallback, io.openinstall.b.b optionBundle) {
        super(context, looper, connectedCallback, disconnectedCallback, optionBundle);
    }

    /**
     * Non-positive timeouts become 10: 0 or -5 give 10, while 3000 stays 3000.
     */
    private long a(long timeout) {
        if (timeout <= 0) {
            return 10;
        }
        return timeout;
    }

    /**
     * The first clip info stored wins: once g.e() returns non-null, later arguments are dropped.
     */
    io.openinstall.a.c a(io.openinstall.a.c clipInfo) {
        io.openinstall.a.c cachedInfo = g.e();
        if (cachedInfo != null) {
            return cachedInfo;
        }
        g.a(clipInfo);
        return clipInfo;
    }

    String a(boolean preload, String uri) {
        return String.format("https://%s/api/v2/android/%s/%s", preload
                        ? a_2.a
                        : "api.openinstall.io",
                f, uri);
    }

    private void b(long timeout, AppInstallListener callback) {
        n clipCallback = new n(this, timeout);
        c resultCallback = new c(this, callback);

        io.openinstall.i.b t =
                new io.openinstall.i.b(b_3, clipCallback,
                        resultCallback);
        // The timeout is set on the task before it is queued.
        t.a(timeout);
        a_3.execute(t);
    }

    private void b(Uri uri, AppWakeUpListener callback) {
        l clipCallback = new l(this, uri);
        m resultCallback = new m(this,
                callback, uri);

        io.openinstall.i.b t =
                new io.openinstall.i.b(b_3, clipCallback,
                        resultCallback);
        a_3.execute(t);
    }

    private void b(GetUpdateApkListener callback) {
        String sourceDir = c_3.getApplicationInfo().sourceDir;
        // For package com.x the destination is <files dir>/com.x.apk.
        String destDir = c_3.getFilesDir() + File.separator + c_3.getPackageName() + ".apk";
        f t = new f(this, sourceDir, destDir,
                callback);
        a_3.execute(t);
    }

    private void e(String uri) {
        d t = new d(this, uri);
        a_3.execute(t);
    }

    final AppData f(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AppData appData = new AppData();
        JSONObject object = new JSONObject(json);
        if (object.has("c")) {
            appData.setChannel(object.optString("c"));
        }
        // The isNull check keeps a JSON null from becoming the text "null" through optString; a
        // missing "c" leaves the channel unset, and malformed JSON throws.
        if (object.has("d") && !object.isNull("d")) {
            appData.setData(object.optString("d"));
        }
        return appData;
    }

    private boolean h() {
        Intent referrerIntent = new Intent("com.android.vending.INSTALL_REFERRER");
        PackageManager pm = c_3.getPackageManager();
        List<ResolveInfo> resolveList = pm.queryBroadcastReceivers(referrerIntent, 0);

        // Returns true at the first receiver declared by this package; receivers of other apps are
        // skipped.
        for (ResolveInfo resolveInfo : resolveList) {
            String pkgName = resolveInfo.activityInfo.packageName;
            String clsName = resolveInfo.activityInfo.name;
            if (c_3.getPackageName().equals(pkgName)) {
                return true;
            }
        }
        return false;
    }

    // Waits briefly for the referrer only when this app declares a referrer receiver
    final String i() {
        if (!h()) {
            return null;
        }
        try {
            // Returns whatever n holds after at most 1800 ms. It stays null if only a(Activity)
            // released the latch or the time ran out, and an interrupt ends the wait early.
            m.await(1800, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {

        }
        return n;
    }

    private void j() {
        k task = new k(this);
        a_3.execute(task);
    }

    private void k() {
        e task = new e(this);
        a_3.execute(task);
    }

    @Override
    protected ThreadPoolExecutor a() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10), new b(this), new g(this));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public void a(Activity activity) {
        // Releases the latch without a referrer, so a waiting i() returns the current n, then
        // posts j to run on the UI thread through the decor view.
        m.countDown();
        activity.getWindow().getDecorView().post(new j(this));
    }

    public void a(String data) {
        // n is written before countDown so the thread released from await sees it.
        n = data;
        m.countDown();
    }

    @Override
    protected ThreadPoolExecutor b() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10), new h(this), new i(this));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    @Override
    protected void c() {
        super.c();
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes: 1 runs task k, 11 runs task e, 2 handles a wake-up Uri, 3 an install request with
        // a normalised timeout, 12 runs e(uri), 31 the update-APK task, and 0 calls c(); other
        // codes are ignored.
        if (msg.what == 1) {
            j();
        } else if (msg.what == 2) {
            p tuple = (p) msg.obj;
            b((Uri) tuple.a(), (AppWakeUpListener) tuple.c());
        } else if (msg.what == 3) {
            p tuple = (p) msg.obj;
            b(a(tuple.b()), (AppInstallListener) tuple.c());
        } else if (msg.what == 12) {
            p request = (p) msg.obj;
            Uri uri = (Uri) request.a();
            e(uri.toString());
        } else if (msg.what == 11) {
            k();
        } else if (msg.what == 31) {
            p tuple = (p) msg.obj;
            b((GetUpdateApkListener) tuple.c());
        } else if (msg.what == 0) {
            c();
        }
    }
}
