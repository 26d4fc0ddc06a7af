// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the current time
// as the SDK writes it in messages.
package com.bokecc.sdk.mobile.live.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** Now, as "HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }
}
