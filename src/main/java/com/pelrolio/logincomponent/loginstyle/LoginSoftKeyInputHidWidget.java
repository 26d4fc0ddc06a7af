package com.pelrolio.logincomponent.loginstyle;

import android.content.Context;

/**
 * Measures for scrolling a login form above the soft keyboard.
 */
public class LoginSoftKeyInputHidWidget {

    /**
     * The status bar's height in pixels, 0 when the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
