// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: its log, written
// to Logcat.
package com.bokecc.interact.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
