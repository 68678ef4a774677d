/*
 * Keeps one shared Retrofit instance and rebuilds it whenever BASE_URL has changed since the last
 * build, so callers always get a client for the current setting. Replies are parsed by a lenient
 * Gson, and callbacks are posted to the main thread.
 */
package com.pelbevik.aepslib.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The library's own Retrofit client, apart from its host app's. BASE_URL is the setting that points the
 * library at the AEPS switch.
 */
public class ApiClient {
    /**
     * Public and mutable; a new value takes effect at the next getApiClient call. Retrofit rejects
     * a base URL that does not end in "/".
     */
    public static String BASE_URL = "http://localhost:8089/";
    private static Retrofit retrofit;

    public static Retrofit getApiClient() {
        // Compares the built client's base URL text with BASE_URL, so reassigning BASE_URL
        // discards the cached client.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .callbackExecutor(new Executor() {
                        // Posting to the main looper lets callbacks update views directly.
                        private final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable runnable) {
                            handler.post(runnable);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
