package com.pelrolio.app.utils;

import android.app.Activity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * The status bar's colour and light mode (dark text) of an activity.
 */
public class StatusBarUtil {

    /**
     * Paints the status bar with the colour resource colorResId.
     */
    public static void setStatusBarColor(Activity activity, int colorResId) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        // no longer under the bar: the screen's top gives back the bar's height
        com.pelrolio.library.utils.StatusBarUtil.fitScreenBelowStatusBar(activity);
    }

    /**
     * Dark status bar text, for a light status bar.
     */
    public static void StatusBarLightMode(Activity activity) {
        StatusBarLightMode(activity, true);
    }

    public static void StatusBarLightMode(Activity activity, boolean dark) {
        WindowStateBarUtils.setStatusBarTextColor(activity.getWindow(), dark);
    }
}
