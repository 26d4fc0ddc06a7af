/*
 * downPic starts a worker thread that saves the picture at url into the public Pictures folder
 * under a millisecond-based .jpg name. On success it posts the absolute path to the listener on
 * the main thread. On any failure download returns null and the listener is never called, so
 * callers get no failure signal.
 */
package com.pelrolio.app.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a picture into the public Pictures folder and reports its path on the main thread.
 */
public class DownPicUtil {

    /**
     * One shared client for all downloads, so its connection pool is reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void downPic(final String url, final DownFinishListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because execute blocks until the body has been read.
                final String path = download(url);
                if (path != null) {
                    // The listener runs on the main looper, so it may touch views directly.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.getDownPath(path);
                        }
                    });
                }
            }
        }).start();
    }

    private static String download(String url) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Returns null only if the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Names come from the current time, for example 1700000000000.jpg, so the names are not
        // tied to the URL.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // Returns the path only after both streams have closed, so the file is fully written.
            return file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface DownFinishListener {
        void getDownPath(String path);
    }
}
