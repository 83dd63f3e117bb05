/*
 * Sends each request once and checks the response for an expired token, which here means status
 * 404. On expiry it closes that response, obtains a new token and retries once with the token sent
 * as a JSESSIONID cookie. The retry's response is returned without being checked again, so there
 * is never more than one retry per call.
 */
package com.jallatec.zbb.net.intercepter;

import com.jallatec.zbb.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
  /**
   * Class.toString() yields "class " plus the fully qualified name, and that string is used as the
   * log tag.
   */
  String TAG = "" + String.valueOf(this.getClass());

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Response originalResponse = chain.proceed(originalRequest);
    LogUtils.d(TAG, "" + originalResponse.code());

    // token失效
    if (isTokenExpired(originalResponse)) {
      LogUtils.d(TAG, "静默自动刷新Token,然后重新请求数据");
      // 1.获取最新的Token
      String newToken = getNewToken();

      // 2.使用新的Token,创建新的请求
      Request newRequest = originalRequest.newBuilder()
              .header("Cookie", "JSESSIONID=" + newToken)
              .build();

      // 3.重新请求
      originalResponse.close();
      // The first response was closed just above, which frees its body and connection before the
      // chain is called a second time.
      return chain.proceed(newRequest);
    }

    // token没失效
    return originalResponse;
  }

  /**
   * 通过判断响应码是否是404来确定Token是否失效。
   */
  private boolean isTokenExpired(Response response) {
    return response.code() == 404;
  }

  /**
   * 获取最新的Token，目前返回空字符串
   */
  private String getNewToken() throws IOException {
    String newToken = "";

    return newToken;
  }
}
