package com.pelrolio.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

/**
 * Small helpers shared by every part: server result codes, text checks, app and device facts.
 */
public class CommonUtils {

    /** Success code of the main API. */
    private static final String CODE_SUCCESS = "1";
    /** Success code of the question bank API, whose failures are HTTP-like codes such as "401". */
    private static final String CODE_SUCCESS_TK = "200";
    /** The question bank API's answer when the user's session is missing or expired. */
    private static final String CODE_NOT_LOGIN = "401";

    /** True for a server result code that reports success. */
    public static boolean isSuccess(String code) {
        return CODE_SUCCESS.equals(code) || CODE_SUCCESS_TK.equals(code);
    }

    /** True for the result code that asks the user to log in again. */
    public static boolean isNotLogin(String code) {
        return CODE_NOT_LOGIN.equals(code);
    }

    /** True for null, empty or blank text. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** A play time in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String getTimeFormat(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
