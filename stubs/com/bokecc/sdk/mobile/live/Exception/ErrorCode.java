// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the SDK's error
// codes.
package com.bokecc.sdk.mobile.live.Exception;

public enum ErrorCode {
    INVALID_REQUEST(1000),
    LOGIN_FAILED(1001),
    NETWORK_ERROR(1002),
    GET_CHAT_FAILED(1003),
    GET_QUESTIONNAIRE_FAILED(1004),
    ROOM_SETTING_CHANGE(1005);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
