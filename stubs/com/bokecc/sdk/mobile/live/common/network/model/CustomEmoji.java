// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: one custom emoji,
// as received.
package com.bokecc.sdk.mobile.live.common.network.model;

import org.json.JSONObject;

public class CustomEmoji {
    private final JSONObject json;

    public CustomEmoji(JSONObject json) {
        this.json = json;
    }

    /** The object as the server sent it. */
    public JSONObject getJson() {
        return json;
    }
}
