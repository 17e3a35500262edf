/*
 * Lazily builds one Retrofit instance over the shared OkHttp client, so every service interface
 * made from it, such as NetGlobal, shares its timeouts and interceptor.
 */
package com.caltevan.base.http;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {


    private static OkHttpClient mGlobalClient = null;
    private static Retrofit mGlobalRetrofit = null;

    public static Retrofit getGlobalRetrofit(){
        if(mGlobalRetrofit==null){
            if(mGlobalClient==null)
                mGlobalClient = OkHttp3Utils.getOkHttpClient();
            // The base URL comes from the api.gateway system property, falling back to a built-in
            // default; relative paths like gateway/users resolve against it.
            mGlobalRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.gateway", "https://gateway.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mGlobalClient)
                    .build();
        }
        return mGlobalRetrofit;
    }

}
