/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall classes, with the members they use.
 * Told when the SDK has stopped.
 */
package io.openinstall;

public class f_2 {
    private final io.openinstall.j.d log = io.openinstall.j.d.a(f_2.class);

    public void a() {
        log.a("stopped");
    }
}
