// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: one replay chat
// message; it is also the order of messages by time.
package com.bokecc.sdk.mobile.live.replay.pojo;

import org.json.JSONObject;

import java.util.Comparator;

public class ReplayChatMsg implements Comparator<ReplayChatMsg> {
    private final JSONObject json;
    private final int time;

    public ReplayChatMsg() {
        this(new JSONObject());
    }

    public ReplayChatMsg(JSONObject json) {
        this.json = json;
        this.time = json.optInt("time");
    }

    public JSONObject getJson() {
        return json;
    }

    public int getTime() {
        return time;
    }

    /** By time; messages at the same time keep arrival order (a later one sorts after). */
    @Override
    public int compare(ReplayChatMsg a, ReplayChatMsg b) {
        int c = Integer.compare(a.time, b.time);
        return c != 0 ? c : (a == b ? 0 : 1);
    }
}
