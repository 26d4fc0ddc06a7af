// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: a failed
// request's code and message.
package com.bokecc.interact.common.base;

public class ErrorBean {
    private final int code;
    private final String message;

    public ErrorBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
