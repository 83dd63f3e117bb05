package com.jallatec.zbb.appupdate.listener;

import java.io.File;

/**
 * Progress of the apk download, called on the main thread.
 */
public interface OnDownloadListener {

    void start();

    /**
     * max and progress are in bytes; max is -1 when the server sends no length.
     */
    void downloading(int max, int progress);

    void done(File apk);

    /**
     * The download was stopped before it finished.
     */
    void cancel();

    void error(Exception e);
}
