// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the SDK's set-up:
// the application context and the device info that requests send.
package com.bokecc.sdk.mobile.live;

import android.app.Application;
import android.content.Context;

import com.bokecc.common.application.ApplicationData;
import com.bokecc.sdk.mobile.live.pojo.DeviceInfo;

public class DWLiveEngine {
    public static DeviceInfo deviceInfo;
    private static Context context;

    public static void init(Application application, boolean debug) {
        context = application.getApplicationContext();
        ApplicationData.getInstance().init(application, debug);
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
        }
    }

    public static Context getContext() {
        return context;
    }
}
