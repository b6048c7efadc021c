/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry); the vendor's server is not rebuilt: install data comes from the clipboard and the
 * wake-up Uri.  The entry points: init starts io.openinstall.e.a on its own looper, and the other calls send
 * it the messages it handles.
 */
package com.fm.openinstall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;

import io.openinstall.b_2;
import io.openinstall.e.p;
import io.openinstall.f_2;

public class OpenInstall {
    private static io.openinstall.e.a handler;

    public static synchronized void init(Context context) {
        if (handler != null) {
            return;
        }
        Context app = context.getApplicationContext();
        // made here, on the caller's looper, since its clean-up handler needs one
        io.openinstall.a.a.a(app);
        HandlerThread thread = new HandlerThread("openinstall");
        thread.start();
        handler = new io.openinstall.e.a(app, thread.getLooper(), new b_2(), new f_2(), new io.openinstall.b.b());
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity activity, Bundle state) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityResumed(Activity activity) {
                    handler.a(activity);
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        handler.sendEmptyMessage(1);
    }

    /**
     * Does nothing before init, as in a process that does not start the SDK.
     */
    public static void getInstall(AppInstallListener listener) {
        if (handler != null) {
            handler.obtainMessage(3, new p(null, 0, listener)).sendToTarget();
        }
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpListener listener) {
        Uri uri = intent == null ? null : intent.getData();
        if (handler == null || uri == null) {
            return false;
        }
        handler.obtainMessage(2, new p(uri, 0, listener)).sendToTarget();
        return true;
    }
}
