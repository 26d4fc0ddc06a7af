// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: where the
// interaction socket is (main and backup address) and the token to join it with.
package com.bokecc.interact.common.pojo;

import org.json.JSONObject;

public class SocketUrlBean {
    private String token;
    private String master;
    private String backup;

    public SocketUrlBean(JSONObject json) {
        token = json.optString("token");
        master = json.optString("master");
        backup = json.optString("backup");
    }

    public String getToken() {
        return token;
    }

    public String getMaster() {
        return master;
    }

    public String getBackup() {
        return backup;
    }

    @Override
    public String toString() {
        return "SocketUrlBean{master=" + master + ", backup=" + backup + "}";
    }
}
