package com.pelrolio.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for code that has none at hand (the HTTP clients); the
 * application sets it in onCreate.
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
