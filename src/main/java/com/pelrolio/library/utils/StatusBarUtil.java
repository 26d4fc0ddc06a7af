package com.pelrolio.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pelrolio.library.R;

/**
 * Status bar facts.
 */
public class StatusBarUtil {

    /** Height of the status bar in pixels, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * A window with a translucent status bar (or laid out full screen) is drawn under it: the
     * toolbar then takes the bar's height as top padding, its own height below it. Run again after
     * the flag changes, it gives back or takes again that padding.
     */
    public static void fitBelowStatusBar(Activity activity, View toolbar) {
        if (toolbar == null) {
            return;
        }
        boolean under = (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        int bar = under ? getStatusBarHeight(activity) : 0;
        Object given = toolbar.getTag(R.id.common_toolbar);
        int before = given instanceof Integer ? (Integer) given : 0;
        if (bar == before) {
            return;
        }
        toolbar.setTag(R.id.common_toolbar, bar);
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() - before + bar,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += bar - before;
            toolbar.setLayoutParams(params);
        }
    }
}
