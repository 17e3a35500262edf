/*
 * Builds one OkHttp client that every caller shares, created lazily on first use with fixed
 * timeouts and an interceptor. The interceptor tags each outgoing request with a header and logs
 * the URL and the full response text. Because logging consumes the body, it returns a rebuilt
 * response carrying the same text.
 */
package com.caltevan.client.http;

import com.caltevan.base.util.log.LogF;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttp3Utils
{
    /**
     * Stays null until the first call to `getOkHttpClient`. After that, every caller gets this
     * same instance, so its timeouts and interceptor apply to all of them.
     */
    private static OkHttpClient okHttpClient = null;

    public static OkHttpClient getOkHttpClient()
    {
        if(okHttpClient==null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderLoggingInterceptor())
                    .build();
        }
        return okHttpClient;
    }

    private static class HeaderLoggingInterceptor implements Interceptor
    {
        @Override
        public Response intercept(Chain chain) throws IOException
        {
            Request.Builder builder = chain.request().newBuilder();
            // Added to every request that passes through this client, before it is sent.
            builder.addHeader("env", "car2_9_6");

            Response response = chain.proceed(builder.build());

            LogF.e("NET_URL", "" + response.request().url());

            // The body can only be read once, so it is rebuilt after logging
            MediaType mediaType = response.body().contentType();
            // Reads the whole body into memory as a string, so a very large response is held
            // entirely here.
            String content = response.body().string();

            // Replies whose URL starts with the map-service prefix are logged under a `MAP_` tag,
            // and all other replies under a `NET_` tag.
            LogF.e(response.request().url().toString().startsWith("https://apis.map.qq.com/") ? "MAP_返回" : "NET_返回", content);

            // Rebuilds the body from the logged text with the original media type, so downstream
            // converters can still read it.
            return response.newBuilder().body(ResponseBody.create(mediaType, content)) .build();
        }
    }
}
