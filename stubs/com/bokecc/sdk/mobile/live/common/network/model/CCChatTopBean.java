// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a chat message
// pinned to the top, as received.
package com.bokecc.sdk.mobile.live.common.network.model;

import org.json.JSONObject;

public class CCChatTopBean {
    private final JSONObject json;

    public CCChatTopBean(JSONObject json) {
        this.json = json;
    }

    /** The object as the server sent it. */
    public JSONObject getJson() {
        return json;
    }
}
