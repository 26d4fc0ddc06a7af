// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a questionnaire,
// as received.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class QuestionnaireInfo {
    private final JSONObject json;

    public QuestionnaireInfo(JSONObject json) {
        this.json = json;
    }

    /** The object as the server sent it. */
    public JSONObject getJson() {
        return json;
    }
}
