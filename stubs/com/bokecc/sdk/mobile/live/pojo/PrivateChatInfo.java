// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a private chat
// message: read from what was received, or built to be sent (the setters chain).
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateChatInfo {
    private String fromUserId;
    private String fromUserName;
    private String fromUserRole;
    private String toUserId;
    private String msg;
    private String time;

    public PrivateChatInfo() {
    }

    public PrivateChatInfo(JSONObject json) {
        fromUserId = json.optString("fromuserid");
        fromUserName = json.optString("fromusername");
        fromUserRole = json.optString("fromuserrole");
        toUserId = json.optString("touserid");
        msg = json.optString("msg");
        time = json.optString("time");
    }

    public PrivateChatInfo setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
        return this;
    }

    public PrivateChatInfo setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
        return this;
    }

    public PrivateChatInfo setFromUserRole(String fromUserRole) {
        this.fromUserRole = fromUserRole;
        return this;
    }

    public PrivateChatInfo setToUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    public PrivateChatInfo setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PrivateChatInfo setTime(String time) {
        this.time = time;
        return this;
    }

    /** The message as the JSON text that is sent. */
    public String getPrivateChatJsonStr() {
        try {
            return new JSONObject()
                    .put("fromuserid", fromUserId)
                    .put("fromusername", fromUserName)
                    .put("fromuserrole", fromUserRole)
                    .put("touserid", toUserId)
                    .put("msg", msg)
                    .put("time", time)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
