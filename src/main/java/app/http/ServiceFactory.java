package app.http;

import com.caltevan.base.http.factory.GsonFactory;
import com.caltevan.client.http.OkHttp3Utils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances of the car services. The gateway one serves the quick (intercity-biz),
 * charter (charter-biz) and hire (hire-biz) APIs, whose paths start with their service; the online
 * one serves car hailing.
 */
public class ServiceFactory {

    private static OkHttpClient client;

    private static Retrofit retrofit;

    private static Retrofit onlineRetrofit;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = OkHttp3Utils.getOkHttpClient();
        }
        return client;
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient())
                .build();
    }

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = build(System.getProperty("api.gateway", "https://gateway.example/") + "gateway/");
        }
        return retrofit;
    }

    public static synchronized Retrofit getOnlineRetrofit() {
        if (onlineRetrofit == null) {
            onlineRetrofit = build(System.getProperty("api.hailing", "https://hailing-api.example/"));
        }
        return onlineRetrofit;
    }
}
