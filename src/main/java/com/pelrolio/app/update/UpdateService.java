/*
 * A started service that downloads an APK from the Key_Down_Url extra and installs it.
 * onStartCommand moves the work to a new thread. There, download streams the body into
 * app-specific storage, updating a progress notification as the percent changes, and returns the
 * file or null. The thread then clears the notification, starts the installer only when a file
 * came back, and stops the service for this start. It can be subclassed, and UpdateService2 is an
 * example.
 */
package com.pelrolio.app.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a new version of the app (extra Key_Down_Url) with its progress in a notification
 * titled Key_App_Name, then hands the APK to the installer.
 */
public class UpdateService extends Service {

    public static final String KEY_APP_NAME = "Key_App_Name";
    public static final String KEY_DOWN_URL = "Key_Down_Url";

    /**
     * One fixed id, so every progress update replaces the same notification and the cancel after
     * the download clears it.
     */
    private static final int NOTIFICATION_ID = 0x2001;
    private static final String CHANNEL_ID = "app_update";

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null) {
            // A redelivered null intent carries no URL, so this start is simply ended.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String appName = intent.getStringExtra(KEY_APP_NAME);
        final String url = intent.getStringExtra(KEY_DOWN_URL);
        // execute below blocks, and onStartCommand runs on the main thread, so the download runs
        // on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = download(appName, url);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Cancelled under the same version check that showProgress uses, so it only
                    // clears a notification that may have been shown.
                    NotificationUtils.cancleNotification(NOTIFICATION_ID);
                }
                if (apk != null) {
                    install(apk);
                }
                // Stops the service only if startId is still the latest start, so a newer update
                // request keeps it running.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private File download(String appName, String url) {
        // The file is named after appName, so a second download of the same app overwrites the
        // first.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appName + ".apk");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // This is -1 when the server sends no length. In that case the percent below stays 0
            // until the end.
            long total = body.contentLength();
            long done = 0;
            int shown = -1;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // For example, 4096 of 16384 bytes gives 409600 / 16384 = 25. The long
                    // multiply avoids int overflow on large files.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only a change of percent posts an update, so at most 101 updates are posted
                    // rather than one per 8 KB chunk.
                    if (percent != shown && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        shown = percent;
                        NotificationUtils.showNotification(this, appName, percent + "%", NOTIFICATION_ID, CHANNEL_ID, percent, 100);
                    }
                }
            }
            return file;
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void install(File apk) {
        // The authority must equal a FileProvider authority declared for this package. Otherwise
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service. The read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
