package com.jallatec.zbb.net;

import retrofit2.Retrofit;

/**
 * Retrofit services of the font library API (UrlContents.BaseFontLibUrl), built like
 * ZbbNetworkApi.
 */
public class ZbbFontLibNetworkApi {

    private static Retrofit retrofit;

    public static synchronized <T> T getService(Class<T> service) {
        if (retrofit == null) {
            retrofit = ZbbNetworkApi.createRetrofit(UrlContents.BaseFontLibUrl);
        }
        return retrofit.create(service);
    }
}
