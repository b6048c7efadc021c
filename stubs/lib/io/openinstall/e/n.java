/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * Produces the install data's JSON: the clip kept at start (or read now), else the referrer.
 */
package io.openinstall.e;

import java.util.concurrent.Callable;

class n implements Callable<String> {
    private final a owner;
    private final long timeout;

    n(a owner, long timeout) {
        this.owner = owner;
        this.timeout = timeout;
    }

    @Override
    public String call() {
        io.openinstall.a.c clip = owner.a(io.openinstall.a.a.a(owner.c_3).b());
        String json = clip.d();
        return json != null ? json : owner.i();
    }
}
