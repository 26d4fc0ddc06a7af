// A plain stand-in for the CC live SDK's common module (com.bokecc.common), written from its
// callers: small helpers (logging, MD5, the app's version, toasts).
package com.bokecc.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.bokecc.common.application.ApplicationData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tools {

    public static void log(String tag, String msg) {
        if (ApplicationData.getInstance().isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /** The lower-case hex MD5 of the string's UTF-8 bytes. */
    public static String getMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host app's version name, "" before the SDK is set up. */
    public static String getVersionName() {
        Context context = ApplicationData.getInstance().getContext();
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void showToast(final String msg, final boolean isShort) {
        final Context context = ApplicationData.getInstance().getContext();
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
            }
        });
    }
}
