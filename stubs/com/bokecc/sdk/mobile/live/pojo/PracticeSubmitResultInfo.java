// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the result of
// submitting a practice, as received.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class PracticeSubmitResultInfo {
    private final JSONObject json;

    public PracticeSubmitResultInfo(JSONObject json) {
        this.json = json;
    }

    /** The object as the server sent it. */
    public JSONObject getJson() {
        return json;
    }
}
