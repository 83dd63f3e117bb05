/*
 * Queues an OkHttp call for url and, on OkHttp's worker thread, streams the body into path.
 * onStart runs directly on the calling thread before the request is queued. Every other callback
 * is posted to the main looper through one shared Handler.
 */
package com.jallatec.zbb.net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file in the background and reports start, progress, end or failure on
 * the main thread.
 */
public class DownloadUtil {

    /**
     * A separate client, so none of the API interceptors or the HTTP cache apply to downloads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void download(String url, String path, DownloadListener listener) {
        listener.onStart();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // a failed status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A 404 is reported as "HTTP 404" and no file is opened.
                        String error = "HTTP " + response.code();
                        mainHandler.post(() -> listener.onFail(error));
                        return;
                    }
                    // This is -1 when the server sends no length.
                    long total = body.contentLength();
                    long written = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(path))) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            written += len;
                            // With a total of 20000 the reads report 40, 81 and then 100. The
                            // multiplication is done in long, so it does not overflow. An unknown
                            // length gives -1, which never exceeds the starting -1, so no progress
                            // is posted.
                            int progress = total > 0 ? (int) (written * 100 / total) : -1;
                            if (progress > lastProgress) {
                                lastProgress = progress;
                                // Posts only when the whole percent rises, so there are at most
                                // 101 posts per download.
                                mainHandler.post(() -> listener.onProgress(progress));
                            }
                        }
                    }
                    // Posted after the inner try has closed the output stream, so the file is
                    // complete when onFinish runs.
                    mainHandler.post(() -> listener.onFinish(path));
                } catch (IOException e) {
                    // Covers failures to open the file as well as read and write errors.
                    mainHandler.post(() -> listener.onFail(e.getMessage()));
                }
            }
        });
    }
}
