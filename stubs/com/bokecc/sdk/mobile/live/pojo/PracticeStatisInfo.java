// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a practice's
// statistics, as received.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class PracticeStatisInfo {
    private final JSONObject json;

    public PracticeStatisInfo(JSONObject json) {
        this.json = json;
    }

    /** The object as the server sent it. */
    public JSONObject getJson() {
        return json;
    }
}
