/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * Copies the installed APK to destDir and tells the listener its path (null when it failed).
 */
package io.openinstall.e;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.GetUpdateApkListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class f implements Runnable {
    private final a owner;
    private final String sourceDir;
    private final String destDir;
    private final GetUpdateApkListener listener;

    f(a owner, String sourceDir, String destDir, GetUpdateApkListener listener) {
        this.owner = owner;
        this.sourceDir = sourceDir;
        this.destDir = destDir;
        this.listener = listener;
    }

    @Override
    public void run() {
        String path = destDir;
        try (InputStream in = new FileInputStream(sourceDir); OutputStream out = new FileOutputStream(destDir)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            path = null;
        }
        final String result = path;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetFinish(result);
            }
        });
    }
}
