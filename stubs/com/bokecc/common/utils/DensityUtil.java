// A plain stand-in for the CC live SDK's common module (com.bokecc.common), written from its
// callers: dp to pixels.
package com.bokecc.common.utils;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
