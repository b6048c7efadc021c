package com.share.xiangshare.retfor;

import com.share.xiangshare.app.BaseApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored token in the authorization header, where CookiesSaveInterceptor finds the
 * server's new one.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing authorization header. The "" + turns a null token into
        // the text "null" instead of failing.
        Request request = chain.request().newBuilder()
                .header("authorization", "" + BaseApplication.GetToken(BaseApplication.getContxt()))
                .build();
        return chain.proceed(request);
    }
}
