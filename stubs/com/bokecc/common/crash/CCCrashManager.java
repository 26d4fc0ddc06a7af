// A plain stand-in for the CC live SDK's common module (com.bokecc.common), written from its
// callers: crash/business reporting. CC's report server can't be reached here; the parameters
// are kept and the report goes to Logcat.
package com.bokecc.common.crash;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CCCrashManager {
    private static final CCCrashManager instance = new CCCrashManager();

    private Map<Object, Object> businessParams = new HashMap<>();

    public static CCCrashManager getInstance() {
        return instance;
    }

    public void setBusinessParams(HashMap<Object, Object> params) {
        this.businessParams = params;
    }

    public void reportExecute() {
        Log.d("CCCrashManager", "report " + businessParams);
    }
}
