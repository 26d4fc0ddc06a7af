// A plain stand-in for MobSDK (MobTech's base SDK under ShareSDK), written from its callers:
// it keeps the application context it was initialised with.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
