/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall classes, with the members they use.
 * Runs a producer of install data on an executor, waits for it at most the timeout (seconds),
 * and hands the JSON (null when it failed or timed out) to the result callback.
 */
package io.openinstall.i;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class b implements Runnable {
    /**
     * Told the JSON of the install data.
     */
    public interface a {
        void a(String json);
    }

    private final ThreadPoolExecutor executor;
    private final Callable<String> producer;
    private final a result;
    private long timeout = 10;

    public b(ThreadPoolExecutor executor, Callable<String> producer, a result) {
        this.executor = executor;
        this.producer = producer;
        this.result = result;
    }

    public void a(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public void run() {
        String json = null;
        Future<String> future = executor.submit(producer);
        try {
            json = future.get(timeout, TimeUnit.SECONDS);
        } catch (Exception e) {
            future.cancel(true);
        }
        result.a(json);
    }
}
