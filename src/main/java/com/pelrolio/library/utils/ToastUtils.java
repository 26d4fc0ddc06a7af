/*
 * The three show methods all pass through show, which drops a null context or an empty message.
 * getToast only builds a toast and skips that check, so showing it is left to the caller.
 */
package com.pelrolio.library.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts on the application context; empty messages show nothing.
 */
public class ToastUtils {

    public static Toast getToast(Context context, String msg) {
        // The toast is not shown here, and a null context would throw rather than return.
        return Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, 0);
    }

    /** gravity 0 keeps the system's place for toasts, e.g. Gravity.CENTER centres it. */
    public static void showShortToast(Context context, String msg, int gravity) {
        show(context, msg, Toast.LENGTH_SHORT, gravity);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, 0);
    }

    private static void show(Context context, String msg, int duration, int gravity) {
        // TextUtils.isEmpty covers both null and "", so nothing appears for either.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        // When gravity is 0 the toast keeps the position the system gives it.
        if (gravity != 0 && gravity != Gravity.NO_GRAVITY) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
