package com.pelrolio.communitycomponent.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.pelrolio.communitycomponent.listener.DownLoadCallback;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.FileUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下载文件
 */

public class DownLoadUtils {
    /**
     * Download file
     *
     * @param context
     * @param url          Download url
     * @param filename     The file name
     * @param filePath     The path of the file to download
     * @param callback     The callback
     */
    public static void downloadFile(Context context, final String url, final String filename, final String filePath,
                                    @Nullable final DownLoadCallback callback) {
        // Only a 200 response with a body reaches saveToDisk. Any other response calls onFiled
        // without a file.
        RetrofitService.getInstance(context).downloadFileByUrl(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200 && response.body() != null) {
                    saveToDisk(response.body(), filename,filePath, callback);
                } else if (callback != null) {
                    callback.onFiled(new Exception("HTTP " + response.code()), null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    // Nothing has been written yet, so no file is passed.
                    callback.onFiled(new Exception(t), null);
                }
            }
        });
    }

    /**
     * Download pictures
     *
     * @param httpUrl           Picture download path
     * @param downFinishListener Download complete returns the path of the picture
     */
    public static void downPic(String httpUrl, DownFinishListener downFinishListener) {
        // Images are cached in an "HD" subfolder. mkdir creates only this last level, so its
        // parent has to exist already.
        File file = new File(FileUtil.getFile(2) + File.separator + "HD");
        if (!file.exists()) {
            file.mkdir();
        }
        loadPic(file.getPath(), httpUrl, downFinishListener);
    }

    /**
     * Download image process
     *
     * @param filePath           The storage path of the image
     * @param url                Picture download path
     * @param downFinishListener Download complete returns the path of the picture
     */
    private static void loadPic(final String filePath, final String url, final DownLoadUtils.DownFinishListener downFinishListener) {
        // doInBackground runs on a worker thread. onPostExecute, and so the listener, runs on the
        // main thread.
        new AsyncTask<Void, Void, String>() {

            InputStream inputStream;
            OutputStream outputStream;
            String fileName;

            @Override
            protected String doInBackground(Void... params) {
                // The local name is the last URL segment, query included, so ".../a.png?x=1" is
                // saved as "a.png?x=1".
                String split[] = url.split("/");
                fileName = split[split.length - 1];
                File file = new File(filePath + File.separator + fileName);
                // Determine if the local exists
                if (file.exists()) {
                    // Any file already under that name is treated as cached and returned without
                    // being downloaded again.
                    return file.getPath();
                }
                // 不存在就下载
                try {
                    inputStream = new URL(url).openStream();
                    if (inputStream == null) {
                        return null;
                    }
                    outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    if (inputStream != null)
                        inputStream.close();
                    if (outputStream != null)
                        outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    closeQuietly(inputStream);
                    closeQuietly(outputStream);
                    file.delete();
                    return null;
                }
                return file.getPath();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // s is null when openStream gave no stream or the download failed. In that case the
                // listener is not called.
                if (s != null) {
                    downFinishListener.getDownPath(s);
                }
            }
        }.execute();
    }

    /**
     * Download file
     *
     * @param body     The ResponseBody object
     * @param filename The file name
     * @param filePath The path of the file to download
     * @param callback The callback
     */
    public static void saveToDisk(final ResponseBody body, final String filename, final String filePath,
                                  @Nullable final DownLoadCallback<File> callback) {
        // All callbacks, including progress, run on this new thread and not on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveToDiskOnThread(body, filename,filePath, callback);
            }
        }).start();
    }

    /**
     * Download file
     *
     * @param body     The ResponseBody object
     * @param filename The file name
     * @param filePath The path of the file to download
     * @param callback The callback
     */
    private static void saveToDiskOnThread(final ResponseBody body, final String filename, final String filePath,
                                           @Nullable final DownLoadCallback<File> callback) {
        // Bytes go to "<name>.hd" first and are renamed afterwards, so a file under the final name
        // appears only after a complete write.
        File filetemp = new File(filePath, filename + ".hd");
        File filenew = new File(filePath, filename);
        InputStream is = null;
        OutputStream output = null;
        try {
            //If the file has been downloaded，Do not need to download
            is = body.byteStream();
            byte[] data = new byte[4096];
            long total = body.contentLength();
            System.out.println("File Size=" + total);
            File file = new File(filePath, filename);
            if (file.exists()) {
                // A saved file is reused only when its length equals contentLength and is
                // non-zero. An unknown length of -1 never matches, so the file is downloaded
                // again.
                if (file.length() != total || total == 0) {
                    file.delete();
                } else {
                    if (callback != null) {
                        callback.onSuccess(file);
                    }
                    closeQuietly(is);
                    return;
                }
            }
            filetemp.getParentFile().mkdirs();
            if (filetemp.exists()) {
                filetemp.delete();
                filetemp.createNewFile();
            }
            output = new FileOutputStream(filetemp);
            int count, cur = 0;
            Pair process;
            while ((count = is.read(data)) != -1) {
                output.write(data, 0, count);
                cur += count;
                // The pair holds bytes so far and the total. The total is -1 when the server sends
                // no length.
                process = new Pair<>(cur, total);
                // Update the callback process.
                if (callback != null) {
                    callback.onProgress(process);
                }
            }
            output.flush();
            // renameTo reports failure only through its return value. Throwing here routes it to
            // the catch, which removes both files.
            if (!filetemp.renameTo(filenew)) {
                throw new Exception("the file reName failed.");
            }
            if (callback != null) {
                callback.onSuccess(filenew);
            }
            System.out.println(filenew.getParent());
            // A final (100, 100) pair marks completion. It is not a byte count.
            process = new Pair<>(100, 100L);
            // Update the callback process.
            if (callback != null) {
                callback.onProgress(process);
            }
            is.close();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(is);
            closeQuietly(output);
            if (filetemp.exists()) {
                filetemp.delete();
            }
            if (filenew.exists()) {
                filenew.delete();
            }
            // A (-1, -1) progress pair signals failure before onFiled is called with the temp
            // file.
            Pair process = new Pair<>(-1, -1L);
            System.out.println("Failed to save the file!");
            if (callback != null) {
                callback.onProgress(process);
                callback.onFiled(e, filetemp);
            }
            return;
        }

    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public interface DownFinishListener {
        void getDownPath(String s);
    }
}
