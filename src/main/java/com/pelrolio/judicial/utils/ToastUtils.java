package com.pelrolio.judicial.utils;

import android.widget.Toast;

import com.pelrolio.app.AppApplication;

/**
 * Toasts for code that holds no context (push receivers): shown on the application context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(AppApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
