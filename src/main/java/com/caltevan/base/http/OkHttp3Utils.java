/*
 * Builds one shared OkHttp client with a 10 second connect timeout, 30 second read and write
 * timeouts, and an interceptor that adds a version header of 5.1 to each request, logs the URL and
 * reply text, and rewrites empty body fields to null before Gson parses them into BaseResult.
 */
package com.caltevan.base.http;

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

    private static String TAG = OkHttp3Utils.class.getSimpleName();
    private static OkHttpClient mOkHttpClient;

    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder mOkHttpBuilder = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(new TicketInterceptor());
            mOkHttpClient = mOkHttpBuilder.build();
        }
        return mOkHttpClient;
    }

    // 添加版本请求头，并将空的body（"" 或 {}）替换为null
    private static class TicketInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader("version", "5.1");
            Request request = requestBuilder.build();
            Response response = chain.proceed(request);
            LogF.e("NET_URL",response.request().url()+" version:"+response.request().header("version"));
            MediaType type = response.body().contentType();
            // string() reads the whole stream and closes it, so the reply is rebuilt below from
            // this text with the original media type.
            String body = response.body().string();
            // Plain text replacement: "body":"" and "body":{} both become "body":null, wherever
            // that key appears, nested objects included.
            body=body.replace("\"body\":\"\"","\"body\":null").replace("\"body\":{}","\"body\":null");
            LogF.e("NET_返回",body);
            return response.newBuilder().body(ResponseBody.create(type, body)).build();
        }
    }
}
