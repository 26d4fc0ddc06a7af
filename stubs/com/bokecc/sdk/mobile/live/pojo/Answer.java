// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: an answer to a Q&A
// question, as received.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class Answer {
    private final JSONObject json;

    public Answer(JSONObject json) {
        this.json = json;
    }

    /** The object as the server sent it. */
    public JSONObject getJson() {
        return json;
    }
}
