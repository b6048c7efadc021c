/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * Runs once an activity is on screen: the clipboard may be read from then on.
 */
package io.openinstall.e;

class j implements Runnable {
    private final a owner;

    j(a owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        io.openinstall.a.a.a(owner.c_3).a();
    }
}
