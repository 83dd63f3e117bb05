/*
 * Rewrites each response's caching headers so OkHttp's cache treats it as fresh for ten seconds.
 * During that window a repeat of the same request can be served from the cache.
 */
package com.jallatec.zbb.net.intercepter;

import com.jallatec.zbb.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class OnlineCacheInterceptor implements Interceptor {

  //在线缓存:10秒-->意思是10秒内的请求都从缓存中取
  private static final String onlineCache =
          "public, max-age=" + 10;

  @Override
  public Response intercept(Chain chain) throws IOException {
    Response originalResponse = chain.proceed(chain.request());
    Response newResponse = originalResponse.newBuilder()
            .header("Cache-Control", onlineCache)
            .removeHeader("Pragma")//清除 Pragma 头
            .build();
    LogUtils.d("OnlineCacheInterceptor------------newResponse.code():" + newResponse.code());
    return newResponse;
  }
}
