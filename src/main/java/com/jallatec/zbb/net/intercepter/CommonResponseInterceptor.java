/*
 * Stamps every outgoing OkHttp request with common headers and passes the rewritten request down
 * the chain. The headers are platform, version code, version name, the current time and a device
 * identifier. A stored token header is added only when one has been saved. All values are read
 * again on each call, so a token saved after startup is picked up by the next request.
 */
package com.jallatec.zbb.net.intercepter;

import android.text.TextUtils;

import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.utils.DateUtils;
import com.jallatec.zbb.utils.VersionUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 加平台、版本号、时间、设备号、token 等常用请求头
 *
 */
public class CommonResponseInterceptor implements Interceptor {

    private static final String TAG = "CommonResponseIntercept";

  @Override
  public Response intercept(Chain chain) throws IOException {
      String versionCode = String.valueOf(VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionCode());
      String versionName = String.valueOf(VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionName());
      // Local time to the second in a fixed 19-character pattern, for example year-month-day
      // followed by hours:minutes:seconds.
      String time=DateUtils.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss");
      //UDID 手机唯一性标识
      String uuid=String.valueOf(VersionUtils.getInstance(ZbbApplication.getInstance()).getUDID());
      String saveStringData = ZbbSpUtil.getSaveStringData("zbb_account_token");
    Request.Builder build = chain.request().newBuilder()
            .header("platform", "Android")
            .header("versioncode", versionCode)
            .header("sysversion", versionName)
            .header("time",time)
            .header("uuid",uuid);
      // The headers above use header(), which replaces any same-named header. This one uses
      // addHeader(), which appends, so a request that already carries a token ends up with two.
      if(!TextUtils.isEmpty(saveStringData)){
          build.addHeader("token", saveStringData);
      }

    Request request = build.build();
    return chain.proceed(request);
  }
}
