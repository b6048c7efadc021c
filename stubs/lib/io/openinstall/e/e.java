/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * Reports a registration; with no vendor server it is only logged.
 */
package io.openinstall.e;

class e implements Runnable {
    private final a owner;

    e(a owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        io.openinstall.j.d.a(e.class).a("register for app key '" + owner.f + "'");
    }
}
