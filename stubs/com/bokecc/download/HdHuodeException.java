// A plain stand-in for the CC (bokecc/Huode) download SDK, written from its callers: a download
// failure: its code, a detail message for logs and a message.
package com.bokecc.download;

public class HdHuodeException extends Exception {
    private final HdErrorCode errorCode;
    private final String detailMessage;

    public HdHuodeException(HdErrorCode errorCode, String detailMessage, String message) {
        super(message);
        this.errorCode = errorCode;
        this.detailMessage = detailMessage;
    }

    public HdErrorCode getErrorCode() {
        return errorCode;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
