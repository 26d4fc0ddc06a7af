package com.pelrolio.minecomponent.widgets;

import android.text.TextUtils;

/**
 * Input rules of the profile pages.
 */
public class MineRegexUtils {
    /**
     * A nickname is 2 to 16 characters of Chinese, letters, digits or underscore.
     */
    private static final String REGEX_USERNAME = "^[\\u4e00-\\u9fa5a-zA-Z0-9_]{2,16}$";

    public static boolean isUsername(String username) {
        return !TextUtils.isEmpty(username) && username.matches(REGEX_USERNAME);
    }
}
