/*
 * Lets a caller configure a single shared instance through chained setters and then call
 * download(). download() compares versions and shows the dialog, and the update button starts a
 * worker thread that streams the apk to a file. The worker posts progress, completion or failure
 * through mainHandler to onProgress, onDone and onError, which update the listener, the dialog's
 * progress bar and one notification. The downloading flag is set in startDownload and cleared in
 * onDone or onError, all on the main thread; while it is set, download() shows no second dialog.
 */
package com.jallatec.zbb.appupdate.manager;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jallatec.zbb.R;
import com.jallatec.zbb.appupdate.config.UpdateConfiguration;
import com.jallatec.zbb.appupdate.listener.OnButtonClickListener;
import com.jallatec.zbb.appupdate.listener.OnDownloadListener;
import com.jallatec.zbb.appupdate.utils.LogUtil;
import com.jallatec.zbb.utils.NumberUtils;
import com.jallatec.zbb.utils.VersionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offers a newer apk in a dialog, downloads it with OkHttp on a background thread into the
 * external cache dir, reports the progress to the OnDownloadListener (and the notification bar)
 * and opens the installer when done.
 */
public class DownloadManager {

    /**
     * TAG goes to LogUtil; CHANNEL_ID is shared by builder() and the channel created in notify();
     * NOTIFY_ID is a single id, so progress, done and failure notifications replace one another.
     */
    private static final String TAG = "DownloadManager";
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFY_ID = 1011;
    /**
     * Settings stay on this one instance between calls, so a caller that skips a setter gets the
     * value from the previous update, for example an old apkDescription.
     */
    private static DownloadManager manager;

    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    /**
     * The default lets download() run without setConfiguration.
     */
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName;
    private String apkDescription;

    /**
     * The worker thread posts here so the listener, the views and the notifications are handled on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private ProgressBar progressBar;
    /**
     * True from startDownload until onDone or onError; download() returns early while it is set.
     */
    private boolean downloading;

    /**
     * The context is kept from the latest call; it must be an Activity for the dialog.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        // The context is replaced on every call, so the latest caller's context is the one the
        // dialog uses.
        manager.context = context;
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Whether a toast says so when the offered apk is not newer than the installed app.
     */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * Shows the update dialog when the apk is newer than the installed app. The installed version
     * is measured like the callers measure apkVersionCode: NumberUtils.getVersion of its name.
     */
    public void download() {
        LogUtil.enable(configuration.isEnableLog());
        int current = NumberUtils.getVersion(VersionUtils.getInstance(context).getVersionName());
        // Equal counts as not newer: apkVersionCode 5 against a current value of 5 shows no
        // dialog.
        if (apkVersionCode <= current) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // This is checked after the version test, so the "latest version" toast can still appear
        // during a download.
        if (downloading) {
            return;
        }
        showDialog();
    }

    private void showDialog() {
        final boolean forced = configuration.isForcedUpgrade();
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_app_update);
        // A forced dialog ignores the back key; touching outside closes neither kind.
        dialog.setCancelable(!forced);
        dialog.setCanceledOnTouchOutside(false);
        TextView title = dialog.findViewById(R.id.tv_update_title);
        TextView description = dialog.findViewById(R.id.tv_update_description);
        progressBar = dialog.findViewById(R.id.pb_update_progress);
        final Button update = dialog.findViewById(R.id.btn_update);
        View cancel = dialog.findViewById(R.id.btn_update_cancel);
        title.setText("发现新版本 " + apkVersionName);
        description.setText(apkDescription);
        progressBar.setVisibility(View.GONE);
        // 0 is the unset default and keeps the layout's text colour.
        if (configuration.getDialogButtonTextColor() != 0) {
            update.setTextColor(configuration.getDialogButtonTextColor());
        }
        cancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        // The listener hears CANCEL before the dialog closes; nothing is downloaded.
        cancel.setOnClickListener(v -> {
            if (configuration.getButtonClickListener() != null) {
                configuration.getButtonClickListener().onButtonClick(OnButtonClickListener.CANCEL);
            }
            dialog.dismiss();
        });
        update.setOnClickListener(v -> {
            if (configuration.getButtonClickListener() != null) {
                configuration.getButtonClickListener().onButtonClick(OnButtonClickListener.UPDATE);
            }
            // forced was read when the dialog was built, so later configuration changes do not
            // affect this dialog.
            if (forced) {
                // The dialog stays and shows the progress instead of the button.
                update.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                dialog.dismiss();
                if (configuration.isShowBgdToast()) {
                    Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
                }
            }
            // The worker and all later callbacks get the application context rather than the
            // Activity kept in context.
            startDownload(context.getApplicationContext());
        });
        dialog.show();
    }

    private void startDownload(final Context appContext) {
        // This is set on the main thread before the worker starts, so a quick second download()
        // call already sees it.
        downloading = true;
        // The file is named apkName inside the external cache dir; FileOutputStream truncates any
        // earlier file of that name.
        final File apk = new File(appContext.getExternalCacheDir(), apkName);
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        if (listener != null) {
            listener.start();
        }
        // An indeterminate notification appears before the first byte arrives.
        notifyProgress(appContext, -1, 0);
        new Thread(() -> {
            Request request = new Request.Builder().url(apkUrl).build();
            // try-with-resources closes the response whether the copy ends normally or throws.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A non-2xx status becomes an IOException so it takes the same onError path as a
                // network failure.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length, which gives the max of -1
                // that OnDownloadListener describes.
                final int max = (int) response.body().contentLength();
                int progress = 0;
                int lastPercent = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        // Reported once per percent (once per MiB when the size is unknown),
                        // so the main thread is not flooded.
                        int percent = max > 0 ? (int) (progress * 100L / max) : progress >> 20;
                        // Example: with max 20,000,000 and progress 200,000, percent is 1; with an
                        // unknown size and progress 3,145,728, percent is 3 (3 MiB).
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // progress keeps changing, so the lambda gets a final copy of its
                            // value at this point.
                            final int current = progress;
                            mainHandler.post(() -> onProgress(appContext, listener, max, current));
                        }
                    }
                }
                // This runs after the inner try has closed the streams, so the file is complete
                // when done() and the installer see it.
                mainHandler.post(() -> onDone(appContext, listener, apk));
            } catch (final Exception e) {
                LogUtil.e(TAG, "download failed: " + e);
                // Any exception, from connecting through writing, ends here, and the UI and
                // listener hear of it on the main thread.
                mainHandler.post(() -> onError(appContext, listener, e));
            }
        }).start();
    }

    private void onProgress(Context appContext, OnDownloadListener listener, int max, int progress) {
        if (listener != null) {
            listener.downloading(max, progress);
        }
        // The dialog bar moves only when the size is known; with max -1 the listener and an
        // indeterminate notification still get progress.
        if (progressBar != null && max > 0) {
            progressBar.setMax(max);
            progressBar.setProgress(progress);
        }
        notifyProgress(appContext, max, progress);
    }

    private void onDone(Context appContext, OnDownloadListener listener, File apk) {
        // Cleared first so a later download() can offer the dialog again.
        downloading = false;
        // A forced dialog stays open after success; a non-forced one was normally dismissed by the
        // button already, hence the isShowing check.
        if (dialog != null && dialog.isShowing() && !configuration.isForcedUpgrade()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.done(apk);
        }
        // The same intent serves both the notification tap and the direct jump.
        Intent install = installIntent(appContext, apk);
        if (configuration.isShowNotification()) {
            PendingIntent pi = PendingIntent.getActivity(appContext, 0, install,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Using the same NOTIFY_ID replaces the ongoing progress notification with one that is
            // not ongoing and is removed when tapped.
            notify(appContext, builder(appContext).setContentText("下载完成，点击安装")
                    .setContentIntent(pi).setAutoCancel(true));
        }
        if (configuration.isJumpInstallPage()) {
            // Starting an activity from the application context works here because installIntent
            // adds FLAG_ACTIVITY_NEW_TASK.
            appContext.startActivity(install);
        }
    }

    private void onError(Context appContext, OnDownloadListener listener, Exception e) {
        downloading = false;
        // Only the forced dialog is restored for another try; after a non-forced failure the
        // caller has to call download() again.
        if (dialog != null && dialog.isShowing() && configuration.isForcedUpgrade()) {
            // A forced upgrade may be tried again from the same dialog.
            dialog.findViewById(R.id.btn_update).setEnabled(true);
            progressBar.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.error(e);
        }
        if (configuration.isShowNotification()) {
            notify(appContext, builder(appContext).setContentText("下载失败").setAutoCancel(true));
        }
    }

    /**
     * max -1 shows an indeterminate bar.
     */
    private void notifyProgress(Context appContext, int max, int progress) {
        // Example: max -1 becomes setProgress(0, progress, true), an indeterminate bar; max 500
        // becomes setProgress(500, progress, false).
        if (configuration.isShowNotification()) {
            notify(appContext, builder(appContext).setContentText("正在下载新版本")
                    .setProgress(Math.max(max, 0), progress, max <= 0).setOngoing(true));
        }
    }

    /**
     * A fresh builder is made each time; setOnlyAlertOnce keeps repeated progress updates from
     * alerting again.
     */
    private NotificationCompat.Builder builder(Context appContext) {
        return new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkVersionName)
                .setOnlyAlertOnce(true);
    }

    private void notify(Context appContext, NotificationCompat.Builder builder) {
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel again with the same id adds no second channel, so doing it on
            // every notify is enough.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        nm.notify(NOTIFY_ID, builder.build());
    }

    /**
     * From Android 7 the apk goes to the installer through the app's FileProvider
     * (authority packageName + ".fileprovider").
     */
    private Intent installIntent(Context appContext, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", apk);
            // The read grant lets the installer open the content uri from the FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android 7 the plain file uri is passed as it is.
            uri = Uri.fromFile(apk);
        }
        // This MIME type is what routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
