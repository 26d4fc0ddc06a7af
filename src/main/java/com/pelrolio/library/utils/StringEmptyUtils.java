/*
 * Turns raw strings into display values: most helpers treat null, empty or the literal text "null"
 * as missing and return a fixed default or a caller fallback, otherwise the input unchanged.
 * timeToYear converts an epoch-millisecond string into a yyyy-MM-dd date. All methods are static
 * and stateless.
 */
package com.pelrolio.library.utils;

import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.text.TextUtils;

import java.util.Date;

public class StringEmptyUtils {
    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否为空
     */
    public static String isEmptyResultString(String string) {
        String result = "";
        // The text "null" counts as missing, so a serialized null shows as blank rather than as
        // the word.
        if (TextUtils.isEmpty(string) || TextUtils.equals(string, "null")) {
            result = "";
        } else {
            result = string;
        }
        return result;
    }

    public static String isEmptyResultPer(String string) {
        String result = "";
        if (TextUtils.isEmpty(string) || string.equals("null")) {
            result = "0%";
        } else {
            result = string;
        }
        return result;
    }

    public static String isEmptyResultWLName(String string) {
        String result = "";
        if (TextUtils.isEmpty(string) || string.equals("null")) {
            result = "暂无物流公司";
        } else {
            result = string;
        }
        return result;
    }

    public static String isEmptyResultWLOrder(String string) {
        String result = "";
        if (TextUtils.isEmpty(string) || string.equals("null")) {
            result = "暂无物流单号";
        } else {
            result = string;
        }
        return result;
    }

    public static String isEmptyResultString(String string, String result) {
        // result doubles as the caller's fallback, returned unchanged for null, empty or "null";
        // ("", "-") gives "-".
        if (!TextUtils.isEmpty(string) && !string.equals("null")) {
            result = string;
        }
        return result;
    }

    /**
     * 判断是否为空
     */
    public static String isEmptyResultStringInt(String string) {
        String result = "";
        if (TextUtils.isEmpty(string) || string.equals("null")) {
            result = "0";
        } else {
            result = string;
        }
        return result;
    }

    public static String isEmptyResultString1(String string) {
        String result = "";
        // Unlike its siblings, the text "null" passes through here; only null or empty yields "1".
        if (TextUtils.isEmpty(string) || string == null) {
            result = "1";
        } else {
            result = string;
        }
        return result;
    }

    public static String timeToYear(String time) {
        String string = "";
        if (!TextUtils.isEmpty(time) && time != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // This ICU formatter needs API 24, so older devices get "" for any input.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Non-numeric text makes Long.valueOf throw NumberFormatException. Formatting uses
                // the default time zone, so "0" gives "1970-01-01" at UTC.
                long timeMill = Long.valueOf(time);
                Date date = new Date(timeMill);
                string = format.format(date);
            }
        }
        return string;
    }

}
