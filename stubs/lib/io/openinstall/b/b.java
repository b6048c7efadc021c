/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall classes, with the members they use.
 * The SDK's options and what it keeps between calls: the clipboard's install data, read once.
 */
package io.openinstall.b;

public class b {
    private io.openinstall.a.c clip;

    public synchronized io.openinstall.a.c e() {
        return clip;
    }

    public synchronized void a(io.openinstall.a.c clip) {
        this.clip = clip;
    }
}
