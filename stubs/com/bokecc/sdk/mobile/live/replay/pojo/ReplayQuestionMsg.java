// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a replay Q&A
// question.
package com.bokecc.sdk.mobile.live.replay.pojo;

import org.json.JSONObject;

public class ReplayQuestionMsg {
    private final JSONObject json;

    public ReplayQuestionMsg(JSONObject json) {
        this.json = json;
    }

    /** The question's id (its "encryptId"), which its answers name. */
    public String getQuestionId() {
        return json.optString("encryptId");
    }

    public JSONObject getJson() {
        return json;
    }
}
