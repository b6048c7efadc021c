/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * Reports a wake-up; with no vendor server it is only logged.
 */
package io.openinstall.e;

class d implements Runnable {
    private final a owner;
    private final String uri;

    d(a owner, String uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void run() {
        io.openinstall.j.d.a(d.class).a("wake-up " + uri + " for app key '" + owner.f + "'");
    }
}
