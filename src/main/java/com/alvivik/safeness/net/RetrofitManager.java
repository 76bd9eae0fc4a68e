/*
 * Keeps one lazily made singleton that hands out a Retrofit per base URL. Each Retrofit uses Gson
 * conversion, RxJava2 call adapters and one shared OkHttpClient with a 15 s connect timeout and a
 * 30 s read timeout.
 */
package com.alvivik.safeness.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 每个服务地址一个 Retrofit，共用一个 OkHttpClient
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private Map<String, Retrofit> retrofits = new HashMap<>();

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * Synchronized so two threads asking for a new base URL do not build two instances. Keys are
     * exact strings, so differently spelled URLs for one server get separate instances. Retrofit's
     * builder throws IllegalArgumentException when the base URL does not end in a slash.
     */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
