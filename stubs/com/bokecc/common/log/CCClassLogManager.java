// A plain stand-in for the CC live SDK's common module (com.bokecc.common), written from its
// callers: the SDK's event log. CC's log server can't be reached here, so records are written to
// Logcat only and a callback hears that the upload failed.
package com.bokecc.common.log;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CCClassLogManager {
    private static final String TAG = "CCClassLog";
    private static final CCClassLogManager instance = new CCClassLogManager();

    private String businessId;
    private String version;
    private Map<String, Object> baseInfo = new HashMap<>();

    public static CCClassLogManager getInstance() {
        return instance;
    }

    public void init(String businessId, String version) {
        this.businessId = businessId;
        this.version = version;
    }

    public void setBaseInfo(HashMap<String, Object> baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void log(String event, int code, long useTime, int level, Map<String, Object> message) {
        Log.d(TAG, businessId + "/" + version + " " + event + " code=" + code + " useTime=" + useTime
                + " level=" + level + " " + message + " " + baseInfo);
    }

    public void log(String event, int code, long useTime, int level, Map<String, Object> message,
                    CCLogRequestCallback callback) {
        log(event, code, useTime, level, message);
        if (callback != null) {
            callback.onFailure(-1, "no log server");
        }
    }
}
