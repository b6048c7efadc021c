/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall classes, with the members they use.
 * Told when the SDK has started.
 */
package io.openinstall;

public class b_2 {
    private final io.openinstall.j.d log = io.openinstall.j.d.a(b_2.class);

    public void a() {
        log.a("started");
    }
}
