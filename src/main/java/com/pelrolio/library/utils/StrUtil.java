/*
 * Null-tolerant string helpers that treat null, empty and the literal text "null" alike as empty,
 * and substitute a default for such input.
 */
package com.pelrolio.library.utils;

import android.text.TextUtils;

public class StrUtil {
    public static boolean isEmpty(final CharSequence str) {
        // Only exact "null" counts, e.g. isEmptyResult0("null") returns "0" and
        // isEmptyResultPer("") returns "0%".
        return str == null || str.length() == 0 || str.equals("null");
    }

    public static boolean isEquals(CharSequence setDurationStr, CharSequence currDurationStr) {
        return TextUtils.equals(setDurationStr, currDurationStr);
    }

    public static String isEmptyResultString(String str) {
        return isEmpty(str) ? "" : str;
    }

    public static String isEmptyResultString(String str, String returnStr) {
        return isEmpty(str) ? returnStr : str;
    }

    public static String isEmptyResult0(String str) {
        return isEmpty(str) ? "0" : str;
    }

    public static String isEmptyResult1(String str) {
        return isEmpty(str) ? "1" : str;
    }

    public static String isEmptyResultPer(String str) {
        return isEmpty(str) ? "0%" : str;
    }

    public static String isEmptyResultWLName(String str) {
        return isEmpty(str) ? "暂无物流公司" : str;
    }

    public static String isEmptyResultWLOrder(String str) {
        return isEmpty(str) ? "暂无物流单号" : str;
    }

}
