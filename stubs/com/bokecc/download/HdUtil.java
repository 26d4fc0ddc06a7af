// A plain stand-in for the CC (bokecc/Huode) download SDK, written from its callers: helpers for
// the downloader.
package com.bokecc.download;

import android.os.Build;

public class HdUtil {
    /** The exception's class, message and first stack frames, for logs. */
    public static String getDetailMessage(Exception e) {
        StringBuilder sb = new StringBuilder(e.toString());
        StackTraceElement[] trace = e.getStackTrace();
        for (int i = 0; i < trace.length && i < 5; i++) {
            sb.append("\n\tat ").append(trace[i]);
        }
        return sb.toString();
    }

    public static String getUserAgent() {
        return "HDDownloader (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
