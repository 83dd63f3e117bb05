/*
 * Lazily builds the Retrofit of the app API. createRetrofit is also used by ZbbFontLibNetworkApi
 * and creates one shared OkHttpClient on its first call, so both APIs share its connection pool,
 * interceptors and disk cache. Both methods are static synchronized and so lock on the same class,
 * which means two first calls from different threads still build one client.
 */
package com.jallatec.zbb.net;

import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.net.intercepter.CommonResponseInterceptor;
import com.jallatec.zbb.net.intercepter.OfflineCacheInterceptor;
import com.jallatec.zbb.net.intercepter.OnlineCacheInterceptor;
import com.jallatec.zbb.net.intercepter.TokenInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the app API (UrlContents.BaseUrl).
 */
public class ZbbNetworkApi {

    /**
     * Created by whichever API asks first and kept for the life of the process.
     */
    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static synchronized <T> T getService(Class<T> service) {
        if (retrofit == null) {
            // The base URL is read once here; later calls reuse this Retrofit and get a new
            // service proxy from create.
            retrofit = createRetrofit(UrlContents.BaseUrl);
        }
        return retrofit.create(service);
    }

    /**
     * One client for both APIs: common headers and token renewal on every request; answers are
     * cached for 10 s, and the cache answers when there is no network.
     */
    static synchronized Retrofit createRetrofit(String baseUrl) {
        // Application interceptors run in the order added; the network interceptor runs only on
        // requests that actually reach the network. The disk cache holds at most 10 MiB under the
        // app cache dir.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .cache(new Cache(new File(ZbbApplication.getInstance().getCacheDir(), "http_cache"), 10 * 1024 * 1024))
                    .addInterceptor(new CommonResponseInterceptor())
                    .addInterceptor(new OfflineCacheInterceptor())
                    .addInterceptor(new TokenInterceptor())
                    .addNetworkInterceptor(new OnlineCacheInterceptor())
                    .build();
        }
        // A new Retrofit is built on each call, but each caller keeps its own, so each base URL is
        // built once.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
