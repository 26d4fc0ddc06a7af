// A plain stand-in for the CC live SDK's common module (com.bokecc.common), written from its
// callers: keeps the application context and debug flag the SDK was set up with.
package com.bokecc.common.application;

import android.content.Context;

public class ApplicationData {
    private static final ApplicationData instance = new ApplicationData();

    private Context context;
    private boolean debug;

    public static ApplicationData getInstance() {
        return instance;
    }

    public void init(Context context, boolean debug) {
        this.context = context == null ? null : context.getApplicationContext();
        this.debug = debug;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }
}
