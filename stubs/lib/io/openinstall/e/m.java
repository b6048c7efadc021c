/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * Hands a wake-up Uri's data to the app's listener on the main thread, and reports the wake-up.
 */
package io.openinstall.e;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

class m implements io.openinstall.i.b.a {
    private final a owner;
    private final AppWakeUpListener listener;
    private final Uri uri;

    m(a owner, AppWakeUpListener listener, Uri uri) {
        this.owner = owner;
        this.listener = listener;
        this.uri = uri;
    }

    @Override
    public void a(String json) {
        AppData data;
        try {
            data = owner.f(json);
        } catch (org.json.JSONException e) {
            data = null;
        }
        final AppData result = data;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWakeUpFinish(result);
            }
        });
        owner.obtainMessage(12, new p(uri, 0, null)).sendToTarget();
    }
}
