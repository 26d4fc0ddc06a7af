// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a published
// practice (quiz), as received.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class PracticeInfo {
    private final JSONObject json;

    public PracticeInfo(JSONObject json) {
        this.json = json;
    }

    /** The object as the server sent it. */
    public JSONObject getJson() {
        return json;
    }
}
