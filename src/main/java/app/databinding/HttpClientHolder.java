package app.databinding;

import com.caltevan.base.util.log.LogF;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpClientHolder {

    private static OkHttpClient client;

    private static class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The header goes on a rebuilt copy because OkHttp requests are immutable.
            Request newRequest = chain.request().newBuilder().addHeader("version", "").build();
            Response originalResponse = chain.proceed(newRequest);
            LogF.w("NET_URL", originalResponse.request().url() + " env_version:" + originalResponse.request().header("version"));
            // The rebuilt body reuses the original content type so callers parse it the same way,
            // with JSON UTF-8 as the fallback.
            MediaType contentType = null;
            if (originalResponse.body() != null) {
                contentType = originalResponse.body().contentType();
            } else {
                contentType = MediaType.parse("application/json; charset=utf-8");
            }
            // string() reads the whole body into memory and consumes the original stream.
            String decodeStr = originalResponse.body().string();
            LogF.w("NET_\u8fd4\u56de", decodeStr);
            // The body can only be read once, so it is rebuilt from the string
            return originalResponse.newBuilder().body(ResponseBody.create(contentType, decodeStr)).build();
        }
    }

    /**
     * Synchronized on the class so that concurrent first calls build only one client. The timeouts
     * are 10 s to connect and 30 s each to read and write.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new LogInterceptor())
                    .build();
        }
        return client;
    }

}
