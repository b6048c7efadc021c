/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * The start task: reads the clipboard's install data once, keeps it, has the clipboard cleared
 * of it, and tells the SDK it has started.
 */
package io.openinstall.e;

class k implements Runnable {
    private final a owner;

    k(a owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        io.openinstall.a.a reader = io.openinstall.a.a.a(owner.c_3);
        if (owner.g.e() == null) {
            owner.a(reader.b());
            reader.c();
        }
        owner.d_3.a();
    }
}
