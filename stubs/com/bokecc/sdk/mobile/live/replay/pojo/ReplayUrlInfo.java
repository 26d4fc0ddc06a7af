// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a replay's play
// info, as received.
package com.bokecc.sdk.mobile.live.replay.pojo;

import org.json.JSONObject;

public class ReplayUrlInfo {
    private final JSONObject json;

    public ReplayUrlInfo(JSONObject json) {
        this.json = json;
    }

    /** The object as the server sent it. */
    public JSONObject getJson() {
        return json;
    }
}
