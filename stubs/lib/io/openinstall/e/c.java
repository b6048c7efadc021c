/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * Hands the install data to the app's listener on the main thread.
 */
package io.openinstall.e;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;

class c implements io.openinstall.i.b.a {
    private final a owner;
    private final AppInstallListener listener;

    c(a owner, AppInstallListener listener) {
        this.owner = owner;
        this.listener = listener;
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
                listener.onInstallFinish(result);
            }
        });
    }
}
