// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the SDK's log,
// written to Logcat.
package com.bokecc.sdk.mobile.live.common.log;

import android.util.Log;

public class ELog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
