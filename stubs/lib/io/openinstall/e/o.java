/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * The SDK's handler: it owns the task executor (a_3), the executor that install-data producers
 * run on (b_3), the context (c_3), the app key (f) and the kept state (g).
 */
package io.openinstall.e;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import io.openinstall.b_2;
import io.openinstall.f_2;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class o extends Handler {
    protected final Context c_3;
    protected final String f;
    protected final io.openinstall.b.b g;
    protected final ThreadPoolExecutor a_3;
    protected final ThreadPoolExecutor b_3;
    final b_2 d_3;
    private final f_2 e_3;

    public o(Context context, Looper looper, b_2 connectedCallback, f_2 disconnectedCallback, io.openinstall.b.b optionBundle) {
        super(looper);
        c_3 = context;
        f = appKey(context);
        g = optionBundle;
        d_3 = connectedCallback;
        e_3 = disconnectedCallback;
        a_3 = a();
        b_3 = b();
    }

    /**
     * The app key from the manifest's com.openinstall.APP_KEY meta-data, "" without one.
     */
    private static String appKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("com.openinstall.APP_KEY", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    protected abstract ThreadPoolExecutor a();

    protected abstract ThreadPoolExecutor b();

    /**
     * Stops the SDK: no new tasks, and the looper ends.
     */
    protected void c() {
        a_3.shutdown();
        b_3.shutdown();
        getLooper().quitSafely();
        e_3.a();
    }
}
