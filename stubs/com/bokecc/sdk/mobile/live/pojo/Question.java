// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a Q&A question, as
// received.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class Question {
    private final JSONObject json;

    public Question(JSONObject json) {
        this.json = json;
    }

    /** The object as the server sent it. */
    public JSONObject getJson() {
        return json;
    }
}
