package com.jallatec.zbb.net.download;

/**
 * Callbacks of DownloadUtil.download, all on the main thread.
 */
public interface DownloadListener {

    void onStart();

    /**
     * @param currentProgress percent written so far, 0 to 100
     */
    void onProgress(int currentProgress);

    void onFinish(String path);

    void onFail(String errorInfo);
}
