package com.bokecc.livemodule.utils;

import android.content.Context;

/**
 * dp to pixels for the live module's views.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
