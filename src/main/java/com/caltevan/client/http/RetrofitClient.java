/*
 * Lazily builds four Retrofit instances, one per backend. Each reads its base URL from a system
 * property, with a fallback default. All four get their client from
 * `OkHttp3Utils.getOkHttpClient`, which hands back the same cached `OkHttpClient` once built, so
 * they share its timeouts, header and logging. Each instance converts JSON with the shared
 * singleton Gson and adapts calls to RxJava2, which lets the service interfaces return
 * `Observable`. The property is read only when an instance is first built, so setting it later has
 * no effect until restart.
 */
package com.caltevan.client.http;

import com.caltevan.base.http.factory.GsonFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient
{
    /**
     * These hold the client each Retrofit instance was built with. They end up referring to the
     * one shared client rather than separate ones.
     */
    private static OkHttpClient carClient;
    private static OkHttpClient intercityClient;
    private static OkHttpClient hireBaseClient;
    private static OkHttpClient intercityBaseClient;

    private static Retrofit carRetrofit;
    private static Retrofit intercityRetrofit;
    private static Retrofit hireBaseRetrofit;
    private static Retrofit intercityBaseRetrofit;

    public static Retrofit getCarRetrofit() {
        if(carRetrofit == null) {
            if(carClient == null)
                carClient = OkHttp3Utils.getOkHttpClient();
            carRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.hailing", "https://hailing-api.example/"))
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(carClient)
                    .build();
        }
        return carRetrofit;
    }

    public static Retrofit getHireBaseRetrofit()
    {
        if(hireBaseRetrofit == null) {
            if(hireBaseClient == null)
                hireBaseClient = OkHttp3Utils.getOkHttpClient();
            hireBaseRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.gateway.hire", "https://gateway.example/gateway/hire-biz/"))
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(hireBaseClient)
                    .build();
        }
        return hireBaseRetrofit;
    }

    public static Retrofit getIntercityBaseRetrofit()
    {
        if(intercityBaseRetrofit == null) {
            if(intercityBaseClient == null)
                intercityBaseClient = OkHttp3Utils.getOkHttpClient();
            intercityBaseRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.gateway.intercity", "https://gateway.example/gateway/intercity-biz/"))
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(intercityBaseClient)
                    .build();
        }
        return intercityBaseRetrofit;
    }

    public static Retrofit getIntercityRetrofit()
    {
        if(intercityRetrofit == null) {
            if(intercityClient == null)
                intercityClient = OkHttp3Utils.getOkHttpClient();
            intercityRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.car", "https://car-api.example/"))
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(intercityClient)
                    .build();
        }
        return intercityRetrofit;
    }
}
