/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * Names the threads of the producer executor.
 */
package io.openinstall.e;

import java.util.concurrent.ThreadFactory;

class h implements ThreadFactory {
    private final a owner;

    h(a owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "openinstall-producer");
        thread.setDaemon(true);
        return thread;
    }
}
