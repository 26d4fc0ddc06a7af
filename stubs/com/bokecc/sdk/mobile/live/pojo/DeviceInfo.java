// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: this device, as
// requests describe it.
package com.bokecc.sdk.mobile.live.pojo;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.bokecc.sdk.mobile.live.DWLiveEngine;

public class DeviceInfo {

    /** The device's ANDROID_ID, "" before the SDK is set up. */
    public String getAndroidId() {
        Context context = DWLiveEngine.getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getPhoneInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
