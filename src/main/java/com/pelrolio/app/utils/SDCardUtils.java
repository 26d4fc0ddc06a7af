/*
 * True only for storage mounted with read and write access; read-only media gives false.
 */
package com.pelrolio.app.utils;

import android.os.Environment;

/**
 * External storage state.
 */
public class SDCardUtils {

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
