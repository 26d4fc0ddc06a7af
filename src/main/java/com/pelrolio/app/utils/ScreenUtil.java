/*
 * Reads the display metrics of the context's resources for pixel sizes and converts dp to pixels.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels and dp conversion.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest instead of truncating: 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Follows the current orientation, so width and height swap on rotation.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
