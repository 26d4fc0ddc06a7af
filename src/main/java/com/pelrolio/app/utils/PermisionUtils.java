/*
 * Reports true only when both external storage write and read are granted; it only checks and
 * never asks the user.
 */
package com.pelrolio.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the storage permissions that downloads need are granted.
 */
public class PermisionUtils {

    public static boolean checkPermission(Context context) {
        // One denied permission makes the result false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
