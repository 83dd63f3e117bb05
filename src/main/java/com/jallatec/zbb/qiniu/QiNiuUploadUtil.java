/*
 * Uploads one local file to Qiniu cloud storage with a freshly built upload configuration and a
 * token obtained beforehand, and reports the outcome through the caller's completion handler.
 */
package com.jallatec.zbb.qiniu;

import com.jallatec.zbb.net.UrlContents;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

public class QiNiuUploadUtil {

    public  static  void uploadImg(String filePath, String namespace, String token, UpCompletionHandler upCompletionHandler){
        //初始化配置
        Configuration.Builder builder = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分块上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时
                .useHttps(UrlContents.QiNiu_Up_Host == null)  // 是否使用https上传域名
                .responseTimeout(60); // 服务器响应超时
        // When a fixed upload host is set, it becomes the only zone host and HTTPS is turned off
        // above; otherwise the default zone is kept and HTTPS is on.
        if (UrlContents.QiNiu_Up_Host != null) {
            builder.zone(new FixedZone(new String[]{UrlContents.QiNiu_Up_Host}));
        }
        Configuration config = builder.build();

        //初始化存储空间管理对象
        UploadManager uploadManager = new UploadManager(config);
        //执行上传的请求
        uploadManager.put(filePath, namespace, token, upCompletionHandler, null);
    }

}
