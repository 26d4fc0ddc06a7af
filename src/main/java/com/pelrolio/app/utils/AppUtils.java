package com.pelrolio.app.utils;

import android.content.pm.ApplicationInfo;

/**
 * Facts about this build of the app.
 */
public class AppUtils {

    /**
     * True in a debuggable build; the HTTP clients then read their base address from
     * SharedPreferences.
     */
    public static boolean isDebug() {
        ApplicationInfo info = Utils.getContext().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
