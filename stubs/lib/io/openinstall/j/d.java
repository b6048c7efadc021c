/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall classes, with the members they use.
 * A logger named after a class.
 */
package io.openinstall.j;

import android.util.Log;

public class d {
    private final String tag;

    private d(String tag) {
        this.tag = tag;
    }

    public static d a(Class<?> cls) {
        return new d("OpenInstall." + cls.getName());
    }

    public void a(String msg) {
        Log.d(tag, msg);
    }
}
