/*
 * Builds one shared Retrofit client on the first getInstance call and hands out service
 * implementations from it. The base URL is read once, inside the constructor, so a property set
 * after the first getInstance call does not change this process's client. Every service shares one
 * OkHttp client with 15-second connect and read timeouts, Gson for bodies and RxJava 2 call
 * adapters.
 */
package com.milarix.mymvp.api;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.milarix.mymvp.base.BaseApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit (Gson, RxJava 2, OkHttp) every service goes through. Its base URL is the
 * setting "api_base_url" in the application's manifest meta-data; the system property
 * api.base.url, when set, takes its place.
 */
public class ApiRetrofit {
    private static ApiRetrofit instance;
    private final Retrofit retrofit;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot build two
     * clients.
     */
    public static synchronized ApiRetrofit getInstance() {
        if (instance == null) {
            instance = new ApiRetrofit();
        }
        return instance;
    }

    /**
     * Each call returns a new implementation of the interface, and all of them share this Retrofit
     * and its OkHttp client.
     */
    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    private static String baseUrl() {
        // Any non-null property is used as it stands, and Retrofit's builder refuses a base URL
        // that does not end in a slash.
        String url = System.getProperty("api.base.url");
        if (url != null) {
            return url;
        }
        // Depends on BaseApplication.onCreate having stored the instance; before that, getInstance
        // returns null.
        BaseApplication app = BaseApplication.getInstance();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("api_base_url");
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package, and the checked exception is rethrown
            // unchecked so the constructor does not have to declare it.
            throw new IllegalStateException(e);
        }
    }
}
