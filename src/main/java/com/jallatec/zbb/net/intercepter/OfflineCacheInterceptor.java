/*
 * Keeps requests working without a network by forcing them to be answered from OkHttp's cache.
 * When NetUtils reports no connection, Cache-Control is rewritten to accept a cached copy of any
 * age. When a connection exists, the request goes out unchanged. The response is logged and
 * returned as is in both cases.
 */
package com.jallatec.zbb.net.intercepter;

import com.jallatec.zbb.utils.LogUtils;
import com.jallatec.zbb.utils.NetUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 离线缓存策略：
 *
 * <p>无网络时从本地缓存数据
 */
public class OfflineCacheInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    if (!NetUtils.isConnected()) {
      // With only-if-cached, OkHttp never touches the network, and if nothing is cached it answers
      // with a 504 response rather than throwing.
      request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale="
              + Integer.MAX_VALUE).build();
    }
    Response originalResponse = chain.proceed(request);
    LogUtils.d("OfflineCacheInterceptor------------response.code():" + originalResponse.code());
    if (originalResponse.code() == 200) {}
    return originalResponse;
  }
}
