/*
 * Passes each request through unchanged. When the response carries an "authorization" header, its
 * value is saved in preferences under "token". The original response is then returned.
 */
package com.share.xiangshare.retfor;

import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.data.PreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookiesSaveInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {


        Request originrequest = chain.request();
        Response originResponse = chain.proceed(originrequest);

        // If the header appears several times, header() returns the last value.
        if (!originResponse.headers("authorization").isEmpty()) {
            String token = originResponse.header("authorization");

            System.out.println("line 返回的新token>>>>>");
            PreferencesUtils.putString(BaseApplication.getContxt(), "token", token);
        }

        return originResponse;
    }
}
