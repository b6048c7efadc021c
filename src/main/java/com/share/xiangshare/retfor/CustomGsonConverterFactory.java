/*
 * Plugs into Retrofit as the body converter in both directions, using the Gson from
 * GsonUtils.getInstance(). Outgoing objects become JSON request bodies. Each reply body is parsed,
 * checked for its code, and then mapped to the type the call declares.
 */
package com.share.xiangshare.retfor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter that checks the reply's code first: a reply whose code is not
 * HttpErrorCode.SUCCESS_CODE becomes a ResultException with the server's code and message, so it
 * reaches onError instead of onNext.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    /**
     * Private, so instances come only from create().
     */
    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(GsonUtils.getInstance());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // The whole body is read into memory once, and the parsed tree serves both the
                    // code check and the mapping.
                    JsonElement reply = JsonParser.parseString(value.string());
                    if (reply.isJsonObject()) {
                        JsonObject object = reply.getAsJsonObject();
                        // A reply with no code field passes as success. A code sent as the string
                        // "1" still reads as the number 1, but a non-numeric or null code makes
                        // getAsInt throw.
                        int code = object.has("code") ? object.get("code").getAsInt() : HttpErrorCode.SUCCESS_CODE;
                        if (code != HttpErrorCode.SUCCESS_CODE) {
                            // A missing or JSON-null msg becomes the empty string.
                            String msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "";
                            throw new ResultException(code, msg);
                        }
                    }
                    // Replies that are not JSON objects, such as a bare array, skip the code check
                    // and are mapped directly.
                    return gson.fromJson(reply, type);
                } finally {
                    // The body is closed even when parsing fails or a ResultException is thrown.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(JSON, gson.toJson(value));
            }
        };
    }
}
