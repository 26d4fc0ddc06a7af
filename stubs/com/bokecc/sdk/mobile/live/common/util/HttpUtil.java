// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the User-Agent the
// SDK's requests send.
package com.bokecc.sdk.mobile.live.common.util;

import android.os.Build;

public class HttpUtil {
    public static String getUserAgent() {
        return "CCLiveSDK/4.19.0 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
