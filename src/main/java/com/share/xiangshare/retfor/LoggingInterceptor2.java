/*
 * Times each call from passing the request down the chain to receiving its response, then logs the
 * URL with that time.
 */
package com.share.xiangshare.retfor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs how long each request took.
 */
public class LoggingInterceptor2 implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Dividing nanoseconds by 1,000,000 gives whole milliseconds, truncated: 2,700,000 ns logs
        // as 2 ms.
        Log.d("http", request.url() + " took " + (System.nanoTime() - start) / 1000000 + " ms");
        return response;
    }
}
