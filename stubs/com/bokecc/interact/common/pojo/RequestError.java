// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: an error reply
// ({"code": .., "msg": ..}).
package com.bokecc.interact.common.pojo;

import org.json.JSONObject;

public class RequestError {
    private final int code;
    private final String message;

    public RequestError(JSONObject json) {
        code = json.optInt("code");
        message = json.optString("msg");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
