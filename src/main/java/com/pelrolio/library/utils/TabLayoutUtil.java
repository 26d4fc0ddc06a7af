package com.pelrolio.library.utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Narrows a TabLayout's indicator to the width of each tab's text.
 */
public class TabLayoutUtil {

    public static void reflex(TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
