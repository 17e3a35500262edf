/*
 * Builds one shared OkHttp client, created on the first call to getOkHttpClient and reused
 * afterwards. Its interceptor sets a version header on each request sent through it and logs the
 * final URL and the response body before passing the response on.
 */
package com.caltevan.ticket.http;

import androidx.annotation.NonNull;

import com.caltevan.base.util.log.LogF;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttp3Utils {
    private static OkHttpClient mOkHttpClient;

    /**
     * The first call builds the client with a 10-second connect timeout and 30-second write and
     * read timeouts; later calls return that same instance.
     */
    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new TicketInterceptor())
                    .build();
        }
        return mOkHttpClient;
    }

    private static class TicketInterceptor implements Interceptor {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            // Works on a copy of the request, so the header is set without changing the original
            // object in the chain.
            Request.Builder builder = chain.request().newBuilder();
            // header() replaces any existing version value instead of adding a second one.
            builder.header("version", "");
            Response response = chain.proceed(builder.build());
            LogF.e("NET_URL", response.request().url() + " env_version:" + response.request().header("version"));
            Response.Builder responseBuilder;
            if (response.body() != null) {
                MediaType mediaType = response.body().contentType();
                // string() reads the whole body into memory as text, decoded with the charset from
                // its content type.
                String content = response.body().string();
                LogF.e("NET_\u8fd4\u56de", content);
                // the body can only be read once, so it is rebuilt from the logged content
                responseBuilder = response.newBuilder()
                        .body(ResponseBody.create(mediaType, content));
            } else {
                // With no body there is nothing to log or rebuild, so the response is copied
                // unchanged.
                responseBuilder = response.newBuilder();
            }

            return responseBuilder.build();
        }
    }
}
