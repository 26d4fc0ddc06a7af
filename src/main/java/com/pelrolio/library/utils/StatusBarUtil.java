package com.pelrolio.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
     * Whether the window is drawn under a shown status bar: translucent or laid out full screen,
     * neither a floating (dialog) window nor one that hides the bar.
     */
    public static boolean isUnderStatusBar(Activity activity) {
        Window window = activity.getWindow();
        int flags = window.getAttributes().flags;
        return !window.isFloating() && (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
                && ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
    }

    /**
     * A window drawn under the status bar: the toolbar then takes the bar's height as top padding,
     * its own height below it. Run again after the flag changes, it gives back or takes again that padding.
     */
    public static void fitBelowStatusBar(Activity activity, View toolbar) {
        fit(toolbar, isUnderStatusBar(activity) ? getStatusBarHeight(activity) : 0);
    }

    /**
     * The screen's top below a status bar that the window is drawn under: the common toolbar where
     * it shows; else (a page with its own header, the common toolbar hidden or absent) the content's
     * root. Run when the screen has set its flags and toolbar (BaseAppCompatActivity.onPostCreate),
     * and again when they change.
     */
    public static void fitScreenBelowStatusBar(Activity activity) {
        View toolbar = activity.findViewById(R.id.common_toolbar);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = null;
        for (int i = 0; content != null && i < content.getChildCount() && root == null; i++) {
            // BarUtils.setStatusBarColor adds its bar to the content too
            if (!"TAG_STATUS_BAR".equals(content.getChildAt(i).getTag())) root = content.getChildAt(i);
        }
        boolean toolbarShows = toolbar != null;
        for (View v = toolbar; toolbarShows && v != content; ) {
            toolbarShows = v.getVisibility() == View.VISIBLE && v.getParent() instanceof View;
            v = toolbarShows ? (View) v.getParent() : null;
        }
        int bar = isUnderStatusBar(activity) ? getStatusBarHeight(activity) : 0;
        fit(toolbar, bar);
        if (root != null && root != toolbar) {
            fit(root, toolbarShows ? 0 : bar);
        }
    }

    private static void fit(View view, int bar) {
        if (view == null) {
            return;
        }
        Object given = view.getTag(R.id.common_toolbar);
        int before = given instanceof Integer ? (Integer) given : 0;
        if (bar == before) {
            return;
        }
        view.setTag(R.id.common_toolbar, bar);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() - before + bar,
                view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += bar - before;
            view.setLayoutParams(params);
        }
    }
}
