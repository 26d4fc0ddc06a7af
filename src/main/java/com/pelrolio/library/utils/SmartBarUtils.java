package com.pelrolio.library.utils;

import android.os.Build;
import android.view.View;

/**
 * Hides the SmartBar, the bottom bar of Meizu devices; other devices have none and are left as
 * they are.
 */
public class SmartBarUtils {

    public static void hide(View decorView) {
        if (decorView == null || !"meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
