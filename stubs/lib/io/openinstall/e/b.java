/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * Names the threads of the task executor.
 */
package io.openinstall.e;

import java.util.concurrent.ThreadFactory;

class b implements ThreadFactory {
    private final a owner;

    b(a owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "openinstall-task");
        thread.setDaemon(true);
        return thread;
    }
}
