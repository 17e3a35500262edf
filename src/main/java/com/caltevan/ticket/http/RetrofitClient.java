/*
 * Builds one Retrofit instance for the ticket service on first use and reuses it afterwards. It
 * uses the shared OkHttp client, Gson conversion and RxJava2 call adapters, so interfaces such as
 * NetTicket return Observables.
 */
package com.caltevan.ticket.http;

import com.caltevan.base.http.factory.GsonFactory;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static OkHttpClient mTicketClient;
    private static Retrofit mTicketRetrofit;

    public static Retrofit getTicketRetrofit() {
        if (mTicketRetrofit == null) {
            if (mTicketClient == null) {
                mTicketClient = OkHttp3Utils.getOkHttpClient();
            }
            // The base URL comes from the api.ticket system property, or the built-in address when
            // that property is unset; Retrofit requires it to end in a slash.
            mTicketRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.ticket", "https://api.busticket.example/"))
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mTicketClient)
                    .build();
        }
        return mTicketRetrofit;
    }
}
