/*
 * Passes each request on unchanged. Unless the level is NONE, it also writes the method, URL,
 * status and reply body under the http log tag.
 */
package com.share.xiangshare.retfor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its reply; at Level.BODY the reply's body too.
 */
public class LoggingInterceptor implements Interceptor {
    public enum Level {
        NONE,
        BODY
    }

    /**
     * volatile, so a setLevel from another thread takes effect for the next request.
     */
    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Log.d("http", "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // peekBody copies at most 1,048,576 bytes without consuming the body, so the caller can
        // still read it in full.
        Log.d("http", "<-- " + response.code() + " " + request.url() + " " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
