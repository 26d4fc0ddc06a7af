// A stand-in for the Qiniu upload SDK's UploadManager (com.qiniu.android.storage), written from
// its callers. The SDK's cloud can't be reached here, so put() keeps the file's bytes under their
// key in the app's files dir (files/qiniu/<key>) and answers, on the main thread, OK with
// {"key", "hash"} (the hash: SHA-1 of the bytes, hex); a file it can't read or keep answers an
// error and no response.
package com.qiniu.android.storage;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UploadManager {
    public UploadManager(Configuration config) {
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        ResponseInfo info;
        JSONObject response = null;
        try {
            byte[] bytes = new byte[(int) file.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                in.readFully(bytes);
            }
            File kept = new File(new File(application().getFilesDir(), "qiniu"), key);
            kept.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(kept)) {
                out.write(bytes);
            }
            response = new JSONObject().put("key", key).put("hash", sha1(bytes));
            info = new ResponseInfo(200, key, null);
        } catch (IOException | JSONException | ReflectiveOperationException e) {
            info = new ResponseInfo(-1, key, String.valueOf(e));
        }
        final ResponseInfo answer = info;
        final JSONObject body = response;
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, answer, body));
    }

    /** The running app, whose files dir keeps the uploads (the callers hand no context). */
    private static Application application() throws ReflectiveOperationException {
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
