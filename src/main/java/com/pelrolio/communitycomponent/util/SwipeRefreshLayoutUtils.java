package com.pelrolio.communitycomponent.util;

import android.graphics.Color;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 配置SwipeRefreshLayout
 */

public class SwipeRefreshLayoutUtils {

    /**
     * The indicator cycles through the four colors in this order. setDistanceToTriggerSync takes
     * pixels, so the 200 pull distance differs in physical length across screen densities.
     */
    public static void initSwipeRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout) {
        //Colors of the refresh indicator
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        //Distance that triggers the refresh
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);
        //Background color of the progress circle
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        //Set the diameter size of the pointer
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }
}
