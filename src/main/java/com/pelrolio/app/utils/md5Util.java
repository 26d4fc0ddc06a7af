package com.pelrolio.app.utils;

/**
 * The MD5 digest under the name the sign and download helpers use: MD5.digest, a lowercase hex
 * string.
 */
public class md5Util {

    public static String MD5(String src) {
        return MD5.digest(src);
    }
}
