package com.pelrolio.library.utils;

import android.util.Log;

/**
 * Log output that can be switched off; while it is off, error screens show friendly texts
 * instead of raw server messages.
 */
public class TLog {

    public static boolean isLogEnable = false;

    public static void e(String tag, String msg) {
        if (isLogEnable) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isLogEnable) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (isLogEnable) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
