// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the SDK's stored
// settings (SharedPreferences "bokecc_live").
package com.bokecc.sdk.mobile.live.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bokecc.sdk.mobile.live.DWLiveEngine;

public class SPUtil {
    private static final SPUtil instance = new SPUtil();

    public static SPUtil getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        Context context = DWLiveEngine.getContext();
        return context == null ? null : context.getSharedPreferences("bokecc_live", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getInt(key, defValue);
    }

    public void put(String key, int value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }
}
