// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a public chat
// message, as received.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class ChatMessage {
    private final JSONObject json;
    private final boolean isPublic;

    public ChatMessage(JSONObject json, boolean isPublic) {
        this.json = json;
        this.isPublic = isPublic;
    }

    public JSONObject getJson() {
        return json;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
