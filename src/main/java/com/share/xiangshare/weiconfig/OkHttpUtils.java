/*
 * Runs a GET on one shared OkHttp client and hands the outcome to a ResultCallback on the main
 * thread. The reply is read and parsed on OkHttp's worker thread, and only the final onSuccess or
 * onFailure call is posted through the main-looper handler. Network errors, non-2xx codes,
 * failures while reading the body and Gson failures all end in onFailure.
 */
package com.share.xiangshare.weiconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests whose reply reaches the callback on the main thread: the body as it is for a
 * ResultCallback<String>, otherwise read by Gson into the callback's type.
 */
public class OkHttpUtils {
    /**
     * One client serves every call, so all calls share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> void get(String url, final ResultCallback<T> callback) {
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A 404, for example, becomes an IOException and goes to onFailure.
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    // For String the raw body is passed on. Any other type is parsed, and Gson
                    // gives null for an empty body.
                    final T result = callback.type == String.class ? (T) body : (T) new Gson().fromJson(body, callback.type);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, e);
                } finally {
                    // Closing in finally frees the connection on success and failure alike.
                    response.close();
                }
            }
        });
    }

    private static void fail(final ResultCallback<?> callback, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Subclassed with a concrete T, which the reply is read into.
     */
    public abstract static class ResultCallback<T> {
        final Type type;

        public ResultCallback() {
            // Reads T from the direct superclass, so it needs a subclass with a concrete argument:
            // new ResultCallback<WeChatInfo>() {...} yields WeChatInfo. A raw subclass makes the
            // cast throw ClassCastException, and a generic subclass yields only a type variable.
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }
}
