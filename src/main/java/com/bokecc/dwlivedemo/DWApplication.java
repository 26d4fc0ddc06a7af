package com.bokecc.dwlivedemo;

import android.app.Application;

import com.bokecc.sdk.mobile.live.DWLiveEngine;

/**
 * Sets up the live SDK once for the app; later init calls do nothing.
 */
public class DWApplication {

    private static final DWApplication instance = new DWApplication();

    private boolean initialized;

    public static DWApplication getInstance() {
        return instance;
    }

    public synchronized void init(Application application) {
        if (initialized || application == null) {
            return;
        }
        DWLiveEngine.init(application, false);
        initialized = true;
    }
}
