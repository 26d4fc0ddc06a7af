// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a replay's digest,
// as received.
package com.bokecc.sdk.mobile.live.common.network.model;

import org.json.JSONObject;

public class ReplayDigestInfo {
    private final JSONObject json;

    public ReplayDigestInfo(JSONObject json) {
        this.json = json;
    }

    /** The object as the server sent it. */
    public JSONObject getJson() {
        return json;
    }
}
